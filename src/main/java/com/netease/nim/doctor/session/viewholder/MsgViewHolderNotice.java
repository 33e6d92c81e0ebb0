/*
 * Renders notice-style chat items centred in the list, choosing what to show from the custom
 * attachment type. Each bind first resets the text label and the vgOther container, then either
 * inflates a fresh card into vgOther or builds a string for the label. The string can come from a
 * fixed text, a string resource filled with a JSON field, or, when there is no attachment, the
 * message content or its remote extension. Card taps and the free-clinic dialog do not act
 * directly; they post CommonEvent objects on the default EventBus. The last step always passes the
 * string to handleTextNotification, unless a null JSON on a card type returns early.
 */
package com.netease.nim.doctor.session.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.CustomAttachmentType;
import com.netease.nim.doctor.session.extension.NoticeAttachment;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.evnonor.framework.base.YZBDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holder for notice messages; the bind logic decides between a text label and a custom card in
 * vgOther.
 */
public class MsgViewHolderNotice extends MsgViewHolderBase {

    /**
     * Stays in the field across binds. A message without inquiry_type resets it to -1, and the
     * click listener reads the field only when tapped.
     */
    private int inquiry_type = -1;

    public MsgViewHolderNotice(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Plain-text notice label; hidden by the card types that replace it.
     */
    protected TextView notificationTextView;

    /**
     * Host for the inflated cards; emptied at the start of every bind.
     */
    private ViewGroup vgOther;

    @Override
    protected int getContentResId() {

        return R.layout.nim_message_item_notice;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void inflateContentView() {

        // The label id comes from the uikit module's resources, not this app's R.
        notificationTextView = view.findViewById(com.netease.nim.uikit.R.id.message_item_notification_label);

        vgOther = view.findViewById(R.id.vg_other);
    }

    @Override
    protected void bindContentView() {
        // Holders are recycled, so visibility and children are reset here; without removeAllViews
        // each rebind would stack another card under the old ones.
        notificationTextView.setVisibility(View.VISIBLE);
        vgOther.setVisibility(View.GONE);
        vgOther.removeAllViews();


        NoticeAttachment attachment = (NoticeAttachment) message.getAttachment();


        String text = "";

        // A colour of 0 is fully transparent ARGB, which clears any background left from an
        // earlier bind.
        notificationTextView.setBackgroundColor(0);

        if (attachment != null) {
            switch (attachment.getType()) {
                case CustomAttachmentType.ClinicInfo:
                    // Inflating with a null parent drops the card root's layout attributes; a new
                    // card is built on every bind, so its views start from their XML defaults.
                    View clinicView = LayoutInflater.from(context).inflate(R.layout.item_notice_clinic_info, null);

                    // The tag is read when tapped and is only set when order_id is present, so a
                    // card without an order id posts nothing.
                    clinicView.setOnClickListener(v -> {
                        if (v.getTag() != null){
                            Map<String, Object> params = new HashMap<>();
                            params.put("orderId", v.getTag());
                            params.put("inquiry_type", inquiry_type);
                            EventBus.getDefault().post(new CommonEvent(CommonEvent.CLINIC_DETAIL, params));
                        }
                    });

                    if (attachment != null) {
                        LinearLayout llDiagnose = clinicView.findViewById(R.id.ll_diagnose);
                        LinearLayout llBaozhang = clinicView.findViewById(R.id.ll_baozhang);
                        RelativeLayout rlNormal = clinicView.findViewById(R.id.rl_normal);
                        TextView tvDiagnose = clinicView.findViewById(R.id.tv_diagnose);
                        TextView tvTitle = clinicView.findViewById(R.id.tv_title);
                        TextView tvPatient = clinicView.findViewById(R.id.tv_patient);
                        TextView tvName = clinicView.findViewById(R.id.tv_name);
                        TextView tvDesc = clinicView.findViewById(R.id.tv_desc);
                        JSONObject json = attachment.getJson();
                        // Returns from the whole bind, so no card is added and
                        // handleTextNotification is not reached.
                        if (json == null){
                            return;
                        }
                        if (json.containsKey("inquiry_type")){
                            inquiry_type = json.getInteger("inquiry_type");
                        } else {
                            inquiry_type = -1;
                        }
                        tvTitle.setText(json.getString("title"));
                        String s = json.getString("name");
                        // Names longer than four characters are cut, e.g. a seven-character name
                        // becomes its first four characters plus "...".
                        if (s != null && s.length()>4){
                            s = s.substring(0, 4)+"...";
                        }
                        tvName.setText(s + "\t"+ json.getString("gender") + "\t" + json.getString("age"));
                        // With drug_info the card switches to the drug layout: the description row
                        // appears only if description is set, llBaozhang shows and rlNormal hides.
                        // Without it, only tvDesc may change and the other rows keep their XML
                        // defaults.
                        if (json.getString("drug_info") != null) {
                            tvDesc.setText(Html.fromHtml(context.getResources().getString(R.string.text_patient_drug_info, json.getString("drug_info"))));
                            tvPatient.setText("患者信息：");
                            if (json.getString("description") != null) {
                                tvDiagnose.setText(Html.fromHtml(context.getResources().getString(R.string.text_patient_diagnose, json.getString("description"))));
                                llDiagnose.setVisibility(View.VISIBLE);
                            } else {
                                llDiagnose.setVisibility(View.GONE);
                            }
                            llBaozhang.setVisibility(View.VISIBLE);
                            rlNormal.setVisibility(View.GONE);
                        }else {
                            if (json.getString("description") != null) {
                                tvDesc.setText(Html.fromHtml(context.getResources().getString(R.string.text_patient_description, json.getString("description"))));
                            }
                        }
                        // Stored as an Integer tag, which the click listener forwards as orderId.
                        Integer orderId = json.getInteger("order_id");
                        if (orderId != null){
                            clinicView.setTag(orderId);
                        }
                    }

                    vgOther.addView(clinicView);
                    notificationTextView.setVisibility(View.GONE);
                    vgOther.setVisibility(View.VISIBLE);
                    // The label is hidden for this card, so this fallback string is passed on but
                    // not seen.
                    text = "未知通知提醒";
                    break;
                case CustomAttachmentType.RegistrationInfo:
                    View registrationView = LayoutInflater.from(context).inflate(R.layout.item_notice_registration_info, null);
                    if (attachment != null) {
                        TextView tvTitle = registrationView.findViewById(R.id.tv_title);
                        TextView tvPatient = registrationView.findViewById(R.id.tv_patient);
                        TextView tvDate = registrationView.findViewById(R.id.tv_date);
                        TextView tvClinic = registrationView.findViewById(R.id.tv_clinci);
                        JSONObject jos = attachment.getJson();

                        if (jos == null){
                            return;
                        }
                        tvTitle.setText(jos.getString("title"));
                        tvPatient.setText(jos.getString("name") + " " + jos.getString("gender") + " " + jos.getString("age"));
                        tvDate.setText(jos.getString("last_treatment"));
                        tvClinic.setText(jos.getString("diagnose"));
                        registrationView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // register_id is read from the captured JSON at tap time, not at
                                // bind time.
                                String registerId = jos.getString("register_id");

                                EventBus.getDefault().post(new CommonEvent(CommonEvent.PATIENT_REPORT_DETAIL, registerId));
                            }

                        });
                    }
                    vgOther.addView(registrationView);
                    vgOther.setVisibility(View.VISIBLE);
                    notificationTextView.setVisibility(View.GONE);
                    text = "未知通知提醒";
                    break;
                // Both types hide the label and add no card, so the item shows nothing of its own.
                case CustomAttachmentType.AfterClinic:
                case CustomAttachmentType.FreeClinicUsed:
                    notificationTextView.setVisibility(View.GONE);
                    text = "未知通知提醒";
                    break;
                case CustomAttachmentType.FreeChatEnd: {

                    View guideView = LayoutInflater.from(context).inflate(R.layout.item_notice_free_clinic_guide, null);
                    guideView.findViewById(R.id.iv_send_free_clinic).setOnClickListener(v -> {
                        // The null check comes before the comparison to avoid unboxing a null
                        // Integer; with status 3 only a toast is shown and no dialog opens.
                        if (DoctorBusinessManager.getInstance().getOrderStatus() != null && DoctorBusinessManager.getInstance().getOrderStatus() == 3){
                            ToastHelper.showToast(context, "当前有正在进行的订单");
                            return;
                        }
                        // Only the positive button posts FREE_CLINIC; the negative button is given
                        // no listener.
                        new YZBDialog.Builder(context)
                                .setTitle("义诊包")
                                .setCancelable(true)
                                .setPositiveButton("确定发送", dialog -> {
                                    EventBus.getDefault().post(new CommonEvent(CommonEvent.FREE_CLINIC));
                                })
                                .setNegativeButton("取消", null)
                                .build()
                                .show();

                    });
                    // The label is left visible here with the empty string from the start of the
                    // bind, so the guide card is the only visible content.
                    vgOther.addView(guideView);
                    vgOther.setVisibility(View.VISIBLE);
                    break;
                }
                case CustomAttachmentType.FreeClinicSent: {

                    View remindView = LayoutInflater.from(context).inflate(R.layout.item_notice_free_clinic_guide_remind, null);
                    vgOther.addView(remindView);
                    notificationTextView.setVisibility(View.GONE);
                    vgOther.setVisibility(View.VISIBLE);
                    text = "未知通知提醒";
                    break;
                }
                // Fixed text; the attachment JSON is not read.
                case CustomAttachmentType.PatientRegistration:
                    text = "患者已成功报到，与您有3次免费交流机会";
                    break;

                case CustomAttachmentType.Referral:

                    if (attachment != null) {
                        JSONObject json = attachment.getJson();
                        // The outer null check already guarantees a non-null attachment, so this
                        // break is always reached and the code never falls through into
                        // GoodsSuccess.
                        text = context.getString(R.string.notice_referral, json.getString("department_name"));
                        break;
                    }
                case CustomAttachmentType.GoodsSuccess:
                    text = "未知通知提醒";
                    if (attachment != null) {
                        JSONObject json = attachment.getJson();
                        // The number field fills the format argument of the resource string.
                        text = context.getString(R.string.item_message_medicine_success, json.getString("number"));
                    }
                    break;
                case CustomAttachmentType.EndChat:
                    if (attachment != null) {
                        text = attachment.getJson().getString("msg_doctor");
                    }
                    break;
                default:
                    text = "未知通知提醒";
                    break;
            }
        } else {
            // Without an attachment, an empty content falls back to the "content" entry of the
            // remote extension map, cast to String, or to the fixed fallback text if the map is
            // null or empty.
            if (TextUtils.isEmpty(message.getContent())) {
                Map<String, Object> extMap = message.getRemoteExtension();
                if (extMap != null && !extMap.isEmpty()) {
                    text = (String) extMap.get("content");
                } else {
                    text = "未知通知提醒";
                }
            } else {
                String content = message.getContent();
                // check-in and approval notices are shown without text
                if (!content.contains("报到成功") && !content.contains("医生通过")){
                    text = content;
                }
            }
        }

        handleTextNotification(text);
    }


    /**
     * Sends the chosen string to MoonUtil, which fills notificationTextView. The
     * LinkMovementMethod lets any clickable spans in the result respond to taps.
     */
    private void handleTextNotification(String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, 0);
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
