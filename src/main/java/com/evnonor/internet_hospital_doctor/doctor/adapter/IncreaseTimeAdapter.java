/*
 * Edits a list of ResWeekDetail.TimeSlot rows, each with start and end time text, a number field
 * and a delete icon. Taps and debounced text edits are not applied here. They are reported by
 * position through ItemViewClickListener and IEditTextChange, and the owner updates the slots
 * through the data methods, each of which redraws the whole list. etFocusPos and the attach and
 * detach hooks keep focus on the row being typed in as rows scroll.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IncreaseTimeAdapter extends RecyclerView.Adapter<IncreaseTimeAdapter.ItemHolder> {


    private List<ResWeekDetail.TimeSlot> list = new ArrayList<>();
    private LayoutInflater inflater;

    private ItemViewClickListener itemViewClickListener;

    private IEditTextChange iEditTextChange;
    /**
     * Position of the last row whose field gained focus; -1 means none yet.
     */
    int etFocusPos = -1;

    public void setViewClick(ItemViewClickListener l) {
        this.itemViewClickListener = l;
    }

    public void setEditTextChangeListener(IEditTextChange l) {
        this.iEditTextChange = l;
    }

    public List<ResWeekDetail.TimeSlot> getData() {
        return list;
    }

    /**
     * Out-of-range positions, including any position on an empty list, are ignored.
     */
    public void remove(int pos) {
        if (pos >= 0 && pos <= list.size() - 1) {
            list.remove(pos);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing list with the given one rather than appending, so later add and remove
     * calls change the caller's list.
     */
    public void addData(List<ResWeekDetail.TimeSlot> addTime) {
        this.list = addTime;
        notifyDataSetChanged();
    }

    public void addData(ResWeekDetail.TimeSlot timeSlot) {
        list.add(timeSlot);
        notifyDataSetChanged();
    }

    public IncreaseTimeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_add_workder_time, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Each bind stores the position in the holder for the text stream and captures it in the click
     * and focus lambdas; every data method calls notifyDataSetChanged, so all rows are rebound
     * with current positions.
     */
    @Override
    synchronized public void onBindViewHolder(final ItemHolder holder, final int position) {
        ResWeekDetail.TimeSlot timeSlot = list.get(position);

        holder.setPos(position);

        holder.tv_start_time.setText(timeSlot.getStart());
        holder.tv_end_time.setText(timeSlot.getEnd());
        // is_update decides whether a row is editable. When it is false, the delete icon stays
        // INVISIBLE and keeps its space, and the time views and field are disabled.
        if (timeSlot.isIs_update()) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.INVISIBLE);
        }

        holder.editText.setEnabled(timeSlot.isIs_update());
        holder.tv_start_time.setEnabled(timeSlot.isIs_update());
        holder.tv_end_time.setEnabled(timeSlot.isIs_update());

        // Each tap reports the bound position with the tapped view's id, so one listener can tell
        // delete, start and end apart.
        holder.ivDelete.setOnClickListener(v -> {
            if (itemViewClickListener != null) {
                itemViewClickListener.onViewClick(position, holder.ivDelete.getId());
            }
        });

        holder.tv_start_time.setOnClickListener(v -> {
            if (itemViewClickListener != null) {
                itemViewClickListener.onViewClick(position, holder.tv_start_time.getId());
            }
        });

        holder.tv_end_time.setOnClickListener(v -> {
            if (itemViewClickListener != null) {
                itemViewClickListener.onViewClick(position, holder.tv_end_time.getId());
            }
        });


        // Setting the text here also fires the holder's text stream, so after the debounce the
        // listener receives this row's value.
        holder.editText.setText(timeSlot.getSource_num());

        holder.editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etFocusPos = position;
            }
        });


}

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Clearing focus as the row leaves the screen stops a recycled holder from carrying focus into
     * another row.
     */
    @Override
    public void onViewDetachedFromWindow(ItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.editText.clearFocus();
    }

    /**
     * When the row that last had focus returns, focus is requested again.
     */
    @Override
    public void onViewAttachedToWindow(ItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (etFocusPos == holder.getAdapterPosition()) {
            holder.editText.requestFocus();
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private int pos;
        private TextView tv_start_time;
        private TextView tv_end_time;
        private EditText editText;
        private ImageView ivDelete;

        public ItemHolder(View itemView) {
            super(itemView);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            editText = itemView.findViewById(R.id.et_num);
            ivDelete = itemView.findViewById(R.id.iv_delete_time);

            // Built once per holder: skip(1) drops the value emitted on subscription, debounce
            // waits for 500 ms without changes, and the trimmed text is sent on the main thread
            // with the holder's current pos.
            RxTextView.textChangeEvents(editText).skip(1)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (iEditTextChange != null) {
                            String content = editText.getText().toString().trim();
                          iEditTextChange.onChange(pos, content);
                        }
                    });

        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }

    public interface IEditTextChange {
        void onChange(int pos, String content);
    }

    public interface ItemViewClickListener {
        void onViewClick(int pos, int viewId);
    }
}
