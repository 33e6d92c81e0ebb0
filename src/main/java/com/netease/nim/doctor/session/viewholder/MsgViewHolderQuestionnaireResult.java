/*
 * Shows the outcome of a questionnaire confirmation as a fixed sentence in one text view, chosen
 * from the attachment's status field. It is drawn without a bubble or head image.
 */
package com.netease.nim.doctor.session.viewholder;

import android.widget.TextView;

import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.QuestionnaireConfirmAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderQuestionnaireResult extends MsgViewHolderBase {

    public MsgViewHolderQuestionnaireResult(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.message_questionnaire_confirm_result;
    }

    private TextView btnTip;
    /**
     * Holds the attachment from the latest bind; nothing else in this class reads it.
     */
    private QuestionnaireConfirmAttachment attachment;


    @Override
    protected void inflateContentView() {
        btnTip = view.findViewById(R.id.btn_tip);
    }

    @Override
    protected void bindContentView() {

        if (message.getAttachment() == null) {
            return;
        }
        attachment = (QuestionnaireConfirmAttachment) message.getAttachment();
        // Status 2 selects the abnormal sentence and any other non-null status the normal one. A
        // missing JSON or status leaves the text from the previous bind.
        if (attachment.getJson() != null && attachment.getJson().getInteger("status") != null) {
            if (attachment.getJson().getInteger("status") == 2) {
                btnTip.setText("异常,建议暂停使用");
            } else {
                btnTip.setText("正常，未出现不良反应");
            }
        }
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }
}
