/*
 * Turns a custom message's JSON envelope {"type": n, "data": {...}} into a typed attachment, and
 * packData builds that envelope again. parse reads the integer type, picks an attachment class for
 * it and passes the data object to that attachment's fromJson. SnapChat is the exception and is
 * built directly from data. Nine notice codes share one NoticeAttachment, two report types can be
 * swapped for a HiddenAttachment by a face_to flag, and unknown codes fall back to
 * DefaultCustomAttachment. Exceptions raised while parsing are logged, not passed to the caller.
 */
package com.netease.nim.doctor.session.extension;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {
    /**
     * Both keys are shared with packData, so parse and pack agree on the envelope layout.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        // Stays null when an exception is thrown before a branch assigns it, and parse then
        // returns null.
        CustomAttachment attachment = null;
        // Only the input length is logged, or 0 for a null string.
        Log.e("doctor_im", "Parser:" + (json == null ? 0 : json.length()) + "---");
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger gives an Integer, and unboxing it into int throws when type is missing,
            // so such input ends in the catch with a null result.
            int type = object.getInteger(KEY_TYPE);
            // Null when the envelope has no data key; the two report branches call containsKey on
            // it and would then fail into the catch.
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                // Returning inside the try skips fromJson; if data is null, the constructor's load
                // throws and parse yields null.
                case CustomAttachmentType.SnapChat:
                    // 阅后即焚附件不是CustomAttachment,直接由data构建返回
                    return new SnapChatAttachment(data);
                case CustomAttachmentType.RTS:
                    attachment = new RTSAttachment();
                    break;
                case CustomAttachmentType.Guess:
                    attachment = new GuessAttachment();
                    break;
                case CustomAttachmentType.RedPacket:
                    attachment = new RedPacketAttachment();
                    break;
                case CustomAttachmentType.OpenedRedPacket:
                    attachment = new RedPacketOpenedAttachment();
                    break;
                case CustomAttachmentType.Article: //文章
                    attachment = new ArticleAttachment();
                    break;
                case CustomAttachmentType.MedicalRecord://病历
                    attachment = new MedicalRecordAttachment();
                    break;
                case CustomAttachmentType.Prescription://处方卡
                    attachment = new PrescriptionAttachment();
                    break;
                case CustomAttachmentType.Medical:
                    attachment = new MedicalAttachment();
                    break;
                case CustomAttachmentType.UsePrescribeMedicine:
                    attachment = new PrescribeMedicineAttachment();
                    break;
                case CustomAttachmentType.FreeClinic://免费问诊通知
                    attachment = new FreeClinicAttachment();
                    break;
                case CustomAttachmentType.Referral://转诊通知
                    attachment = new RefferalAttachment();
                    break;
                case CustomAttachmentType.Goods:
                    attachment = new GoodsAttachment();
                    break;
                // The code is passed to NoticeAttachment, so one class serves all nine notice
                // types while each keeps its own type.
                case CustomAttachmentType.ClinicInfo: //入组提醒
                case CustomAttachmentType.RegistrationInfo: //问诊结束提醒
                case CustomAttachmentType.AfterClinic: // 问诊后,关联健康包
                case CustomAttachmentType.FreeClinicUsed://问天使用
                case CustomAttachmentType.FreeChatEnd://问天结束
                case CustomAttachmentType.FreeClinicSent: //问天赠送
                case CustomAttachmentType.PatientRegistration: //问天患者挂号
                case CustomAttachmentType.GoodsSuccess: //购买成功(随访)
                case CustomAttachmentType.EndChat: //关闭医生聊天界面
                    attachment = new NoticeAttachment(type);
                    break;
                case CustomAttachmentType.QuestionConfirm:
                    attachment = new QuestionnaireConfirmAttachment();
                    break;
                case CustomAttachmentType.CommonMessage:
                    attachment = new CommonAttachment();
                    break;
                case CustomAttachmentType.UseMedical://随访电子确认书
                    attachment = new QuestionnaireAttachment();
                    break;
                case CustomAttachmentType.VisionReport:
                    attachment = new VisionReportAttachment();
                    // face_to decides visibility: an absent key or 1 keeps the report, and any
                    // other value, e.g. 0, swaps in a HiddenAttachment that receives the same
                    // data.
                    if (data.containsKey("face_to")) { //只面向自己显示
                        if (data.getInteger("face_to") == 1) {
                            // attachment是CustomAttachment ,不能传递json数据.data才是json数据
                            attachment = new VisionReportAttachment();
                        } else {
                            attachment = new HiddenAttachment();
                        }
                    }
                    break;
                case CustomAttachmentType.InvestigationReport:
                    attachment = new InvestigationReportAttachment();
                    // Same face_to rule as VisionReport: {"face_to":1} keeps the report,
                    // {"face_to":2} hides it.
                    if (data.containsKey("face_to")) { //只面向自己显示
                        if (data.getInteger("face_to") == 1) {
                            // attachment是CustomAttachment ,不能传递json数据.data才是json数据
                            attachment = new InvestigationReportAttachment();
                        } else {
                            attachment = new HiddenAttachment();
                        }
                    }
                    break;
                case CustomAttachmentType.WzJiShuTuWen:
                    attachment = new WzYongYaoZiXunAttachment();
                    break;
                case CustomAttachmentType.QuestionDetailPatient:
                    // This type is always hidden, whatever data holds.
                    attachment = new HiddenAttachment();//隐藏
                    break;
                default:
                    // Unknown codes, e.g. 99, are not rejected but get a DefaultCustomAttachment.
                    attachment = new DefaultCustomAttachment();
                    break;
            }
            // Runs for every branch except SnapChat; if it throws, the catch still lets the
            // already built attachment be returned.
            attachment.fromJson(data);
        } catch (Exception e) {
            // Logs a fixed message only; the exception itself is dropped.
            LogUtil.e("TAG", "自定义消息类型解析错误");
        }
        return attachment;
    }

    /**
     * Builds the envelope parse expects; a null data leaves the key out, e.g. packData(2, null)
     * gives {"type":2}, while packData(2, {"url":"u"}) gives {"type":2,"data":{"url":"u"}}.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
