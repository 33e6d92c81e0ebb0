/*
 * Shows a tip dialog fragment, 80% of the screen wide, whose only control is a confirm view that
 * closes it. Builder gathers the settings, writes them into an arguments Bundle and passes its
 * callback and cancel flags to the base class setters. initBundle reads the cancelable flag back
 * from the arguments, and initView applies it with setCancelable after sizing the window.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

public class ServiceClickTipDialog extends BaseDialogFragment {
    @BindView(R.id.fragment_service_not_complete_confirm)
    TextView confirm;

    /**
     * Stays true when the fragment has no arguments.
     */
    private boolean cancelable = true ;

    @Override
    protected void initBundle() {
        super.initBundle();
        Bundle bundle = getArguments();
        if(bundle != null){
            // Bundle.getBoolean returns false for a missing key, but Builder.build always writes
            // this key.
            cancelable = bundle.getBoolean("cancelable");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if(mWindow != null){
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = (int)(DeviceUtil.getWidth(getContext()) * 0.8f);
            mWindow.setAttributes(lp);
        }
        // Applies the Builder's cancelable setting, true unless changed, after the window width is
        // set.
        setCancelable(cancelable);
    }

    @OnClick(R.id.fragment_service_not_complete_confirm)
    public void onDialogViewClick(View v) {
        if(v.getId() == R.id.fragment_service_not_complete_confirm){
            // Dismisses even after the host's state is saved, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_service_not_complete;
    }

    /**
     * A fluent builder in which each setter returns the same instance. By default there is no
     * title or content, extra spacing is 0, the spacing multiplier is 1 and the text is centred.
     * It cannot be cancelled by an outside touch but can be cancelled with the back key.
     */
    public static class Builder{
        private CharSequence title;
        private CharSequence content;
        private float contentLineSpacingExtra = 0;
        private float contentLineSpacingMultiplier = 1;
        private int contentAlignGravity = Gravity.CENTER;
        private boolean outsideCancelable = false;
        private boolean pressBackCancelable = true;
        private DialogCallback callback;
        private boolean cancelable = true;

        public Builder(){}

        /**
         * Copies every setting of the given builder.
         */
        public Builder(Builder builder){
            title = builder.title;
            content = builder.content;
            contentLineSpacingExtra = builder.contentLineSpacingExtra;
            contentLineSpacingMultiplier = builder.contentLineSpacingMultiplier;
            contentAlignGravity = builder.contentAlignGravity;
            cancelable = builder.cancelable;
            outsideCancelable = builder.outsideCancelable;
            pressBackCancelable = builder.pressBackCancelable;
            callback = builder.callback;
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

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder contentLineSpacingMultiplier(float contentLineSpacingMultiplier) {
            this.contentLineSpacingMultiplier = contentLineSpacingMultiplier;
            return this;
        }

        public Builder contentAlignGravity(int contentAlignGravity){
            this.contentAlignGravity = contentAlignGravity;
            return this;
        }

        /**
         * Each call creates a new fragment and a new Bundle, so one builder can produce several
         * independent dialogs.
         */
        public ServiceClickTipDialog build() {
            ServiceClickTipDialog fragment = new ServiceClickTipDialog();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("content", content);
            bundle.putFloat("contentLineSpacingExtra", contentLineSpacingExtra);
            bundle.putFloat("contentLineSpacingMultiplier", contentLineSpacingMultiplier);
            bundle.putInt("contentAlignGravity", contentAlignGravity);
            bundle.putBoolean("cancelable", cancelable);
            fragment.setArguments(bundle);
            // The callback and both cancel flags go to base class setters rather than into the
            // Bundle.
            fragment.setDialogCallback(callback);
            // pressBackCancelable goes to setDialogCancelable and outsideCancelable to
            // setDialogTouchOutsideCancelable; the separate cancelable value travels in the
            // Bundle.
            fragment.setDialogCancelable(pressBackCancelable);
            fragment.setDialogTouchOutsideCancelable(outsideCancelable);
            return fragment;
        }
    }
}
