/*
 * Shows a confirmation dialog with an optional title, a content text and up to two buttons.
 * Builder collects the texts and the content styling, packs them into the fragment's arguments
 * Bundle in build(), and sets the callback and cancel flags directly on the new instance. When the
 * dialog starts, initBundle() copies the Bundle into fields and initView() applies those fields to
 * the bound views. A button click reports to the callback and then closes the dialog.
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

public class DialogConfirm extends BaseDialogFragment {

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
     * Button texts, title and content as read from the arguments; a null or empty value hides the
     * matching view.
     */
    private CharSequence leftMenu;
    private CharSequence rightMenu;
    private CharSequence title;
    private CharSequence content;
    /**
     * Line spacing pair, applied only when both values are non-negative; a missing Bundle key
     * reads as 0.
     */
    private float contentLineSpacingExtra;
    private float contentLineSpacingMultiplier;
    /**
     * Gravity constant for the content text; Builder defaults it to Gravity.CENTER, while a
     * missing key reads as 0.
     */
    private int contentAlignGravity;

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_confirm;
    }


    @Override
    protected void initBundle() {
        super.initBundle();
        // Without arguments every field keeps its Java default: null texts, which hide the title
        // and both buttons, and zero spacing and gravity.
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
            // The int cast truncates the product, e.g. a 1080 px wide screen gives 864 px; the
            // height and other window attributes stay as read.
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            //宽度为屏幕宽度的80%
            lp.width = (int)((DeviceUtil.getWidth(getContext()))*0.8f);
            mWindow.setAttributes(lp);
        }
        // Each init step reads fields filled by initBundle, so initBundle must have run before
        // this point.
        initMenu();
        initTitle();
        initContent();
    }

    protected void initTitle() {
        // TextUtils.isEmpty treats null and zero-length alike, so an unset title and an empty one
        // both hide the view.
        if (!TextUtils.isEmpty(title)) {
            // 显示设置的标题
            tvTitle.setText(title);
        } else {
            // 隐藏标题
            tvTitle.setVisibility(View.GONE);
            // 修改content margin top
            ((ConstraintLayout.LayoutParams) tvContent.getLayoutParams()).topMargin = 0;
        }
    }

    protected void initContent() {
        // The Builder defaults of 0 extra and multiplier 1 pass this check and give normal
        // spacing; a negative value in either skips the call and keeps the layout's own spacing.
        if (contentLineSpacingExtra >= 0 && contentLineSpacingMultiplier >= 0) {
            tvContent.setLineSpacing(contentLineSpacingExtra, contentLineSpacingMultiplier);
        }
        // Gravity is applied even when there is no content text; with empty content the layout's
        // own text stays.
        tvContent.setGravity(contentAlignGravity);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    protected void initMenu() {
        // The right button is the positive one and the left the negative, matching buttonRight and
        // buttonLeft in the click handler; if both texts are empty, no button shows and no
        // callback can fire from here.
        if (!TextUtils.isEmpty(rightMenu)) {
            // 显示确定按钮
            btnPositive.setText(rightMenu);
        } else {
            // 隐藏确定按钮
            btnPositive.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(leftMenu)) {
            // 显示取消按钮
            btnNegative.setText(leftMenu);
        } else {
            // 隐藏取消按钮
            btnNegative.setVisibility(View.GONE);
        }
    }


    /**
     * The callback runs before the dismiss, so it sees the dialog still showing.
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host has
     * saved its state. Either button closes the dialog whether or not a callback is set.
     */
    @OnClick({R.id.btn_positive, R.id.btn_negative})
    public void onDialogViewClick(View view) {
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
     * Holds the settings until build(); the defaults give normal line spacing, centred content, no
     * cancel on outside touch and cancel on the back key.
     */
    public static class Builder {


        private CharSequence leftMenu;
        private CharSequence rightMenu;
        private CharSequence title;
        private CharSequence content;
        private float contentLineSpacingExtra = 0f;
        private float contentLineSpacingMultiplier = 1;
        private int contentAlignGravity = Gravity.CENTER;

        /**
         * Set whether dialog outside touch cancel
         */
        private boolean outsideCancelable = false;
        /**
         * Set whether the back key of dialog cancel
         */
        private boolean pressBackCancelable = true;
        private BaseDialogFragment.DialogCallback callback;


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
            this.outsideCancelable = builder.outsideCancelable;
            this.pressBackCancelable = builder.pressBackCancelable;
            this.callback = builder.callback;

        }

        /**
         * Left (negative) button text; leaving it null hides that button.
         */
        public Builder negativeMenuText(CharSequence leftMenu) {
            this.leftMenu = leftMenu;
            return this;
        }


        /**
         * Right (positive) button text, reported through buttonRight; null hides it.
         */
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

        public Builder outsideCancelable(boolean cancelable) {
            this.outsideCancelable = cancelable;
            return this;
        }

        public Builder pressBackCancelable(boolean cancelable) {
            this.pressBackCancelable = cancelable;
            return this;
        }


        /**
         * A negative value here switches off both spacing settings in initContent.
         */
        public Builder setContentLineSpacingExtra(float lineSpacingExtra) {
            this.contentLineSpacingExtra = lineSpacingExtra;
            return this;
        }

        public Builder contentLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.contentLineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder contentAlignGravity(int alignGravity) {
            this.contentAlignGravity = alignGravity;
            return this;
        }

        public Builder callback(BaseDialogFragment.DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * instantiation DialogConfirm
         *
         * @return DialogConfirm Dialog
         */
        public DialogConfirm build() {
            // Texts and styling travel in the arguments Bundle, which the fragment keeps across
            // recreation; the callback and both cancel flags are set on the instance instead. Each
            // call returns a new dialog, so one Builder can make several.
            DialogConfirm dialogConfirm = new DialogConfirm();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("leftMenu", this.leftMenu);
            bundle.putCharSequence("rightMenu", this.rightMenu);
            bundle.putCharSequence("title", this.title);
            bundle.putCharSequence("content", this.content);
            bundle.putFloat("contentLineSpacingExtra", this.contentLineSpacingExtra);
            bundle.putFloat("contentLineSpacingMultiplier", this.contentLineSpacingMultiplier);
            bundle.putInt("contentAlignGravity", this.contentAlignGravity);
            dialogConfirm.setArguments(bundle);
            dialogConfirm.setDialogCallback(this.callback);
            dialogConfirm.setDialogCancelable(this.pressBackCancelable);
            dialogConfirm.setDialogTouchOutsideCancelable(this.outsideCancelable);
            return dialogConfirm;
        }
    }
}
