/*
 * Shows a confirm dialog fragment, 80% of the screen wide, with an optional title, content and two
 * optional buttons. Builder writes the texts, spacing and gravity into an arguments Bundle;
 * initBundle reads them back into fields, and initView then runs initMenu, initTitle and
 * initContent. The content is shown with a fixed character range highlighted in colour. The
 * negative button calls buttonLeft and the positive button calls buttonRight on the base class's
 * callback, and each then dismisses.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

public class SpannableStringDialogConfirm extends BaseDialogFragment {
    /**
     * These fields are filled only by initBundle from the arguments; Builder.build writes every
     * key.
     */
    private CharSequence leftMenu;
    private CharSequence rightMenu;
    private CharSequence title;
    private CharSequence content;
    private float contentLineSpacingExtra;
    private float contentLineSpacingMultiplier;
    private int contentAlignGravity;

    @BindView(R.id.ctl_bg)
    ConstraintLayout ctlBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_negative)
    Button btnNegative;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initBundle() {
        super.initBundle();
        Bundle bundle = getArguments();
        if (bundle != null) {
            leftMenu = bundle.getCharSequence("leftMenu");
            rightMenu = bundle.getCharSequence("rightMenu");
            title = bundle.getCharSequence("title");
            content = bundle.getCharSequence("content");
            contentLineSpacingExtra = bundle.getFloat("contentLineSpacingExtra");
            contentLineSpacingMultiplier = bundle.getFloat("contentLineSpacingMultiplier");
            contentAlignGravity = bundle.getInt("contentAlignGravity");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
            mWindow.setAttributes(lp);
        }

        // The three setup steps run after super.initView and the window sizing, and each one reads
        // the fields set in initBundle.
        initMenu();
        initTitle();
        initContent();
    }

    protected void initTitle() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            // With no title, the title is hidden and the content's top margin set to 0 so the
            // content starts at the top.
            tvTitle.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams llp = (ConstraintLayout.LayoutParams) tvContent.getLayoutParams();
            // This changes the LayoutParams object the view already holds, so no setLayoutParams
            // call follows.
            llp.topMargin = 0;
        }
    }

    protected void initContent() {
        // A negative extra or multiplier skips the call and keeps the layout's spacing; the
        // Builder defaults of extra 0 and multiplier 1 give normal single spacing.
        if (contentLineSpacingExtra >= 0 && contentLineSpacingMultiplier >= 0) {
            tvContent.setLineSpacing(contentLineSpacingExtra, contentLineSpacingMultiplier);
        }
        tvContent.setGravity(contentAlignGravity);
        // Null or empty content leaves the layout's text in place.
        if (!TextUtils.isEmpty(content)) {
            // toString drops any spans already in the content, so only the highlight below is
            // shown.
            setHighlightedText(tvContent, content.toString());
        }
    }

    /**
     * Builds a SpannableStringBuilder so that colour applies to a range instead of the whole text;
     * for example, a 30-character string has characters 21 to 25 coloured.
     */
    private void setHighlightedText(TextView textView, String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        //ForegroundColorSpan 为文字前景色

        ForegroundColorSpan highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_1773FC));
        // Colors characters 21 through 25, since end index 26 is exclusive. Text shorter than
        // 26 characters is shown without color.
        if (str.length() >= 26) {
            builder.setSpan(highlightSpan, 21, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    protected void initMenu() {
        // Each button is shown only when it has non-empty text, so a Builder with neither text
        // produces a dialog with no buttons.
        if (!TextUtils.isEmpty(rightMenu)) {
            btnPositive.setText(rightMenu);
        } else {
            btnPositive.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(leftMenu)) {
            btnNegative.setText(leftMenu);
        } else {
            btnNegative.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_negative, R.id.btn_positive})
    public void onDialogViewClick(View v) {
        switch (v.getId()) {
            // The negative button maps to buttonLeft and the positive button to buttonRight.
            case R.id.btn_negative:
                if (mDialogCallback != null) {
                    mDialogCallback.buttonLeft(v);
                }
                // Dismisses even after the host's state is saved, where a plain dismiss would
                // throw.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_positive:
                if (mDialogCallback != null) {
                    mDialogCallback.buttonRight(v);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_confirm;
    }


    /**
     * A fluent builder in which each setter returns the same instance. By default there are no
     * texts, extra spacing is 0, the spacing multiplier is 1 and the text is centred. Unlike
     * ServiceClickTipDialog.Builder, the dialog can be cancelled by an outside touch as well as by
     * the back key.
     */
    public static class Builder {
        private CharSequence leftMenu;
        private CharSequence rightMenu;
        private CharSequence title;
        private CharSequence content;
        private float contentLineSpacingExtra = 0;
        private float contentLineSpacingMultiplier = 1;
        private int contentAlignGravity = Gravity.CENTER;
        private boolean outsideCancelable = true;
        private boolean pressBackCancelable = true;
        private DialogCallback callback;

        public Builder() {
        }

        /**
         * Copies every setting of the given builder.
         */
        public Builder(Builder builder) {
            leftMenu = builder.leftMenu;
            rightMenu = builder.rightMenu;
            title = builder.title;
            content = builder.content;
            contentLineSpacingExtra = builder.contentLineSpacingExtra;
            contentLineSpacingMultiplier = builder.contentLineSpacingMultiplier;
            contentAlignGravity = builder.contentAlignGravity;
            outsideCancelable = builder.outsideCancelable;
            pressBackCancelable = builder.pressBackCancelable;
            callback = builder.callback;
        }

        public Builder negativeMenuText(CharSequence leftMenu) {
            this.leftMenu = leftMenu;
            return this;
        }

        public Builder positiveMenuText(CharSequence rightMenu) {
            this.rightMenu = rightMenu;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder outsideCancelable(boolean outsideCancelable) {
            this.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder pressBackCancelable(boolean pressBackCancelable) {
            this.pressBackCancelable = pressBackCancelable;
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

        /**
         * Each call creates a new fragment and Bundle; the callback and cancel flags go to base
         * class setters instead of the Bundle.
         */
        public SpannableStringDialogConfirm build() {
            SpannableStringDialogConfirm fragment = new SpannableStringDialogConfirm();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("leftMenu", leftMenu);
            bundle.putCharSequence("rightMenu", rightMenu);
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("content", content);
            bundle.putFloat("contentLineSpacingExtra", contentLineSpacingExtra);
            bundle.putFloat("contentLineSpacingMultiplier", contentLineSpacingMultiplier);
            bundle.putInt("contentAlignGravity", contentAlignGravity);
            fragment.setArguments(bundle);
            fragment.setDialogCallback(callback);
            // pressBackCancelable goes to setDialogCancelable and outsideCancelable to
            // setDialogTouchOutsideCancelable.
            fragment.setDialogCancelable(pressBackCancelable);
            fragment.setDialogTouchOutsideCancelable(outsideCancelable);
            return fragment;
        }
    }
}
