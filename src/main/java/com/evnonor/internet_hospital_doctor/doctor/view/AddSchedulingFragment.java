/*
 * Shows one day's time slots in a list, lets the user add, delete and edit them, and checks them
 * before saving. Data may arrive through setArrangeList before or after the view exists. Before,
 * it waits in mPending until onViewCreated moves it into the adapter; after, it goes straight to
 * the adapter. Every change on the page calls edited, which casts the host to
 * AddSchedulingActivity, so the fragment works only inside that activity. getCurrentAdapterData
 * and checkDataIsComplete read whichever of the two holders currently has the slots.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;
import com.evnonor.internet_hospital_doctor.doctor.adapter.IncreaseTimeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One day page of AddSchedulingActivity: the day's time slots (start, end, number of sources),
 * editable where the server allows it (is_update), plus a button that adds an empty slot.
 */
public class AddSchedulingFragment extends Fragment {

    /**
     * Created in onViewCreated and null until then; setArrangeList and getCurrentAdapterData test
     * it to learn whether the view exists yet.
     */
    private IncreaseTimeAdapter mAdapter;
    /**
     * Set only by setArrangeList, so it stays null for a page that was never filled.
     */
    private String mCurrentDate;
    /** Slots handed over before the view exists are kept until onViewCreated. */
    private List<ResWeekDetail.TimeSlot> mPending;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_add_scheduling, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvTime = view.findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new IncreaseTimeAdapter(getContext());
        rvTime.setAdapter(mAdapter);
        // One listener serves every clickable child of a row. viewId picks the action, and any
        // other id is ignored.
        mAdapter.setViewClick((pos, viewId) -> {
            if (viewId == R.id.iv_delete_time) {
                // A deletion counts as an edit just like an addition, so the host is told once the
                // row is gone.
                mAdapter.remove(pos);
                edited();
            } else if (viewId == R.id.tv_start_time) {
                pickTime(pos, true);
            } else if (viewId == R.id.tv_end_time) {
                pickTime(pos, false);
            }
        });
        mAdapter.setEditTextChangeListener((pos, content) -> {
            // The range check drops callbacks for rows that no longer exist. The equals check
            // skips text that matches the stored count, so setting the same value again is not
            // reported as an edit.
            if (pos >= 0 && pos < mAdapter.getData().size() && !content.equals(mAdapter.getData().get(pos).getSource_num())) {
                mAdapter.getData().get(pos).setSource_num(content);
                edited();
            }
        });
        TextView tvAdd = view.findViewById(R.id.tv_add_time);
        tvAdd.setOnClickListener(v -> {
            // The new slot is editable, and its empty source count is enough to make
            // checkDataIsComplete fail until the user fills it in.
            ResWeekDetail.TimeSlot slot = new ResWeekDetail.TimeSlot();
            slot.setIs_update(true);
            slot.setSource_num("");
            mAdapter.addData(slot);
            edited();
        });
        // Moves in the slots that setArrangeList stored before the view existed. Clearing mPending
        // afterwards makes getCurrentAdapterData read the adapter instead.
        if (mPending != null) {
            mAdapter.addData(mPending);
            mPending = null;
        }
    }

    /**
     * Opens a picker that shows only hours and minutes, the fourth and fifth setType flags. It
     * writes the chosen time as "HH:mm" to the start or the end of the row at pos; for example,
     * 9:05 is written as "09:05".
     */
    private void pickTime(int pos, boolean start) {
        new TimePickerBuilder(getContext(), (date, v) -> {
            String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            ResWeekDetail.TimeSlot slot = mAdapter.getData().get(pos);
            if (start) {
                slot.setStart(time);
            } else {
                slot.setEnd(time);
            }
            // Only the changed row is redrawn, not the whole list.
            mAdapter.notifyItemChanged(pos);
            edited();
        }).setType(new boolean[]{false, false, false, true, true, false}).build().show();
    }

    /** Tells the week screen that its days were changed (it asks before leaving them unsaved). */
    private void edited() {
        ((AddSchedulingActivity) getActivity()).updateIsEditor();
    }

    /** Fills the page with the day's date and slots as the week detail returned them. */
    public void setArrangeList(String date, ResWeekDetail.ArrangeList arrangeList) {
        mCurrentDate = date;
        // The slots are copied into a new list, so the page does not share arrangeList's own list.
        // A null arrangeList, or one with no slot list, gives an empty day.
        List<ResWeekDetail.TimeSlot> slots = new ArrayList<>();
        if (arrangeList != null && arrangeList.getTime_slot() != null) {
            slots.addAll(arrangeList.getTime_slot());
        }
        if (mAdapter == null) {
            mPending = slots;
        } else {
            mAdapter.addData(slots);
        }
    }

    public String getCurrentDate() {
        return mCurrentDate;
    }

    public List<ResWeekDetail.TimeSlot> getCurrentAdapterData() {
        if (mAdapter == null) {
            // Before the view exists, this returns the pending list itself, or a new empty list
            // when no data has arrived.
            return mPending == null ? new ArrayList<>() : mPending;
        }
        return mAdapter.getData();
    }

    /**
     * Every slot needs a start, an end after the start and a whole number of sources.
     * "HH:mm" strings compare in time order.
     */
    public boolean checkDataIsComplete() {
        for (ResWeekDetail.TimeSlot slot : getCurrentAdapterData()) {
            // The isEmpty check matters because isDigitsOnly("") returns true. For example, start
            // "09:00" with end "08:30" fails because compareTo is positive, and equal times fail
            // as well. A count of "12" passes, while "1.5" fails.
            if (TextUtils.isEmpty(slot.getStart()) || TextUtils.isEmpty(slot.getEnd())
                    || slot.getStart().compareTo(slot.getEnd()) >= 0
                    || TextUtils.isEmpty(slot.getSource_num())
                    || !TextUtils.isDigitsOnly(slot.getSource_num())) {
                return false;
            }
        }
        // A day with no slots has nothing that can fail, so it counts as complete.
        return true;
    }
}
