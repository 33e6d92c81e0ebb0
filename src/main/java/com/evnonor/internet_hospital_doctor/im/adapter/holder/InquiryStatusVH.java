/*
 * Renders prescription-inquiry notifications (category INQUIRY) and, for one identifier, opens a
 * certificate page. Binding parses the JSON body, sets the title and action lines, then picks rows
 * by identifier. Acceptance lists order type, e-clinic flag, patient, clinician and consult time.
 * Refusal adds amount, order number and refusal reason and shows the tips line. Finish lists three
 * rows. A tap on an award message builds an H5 URL from four body fields and opens it in the
 * in-app web view; for other identifiers the tap parses the body and does nothing more.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.BuildConfig;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.global.WebViewActivity;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;

/**
 * @description 处方问诊消息通知
 **/
public class InquiryStatusVH extends AbsTypeMsgViewHolder {
    public static final int TYPE_TAG = Classification.INQUIRY.getCode();

    public InquiryStatusVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        super.convertView(helper, item);
        String messageBody = item.getMessage_body();
        // The raw body is logged here only in debug builds.
        if (BuildConfig.DEBUG) {
            Log.e("messageBodyss", messageBody);
        }
        JSONObject json = JSON.parseObject(messageBody);
        helper.setText(R.id.tv_title, empty(json, "title"))
                .setText(R.id.tv_action, empty(json, "start"));
        // Read once and reused in every branch, for the type-name row and for the
        // doctor-or-pharmacist label.
        int serviceType = json.getIntValue("service_type");
        switch (item.getIdentify()) {
            case "inquiry_accept":
                // Acceptance hides the tips line. getBooleanValue treats a missing e_order as
                // false, so the e-clinic row then shows the negative answer.
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getString(R.string.label_order_type), 4), Mapping.PayType.findByCode(serviceType).getName())
                                .add(justifyString(getString(R.string.label_e_clinic), 4), json.getBooleanValue("e_order") ? "是" : "否")
                                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(json, "patient_name"))
                                .add(justifyString(isDoctor(serviceType) ? getString(R.string.label_doctor_name) : getString(R.string.label_pharmacist_name), 4), notEmpty(json, "doctor_name"))
                                .add(justifyString(getString(R.string.label_consult_time), 4), notEmpty(json, "create_time")).build());
                break;
            case "inquiry_refuse":
                // Refusal is the only case that shows the tips line, filled from the body's end
                // field; a missing cause shows the placeholder.
                helper.setGone(R.id.tv_tips, true)
                        .setText(R.id.tv_tips, empty(json, "end"))
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getString(R.string.label_order_type), 4), Mapping.PayType.findByCode(serviceType).getName())
                                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(json, "patient_name"))
                                .add(justifyString(isDoctor(serviceType) ? getString(R.string.label_doctor_name) : getString(R.string.label_pharmacist_name), 4), notEmpty(json, "doctor_name"))
                                .add(justifyString(getString(R.string.label_order_money), 4), empty(json, "payment") + "元")
                                .add(justifyString(getString(R.string.label_order_no), 4), notEmpty(json, "order_no"))
                                .add(justifyString(getString(R.string.label_refuse_reason), 4), notEmpty(json, "cancel_cause"))
                                .build());
                break;
            case "inquiry_finish":
                // Finish leaves out the amount and time rows, and hides the tips line after
                // setting the text.
                helper.setText(R.id.tv_info, new InfoBuilder()
                        .add(justifyString(getString(R.string.label_order_type), 4), Mapping.PayType.findByCode(serviceType).getName())
                        .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(json, "patient_name"))
                        .add(justifyString(isDoctor(serviceType) ? getString(R.string.label_doctor_name) : getString(R.string.label_pharmacist_name), 4), notEmpty(json, "doctor_name")).build());
                helper.setGone(R.id.tv_tips, false);
                break;
            // Unlisted identifiers hide tips and clear tv_info.
            default:
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, "");
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResSystemMsgListBean.DataBean dataBean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        // The body is parsed before the identifier check, so it is parsed for every tapped item.
        JSONObject json = JSON.parseObject(dataBean.getMessage_body());
        switch (dataBean.getIdentify()) {
            case "emr_activity_evaluation_win": // 病例推荐获奖，打开证书页面
                // Each of the four fields falls back to an empty string, so a missing field still
                // yields its parameter, with no value.
                String awardCertificateUrl = empty(json, "award_certificate_url");
                String activityName = empty(json, "activity_name");
                String prizeName = empty(json, "prize_name");
                String integral = empty(json, "integral");
                String h5BaseUrl = App.getH5V2BaseUrl();
                // The query sits after the '#' route, inside the fragment, and ends with '&', so
                // the first appended parameter needs no separator. With all fields empty, the tail
                // reads
                // isfullscreen=true&award_certificate_url=&prize_name=&evalue_activity_name=&integral=.
                String url = h5BaseUrl + "#/doctor/caseCollection/recommendation/detail?isfullscreen=true" + "&" ;
                StringBuffer urls = new StringBuffer();
                // Uri.encode percent-escapes reserved characters in each value, so a certificate
                // URL containing '&' or '?' does not split into extra parameters.
                urls.append(url).append("award_certificate_url" + "=" + Uri.encode(awardCertificateUrl));
                urls.append("&prize_name" + "=" + Uri.encode(prizeName));
                urls.append("&evalue_activity_name" + "=" + Uri.encode(activityName));
                urls.append("&integral" + "=" + Uri.encode(integral));
                Log.e("urlsssss" , urls.toString());
                // The web view receives a fixed page title, the assembled URL, and hide set to
                // true.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "查看证书");
                intent.putExtra("url", urls.toString());
                intent.putExtra("hide", true);
                context.startActivity(intent);
                break;
        }
    }
}
