package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bigkoo.pickerview.view.WheelTime;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom date picker for the start / end day of a working-hours search. Confirm hands the day as
 * "yyyy-MM-dd" (the form the search screens split on '-') together with the picked date.
 * Range, start date and cyclic must be set before the dialog is shown.
 */
public class DialogHourSearchDateTimePicker extends BaseDialogFragment {

    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private WheelTime dateWheel;
    private Date selectedDate;
    private Calendar beginDate, endDate;
    private boolean cyclic;
    private ConfirmListener mConfirmListener;

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_hour_search_date_picker;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams wlp = mWindow.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        wlp.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
        mWindow.setAttributes(wlp);

        View root = mWindow.getDecorView();
        // Year, month and day columns only.
        dateWheel = new WheelTime(root.findViewById(R.id.timepicker),
                new boolean[]{true, true, true, false, false, false}, Gravity.CENTER, 17);
        // Without a caller range: 1 January 2000 to 31 December 2098.
        if (beginDate == null) {
            beginDate = Calendar.getInstance();
            beginDate.set(2000, 0, 1);
        }
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2098, 11, 31);
        }
        Calendar c = Calendar.getInstance();
        c.setTime(selectedDate == null ? new Date() : selectedDate);
        dateWheel.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // The range is applied after the start date so a date outside it is pulled inside.
        dateWheel.setRangDate(beginDate, endDate);
        dateWheel.setCyclic(cyclic);

        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Date date = dateWheel.getDateTime();
            selectedDate = date;
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm(dateFormat.format(date), date, date);
            }
            dismiss();
        });
        return dialog;
    }

    public void setDateTime(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setRangeDate(Calendar beginDate, Calendar endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnConfirmListener(ConfirmListener l) {
        mConfirmListener = l;
    }

    public interface ConfirmListener {
        void onConfirm(String dateTime, Date date, Date time);
    }
}
