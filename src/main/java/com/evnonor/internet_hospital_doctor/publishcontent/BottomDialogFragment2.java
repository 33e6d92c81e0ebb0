/*
 * Bottom dialog offering save, exit and cancel, which reports save and exit to an IBackAction
 * callback. Views are bound in onCreateView and unbound in onDestroyView. In onStart the window is
 * made full width, aligned to the bottom and given a transparent background.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

/**
 * description：底部保存/退出/取消选择弹窗
 */
public class BottomDialogFragment2 extends DialogFragment {

    private View frView;
    private Window window;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_save)
    TextView tvSave;
    Unbinder unbinder;
    private IBackAction iBackAction;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before content is set, which is why this call
        // comes before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fr_bottom2, null);
        unbinder = ButterKnife.bind(this, frView);

        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.BottomSelectDialog);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // The width is the full screen width in pixels, and the gravity pins the dialog to the
        // bottom.
        wl.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(wl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Callback for the two actions that have effects; cancel and taps on the root only dismiss the
     * dialog.
     */
    public interface IBackAction {
        void save();

        void exit();
    }

    /**
     * These setters work only after onCreateView has bound the text views; before that the fields
     * are null.
     */
    public void setSaveText(String title) {
        this.tvSave.setText(title);
    }

    public void setExitText(String title) {
        this.tvExit.setText(title);
    }

    public void setCancelText(String title) {
        this.tvCancel.setText(title);
    }


    @OnClick({R.id.rl_root,R.id.tv_save,R.id.tv_cancel,R.id.tv_exit})
    public void onViewClicked(View view) {
        // Taps that CheckDoubleClick treats as too fast are dropped.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_save:
                // Save dismisses only when a callback is set; without one the tap does nothing.
                if (iBackAction != null) {
                    iBackAction.save();
                    dismiss();

                }
                break;
            case R.id.tv_exit:
                if (iBackAction != null) {
                    iBackAction.exit();

                }

                // Exit dismisses the dialog whether or not a callback is set.
                dismiss();
                break;
            case R.id.rl_root:
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    public void setBackAction(IBackAction iBackAction) {
        this.iBackAction = iBackAction;
    }

}
