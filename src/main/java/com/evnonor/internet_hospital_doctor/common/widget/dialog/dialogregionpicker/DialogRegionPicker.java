/*
 * Builds a province, city and district picker from cached JSON or, when no cache exists, from a
 * network request. showPickerView loads the province list once per instance. initJsonData flattens
 * it into parallel name lists, and an OptionsPickerView is then opened over the given decor view.
 * The chosen names go to the listener set through setOnAddressSelecteListener. The JSON cache is a
 * static field shared with InjectFragment, which writes it after a successful request, and
 * clearCache empties it.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog.dialogregionpicker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.JsonBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCityListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 地区选择
 */
public class DialogRegionPicker {

    private OnAddressSelectListener onAddressSelecteListener;
    /**
     * Index i in options2Items and options3Items belongs to province i here, so the three lists
     * must stay the same length.
     */
    private List<ResCityListBean.DataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public void showPickerView(final FragmentActivity activity, final ViewGroup decorView, final int level) {// 弹出选择器
        // Loading happens only on the first call for this instance. Later calls reuse the lists
        // already built.
        if (options1Items.size() == 0) {
            List<ResCityListBean.DataBean> options = parseCityJson();
            if (options==null||options.size()==0){
                // With no cached JSON the picker opens asynchronously. A helper fragment runs the
                // request and its success callback shows the dialog, so this call returns before
                // anything appears.
                InjectFragment.injectIfNeededIn(activity).subscribeLoadCityList(new InjectFragment.RequestCityDataCallback() {
                    @Override
                    public void onSucceed(List<ResCityListBean.DataBean> data) {
                        initJsonData(data);
                        showDialog(activity, decorView, level);
                    }
                });
                return;
            }else {
                initJsonData(options);
            }
        }
        showDialog(activity, decorView, level);
    }

    public void initJsonData(List<ResCityListBean.DataBean> options1) {//解析数据
        options1Items = options1;
        for (int i = 0; i < options1.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            // A province with no cities gets one empty city object added to the source data
            // itself, so both lower columns still hold one entry for it.
            if (options1.get(i).getChildren().size() == 0){
                options1.get(i).getChildren().add(new ResCityListBean.DataBean.ChildrenBeanX());
            }
            for (int c = 0; c < options1.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String CityName = options1.get(i).getChildren().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果该城市没有地区时
                if (options1.get(i).getChildren().get(c).getChildren()==null||options1.get(i).getChildren().get(c).getChildren().size() == 0) {
                    // A city without districts gets a single empty string. For example, a city
                    // with three districts yields three names, and one with none yields [""], so
                    // options3Items[i][c] is never empty.
                    City_AreaList.add("");
                } else {
                    List<ResCityListBean.DataBean.ChildrenBeanX.ChildrenBean> childrenBeansLists = options1.get(i).getChildren().get(c).getChildren();
                    List<String> childrenBeansList = new ArrayList<>();
                    for (ResCityListBean.DataBean.ChildrenBeanX.ChildrenBean beans : childrenBeansLists) {
                        childrenBeansList.add(beans.getName());
                    }
                    City_AreaList.addAll(childrenBeansList);
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /*--------将解析的数据添加到容器中-----------*/
            options2Items.add(CityList);//加载城市
            options3Items.add(Province_AreaList);//加载地区
        }
    }

    private void showDialog(Activity activity, ViewGroup decorView, int level) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1Index, int options2Index, int options3Index, View v) {
                // Each name falls back to an empty string when its list is empty. The picker's
                // indices address the same positions that initJsonData built.
                String prov = options1Items.size() > 0
                        ? options1Items.get(options1Index).getPickerViewText()
                        : "";
                String city = options2Items.size() > 0 && options2Items.get(options1Index).size() > 0
                        ? options2Items.get(options1Index).get(options2Index)
                        : "";
                String disp = (options2Items.size() > 0 && options3Items.get(options1Index).size() > 0 && options3Items.get(options1Index).get(options2Index).size() > 0)
                        ? options3Items.get(options1Index).get(options2Index).get(options3Index)
                        : "";
                if (onAddressSelecteListener!=null){
                    onAddressSelecteListener.onSelect(prov,city,disp);
                }
            }
        })
                .isDialog(false)
                .setSubmitText("确定")
                .setSubmitColor(0xFF1771FB)
                .setCancelText("取消")
                .setCancelColor(0xFF1771FB)
                .setDecorView(decorView)
                .setTitleText("选择地区")
                .setTitleColor(0xFF1E282D)
                .setTitleSize(20)
                .setLineSpacingMultiplier(2.2f)
                .setDividerColor(0xFFEDF9F6)
                .setTextColorCenter(0xFF1E282D) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Only a level of 2 hides the district column. Every other value shows all three columns.
        if (level == 2)
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        else
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    public List<ResCityListBean.DataBean> parseCityJson() {
        // Reads the static cache written by InjectFragment.saveCityJson. After clearCache the next
        // first call fetches again.
        String json = Constants.CYTY_JSON_TEMP;
        //没有数据直接返回null进行重新加载
        if (TextUtils.isEmpty(json)){
            return null;
        }
        return JSON.parseObject(json, new TypeReference<List<ResCityListBean.DataBean>>() {
        });
    }

    public static void clearCache(){
        Constants.CYTY_JSON_TEMP = null;
    }

    /**
     * Receives the province, city and district names each time the user confirms a selection.
     */
    public interface OnAddressSelectListener{
        void onSelect(String prov, String city, String disp);
    }

    public void setOnAddressSelecteListener(OnAddressSelectListener listener){
        this.onAddressSelecteListener = listener;
    }

    public List<JsonBean> parseData(String result) {//fastjson 解析
        return JSONArray.parseArray(result, JsonBean.class);
    }
}
