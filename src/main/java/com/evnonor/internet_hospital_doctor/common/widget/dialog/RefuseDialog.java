/*
 * Dialog that asks for a refusal reason, shown at 80% of the device width. The positive button
 * passes non-empty text to the optional RefuseCallback and closes, while empty text shows a toast
 * and keeps the dialog open. The negative button closes without calling anything.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;

public class RefuseDialog extends BaseDialogFragment {

    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.btn_negative)
    Button btnNegative;
    @BindView(R.id.edt_refuse_case)
    EditText editText;

    /**
     * Optional, and if it is not set before the positive button is pressed, the entered reason is
     * not delivered anywhere.
     */
    private RefuseCallback refuseCallback;

    public void setRefuseCallback(RefuseCallback refuseCallback) {
        this.refuseCallback = refuseCallback;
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
        // Forces cancelable to true each time the view is set up.
        setCancelable(true);
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_refuse;
    }


    @OnClick({R.id.btn_positive, R.id.btn_negative})
    public void onDialogViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_positive:
                // TextUtils.isEmpty rejects only zero length, so a reason made of spaces passes.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请输入原因");
                } else {
                    if (refuseCallback != null) {
                        // Called before dismissing, so the callback runs while the dialog is still
                        // attached.
                        refuseCallback.refuse(editText.getText().toString());
                    }
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.btn_negative:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the entered reason text, which is non-empty, when the positive button is accepted.
     */
    public interface RefuseCallback {
        void refuse(String refuseCase);
    }

}
