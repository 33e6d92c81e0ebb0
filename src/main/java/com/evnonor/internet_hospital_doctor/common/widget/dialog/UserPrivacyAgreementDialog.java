/*
 * Shows the user agreement and privacy consent text in a dialog that cannot be dismissed by back
 * or outside touch. The text carries three clickable spans that open the agreement, law and
 * privacy pages. Agreeing stores a flag, notifies the listener and starts the application's
 * post-consent setup. Refusing only notifies the listener. Neither button closes the dialog
 * itself, so setOnDialogClick must be called before the user taps, and the listener decides what
 * happens next.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.SophixStubApplication;
import com.evnonor.internet_hospital_doctor.doctor.view.NativeWebViewActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ShowLawActivity;

public class UserPrivacyAgreementDialog extends Dialog {
    public interface PrivacyAgreementListener {
        void onPositive();

        void onCancel();
    }

    /**
     * If this is still null, both buttons do nothing. In particular, agreeing then neither stores
     * the flag nor starts setup.
     */
    private PrivacyAgreementListener mOnDialogClickListener;

    public void setOnDialogClick(PrivacyAgreementListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    public UserPrivacyAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_privacy_agreement);
        // Only the two buttons can act, so the user must choose before continuing.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        final SpannableStringBuilder spannable = new SpannableStringBuilder("为了您更加放心使用全一e诊及服务，请您务必仔细阅读并充分理解协议中条款内容后在点击同意。\n" +
                "\n" +
                "【请您注意】如果您不同意以下协议或其中任何条款约定，您可以点击不同意，暂停使用全一e诊的产品和服务。如您点击同意即表示您已阅读并同意《全一e诊用户协议》、《法律声明》和《全一e诊隐私保护政策》并同意将您的诊疗行为记录上传至医疗监管平台。\n" +
                "\n" +
                "在使用全一e诊APP过程中，可能会向您申请以下权限，下列权限仅在您使用对应业务功能时弹窗明示您启用，均不会默认或强制开启进行信息收集。\n" +
                "\n" +
                "【电话权限】\n" +
                "以便您能正常使用问诊、联系客服等服务，同时需要使用设备唯一标识信息，为您更好的提供产品展示与医疗信息服务推送。\n" +
                "\n" +
                "【位置权限】\n" +
                "根据您的位置信息，为您推荐附近的医院、医生等。\n" +
                "\n" +
                "【存储权限】\n" +
                "用于为您提供问诊、一病多问等服务并存储日志，写入信息等功能。\n" +
                "\n" +
                "[相机权限]\n" +
                "如您在使用扫描二维码、拍摄照片等服务时，我们将向您申请该权限。\n" +
                "\n" +
                "[麦克风权限 ]\n" +
                "用于正常使用视频问诊、发送语音等服务。");
        // The start and end offsets are fixed character positions in the text above. Editing the
        // text before them shifts the links unless these numbers are updated.
        spannable.setSpan(new TextUserClick(), 112, 122, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextLawClick(), 123, 129, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // These spans respond to taps only because LinkMovementMethod is set below. It is set
        // after ScrollingMovementMethod and replaces it, and it still scrolls the text.
        spannable.setSpan(new TextPrivacyClick(), 130, 142, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.tv_permission_tips)).setText(spannable);
        ((TextView) findViewById(R.id.tv_permission_tips)).setMovementMethod(ScrollingMovementMethod.getInstance());
        ((TextView) findViewById(R.id.tv_permission_tips)).setMovementMethod(LinkMovementMethod.getInstance());
        // Order: the first-time flag is stored, the listener is notified, then multidex
        // installation and consent initialization run on the application instance.
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            if (mOnDialogClickListener != null) {
                SharedPreUtil.putBoolean(getContext(), "isFirstTimeEnterTag", false);
                mOnDialogClickListener.onPositive();
                SophixStubApplication.getInstance().installMultiDexAfterConsent();
                SophixStubApplication.getInstance().initAfterConsent();
            }
        });
        // Refusal stores nothing, so the first-time flag keeps its current value.
        findViewById(R.id.tv_refuse).setOnClickListener(view -> {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onCancel();
            }
        });
    }

    /**
     * The three span classes share the same look: the link is colored blue and the underline is
     * removed.
     */
    private class TextUserClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getContext().getResources().getColor(R.color.color_blue_3a9efb));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Opens the web view page with type 0. The privacy span uses type 2 for the same
            // activity.
            toWebView(0);
        }
    }

    private class TextLawClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getContext().getResources().getColor(R.color.color_blue_3a9efb));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Unlike the other two spans, the law span opens its own activity instead of the web
            // view.
            getContext().startActivity(new Intent(getContext(), ShowLawActivity.class));
        }
    }

    private class TextPrivacyClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getContext().getResources().getColor(R.color.color_blue_3a9efb));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            toWebView(2);
        }
    }

    /**
     * The chosen page is passed to the web activity as an int extra under the key "type".
     */
    private void toWebView(int type) {
        Intent intent = new Intent(getContext(), NativeWebViewActivity.class);
        intent.putExtra("type", type);
        getContext().startActivity(intent);
    }
}
