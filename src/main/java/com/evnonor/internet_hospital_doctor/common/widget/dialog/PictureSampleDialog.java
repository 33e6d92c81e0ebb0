/*
 * Shows a sample picture dialog whose content comes entirely from its arguments. Builder.build
 * packs the title, image resource and button texts into a Bundle, initBundle copies them into
 * fields, and initView applies them once the ButterKnife-bound views exist, hiding the title or
 * any button whose text is empty. A tap on either button goes to the shared dialog callback as
 * buttonRight or buttonLeft, and the dialog then dismisses itself. Because the state lives in the
 * arguments, a recreated fragment rebuilds the same content.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * A sample picture (how a certificate photo should look) under a title, with up to two buttons.
 * Title, image and button texts travel in the arguments Bundle.
 */
public class PictureSampleDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.btn_negative)
    Button btnNegative;
    @BindView(R.id.ctl_bg)
    LinearLayout ctlBg;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    /**
     * Copied from the arguments; leftMenu labels the negative button and rightMenu the positive
     * one.
     */
    private CharSequence leftMenu;
    private CharSequence rightMenu;
    private CharSequence title;
    private int contentRes;

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_picture_sample;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Bundle bundle = getArguments();
        // With no arguments every field keeps its default, so the title and both buttons end up
        // hidden and the layout's image remains.
        if (bundle != null) {
            leftMenu = bundle.getCharSequence("leftMenu");
            rightMenu = bundle.getCharSequence("rightMenu");
            title = bundle.getCharSequence("title");
            contentRes = bundle.getInt("content");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            // For example, 80% of a 900 px wide screen gives a 720 px wide dialog.
            lp.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
            mWindow.setAttributes(lp);
        }
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        // 0 (no image given) keeps the layout's own picture.
        if (contentRes != 0) {
            ivContent.setImageResource(contentRes);
        }
        setMenu(btnPositive, rightMenu);
        setMenu(btnNegative, leftMenu);
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either hides the button instead of showing a
     * blank one.
     */
    private static void setMenu(Button button, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
        }
    }

    @OnClick({R.id.btn_positive, R.id.btn_negative})
    public void onDialogViewClick(View view) {
        // Without a callback, a tap only dismisses the dialog.
        if (mDialogCallback != null) {
            if (view.getId() == R.id.btn_positive) {
                mDialogCallback.buttonRight(view);
            } else {
                mDialogCallback.buttonLeft(view);
            }
        }
        dismissAllowingStateLoss();
    }

    /**
     * Collects the values that build stores under the keys initBundle reads back, so the key
     * strings must match on both sides.
     */
    public static class Builder {
        private CharSequence leftMenu;
        private CharSequence rightMenu;
        private CharSequence title;
        private int content;

        public Builder() {
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /** The sample picture, a drawable or mipmap resource. */
        public Builder content(int content) {
            this.content = content;
            return this;
        }

        public Builder positiveMenuText(CharSequence rightMenu) {
            this.rightMenu = rightMenu;
            return this;
        }

        public PictureSampleDialog build() {
            PictureSampleDialog dialog = new PictureSampleDialog();
            Bundle bundle = new Bundle();
            // A null CharSequence is stored as null and reads back as null, which setMenu treats
            // as empty.
            bundle.putCharSequence("leftMenu", leftMenu);
            bundle.putCharSequence("rightMenu", rightMenu);
            bundle.putCharSequence("title", title);
            bundle.putInt("content", content);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
