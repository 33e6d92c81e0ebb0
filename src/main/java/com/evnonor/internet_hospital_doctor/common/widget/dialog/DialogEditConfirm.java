/*
 * Builder collects texts and flags, and build() stores the texts and the length limit in the
 * arguments Bundle under fixed keys, while the callback and the outside-cancel flag go straight to
 * the fragment. initBundle reads those keys back. initView sizes the window and fills the title,
 * field and buttons, and the two click handlers report to the dialog callback before closing. The
 * key strings in build() and initBundle must stay identical.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Confirm dialog with a text field (reject reasons, phrases, template names). The positive button
 * refuses an empty (blank) text with the toast text; otherwise it puts the trimmed text in the
 * clicked view's tag, reports buttonRight and closes. Texts travel in the arguments Bundle.
 */
public class DialogEditConfirm extends BaseDialogFragment {

    /**
     * Kept after initView so the positive handler can read the entered text.
     */
    private EditText etContent;
    private CharSequence leftMenu;
    private CharSequence rightMenu;
    private CharSequence title;
    private CharSequence content;
    private CharSequence hint;
    private CharSequence toastTxt;
    private int maxLength;

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_edit_confirm;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default: null texts and a zero limit, so the
        // title and both buttons end up hidden.
        if (bundle != null) {
            leftMenu = bundle.getCharSequence("leftMenu");
            rightMenu = bundle.getCharSequence("rightMenu");
            title = bundle.getCharSequence("title");
            content = bundle.getCharSequence("content");
            hint = bundle.getCharSequence("hint");
            toastTxt = bundle.getCharSequence("toastTxt");
            // Without the key, getInt returns 0.
            maxLength = bundle.getInt("maxLength");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // With no window, no views are looked up and no buttons get click handlers.
        if (mWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // E.g. a width of 1080px from DeviceUtil.getWidth gives an 864px-wide dialog.
        lp.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
        mWindow.setAttributes(lp);
        // Opens the keyboard with the dialog, the field being the point of it.
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView tvTitle = mWindow.findViewById(R.id.tv_title);
        etContent = mWindow.findViewById(R.id.et_content);
        Button btnPositive = mWindow.findViewById(R.id.btn_positive);
        Button btnNegative = mWindow.findViewById(R.id.btn_negative);

        // An empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        // 0 means no limit.
        if (maxLength > 0) {
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (!TextUtils.isEmpty(hint)) {
            etContent.setHint(hint);
        }
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            // Puts the cursor after the preset text so typing continues it.
            etContent.setSelection(etContent.length());
        }
        // A missing label hides that button, so a dialog built without either label shows no
        // buttons.
        setMenu(btnNegative, leftMenu);
        setMenu(btnPositive, rightMenu);
        btnPositive.setOnClickListener(this::onPositiveClick);
        btnNegative.setOnClickListener(v -> {
            if (mDialogCallback != null) {
                mDialogCallback.buttonLeft(v);
            }
            // The left button closes without reading the field.
            dismissAllowingStateLoss();
        });
    }

    /**
     * Labels a button, or removes it from the layout when the label is null or empty.
     */
    private static void setMenu(Button button, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
        }
    }

    private void onPositiveClick(View view) {
        // Trimming means e.g. '  abc ' is passed on as 'abc', and an entry of only spaces counts
        // as empty.
        String text = etContent.getText().toString().trim();
        if (text.isEmpty()) {
            // The dialog stays open so the text can be entered.
            if (!TextUtils.isEmpty(toastTxt)) {
                ToastUtil.showToast(getContext(), toastTxt);
            }
            return;
        }
        // The callback reads the entered text from the clicked button's tag.
        view.setTag(text);
        if (mDialogCallback != null) {
            mDialogCallback.buttonRight(view);
        }
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Collects the settings and produces a configured DialogEditConfirm; each setter returns this.
     */
    public static class Builder {
        private CharSequence leftMenu;
        private CharSequence rightMenu;
        private CharSequence title;
        private CharSequence content;
        private CharSequence hint;
        private CharSequence toastTxt;
        private int maxLength;
        /**
         * Unless changed, a touch outside closes the dialog.
         */
        private boolean outsideCancelable = true;
        private BaseDialogFragment.DialogCallback callback;

        public Builder() {
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Negative is the left button, positive the right one. */
        public Builder negativeMenuText(CharSequence leftMenu) {
            this.leftMenu = leftMenu;
            return this;
        }

        public Builder positiveMenuText(CharSequence rightMenu) {
            this.rightMenu = rightMenu;
            return this;
        }

        public Builder outsideCancelable(boolean cancelable) {
            this.outsideCancelable = cancelable;
            return this;
        }

        /** Text the field starts with (the phrase being edited). */
        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder edittextHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        /** Toast shown when the positive button is tapped with an empty field. */
        public Builder toastTxt(CharSequence toastTxt) {
            this.toastTxt = toastTxt;
            return this;
        }

        /**
         * Zero or a negative value leaves the field unlimited.
         */
        public Builder setEdtInputMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder callback(BaseDialogFragment.DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public DialogEditConfirm build() {
            // Null texts may be stored; initView treats them as empty.
            DialogEditConfirm dialog = new DialogEditConfirm();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("leftMenu", leftMenu);
            bundle.putCharSequence("rightMenu", rightMenu);
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("content", content);
            bundle.putCharSequence("hint", hint);
            bundle.putCharSequence("toastTxt", toastTxt);
            bundle.putInt("maxLength", maxLength);
            dialog.setArguments(bundle);
            // The callback and the cancel flag are set on the fragment directly, not kept in the
            // Bundle.
            dialog.setDialogCallback(callback);
            dialog.setDialogTouchOutsideCancelable(outsideCancelable);
            return dialog;
        }
    }
}
