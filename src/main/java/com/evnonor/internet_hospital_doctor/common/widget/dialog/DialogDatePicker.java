package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Year-month-day picker laid over the given parent layout, for past dates (birthday, award date,
 * first work date...): from 1 January 1940 up to today. It reopens at the last picked date.
 */
public class DialogDatePicker {
    private TimePickerView pvTime;
    private Calendar mSelectedDate;
    private OnTimeSelectListener onTimeSelectListener;

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * @param context   上下文环境
     * @param dateLayer 选择器挂载的父布局
     */
    public void show(Activity context, ViewGroup dateLayer) {
        Calendar today = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based: 1 January 1940.
        startDate.set(1940, 0, 1);

        pvTime = new TimePickerBuilder(context, (date, v) -> {
            if (mSelectedDate == null) {
                mSelectedDate = Calendar.getInstance();
            }
            mSelectedDate.setTime(date);
            if (onTimeSelectListener != null) {
                onTimeSelectListener.onTimeSelect(date, v);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setSubmitColor(0xFF1773FC)
                .setCancelText("取消")
                .setCancelColor(0xFF575757)
                .setTitleText("选择日期")
                .setTitleColor(0xFF333333)
                .setDate(mSelectedDate == null ? today : mSelectedDate)
                .setRangDate(startDate, today)
                .setDecorView(dateLayer)
                .setOutSideCancelable(true)
                .build();
        pvTime.show();
    }
}
