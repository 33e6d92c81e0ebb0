/*
 * Dialog telling the user that the qualification and signature steps are incomplete, each shown by
 * a selected or unselected status image. Builder gathers texts, flags and a callback and packs
 * them into the argument Bundle. initBundle unpacks them, and initView then sizes the window, sets
 * the images, replaces the texts that were given and applies cancelability. Both buttons call the
 * optional callback's matching method and dismiss. The Bundle keys written in build must match
 * those read in initBundle.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

public class QualificationNotCompleteDialog extends BaseDialogFragment {

    /**
     * The default of true is kept when no arguments are set, and initView passes the value to
     * setCancelable.
     */
    private boolean cancelable = true;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.btn_negative)
    Button btnNegative;
    @BindView(R.id.ctl_bg)
    LinearLayout ctlBg;
    @BindView(R.id.status_qualification_image1)
    ImageView ivQualificationStatus;
    @BindView(R.id.status_qualification_image2)
    ImageView ivSignatureStatus;
    /**
     * Read from the "status1" and "status2" keys, and both stay false when there are no arguments.
     */
    private boolean qualificationPassed, signaturePassed;
    /**
     * Null means the layout's own text is left in place.
     */
    private CharSequence leftMenu, rightMenu, content;

    @Override
    protected void initBundle() {
        super.initBundle();
        Bundle bundle = getArguments();
        // Without arguments, every field keeps its default: both flags false, cancelable true and
        // texts null.
        if (bundle != null) {
            qualificationPassed = bundle.getBoolean("status1");
            signaturePassed = bundle.getBoolean("status2");
            // getBoolean yields false for a missing key, but build always writes this one.
            cancelable = bundle.getBoolean("cancelable");
            leftMenu = bundle.getCharSequence("leftMenu");
            rightMenu = bundle.getCharSequence("rightMenu");
            content = bundle.getCharSequence("content");
        }
    }


    @Override
    protected void initView() {
        super.initView();
        if (mWindow != null) {
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            layoutParams.width = (int) (DeviceUtil.getWidth(getContext())
                    * 0.8f);
            mWindow.setAttributes(layoutParams);
        }
        initImageStatus();
        if (content != null) {
            tvContent.setText(content);
        }
        if (leftMenu != null) {
            btnNegative.setText(leftMenu);
        }
        if (rightMenu != null) {
            btnPositive.setText(rightMenu);
        }
        // Applies the Bundle's cancelable value, which stays true unless the Builder's
        // setCancelable changed it.
        setCancelable(cancelable);
    }

    /**
     * Each flag picks the status_select image when true and status_not_select when false, set as
     * the view background. For example, qualification passed with signature not passed shows one
     * selected and one unselected image.
     */
    private void initImageStatus() {
        if (qualificationPassed) {
            ivQualificationStatus.setBackgroundResource(R.mipmap.status_select);
        } else {
            ivQualificationStatus.setBackgroundResource(R.mipmap.status_not_select);

        }
        if (signaturePassed) {
            ivSignatureStatus.setBackgroundResource(R.mipmap.status_select);
        } else {
            ivSignatureStatus.setBackgroundResource(R.mipmap.status_not_select);

        }
    }


    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_qualification_not_complete;
    }


    @OnClick({R.id.btn_positive, R.id.btn_negative})
    public void onDialogViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_positive:
                if (mDialogCallback != null) {
                    // The callback is optional, and the dialog dismisses whether or not one is
                    // set.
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
     * Fluent builder: each setter stores one value and returns this, and build turns the stored
     * values into a new dialog, so one builder can produce several dialogs.
     */
    public static class Builder {

        private CharSequence leftMenu, rightMenu, title, content;
        private float contentLineSpacingExtra = 0.0f;
        private float contentLineSpacingMultiplier = 1.0f;
        private int contentAlignGravity = Gravity.CENTER;
        private boolean qualificationPassed,signaturePassed;

        private boolean cancelable = true;
        private boolean outsideCancelable = false;
        /**
         * Defaults: cancelable and back-press cancel on, touch-outside cancel off.
         */
        private boolean pressBackCancelable = true;
        private DialogCallback callback;

        public Builder() {
        }

        /**
         * Copies every field from builder, so the copy can be changed without affecting the
         * source. The callback object itself is shared, not copied.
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
            this.qualificationPassed = builder.qualificationPassed;
            this.signaturePassed = builder.signaturePassed;
        }

        /**
         * Text for btnNegative, whose click calls the callback's buttonLeft.
         */
        public Builder negativeMenuText(CharSequence leftMenu) {
            this.leftMenu = leftMenu;
            return this;
        }

        /**
         * Text for btnPositive, whose click calls the callback's buttonRight.
         */
        public Builder positiveMenuText(CharSequence rightMenu) {
            this.rightMenu = rightMenu;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder qualificationPassed(boolean qualificationPassed) {
            this.qualificationPassed = qualificationPassed;
            return this;
        }

        public Builder signaturePassed(boolean signaturePassed) {
            this.signaturePassed = signaturePassed;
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

        /**
         * Stored under the "cancelable" key and applied in initView. It is separate from
         * pressBackCancelable, which build passes to setDialogCancelable.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder contentLineSpacingMultiplier(float contentLineSpacingMultiplier) {
            this.contentLineSpacingMultiplier = contentLineSpacingMultiplier;
            return this;
        }

        public Builder contentAlignGravity(final int contentAlignGravity) {
            this.contentAlignGravity = contentAlignGravity;
            return this;
        }

        public Builder callback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public QualificationNotCompleteDialog build() {

            // A fresh dialog on each call, so dialogs from the same builder share only the
            // callback.
            QualificationNotCompleteDialog notCompleteDialog = new QualificationNotCompleteDialog();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("leftMenu", leftMenu);
            bundle.putCharSequence("rightMenu", rightMenu);
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("content", content);
            bundle.putFloat("contentLineSpacingExtra", contentLineSpacingExtra);
            bundle.putFloat("contentLineSpacingMultiplier", contentLineSpacingMultiplier);
            bundle.putInt("contentAlignGravity", contentAlignGravity);
            bundle.putBoolean("cancelable", cancelable);
            // Stored under "status1" and "status2", the keys initBundle reads for the two flags.
            bundle.putBoolean("status1",qualificationPassed);
            bundle.putBoolean("status2",signaturePassed);
            notCompleteDialog.setArguments(bundle);
            // The callback and both cancel flags reach the dialog through setters rather than
            // through the Bundle.
            notCompleteDialog.setDialogCallback(callback);
            notCompleteDialog.setDialogCancelable(pressBackCancelable);
            notCompleteDialog.setDialogTouchOutsideCancelable(outsideCancelable);
            return notCompleteDialog;
        }
    }
}
