/*
 * Bottom dialog that lists the strings passed in its arguments, reports the tapped row's position
 * and text to an IBackAction and then closes. The labels are read in onCreateView and the adapter
 * is built in onStart, so setSelectPosition has to be called before the dialog starts to take
 * effect. The callback is read at click time, so setBackAction can be called at any point before a
 * tap. Tapping the root area closes the dialog without a callback.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.doctor.adapter.DialogTextAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description：底部列表选择弹窗
 */
public class BottomSelectorDialogFragment extends DialogFragment {
    /**
     * Argument key for the String array of row labels.
     */
    public static final String ITEM_VALUE = "values";

    private View frView;
    private Window window;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    Unbinder unbinder;
    private IBackAction mBackAction;
    /**
     * Row to mark as selected; it may be null and is passed to the adapter unchanged.
     */
    private Integer mSelectPosition;
    private List<String> mItems;

    public void setBackAction(IBackAction iBackAction) {
        this.mBackAction = iBackAction;
    }

    public void setSelectPosition(Integer selectPosition) {
        this.mSelectPosition = selectPosition;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            String[] values = getArguments().getStringArray(ITEM_VALUE);
            // The array is copied into an ArrayList; without arguments mItems stays null.
            mItems = new ArrayList<String>(Arrays.asList(values));
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fr_bottom_selector, null);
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
        wl.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(wl);
        // This runs on every onStart, so the list and adapter are rebuilt each time the dialog
        // becomes visible again.
        setItems();
    }

    private void setItems() {
        DialogTextAdapter adapter = new DialogTextAdapter();
        rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItem.setAdapter(adapter);
        adapter.setNewData(mItems);
        adapter.setSelectPosition(mSelectPosition);
        // The callback gets the position and its label from mItems, and the dialog closes even
        // when no callback is set.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (mBackAction != null) {
                mBackAction.click(position, mItems.get(position));
            }
            dismiss();
        });
    }

    @OnClick(R.id.rl_root)
    public void onViewClicked(View view) {
        // Fast repeated taps are ignored.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_root:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives the chosen row's index and label.
     */
    public interface IBackAction {
        void click(int pos, String name);
    }
}
