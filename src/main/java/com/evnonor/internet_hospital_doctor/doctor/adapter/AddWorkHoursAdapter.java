/*
 * Binds editable work-time rows whose start, end and delete views forward taps as child clicks,
 * while an EditText edits the HoursBean's extNum. Holders are recycled, so each bind first takes
 * the previous bind's TextWatcher from the view's tag under the et_num id and removes it, then
 * sets the text, and only then attaches a watcher tied to the current item. Edits are written
 * straight into the bean, so the caller collects values by reading the list's items.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.HoursBean;

public class AddWorkHoursAdapter extends BaseQuickAdapter<HoursBean, BaseViewHolder> {

    public AddWorkHoursAdapter() {
        super(R.layout.item_add_workder_time);
    }

    private final static String TAG = "AddWorkHoursAdapter";

    @Override
    protected void convert(BaseViewHolder helper, HoursBean item) {
        // These ids reach the adapter's item-child click listener, where the caller can tell
        // start, end and delete taps apart by view id.
        helper.addOnClickListener(R.id.tv_start_time);
        helper.addOnClickListener(R.id.tv_end_time);
        helper.addOnClickListener(R.id.iv_delete_time);
        helper.setText(R.id.tv_start_time, item.getStartTime());
        helper.setText(R.id.tv_end_time, item.getEndTime());
        final EditText editText = helper.getView(R.id.et_num);
        // Removing the old watcher before setText stops this row's text from being written into
        // the item the holder showed before.
        Object oldWatcher = editText.getTag(R.id.et_num);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editText.setText(item.getExtNum());
        View cv_root = helper.getView(R.id.iv_delete_time);
        // INVISIBLE keeps the icon's space, so rows with and without delete keep the same layout.
        if (item.showDelete) {
            cv_root.setVisibility(View.VISIBLE);
        } else {
            cv_root.setVisibility(View.INVISIBLE);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i(TAG, "afterTextChanged 1 pos : " + helper.getPosition());
                Log.i(TAG, "afterTextChanged 1: " + s);
                // Only typing while the field has focus is written back.
                if(editText.isFocused()) {
                    item.extNum = s.toString();
                    Log.i(TAG, "afterTextChanged 2: " + item.extNum);
                }
            }
        };
        // Attached after setText, so the bind's own text assignment never reaches this watcher.
        editText.addTextChangedListener(watcher);
        // Saved in the tag so the next bind of this holder can detach it.
        editText.setTag(R.id.et_num, watcher);
    }
}
