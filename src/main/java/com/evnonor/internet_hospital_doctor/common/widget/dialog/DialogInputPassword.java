/*
 * Shows a password-entry dialog and passes the finished password to a caller-supplied
 * ActionCallBack. initView sizes the window and turns off back-key and outside-touch cancelling.
 * onStart asks the PasswordView for input after a short delay and installs a listener. When input
 * is complete, that listener clears focus, hides the soft keyboard and reports the password.
 * onDestroyView reports onClose and cancels any pending keyboard request. The close icon only
 * dismisses the dialog.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.PasswordView;

public class DialogInputPassword extends BaseDialogFragment {

    @BindView(R.id.password_view)
    PasswordView passwordView;

    ActionCallBack actionCallBack;

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_input_password;
    }

    @Override
    protected void initView() {
        super.initView();
        if (mWindow != null) {
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            // Width is 80% of the device width; on a 1080 px wide screen this gives 864 px. Height
            // is left as the layout sets it.
            layoutParams.width = (int) (0.8f * DeviceUtil.getWidth(getContext()));
            mWindow.setAttributes(layoutParams);
        }
        // These three calls disable the back key and outside touches, so the dialog closes through
        // the close icon or a caller's dismiss.
        setCancelable(false);
        setDialogTouchOutsideCancelable(false);
        setDialogCancelable(false);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts, so the runnable is re-posted and the
        // listener replaced on every start. The 200 ms delay gives the window time to appear
        // before input is requested.
        passwordView.postDelayed(showKeyboardRunnable, 200);
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange() {

            }

            @Override
            public void passwordComplete() {
                passwordView.clearFocus();
                // toggleSoftInput with HIDE_IMPLICIT_ONLY closes the keyboard opened by
                // requestInput, once the view has dropped focus.
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                // The callback is optional; without one, a completed password is simply not
                // reported.
                if (actionCallBack != null) {
                    actionCallBack.onInputPassword(passwordView.getPassword());
                }
            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {

            }
        });
    }

    /**
     * Kept as a field so onDestroyView can remove the same instance if it has not run yet.
     */
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            passwordView.requestInput();
        }
    };

    @OnClick({R.id.iv_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

        }
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    /**
     * onClose is also reached after onInputPassword, because it fires whenever the view is
     * destroyed.
     */
    public interface ActionCallBack {
        void onInputPassword(String password);

        void onClose();
    }

    @Override
    public void onDestroyView() {
        // onClose is reported on every view teardown, not only when iv_close is tapped.
        if (actionCallBack != null) {
            actionCallBack.onClose();
        }
        // Removing the pending runnable before teardown stops requestInput from running on a
        // destroyed view.
        passwordView.removeCallbacks(showKeyboardRunnable);
        super.onDestroyView();
    }
}
