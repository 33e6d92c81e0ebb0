/*
 * A reusable confirm dialog with up to two buttons. Builder collects the texts, line spacing,
 * gravity, cancel flags and callback. build() puts the display values into the arguments Bundle
 * and passes the callback and the back-press and outside-touch flags straight to the base class.
 * initBundle reads the Bundle back. initView then widens the window and sets up the buttons, title
 * and content in that order. A tap on either button reports to the callback and then dismisses the
 * dialog.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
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

public class CommonDialogConfirm extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.btn_negative)
    Button btnNegative;
    @BindView(R.id.ctl_bg)
    ConstraintLayout ctlBg;

    /**
     * leftMenu labels the negative button and rightMenu labels the positive button.
     */
    private CharSequence leftMenu;
    private CharSequence rightMenu;
    private CharSequence title;
    private CharSequence content;
    private float contentLineSpacingExtra;
    private float contentLineSpacingMultiplier;
    private int contentAlignGravity;
    /**
     * Starts as true only for a dialog created without arguments. When arguments exist, the Bundle
     * value replaces it.
     */
    private boolean cancelable=true;

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_confirm;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Bundle bundle = getArguments();
        // Without arguments every field keeps its Java default, and cancelable stays true.
        if (bundle != null) {
            leftMenu = bundle.getCharSequence("leftMenu");
            rightMenu = bundle.getCharSequence("rightMenu");
            title = bundle.getCharSequence("title");
            content = bundle.getCharSequence("content");
            contentLineSpacingExtra=bundle.getFloat("contentLineSpacingExtra");
            contentLineSpacingMultiplier=bundle.getFloat("contentLineSpacingMultiplier");
            contentAlignGravity=bundle.getInt("contentAlignGravity");
            cancelable=bundle.getBoolean("cancelable");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The window is sized to 80% of the device width. For example, a screen 1080 px wide gives
        // a dialog 864 px wide.
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.width = (int) (0.8f * DeviceUtil.getWidth(getContext()));
            mWindow.setAttributes(params);
        }

        initMenu();
        initTitle();
        initContent();
        // Applies the Bundle's cancelable flag when the view is set up. The Builder's back-press
        // flag reaches the base class separately through setDialogCancelable.
        setCancelable(cancelable);
    }

    protected void initTitle() {
        // isEmpty is true for both null and "". Without a title, the title view is hidden and the
        // content's top margin is set to 0, so the content starts at the top.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);

        } else {
            tvTitle.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) tvContent.getLayoutParams();
            layoutParams.topMargin = 0;
        }
    }

    protected void initContent() {
        // Negative values skip the call and keep the layout's spacing. The Builder defaults, 0
        // extra and a multiplier of 1, give normal spacing.
        if (contentLineSpacingExtra >= 0 && contentLineSpacingMultiplier >= 0) {
            tvContent.setLineSpacing(contentLineSpacingExtra, contentLineSpacingMultiplier);
        }
        // Gravity is always applied. The Builder default is Gravity.CENTER.
        tvContent.setGravity(contentAlignGravity);

        // Empty content keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    protected void initMenu() {
        // Each button with no text is hidden. For example, setting only positiveMenuText("OK")
        // gives a dialog with a single button.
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

    @OnClick({R.id.btn_positive, R.id.btn_negative})
    public void onDialogViewClick(View view) {
        // The positive button calls buttonRight and the negative button calls buttonLeft, matching
        // the right/left field names. The callback runs before the dismiss. Without a callback, a
        // tap only closes the dialog.
        switch (view.getId()) {
            case R.id.btn_positive:
                if (mDialogCallback != null) {
                    mDialogCallback.buttonRight(view);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.btn_negative:
                if (mDialogCallback != null) {
                    mDialogCallback.buttonLeft(view);
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the settings and their defaults until build() turns them into a dialog. Every setter
     * returns this so calls can be chained.
     */
    public static class Builder {
        private CharSequence leftMenu;
        private CharSequence rightMenu;
        private CharSequence title;
        private CharSequence content;
        private float contentLineSpacingExtra=0;
        private float contentLineSpacingMultiplier=1;
        private int contentAlignGravity=Gravity.CENTER;
        private BaseDialogFragment.DialogCallback callback;
        /**
         * By default, tapping outside does not close the dialog but the back button does.
         */
        private boolean outsideCancelable = false;
        private boolean pressBackCancelable = true;
        private boolean cancelable=true;

        public Builder() {

        }

        /**
         * Copies every setting of the given builder.
         */
        public Builder(Builder builder) {
            this.leftMenu = builder.leftMenu;
            this.rightMenu = builder.rightMenu;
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

        public Builder negativeMenuText(CharSequence menu) {
            this.leftMenu = menu;
            return this;
        }

        public Builder positiveMenuText(CharSequence menu) {
            this.rightMenu = menu;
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

        public Builder pressBackCancelable(boolean backCancelable) {
            this.pressBackCancelable = backCancelable;
            return this;
        }
        public Builder setContentLineSpacingExtra(float lineSpacingExtra) {
            contentLineSpacingExtra = lineSpacingExtra;
            return this;
        }
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder contentLineSpacingMultiplier(float lineSpacingMultiplier) {
            contentLineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder contentAlignGravity(int gravity) {
            contentAlignGravity = gravity;
            return this;
        }

        public Builder callback(BaseDialogFragment.DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call creates a new dialog instance. Calling it twice gives two dialogs that share
         * the same callback object.
         */
        public CommonDialogConfirm build() {
            CommonDialogConfirm dialog = new CommonDialogConfirm();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("leftMenu", leftMenu);
            bundle.putCharSequence("rightMenu", rightMenu);
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("content", content);
            bundle.putFloat("contentLineSpacingExtra",contentLineSpacingExtra);
            bundle.putFloat("contentLineSpacingMultiplier",contentLineSpacingMultiplier);
            bundle.putInt("contentAlignGravity",contentAlignGravity);
            bundle.putBoolean("cancelable", cancelable);
            dialog.setArguments(bundle);
            // The callback and both cancel flags are not in the Bundle. They are handed to the
            // base class through its setters.
            dialog.setDialogCallback(callback);
            dialog.setDialogCancelable(pressBackCancelable);
            dialog.setDialogTouchOutsideCancelable(outsideCancelable);
            return dialog;
        }

    }
}
