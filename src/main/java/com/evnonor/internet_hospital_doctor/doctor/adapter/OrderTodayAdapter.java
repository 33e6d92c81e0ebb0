/*
 * Lists today's consultation orders, with a single layout registered as type 0. convert fills the
 * patient fields, an inquiry-type label from DoctorBusinessManager, the formatted creation time
 * and the avatar. It then passes the order status to setOrderStatus, which picks a label and a
 * text color. Colors are resolved with ContextCompat from the row view's own context, so the
 * adapter keeps no Context field.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class OrderTodayAdapter extends BaseMultiItemQuickAdapter<ResOrdersToday.DataBean, BaseViewHolder> {
    /**
     * The list is handed to the base adapter as given; every item must report item type 0, because
     * that is the only layout registered.
     */
    public OrderTodayAdapter(List<ResOrdersToday.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_orders_today);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResOrdersToday.DataBean dataBean) {
        // The free tag is switched both ways on every bind, so a recycled row cannot keep the
        // previous order's tag.
        helper.getView(R.id.tv_free_tag).setVisibility(dataBean.isIs_free() ? View.VISIBLE : View.GONE);
        Context context = helper.itemView.getContext();

        // The inquiry type int is turned into a string key for the lookup, so 2 becomes "2".
        helper.setText(R.id.tv_order_type, DoctorBusinessManager.getInstance().getInquiryType(dataBean.getInquiry_type() +""));
        helper.setText(R.id.tv_list_name, dataBean.getPatient_name());
        helper.setText(R.id.tv_list_age, dataBean.getAge());
        helper.setText(R.id.tv_e_tag, dataBean.getOrder_type_show());
        helper.setText(R.id.tv_list_date,  DateFormatUtils.dealDefaultDate( dataBean.getCreate_time()));

        ImageView iv_list_avatar = helper.getView(R.id.iv_list_avatar);
        // Only 1 reads "男"; every other value, including 0, reads "女".
        helper.setText(R.id.tv_gender, dataBean.getGender() == 1 ? "男"  : "女" );
        // A null history leaves the text after the label empty, so it never shows "null".
        helper.setText(R.id.tv_description, "主   诉：" +  (dataBean.getMenstruation_history() == null ? "" : dataBean.getMenstruation_history()));
        GlideUtils.loadPatientImage(context, dataBean.getPatient_portrait(),iv_list_avatar);
        TextView tv_status = helper.getView(R.id.tv_status);

        // The int status is turned into a String here and parsed back in setOrderStatus, so the
        // parse always gets a number.
        setOrderStatus(context,tv_status, String.valueOf(dataBean.getOrder_status()));


    }

    /**
     * Codes 1 and 2 use color_f44652, 3 uses color_00d092, and 4 to 8 use color_adb3be. Any other
     * code shows its raw value: 9 gives "status 9" in color_d81b60.
     */
    private void setOrderStatus(Context context,TextView tv_status, String orderStatus) {
        int color;
        switch (Integer.valueOf(orderStatus)){
            case 1: //已下单未支付
                tv_status.setText("待支付");
                color = getColor(context, R.color.color_f44652);
                break;
            case 2: //已支付未接诊
                tv_status.setText("待接诊");
                color  =  getColor(context, R.color.color_f44652);
                break;
            case 3://问诊中
                tv_status.setText("问诊中");
                color  =  getColor(context, R.color.color_00d092);
                break;
            case 4: //已拒绝（退款）
                tv_status.setText("已拒绝");
                color  =  getColor(context, R.color.color_adb3be);
                break;
            case 5: //已结束
                tv_status.setText("已完成");
                color  =  getColor(context, R.color.color_adb3be);
                break;
            case 6: //已退款
                tv_status.setText("已退款");
                color  =  getColor(context, R.color.color_adb3be);
                break;
            case 7: //已取消
                tv_status.setText("已取消");
                color  =  getColor(context, R.color.color_adb3be);
                break;
            case 8://退款中
                tv_status.setText("退款中");
                color = getColor(context, R.color.color_adb3be);
                break;
            default:
                tv_status.setText("status " + orderStatus);
                color  = getColor(context, R.color.color_d81b60);
                break;
        }
        // Every branch, including default, assigns color, so the value is definitely set before
        // this one call.
        tv_status.setTextColor(color);
    }

    private int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
