/*
 * Shows a bottom sheet with two actions and a cancel item; each action dismisses the sheet and
 * then calls the matching ISelectAction method if one is set. Callers set the item texts and the
 * callback before show, because the texts are read when the view is created.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

/**
 * description：底部选择媒体来源弹窗: first item (default 拍摄) calls openCamera, second item (default
 * 从相册选择) calls openMedia, cancel only closes. The item texts may be set before show.
 */
public class SelectMediaDialogFragment extends DialogFragment {

    /**
     * Receives the chosen action after the sheet has been dismissed.
     */
    public interface ISelectAction {
        void openCamera();

        void openMedia();
    }

    /**
     * Read in onCreateView, so a setter called after the view exists has no effect on the shown
     * text.
     */
    private String firstItemText = "拍摄";
    private String secondItemText = "从相册选择";
    /**
     * May stay null; either action then only closes the sheet.
     */
    private ISelectAction iSelectAction;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog's content is set so the window has no title area.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_media, null);
        TextView tvFirst = view.findViewById(R.id.tv_first_item);
        TextView tvSecond = view.findViewById(R.id.tv_second_item);
        tvFirst.setText(firstItemText);
        tvSecond.setText(secondItemText);
        tvFirst.setOnClickListener(v -> {
            // A tap that CheckDoubleClick reports as a fast double click is ignored and the sheet
            // stays open.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            dismiss();
            if (iSelectAction != null) {
                iSelectAction.openCamera();
            }
        });
        tvSecond.setOnClickListener(v -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            dismiss();
            if (iSelectAction != null) {
                iSelectAction.openMedia();
            }
        });
        // Cancel has no double-click check and calls no callback.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styling happens in onStart because the dialog window exists by then; the transparent
        // background lets the layout's own background show.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.BottomSelectDialog);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // Full screen width in pixels, for example 1080 on a 1080-pixel-wide display, anchored at
        // the bottom.
        wl.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(wl);
    }

    public void setFirstItemText(String text) {
        firstItemText = text;
    }

    public void setSecondItemText(String text) {
        secondItemText = text;
    }

    public void setBackAction(ISelectAction iSelectAction) {
        this.iSelectAction = iSelectAction;
    }
}
