/*
 * Shows an app update notice as a dialog fragment. The Builder collects the text, layout and
 * cancel settings. build() puts title, content, spacing, gravity and the cancelable flag into the
 * arguments Bundle, and passes the callback and the back/outside cancel flags straight to the
 * dialog. When the dialog starts, initBundle reads the arguments back, then initView sizes the
 * window and applies title and content. A click on the update button calls the callback's
 * buttonRight and closes the dialog only if it is cancelable. The cancel icon always closes it.
 * Two static helpers build the bulleted update text.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

import java.util.List;

public class UpdateDialog extends BaseDialogFragment {

    @BindView(R.id.tv_update_title)
    TextView tvTitle;
    @BindView(R.id.tv_update_desc)
    TextView tvContent;

    /**
     * 底部右侧按钮
     */
    @BindView(R.id.tv_update)
    SuperTextView updateText;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    private CharSequence title;
    private CharSequence content;
    /**
     * When false, the cancel icon is hidden, the dialog is made non-cancelable, and the update
     * button no longer closes it.
     */
    private boolean cancelable;


    /**
     * 设置 文字间距 的附加值
     */
    private float contentLineSpacingExtra;

    /**
     * 设置 文字间距 的行距倍数
     */
    private float contentLineSpacingMultiplier;

    /**
     * 设置显示位置 比如居中,居左,居右
     */
    private int contentAlignGravity;


    /**
     * Bullet prefix: a five-character "[DOT]" placeholder, then DEFAULT_SPACE (three spaces), for
     * eight characters in all. updateDescList2Spannable relies on this: the image span covers 8 -
     * 3 = 5 characters.
     */
    public static final String DEFAULT_DOT_TAG = "[DOT]   ";
    public static final String DEFAULT_NEW_LINE_TAG = "\n";
    public static final String DEFAULT_SPACE = "   ";

    @Override
    protected void initBundle() {
        super.initBundle();
        // Without arguments every field keeps its Java default: null texts, zero spacing, gravity
        // 0, and cancelable false, which hides the cancel icon.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getCharSequence("title");
            content = bundle.getCharSequence("content");
            contentLineSpacingExtra = bundle.getFloat("contentLineSpacingExtra");
            contentLineSpacingMultiplier = bundle.getFloat("contentLineSpacingMultiplier");
            contentAlignGravity = bundle.getInt("contentAlignGravity");
            cancelable = bundle.getBoolean("cancelable");
        }
    }


    @Override
    protected void initView() {
        super.initView();
        // Lets long content scroll inside the text view itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (mWindow != null) {
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            // The window is 80% of the device width, for example 1080 px gives 864 px. The
            // transparent background lets the layout's own background and shape show.
            layoutParams.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8F);
            mWindow.setAttributes(layoutParams);
            mWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        initTitle();
        initContent();
        // With cancelable false, neither the cancel icon nor the update button closes the dialog
        // from here.
        if (!cancelable) {
            ivCancel.setVisibility(View.GONE);
            setCancelable(false);
        }

    }

    /**
     * Does nothing until the views are bound, so calling it right after build() has no effect.
     */
    public void setRightButtonText(String buttonText) {
        if (updateText != null) {
            updateText.setCenterString(buttonText);
        }
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_app_update;
    }

    protected void initTitle() {
        // A null or empty title hides the title view and sets the content's top margin to zero so
        // the content moves up.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvContent.getLayoutParams();
            layoutParams.topMargin = 0;
        }
    }

    protected void initContent() {
        // A negative extra or multiplier skips the call and keeps the layout's spacing. The
        // Builder defaults of 0 and 1 give normal spacing.
        if (contentLineSpacingExtra >= 0 && contentLineSpacingMultiplier >= 0) {
            tvContent.setLineSpacing(contentLineSpacingExtra, contentLineSpacingMultiplier);
        }
        tvContent.setGravity(contentAlignGravity);
        // Empty content leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

    }

    @OnClick({R.id.tv_update, R.id.iv_cancel})
    public void onDialogViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                // The callback runs before any dismissal, so it can still use the dialog.
                if (mDialogCallback != null) {
                    mDialogCallback.buttonRight(view);
                }
                if (cancelable) {
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.iv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }


    /**
     * Builds one segment per line, each being DEFAULT_DOT_TAG, the line and a newline. The final
     * newline is dropped, and an image span is placed over each "[DOT]". For ["ab","c"] the text
     * is "[DOT]   ab\n[DOT]   c" with spans at 0–5 and 11–16, because the first segment is 8 + 2 +
     * 1 = 11 characters long. A null list or null drawable gives an empty string.
     */
    public static SpannableString updateDescList2Spannable(List<String> updateDesc, Drawable d) {
        if (updateDesc == null || d == null) return new SpannableString("");
        final int width = d.getIntrinsicWidth();
        final int height = d.getIntrinsicHeight();
        // ImageSpan draws the drawable within its bounds, so the bounds are set to its intrinsic
        // size first.
        d.setBounds(0, 0, width, height);
        StringBuilder tag = new StringBuilder();
        for (String line : updateDesc) {
            tag.append(DEFAULT_DOT_TAG + line + DEFAULT_NEW_LINE_TAG);
        }
        String updateStr = tag.toString();
        Log.e("updateDesc", updateStr + "------");
        // Only the last character is removed. It comes after every span, so the offsets computed
        // below are still valid. An empty list gives "" and no spans.
        if (updateStr.endsWith("\n")) {
            updateStr = updateStr.substring(0, updateStr.length() - 1);
        }
        int insertIndex = 0;
        SpannableString spannableString = new SpannableString(updateStr);
        for (String line : updateDesc) {
            // the image replaces the "[DOT]" text, leaving the trailing spaces visible
            spannableString.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), insertIndex,
                    (insertIndex + DEFAULT_DOT_TAG.length() - DEFAULT_SPACE.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Moves to the start of the next segment: the full tag, plus the line, plus its
            // newline.
            insertIndex += DEFAULT_DOT_TAG.length();
            insertIndex += line.length() + DEFAULT_NEW_LINE_TAG.length();
        }
        return spannableString;
    }


    /**
     * The plain-text form of the same format, with no image spans. The literal "[DOT]   " prefix
     * stays, the trailing newline is kept, and null gives "".
     */
    public static String updateContentStr(String[] s) {
        if (s == null) return "";
        final StringBuilder result = new StringBuilder();
        for (String line : s) {
            result.append(DEFAULT_DOT_TAG + line + DEFAULT_NEW_LINE_TAG);
        }
        return result.toString();
    }

    /**
     * Defaults: an outside touch does not cancel, the back key does, the dialog is cancelable,
     * spacing is normal, and text is aligned to the start.
     */
    public static class Builder {
        private CharSequence title;
        private CharSequence content;
        /**
         * Passed to setDialogTouchOutsideCancelable in build(), not stored in the arguments.
         */
        private boolean outsideCancelable = false;
        private boolean cancelable = true;
        private boolean pressBackCancelable = true;
        private float contentLineSpacingExtra = 0;
        private float contentLineSpacingMultiplier = 1;
        private int contentAlignGravity = Gravity.START;
        private DialogCallback callback;

        public Builder() {

        }

        /**
         * Copies every setting of the given builder.
         */
        public Builder(Builder builder) {
            this.title = builder.title;
            this.content = builder.content;
            this.contentLineSpacingExtra = builder.contentLineSpacingExtra;
            this.contentLineSpacingMultiplier = builder.contentLineSpacingMultiplier;
            this.contentAlignGravity = builder.contentAlignGravity;
            this.cancelable = builder.cancelable;
            this.outsideCancelable = builder.outsideCancelable;
            this.pressBackCancelable = builder.pressBackCancelable;
            this.callback = builder.callback;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder outsideCancelable(boolean cancelable) {
            this.outsideCancelable = cancelable;
            return this;
        }

        public Builder pressBackCancelable(boolean cancelable) {
            this.pressBackCancelable = cancelable;
            return this;
        }

        public Builder setContentLineSpacingExtra(float contentLineSpacingExtra) {
            this.contentLineSpacingExtra = contentLineSpacingExtra;
            return this;
        }

        public Builder contentLineSpacingMultiplier(float contentLineSpacingMultiplier) {
            this.contentLineSpacingMultiplier = contentLineSpacingMultiplier;
            return this;
        }

        public Builder contentAlignGravity(int contentAlignGravity) {
            this.contentAlignGravity = contentAlignGravity;
            return this;
        }

        public Builder callback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public UpdateDialog build() {
            UpdateDialog dialog = new UpdateDialog();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("content", content);
            bundle.putBoolean("cancelable", cancelable);
            bundle.putFloat("contentLineSpacingExtra", contentLineSpacingExtra);
            bundle.putFloat("contentLineSpacingMultiplier", contentLineSpacingMultiplier);
            bundle.putInt("contentAlignGravity", contentAlignGravity);
            dialog.setArguments(bundle);
            dialog.setDialogCallback(callback);
            // The callback and the back/outside cancel flags are set on the instance, not in the
            // arguments Bundle.
            dialog.setDialogCancelable(pressBackCancelable);
            dialog.setDialogTouchOutsideCancelable(outsideCancelable);
            return dialog;
        }
    }
}
