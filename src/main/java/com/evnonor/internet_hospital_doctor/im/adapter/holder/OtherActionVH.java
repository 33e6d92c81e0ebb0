/*
 * Renders system messages of the OTHER classification into the shared system-message row and
 * routes taps on them. convertView parses the message body JSON, fills the title and action text,
 * then switches on the message identifier. That switch decides which optional sections (tips,
 * detail group, info block) stay visible and which labelled fields go into the info text.
 * onItemClick parses the body again from the adapter's data; for two identifiers it opens either a
 * web page or the bank card screen, and for the rest it does nothing beyond the superclass
 * handling.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.doctor.view.MyBankCardActivity;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;

public class OtherActionVH extends AbsTypeMsgViewHolder {

    /**
     * Type code this holder answers to, taken from Classification.OTHER so that items of that
     * class are bound here.
     */
    public static final int TYPE_TAG = Classification.OTHER.getCode();
    /**
     * H5 base URL chosen on the latest activity tap. It is static, so all instances share it, and
     * each tap reassigns it before reading it.
     */
    private static String httpBaseUrl;

    public OtherActionVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView adds the row itself; the other
        // holders shown use this same layout.
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        super.convertView(helper, item);
        // The body is a JSON string carried by the list item, and every field displayed below is
        // read from this object.
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        helper.setText(R.id.tv_title, empty(jsonObject, "title"))
                .setText(R.id.tv_action, empty(jsonObject, "start"));
        // Both sections start visible, because in this BaseViewHolder setGone(id, true) means
        // VISIBLE and false means GONE. Cases below hide them as needed, and identifiers with no
        // case keep them shown.
        helper.setGone(R.id.vg_detail, true);
        helper.setGone(R.id.tv_info, true);
        // A switch on a String needs a non-null identifier. In each case every label goes through
        // justifyString with width 4 before being paired with its value.
        switch (item.getIdentify()) {
            case "electronic_medical_records": // 电子病历
                // Medical-record notice hides tips and lists patient, doctor, diagnosis and
                // amount. The amount gets 元 appended, so a payment of 88 shows as 88元.
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(jsonObject, "patient_name"))//患者
                                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(jsonObject, "doctor_name"))//接诊医生
                                .add(justifyString(getString(R.string.label_diagnose), 4), notEmpty(jsonObject, "diagnose"))//诊断
                                .add(justifyString(getString(R.string.label_order_money), 4), empty(jsonObject, "payment") + "元")//订单金额
                                .build());
                break;
            case "doctor_content": // 知识库审核结果提醒
                // Knowledge-base review result uses plain two-line text instead of InfoBuilder. It
                // is the only case here that hides the detail group.
                helper.setText(R.id.tv_info, "标题：" + notEmpty(jsonObject, "content_title") + "\n提交时间：" + notEmpty(jsonObject, "commit_time"));
                helper.setGone(R.id.vg_detail, false);
                break;
            case "prescription_order_cancel": // 处方订单取消通知
                // Cancellation adds order type, order number and cancel reason to the
                // medical-record rows. Order type is looked up in Mapping.PayType from the numeric
                // service_type, which getIntValue reads as 0 when absent.
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getString(R.string.label_order_type), 4), Mapping.PayType.findByCode(jsonObject.getIntValue("service_type")).getName())//订单类型
                                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(jsonObject, "patient_name"))//患者
                                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(jsonObject, "doctor_name"))//接诊医生
                                .add(justifyString(getString(R.string.label_diagnose), 4), notEmpty(jsonObject, "diagnose"))//诊断
                                .add(justifyString(getString(R.string.label_order_money), 4), empty(jsonObject, "payment") + "元")//订单金额
                                .add(justifyString(getString(R.string.label_order_no), 4), empty(jsonObject, "order_no"))//订单编号
                                .add(justifyString(getString(R.string.label_cancel_reason), 4), empty(jsonObject, "cancel_cause"))//取消原因
                                .build());
                break;
            case "prescription_order_create": // 处方订单创建通知
                // Creation notice uses the same rows as cancellation, without the cancel reason.
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getString(R.string.label_order_type), 4), Mapping.PayType.findByCode(jsonObject.getIntValue("service_type")).getName())//订单类型
                                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(jsonObject, "patient_name"))//患者
                                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(jsonObject, "doctor_name"))//接诊医生
                                .add(justifyString(getString(R.string.label_diagnose), 4), notEmpty(jsonObject, "diagnose"))//诊断
                                .add(justifyString(getString(R.string.label_order_money), 4), empty(jsonObject, "payment") + "元")//订单金额
                                .add(justifyString(getString(R.string.label_order_no), 4), empty(jsonObject, "order_no"))//订单编号
                                .build());
                break;
            case "electronic_prescription": // 电子处方
                // Electronic prescription shows only patient, doctor and diagnosis, with no money
                // or order rows.
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(jsonObject, "patient_name"))//患者
                                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(jsonObject, "doctor_name"))//接诊医生
                                .add(justifyString(getString(R.string.label_diagnose), 4), notEmpty(jsonObject, "diagnose"))//诊断
                                .build());
                break;
            case "prescription_order_pay": // 处方订单支付提醒
                // Payment reminder lists the same six rows as the creation notice.
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getString(R.string.label_order_type), 4), Mapping.PayType.findByCode(jsonObject.getIntValue("service_type")).getName())//订单类型
                                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(jsonObject, "patient_name"))//患者
                                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(jsonObject, "doctor_name"))//接诊医生
                                .add(justifyString(getString(R.string.label_diagnose), 4), notEmpty(jsonObject, "diagnose"))//诊断
                                .add(justifyString(getString(R.string.label_order_money), 4), empty(jsonObject, "payment") + "元")//订单金额
                                .add(justifyString(getString(R.string.label_order_no), 4), empty(jsonObject, "order_no"))//订单编号
                                .build());
                break;
            case "activity_doctor_redeem":
                // Redeem activity hides both tips and info, leaving title and action; its tap
                // opens a web page in onItemClick.
                helper.setGone(R.id.tv_tips, false).setGone(R.id.tv_info, false);
                break;
            case "bind_account":
                // Bank-account binding hides only the info text; tapping it opens the bank card
                // screen.
                helper.setGone(R.id.tv_info, false);
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        // The click callback only gives a position, so the item is fetched from the adapter's data
        // and its body is parsed again.
        ResSystemMsgListBean.DataBean item = ((ResSystemMsgListBean.DataBean) adapter.getData().get(position));
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        int id = jsonObject.getIntValue("order_id");
        // Only the two identifiers below navigate; every other identifier ends after the
        // superclass call.
        switch (item.getIdentify()) {
            case "activity_doctor_redeem":
                // H5 host matching the current API environment
                if (TextUtils.equals(App.getHttpBaseUrl(), "https://test-api.hospital.example")) {
                    httpBaseUrl = "https://h5-test.hospital.example/v2/";
                } else if (TextUtils.equals(App.getHttpBaseUrl(), "https://uat-api.hospital.example")) {
                    httpBaseUrl = "https://h5-uat.hospital.example/v2/";
                } else {
                    httpBaseUrl = "https://h5.hospital.example/v2/";
                }
                // Appends a hash route carrying activity_id and isfullscreen=true; a missing
                // activity_id is read as 0 in the query.
                String url = httpBaseUrl + "#/doctor/activity/consultation?id=" + jsonObject.getIntValue("activity_id") + "&isfullscreen=true";
                CommonWebViewActivity.start(context,url,false);
                break;
            case "bind_account":
                MyBankCardActivity.launcher(context);
                break;
        }
    }
}
