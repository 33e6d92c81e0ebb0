/*
 * Shows a wheel date picker attached to a given parent layout, with year and month wheels and a
 * day wheel that can be turned off. The setters only store options and listeners. Each show()
 * reads them to build a new picker, so a change takes effect on the next show(). A confirmed pick
 * goes to the select listener and is kept in mSelectedDate, so a later show() on the same instance
 * opens at that date.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnCancelListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evnonor.internet_hospital_doctor.R;

import java.util.Calendar;
import java.util.Date;

public class DialogDatePickerMultifunction {
    private TimePickerView pvTime;
    /**
     * Per instance. The constructor sets it to null, so a new instance starts without a pick.
     */
    private Calendar mSelectedDate;
    private boolean mLimitDate = true;
    private boolean mIsShowDay = true;
    private OnCancelListener onCancelListener;
    private OnTimeSelectListener onTimeSelectListener;
    /**
     * Cancel button label; null falls back to the built-in cancel text.
     */
    private String mLeftBtnText;

    public DialogDatePickerMultifunction() {
        mSelectedDate = null;
    }

    public void setLeftBtnText(String leftBtnText) {
        mLeftBtnText = leftBtnText;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * @param context   上下文环境
     * @param dateLayer 选择器挂载的父布局
     */
    public void show(Activity context, ViewGroup dateLayer) {
        //设置默认时间为现在
        Calendar selectedDate = Calendar.getInstance();


        //设置最早时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, and the hour and minute keep the current time.
        startDate.set(1940, 0, 23);

        // The setType flags stand for year, month, day, hour, minute and second, so only date
        // wheels appear and the day wheel follows mIsShowDay. With mLimitDate the range runs from
        // startDate up to the present moment, so later dates cannot be picked; otherwise both
        // bounds are null.
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if (onTimeSelectListener != null) {
                    onTimeSelectListener.onTimeSelect(date, v);
                }

                // Created once and then reused. If setSelectedDate supplied a Calendar, that same
                // object is overwritten here, so the caller's Calendar changes too.
                if (mSelectedDate == null) mSelectedDate = Calendar.getInstance();
                mSelectedDate.setTime(date);
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheels' current date to the select listener above,
                        // which also records it; only after that is the picker closed.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                tvCancel.setText(mLeftBtnText == null ? "取消" : mLeftBtnText);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel listener is called only from this button; dismissing by an
                        // outside touch does not reach it.
                        pvTime.dismiss();
                        if (onCancelListener != null) {
                            onCancelListener.onCancel();
                        }
                    }
                });
            }
        }).setType(new boolean[]{true, true, mIsShowDay, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setSubmitColor(0xFF1773FC)
                .setCancelText("取消")
                .setCancelColor(0xFF575757)
                .setDividerColor(0xFFEDF9F6)
                .setTitleText("选择日期")
                .setTitleColor(0xFF1773FC)
                .setTitleSize(20).setDate(mSelectedDate == null ? selectedDate : mSelectedDate)
                .setRangDate(mLimitDate ? startDate : null, mLimitDate ? selectedDate : null)
                .setDecorView(dateLayer)
                .setLineSpacingMultiplier(2.2f)
                .setTextColorCenter(0xFF1773FC)
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        // The back key does not dismiss the picker, while outside touches do.
        pvTime.setKeyBackCancelable(false);
        pvTime.show();
    }

    /**
     * Stored by reference and used as the opening date on the next show().
     */
    public void setSelectedDate(Calendar d) {
        mSelectedDate = d;
    }

    public void setLimitDate(boolean limitDate) {
        mLimitDate = limitDate;
    }

    public void setShowDay(boolean showDay) {
        mIsShowDay = showDay;
    }


    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

}
