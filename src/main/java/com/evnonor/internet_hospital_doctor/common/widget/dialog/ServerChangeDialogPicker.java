/*
 * Lets the user choose one of three server environments (test, UAT or production) in a dialog
 * fragment set to 80% of the screen width. When the view is set up, the radio button for the
 * environment that LoginUtils.getServerType reports is checked and its text turned white. Every
 * click goes through onDialogViewClick. That method calls the matching callback method only when
 * the choice differs from the current environment, then always dismisses. A callback set with
 * setDialogCallBack before the click receives these calls; the view fields are filled by the
 * matching ViewBinding class.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.LoginUtils;

public class ServerChangeDialogPicker extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_test)
    RadioButton rbTest;
    @BindView(R.id.btn_uat)
    RadioButton rbUAT;
    @BindView(R.id.btn_release)
    RadioButton rbProduct;
    private ServerDialogCallBack dialogCallBack;

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_server_change;
    }

    @Override
    protected void initView() {
        super.initView();
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            // Width is screen width times 0.8, truncated to an int; for example, a 1080 px screen
            // gives 864 px.
            lp.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
            mWindow.setAttributes(lp);
        }
        setDefaultCheck();
        setCancelable(true);
    }

    /**
     * Only the current environment's button gets white text; the others keep the layout's colour.
     * If the server type matches none of the three constants, nothing is checked or recoloured.
     */
    private void setDefaultCheck() {
        int serverType = LoginUtils.getServerType();
        switch (serverType) {
            case LoginUtils.SERVER_TEST:
                rbTest.setChecked(true);
                rbUAT.setChecked(false);
                rbProduct.setChecked(false);
                rbTest.setTextColor(Color.WHITE);
                break;
            case LoginUtils.SERVER_UAT:
                rbTest.setChecked(false);
                rbUAT.setChecked(true);
                rbProduct.setChecked(false);
                rbUAT.setTextColor(Color.WHITE);
                break;
            case LoginUtils.SERVER_PRODUCT:
                rbTest.setChecked(false);
                rbUAT.setChecked(false);
                rbProduct.setChecked(true);
                rbProduct.setTextColor(Color.WHITE);
                break;
        }
    }

    public interface ServerDialogCallBack {
        void onButtonTest();

        void onButtonUAT();

        void onButtonRelease();
    }

    @OnClick({R.id.btn_test, R.id.btn_uat, R.id.btn_release, R.id.iv_close})
    public void onDialogViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_test: //测试环境
                // Choosing the environment that is already active skips the callback and only
                // closes the dialog, so a switch is never triggered for no change.
                if (dialogCallBack != null && LoginUtils.getServerType() != LoginUtils.SERVER_TEST) {
                    dialogCallBack.onButtonTest();
                }
                // Dismisses even if the host has already saved its state, where a plain dismiss
                // would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_uat: //uat环境
                if (dialogCallBack != null && LoginUtils.getServerType() != LoginUtils.SERVER_UAT) {
                    dialogCallBack.onButtonUAT();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.btn_release: //生产环境
                if (dialogCallBack != null && LoginUtils.getServerType() != LoginUtils.SERVER_PRODUCT) {
                    dialogCallBack.onButtonRelease();
                }
                dismissAllowingStateLoss();
                break;
            // The close icon only dismisses and never reaches the callback.
            case R.id.iv_close: //点关闭按钮
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Passing null is allowed; clicks then just close the dialog.
     */
    public void setDialogCallBack(ServerDialogCallBack mDialogCallBack) {
        dialogCallBack = mDialogCallBack;
    }
}
