/*
 * Shows live questionnaires in a bottom-anchored dialog with a four-column grid. The caller passes
 * the list through setItems before showing the dialog; init, run from onActivityCreated, builds
 * the adapter only when that list is not empty. Tapping an open questionnaire notifies the
 * optional back action, opens its page in a web view and dismisses the dialog. Answered or expired
 * questionnaires only show a toast. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.framework.view.GridDividerItemDecoration;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveQuestionnaire;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

import java.util.List;

public class QuestionnaireDialogFragment extends DialogFragment {
    /**
     * Runs init after onCreateView has bound rvItem, so the grid can be configured here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Assigned and configured in onStart.
     */
    private Window window;
    private View frView;
    private List<ResLiveQuestionnaire.DataBean> mItems;
    public static final String ITEM_VALUE = "values";
    /**
     * This field is typed as BottomSelectorDialogFragment's IBackAction, not the IBackAction
     * declared in this class.
     */
    private BottomSelectorDialogFragment.IBackAction mBackAction;
    private BaseQuickAdapter<ResLiveQuestionnaire.DataBean, BaseViewHolder> mAdapter;

    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    Unbinder unbinder;

    public void setBackAction(BottomSelectorDialogFragment.IBackAction backAction) {
        mBackAction = backAction;
    }

    public interface IBackAction {
        void click(int position, String item);
    }

    private void init() {
        // With a null or empty list nothing is set up, so the grid stays empty and has no click
        // handling.
        if (mItems != null && mItems.size() > 0) {
            mAdapter = new BaseQuickAdapter<ResLiveQuestionnaire.DataBean, BaseViewHolder>(R.layout.grid_item_questionnaire, null) {
                @Override
                protected void convert(BaseViewHolder helper, ResLiveQuestionnaire.DataBean item) {
                    String name = item.getName();
                    // Names longer than four characters are cut to four followed by "...". A
                    // six-character name shows its first four characters and then the ellipsis.
                    if (name.length() > 4) {
                        helper.setText(R.id.tv_name, name.substring(0, 4) + "...");
                    } else {
                        helper.setText(R.id.tv_name, name);
                    }
                    // Either flag greys the icon and shows the status label; when both are set,
                    // the answered label wins over the expired one.
                    if (item.isIs_answer() || item.isIs_expire()) {
                        helper.setBackgroundRes(R.id.iv_icon, R.mipmap.live_questionnaire_disable);
                        helper.setGone(R.id.tv_status,true);
                        if(item.isIs_answer()) {
                            helper.setText(R.id.tv_status,"（已答）");
                        }else {
                            helper.setText(R.id.tv_status,"（已过期）");
                        }
                    } else {
                        helper.setBackgroundRes(R.id.iv_icon, R.mipmap.live_questionnaire);
                        helper.setGone(R.id.tv_status,false);
                    }
                }
            };
            mAdapter.setNewData(mItems);

            // Four items per row.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rvItem.setLayoutManager(layoutManager);
            rvItem.setAdapter(mAdapter);
            rvItem.setHasFixedSize(true);
            rvItem.addItemDecoration(new GridDividerItemDecoration(getContext(), 30, 0, false, false));
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                ResLiveQuestionnaire.DataBean dataBean = (ResLiveQuestionnaire.DataBean) adapter.getItem(position);
                // Answered is checked before expired, matching the label priority in convert.
                if (dataBean.isIs_answer() || dataBean.isIs_expire()) {
                    if(dataBean.isIs_answer()) {
                        ToastUtil.showToast(getContext(),"您已回答过该问卷");
                    } else {
                        ToastUtil.showToast(getContext(),"问卷已过期");
                    }
                } else {
                    // The back action receives the clicked position with an empty string as the
                    // item.
                    if (mBackAction != null) {
                        mBackAction.click(position, "");
                    }
                    // The questionnaire id is appended directly to the H5 base address.
                    CommonWebViewActivity.start(getActivity(), "调查问卷", H5BaseConfig.LIVE_QUESTIONNAIRE + dataBean.getId());
                    dismiss();
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog title before the content view is set up, and keeps the inflated root
        // in frView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        unbinder = ButterKnife.bind(this, frView = inflater.inflate(R.layout.dialog_live_questionnaire, null));
        return frView;
    }


    /**
     * On each start the window is made transparent, animated with BottomSelectDialog, anchored to
     * the bottom and stretched to the display width.
     */
    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.BottomSelectDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
    }

    /**
     * Must be called before the activity-created step, because init reads the list only once.
     */
    public void setItems(List<ResLiveQuestionnaire.DataBean> items) {
        this.mItems = items;
    }

    /**
     * Both the close icon and the root area dismiss the dialog; rapid repeat clicks are ignored
     * through CheckDoubleClick.
     */
    @OnClick({R.id.iv_close, R.id.rl_root})
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.rl_root:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }
}
