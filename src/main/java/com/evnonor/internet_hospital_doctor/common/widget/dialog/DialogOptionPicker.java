/*
 * Shows a bottom-anchored single-choice list and reports which entry was tapped, or that none was.
 * Items live in a list the dialog owns. onCreateDialog builds a RecyclerView adapter over that
 * same list and sizes the window from the item count. Tapping an item records its position,
 * notifies the listener, marks the selection and dismisses. A dismiss callback reports
 * onNothingSelected whenever the dialog closes without a tap, for example through cancel. The
 * selected position is shared between the setters and the adapter's highlighting.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

import java.util.ArrayList;
import java.util.List;

public class DialogOptionPicker extends BaseDialogFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * The adapter is created over this very list instance, so setData refills it in place;
     * swapping the reference would leave the adapter showing the old list.
     */
    private List<CharSequence> data = new ArrayList<>();
    private CharSequence title = "请选择";
    /**
     * -1 means no selection; adapter positions start at 0, so no row is highlighted.
     */
    private int selectedItemPosition = -1;
    /**
     * Item count above which the window gets a fixed height instead of wrapping its content.
     */
    private int defaultShowSize = 3;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Lets the dismiss callback tell an item tap apart from any other way of closing.
     */
    private boolean itemSelected;

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_widget_options_picker;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Reset on every dialog creation so a reused instance does not carry over an earlier tap.
        itemSelected = false;
        View view = dialog.getWindow().getDecorView();
        //内容布局
        recyclerView = view.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        // With the default of 3, a list of up to 3 items makes both the window and the list wrap
        // their content.
        if (data == null || data.size() <= defaultShowSize) {
            //高度自适应
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            ViewGroup.LayoutParams listLayoutParams = recyclerView.getLayoutParams();
            listLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(listLayoutParams);

        } else {
            //高度最多显示defaultShowSize项
            int height = 60 * defaultShowSize + 70;
            layoutParams.height = DeviceUtil.dip2px(getActivity(), height);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        BaseQuickAdapter adapter = new BaseQuickAdapter<CharSequence, BaseViewHolder>(R.layout.item_dialog_widget_options_picker, data) {
            @Override
            protected void convert(BaseViewHolder helper, CharSequence item) {
                TextView tvContent = helper.getView(R.id.tv_label);
                tvContent.setText(item);
                // The row matching selectedItemPosition gets the selected state so its drawable or
                // colour can highlight it.
                if (helper.getAdapterPosition() == selectedItemPosition) {
                    tvContent.setSelected(true);
                } else {
                    tvContent.setSelected(false);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag must be set before dismiss, because dismissing runs onDismiss, which
                // reports onNothingSelected while itemSelected is false.
                selectedItemPosition = position;

                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onSelected(data, position);
                }
                itemSelected = true;
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
        mWindow.setAttributes(layoutParams);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //标题
        ((TextView) view.findViewById(R.id.tv_label_choose)).setText(title);

        // Runs on every dismissal, including after an item tap, so itemSelected decides whether
        // onNothingSelected fires.
        setDialogCallback(new BaseDialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                if (onItemSelectedListener != null && !itemSelected) {
                    onItemSelectedListener.onNothingSelected();
                }
            }
        });
        return dialog;
    }

    /**
     * Copies the given entries into the owned list. Before onCreateDialog there is no
     * RecyclerView, and the adapter picks up the contents when it is built.
     */
    public void setData(List<CharSequence> data) {
        this.data.clear();
        this.data.addAll(data);
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void setDefaultShowSize(int defaultShowSize) {
        this.defaultShowSize = defaultShowSize;
    }

    /**
     * Picks the first entry equal to value and returns its index, or returns -1 and leaves the
     * selection as it was. It does not refresh the adapter, so it fits use before the dialog is
     * shown.
     */
    public int setDefaultValue(CharSequence value) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(value)) {
                selectedItemPosition = i;
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the owned list itself; edits made through it reach the adapter without a refresh.
     */
    public List<CharSequence> getData() {
        return data;
    }

    /**
     * Unlike setDefaultValue, this refreshes the adapter on a match, so recyclerView must already
     * exist when a matching entry is found.
     */
    public void setSelectedItemText(CharSequence value) {
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).equals(value)) {
                    selectedItemPosition = i;
                    recyclerView.getAdapter().notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * Stores the position with no bounds check and no adapter refresh.
     */
    public void setSelectedItem(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    public int getSelectedItem() {
        return selectedItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnItemSelectedListener {
        void onSelected(List<CharSequence> data, int position);

        void onNothingSelected();
    }
}
