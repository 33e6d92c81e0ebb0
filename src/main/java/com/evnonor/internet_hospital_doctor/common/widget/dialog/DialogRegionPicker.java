/*
 * Shows a three-level province, city and area picker and reports the chosen names as strings. The
 * region data is read once from the asset province.json and parsed with fastjson into JsonBean
 * provinces. These are flattened into three lists aligned by index: provinces, each province's
 * city names, and each city's area names. showPickerView loads the data when the province list is
 * empty, then builds the picker over those lists. When the user confirms, the three wheel indices
 * are mapped back to names and passed to the listener.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.JsonBean;

import java.util.ArrayList;
import java.util.List;

//省市区选择
public class DialogRegionPicker {
    /**
     * The three lists stay aligned: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OnAddressSelectListener onAddressSelecteListener;

    public void showPickerView(Activity activity, ViewGroup decorView) {// 弹出选择器，
        // Parsing happens only while the province list is empty, so later calls reuse the lists
        // already built.
        if (options1Items.size() == 0) {
            initJsonData();
        }

        // The picker passes back one index per wheel, and each index is resolved against the
        // matching level list.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                String city = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ? options2Items.get(options1).get(options2) : "";
                String area = (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) ? options3Items.get(options1).get(options2).get(options3) : "";
                if (onAddressSelecteListener != null) {
                    onAddressSelecteListener.onSelect(province, city, area);
                }
            }
        })

                .isDialog(false)
                .setSubmitText("确定")//确定按钮文字
                .setSubmitColor(0xFF1771FB)//确定按钮文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(0xFF1771FB)//取消按钮文字颜色
                .setDecorView(decorView)
                .setTitleText("选择地区")
                .setTitleColor(0xFF1E282D)
                .setTitleSize(20)
                .setLineSpacingMultiplier(2.2f)//设置两横线之间的间隔倍数
                .setDividerColor(0xFFEDF9F6)//设置分割线的颜色
                .setTextColorCenter(0xFF1E282D)//设置选中项的颜色
                .setContentTextSize(20)//设置滚轮文字大小
                .build();

        // Passing all three lists lets the picker link the wheels, so changing the province
        // refreshes the city and area choices by index.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    public void initJsonData() {//解析数据

        // Reads the asset file as one JSON string through GetJsonDataUtil, using the application
        // context.
        String JsonData = new GetJsonDataUtil().getJson(App.getContext(), "province.json");//获取assets目录下的json文件数据

        List<JsonBean> jsonBean = parseData(JsonData);//转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province, build its city-name list and a parallel list of area lists, so index
        // c addresses the same city in both.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            //遍历该省份的所有城市
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The areas are copied into a new list rather than holding the bean's own list.
                City_AreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

			/*
			  添加城市数据
			 */
            options2Items.add(CityList);

            /*
			  添加地区数据
			 */
            options3Items.add(Province_AreaList);
        }
    }

    public interface OnAddressSelectListener {
        void onSelect(String province, String city, String area);
    }

    public void setOnAddressSelecteListener(OnAddressSelectListener onAddressSelecteListener) {
        this.onAddressSelecteListener = onAddressSelecteListener;
    }

    /**
     * Parses a JSON array of objects into a list of JsonBean with fastjson.
     */
    public List<JsonBean> parseData(String result) {//解析
        return JSONArray.parseArray(result, JsonBean.class);
    }
}
