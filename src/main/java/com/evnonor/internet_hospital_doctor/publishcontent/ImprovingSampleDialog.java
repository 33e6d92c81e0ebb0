/*
 * Shows a bottom sheet that spans the full screen width, with no title bar, a transparent window
 * background and the BottomSelectDialog window animation. Its only behaviour is closing itself.
 * Views are bound when the view is created and unbound when it is destroyed, and clicks on either
 * bound view dismiss the dialog.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

public class ImprovingSampleDialog extends DialogFragment {
    private View frView;
    private Window window;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, so it is
        // requested here, ahead of returning the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_improving_sample, null);
        unbinder = ButterKnife.bind(this, frView);
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        // A transparent window lets the inflated layout's own background show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.BottomSelectDialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Width is taken from the display metrics, so the sheet fills the screen width on any
        // device.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_shut_up, R.id.rl_root})
    public void onViewClicked(View view) {
        // Clicks that the shared fast-double-click check flags are dropped, so a quick second tap
        // is ignored.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_root:
            case R.id.btn_shut_up:
                dismiss();
                break;
        }
    }
}
