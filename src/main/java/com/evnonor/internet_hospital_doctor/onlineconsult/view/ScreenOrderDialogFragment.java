/*
 * Bottom-sheet filter dialog for orders: the user picks at most one order type and, for type 1
 * only, an optional free or paid flag, then confirms. Each type click either clears its own chip
 * or makes it the only highlighted one, which keeps type and isFree in step with the chips.
 * onResume redraws the chips from these two fields, so a reused instance shows the last choice.
 * Confirm and cancel report the pair through ISelectAction.onConfirm, cancel after resetting it to
 * no filter; setBackAction must be called first, or neither button reports or closes the dialog.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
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

public class ScreenOrderDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView and released in onDestroyView; after that the bound view fields are
     * null.
     */
    private Unbinder unbinder;
    private View view;
    private Window window;
    @BindView(R.id.tv_text_consult)
    TextView tvText;
    @BindView(R.id.tv_video_consult)
    TextView tvVideo;
    @BindView(R.id.tv_medical)
    TextView tvMedical;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_quick)
    TextView tvQuick;
    @BindView(R.id.tv_free_yes)
    TextView tvYes;
    @BindView(R.id.tv_free_no)
    TextView tvNo;
    @BindView(R.id.tv_ask_medical)
    TextView tvAsk;
    @BindView(R.id.ll_is_free)
    LinearLayout llFree;
    /**
     * Receives the chosen filter; only onConfirm is ever called on it here.
     */
    private ISelectAction iBackAction;

    // 0 代表全部
    // 1 图文咨询 2 视频咨询 6 电子病历 7 开方申请 8 快速问诊 10 咨询病历
    private int type = 0;
    /**
     * Free flag that applies only to type 1: -1 means unset, 1 means free and 0 means not free,
     * matching setFreeYes and setFreeNo. A click on any other type resets it to -1.
     */
    private int isFree = -1;

    public ScreenOrderDialogFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog title bar so only the inflated sheet shows; this has to happen before
        // the dialog content is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent; the window position and width are set later in onStart.
        view = inflater.inflate(R.layout.dialog_select_order_bottom, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the saved choice when the dialog comes back; type 0 falls to the default case
        // and leaves every chip as it is. For type 1 the free row is shown and both free chips are
        // styled from isFree: -1 greys both, 1 highlights yes, and any other value highlights no.
        switch (type) {
            case 1://图文咨询
                setTextViewSelect(tvText);
                llFree.setVisibility(View.VISIBLE);
                if (isFree < 0) {
                    tvYes.setBackgroundResource(R.drawable.shape_round_rect_20dp_grey);
                    tvNo.setBackgroundResource(R.drawable.shape_round_rect_20dp_grey);
                    tvYes.setTextColor(Color.parseColor("#661B1723"));
                    tvNo.setTextColor(Color.parseColor("#661B1723"));
                } else if (isFree == 1) {
                    tvYes.setBackgroundResource(R.drawable.shape_round_rect_20dp_blue);
                    tvNo.setBackgroundResource(R.drawable.shape_round_rect_20dp_grey);
                    tvYes.setTextColor(Color.WHITE);
                    tvNo.setTextColor(Color.parseColor("#661B1723"));
                } else {
                    tvNo.setBackgroundResource(R.drawable.shape_round_rect_20dp_blue);
                    tvYes.setBackgroundResource(R.drawable.shape_round_rect_20dp_grey);
                    tvNo.setTextColor(Color.WHITE);
                    tvYes.setTextColor(Color.parseColor("#661B1723"));
                }
                break;
            case 2://视频咨询
                setTextViewSelect(tvVideo);
                llFree.setVisibility(View.GONE);
                break;
            case 6:
                setTextViewSelect(tvMedical);
                llFree.setVisibility(View.GONE);
                break;
            case 8:
                setTextViewSelect(tvQuick);
                llFree.setVisibility(View.GONE);
                break;
            case 7://开方申请
                setTextViewSelect(tvApply);
                llFree.setVisibility(View.GONE);
                break;
            case 10://咨询病历
                setTextViewSelect(tvAsk);
                llFree.setVisibility(View.GONE);
                break;
            default://全部
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then. It gives the window a
        // transparent background, the slide style, and full screen width anchored to the bottom.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.BottomSelectDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; after this the view fields are null and
        // nothing may touch them.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.tv_cancel, R.id.tv_text_consult, R.id.tv_video_consult,
            R.id.tv_medical, R.id.tv_apply, R.id.tv_quick, R.id.tv_free_yes, R.id.tv_free_no, R.id.tv_ask_medical})
    public void onViewClicked(View view) {
        // Drops a click that CheckDoubleClick reports as too fast, so one quick double tap cannot
        // toggle a chip twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close: // 关闭
                dismiss();
                break;

            case R.id.tv_cancel:// 取消
                // Cancel reports no filter, as (0, -1), through onConfirm rather than onCancel.
                // Without a callback the fields are still reset, but the dialog stays open.
                type = 0;
                isFree = -1;
                if (iBackAction != null) {
                    iBackAction.onConfirm(type, isFree);
                    dismiss();
                }
                break;
            case R.id.tv_confirm: // 确定
                if (iBackAction != null) {
                    iBackAction.onConfirm(type, isFree);
                    dismiss();
                }
                break;
            case R.id.tv_text_consult: // 图文咨询
                // Tapping the selected chip again sets type back to 0 and hides the free row.
                // Otherwise this chip becomes the only highlighted type and the free row appears.
                // isFree is left unchanged in both branches.
                if (type == 1) {
                    setTextViewUnSelect(tvText);
                    type = 0;
                    llFree.setVisibility(View.GONE);
                } else {
                    setTextViewSelect(tvText);
                    setTextViewUnSelect(tvVideo);
                    setTextViewUnSelect(tvApply);
                    setTextViewUnSelect(tvMedical);
                    setTextViewUnSelect(tvQuick);
                    setTextViewUnSelect(tvAsk);
                    type = 1;
                    llFree.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_video_consult: // 视频咨询
                // Types other than 1 have no free option, so the flag is cleared first; tapping
                // the active chip again returns type to 0. The same pattern repeats for the
                // remaining type chips below.
                isFree = -1;
                if (type == 2) {
                    setTextViewUnSelect(tvVideo);
                    type = 0;
                } else {
                    setTextViewSelect(tvVideo);
                    setTextViewUnSelect(tvText);
                    setTextViewUnSelect(tvApply);
                    setTextViewUnSelect(tvMedical);
                    setTextViewUnSelect(tvQuick);
                    setTextViewUnSelect(tvAsk);
                    type = 2;
                }
                llFree.setVisibility(View.GONE);
                break;
            case R.id.tv_medical: // 电子病历
                isFree = -1;
                if (type == 6) {
                    setTextViewUnSelect(tvMedical);
                    type = 0;
                } else {
                    setTextViewSelect(tvMedical);
                    setTextViewUnSelect(tvVideo);
                    setTextViewUnSelect(tvApply);
                    setTextViewUnSelect(tvText);
                    setTextViewUnSelect(tvQuick);
                    setTextViewUnSelect(tvAsk);
                    type = 6;
                }
                llFree.setVisibility(View.GONE);
                break;
            case R.id.tv_apply: // 开方申请
                isFree = -1;
                if (type == 7) {
                    type = 0;
                    setTextViewUnSelect(tvApply);
                } else {
                    setTextViewSelect(tvApply);
                    setTextViewUnSelect(tvVideo);
                    setTextViewUnSelect(tvText);
                    setTextViewUnSelect(tvMedical);
                    setTextViewUnSelect(tvQuick);
                    setTextViewUnSelect(tvAsk);
                    type = 7;
                }
                llFree.setVisibility(View.GONE);
                break;
            case R.id.tv_quick:// 快速问诊
                isFree = -1;
                if (type == 8) {
                    setTextViewUnSelect(tvQuick);
                    type = 0;
                } else {
                    setTextViewSelect(tvQuick);
                    setTextViewUnSelect(tvVideo);
                    setTextViewUnSelect(tvText);
                    setTextViewUnSelect(tvMedical);
                    setTextViewUnSelect(tvApply);
                    setTextViewUnSelect(tvAsk);
                    type = 8;
                }
                llFree.setVisibility(View.GONE);
                break;
            case R.id.tv_ask_medical://咨询病历
                isFree = -1;
                if (type == 10) {
                    setTextViewUnSelect(tvAsk);
                    type = 0;
                } else {
                    setTextViewSelect(tvAsk);
                    setTextViewUnSelect(tvVideo);
                    setTextViewUnSelect(tvText);
                    setTextViewUnSelect(tvMedical);
                    setTextViewUnSelect(tvApply);
                    setTextViewUnSelect(tvQuick);
                    type = 10;
                }
                llFree.setVisibility(View.GONE);
                break;
            // The two free chips act as a pair: tapping the active one clears isFree to -1 and
            // greys it, and tapping the other switches to it. Example: with isFree 1, tapping "no"
            // calls setFreeNo, which sets isFree to 0 and greys "yes".
            case R.id.tv_free_yes://是否免费 是
                if (isFree == 1) {
                    isFree = -1;
                    tvYes.setBackgroundResource(R.drawable.shape_round_rect_20dp_grey);
                    tvYes.setTextColor(Color.parseColor("#661B1723"));
                } else {
                    setFreeYes();
                }
                break;
            case R.id.tv_free_no://是否免费 否
                if (isFree == 0) {
                    isFree = -1;
                    tvNo.setBackgroundResource(R.drawable.shape_round_rect_20dp_grey);
                    tvNo.setTextColor(Color.parseColor("#661B1723"));
                } else {
                    setFreeNo();
                }
                break;
        }
    }

    /**
     * Highlights "yes", greys "no" and sets isFree to 1; setFreeNo mirrors it with 0.
     */
    private void setFreeYes() {
        tvYes.setBackgroundResource(R.drawable.shape_round_rect_20dp_blue);
        tvNo.setBackgroundResource(R.drawable.shape_round_rect_20dp_grey);
        tvYes.setTextColor(Color.WHITE);
        tvNo.setTextColor(Color.parseColor("#661B1723"));
        isFree = 1;
    }

    private void setFreeNo() {
        tvNo.setBackgroundResource(R.drawable.shape_round_rect_20dp_blue);
        tvYes.setBackgroundResource(R.drawable.shape_round_rect_20dp_grey);
        tvNo.setTextColor(Color.WHITE);
        tvYes.setTextColor(Color.parseColor("#661B1723"));
        isFree = 0;
    }

    /**
     * Selected and unselected chips differ only in background (blue or grey) and text colour
     * (white or dim); onResume and the free chips use the same two styles.
     */
    private void setTextViewSelect(TextView textView) {
        textView.setBackgroundResource(R.drawable.shape_round_rect_20dp_blue);
        textView.setTextColor(Color.WHITE);
    }

    private void setTextViewUnSelect(TextView textView) {
        textView.setBackgroundResource(R.drawable.shape_round_rect_20dp_grey);
        textView.setTextColor(Color.parseColor("#661B1723"));
    }

    /**
     * Must be set before the user confirms or cancels, or those clicks neither report the filter
     * nor close the dialog.
     */
    public void setBackAction(ISelectAction action) {
        this.iBackAction = action;
    }

    /**
     * Callback for the chosen filter: type uses the codes listed above, and isFree is -1, 0 or 1.
     */
    public interface ISelectAction {
        void onConfirm(int type, int isFree);

        void onCancel();
    }
}
