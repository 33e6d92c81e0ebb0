/*
 * Dialog at the bottom of the window for picking a date and a time of day on two wheel pages of a
 * ViewPager, switched by tapping the date or time label or by swiping. The first onCreateDialog
 * call builds the views, wheels and pager and caches the dialog. Every call then moves both wheels
 * and both labels to selectedDateTime, or to now when it is null. Confirm merges the date wheel's
 * day with the time wheel's clock time into selectedDateTime, passes the listener a formatted
 * string and both raw values, and dismisses.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.WheelTime;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择
 */
public class DialogDateTimePicker extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Cached on first creation; later onCreateDialog calls reuse it and skip building the views.
     */
    private Dialog dialog;

    private TextView tvTime, tvDate;
    private TextView tvConfirm;
    private ViewPager viewPager;

    private WheelTime dateWheel, timeWheel;

    private ConfirmListener mConfirmListener;

    /**
     * Opening value and last confirmed value; a Date passed to setDateTime is overwritten in place
     * on confirm.
     */
    private Date selectedDateTime;

    private boolean cyclic;

    /**
     * Read only while the dialog is first built, where a null bound gets a fixed default.
     */
    private Calendar beginDate, endDate;

    /**
     * All three formats keep the device zone, as the wheels' values do.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public final DateFormat secondsTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    /**
     * TYPE_MINUTE shows hour and minute; TYPE_SECONDS adds a seconds column and the HH:mm:ss
     * format.
     */
    public static final int TYPE_MINUTE = 0;
    public static final int TYPE_SECONDS = 1;
    private int type = TYPE_MINUTE;

    public void setBeginDate(Calendar beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_date:
                viewPager.setCurrentItem(0);
                break;
            // Only the date wheel's day and the time wheel's hour, minute and second are kept;
            // e.g. a time wheel at 09:05:07 moves the chosen day to 09:05:07.
            case R.id.tv_confirm: {
                Date date = dateWheel.getDateTime();
                Date time = timeWheel.getDateTime();

                Calendar dateCalendar = Calendar.getInstance();
                Calendar timeCalendar = Calendar.getInstance();

                dateCalendar.setTime(date);
                timeCalendar.setTime(time);

                dateCalendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
                dateCalendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
                dateCalendar.set(Calendar.SECOND, timeCalendar.get(Calendar.SECOND));

                //设置日期
                if (selectedDateTime == null) {
                    selectedDateTime = new Date();
                }
                selectedDateTime.setTime(dateCalendar.getTimeInMillis());

                // The listener gets the text and the raw date and time, not the merged value; e.g.
                // a time of 09:05 gives the date in yyyy-MM-dd form followed by " 09:05" in minute
                // mode.
                String dateTime = dateFormat.format(date) + " " + ((type == TYPE_SECONDS ? secondsTimeFormat : timeFormat).format(time));
                if (mConfirmListener != null)
                    mConfirmListener.onConfirm(dateTime, date, time);

                dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Building happens once per instance, and type, beginDate and endDate are read only here,
        // so changing them later leaves the wheels as built.
        if (dialog == null) {
            dialog = super.onCreateDialog(savedInstanceState);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = DeviceUtil.dip2px(getActivity(), 300);
            wlp.gravity = Gravity.BOTTOM;
            wlp.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
            mWindow.setAttributes(wlp);
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // Views are looked up in the window's decor view, so the pager and the three labels
            // must exist in the dialog's content.
            View rootView = dialog.getWindow().getDecorView();
            viewPager = rootView.findViewById(R.id.viewPager);
            tvTime = rootView.findViewById(R.id.tv_time);
            tvDate = rootView.findViewById(R.id.tv_date);
            tvConfirm = rootView.findViewById(R.id.tv_confirm);

            tvTime.setOnClickListener(this);
            tvDate.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);

            LayoutInflater inflater = LayoutInflater.from(getContext());

            // The date wheel shows year, month and day, and the time wheel shows hour, minute and,
            // for TYPE_SECONDS, second; each wheel's callback keeps its label in step while
            // scrolling.
            dateWheel = new WheelTime(inflater.inflate(R.layout.dialog_widget_date_time_picker_date, null, false), new boolean[]{true, true, true, false, false, false}, Gravity.CENTER, 17);
            dateWheel.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    tvDate.setText(dateFormat.format(dateWheel.getDateTime()));
                }
            });

            timeWheel = new WheelTime(inflater.inflate(R.layout.dialog_widget_date_time_picker_time, null, false), new boolean[]{false, false, false, true, true, type == TYPE_SECONDS ? true : false}, Gravity.CENTER, 17);
            timeWheel.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    tvTime.setText((type == TYPE_SECONDS ? secondsTimeFormat : timeFormat).format(timeWheel.getDateTime()));
                }
            });

            // Calendar months are zero-based; the time of day of a default bound stays as the
            // current time.
            if (beginDate == null) {
                beginDate = Calendar.getInstance();
                beginDate.set(2014, 1, 23);
            }
            if (endDate == null) {
                endDate = Calendar.getInstance();
                endDate.set(2069, 2, 28);
            }

            // Only the date wheel is bounded, so any time of day can be chosen within the range.
            dateWheel.setRangDate(beginDate, endDate);

            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // Position 0 is the date wheel and 1 the time wheel; the same view instances
                    // are added again each time a page is rebuilt.
                    View view = null;
                    switch (position) {
                        case 0:
                            view = dateWheel.getView();
                            container.addView(view);
                            break;
                        case 1:
                            view = timeWheel.getView();
                            container.addView(view);
                            break;
                        default:
                            break;
                    }
                    return view;
                }

                @Override
                public int getCount() {
                    return 2;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    super.destroyItem(container, position, object);
                    // Removes the same wheel view that instantiateItem added, so it has no parent
                    // when it is added again.
                    container.removeView((position == 0 ? dateWheel : timeWheel).getView());
                }
            });
            // Opens on the time page. The page listener is added after this call, so the label
            // highlight is set by hand here.
            viewPager.setCurrentItem(1);
            tvTime.setSelected(true);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    switch (position) {
                        case 0:
                            tvDate.setSelected(true);
                            tvTime.setSelected(false);
                            break;
                        case 1:
                            tvDate.setSelected(false);
                            tvTime.setSelected(true);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }


        // Runs on every call, so a reshown dialog starts at the last confirmed value; both wheels
        // get all six fields and each shows only its own columns.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDateTime == null ? new Date() : selectedDateTime);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        dateWheel.setPicker(year, month, day, hour, minute, second);
        timeWheel.setPicker(year, month, day, hour, minute, second);

        // Applied on every call, so setCyclic takes effect the next time onCreateDialog runs.
        dateWheel.setCyclic(cyclic);
        timeWheel.setCyclic(cyclic);

        Date date = selectedDateTime == null ? new Date() : selectedDateTime;
        tvDate.setText(dateFormat.format(date));
        tvTime.setText((type == TYPE_SECONDS ? secondsTimeFormat : timeFormat).format(date));
        return dialog;
    }


    public void setDateTime(Date selectedDateTime) {
        this.selectedDateTime = selectedDateTime;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * Same fields as setBeginDate and setEndDate; null leaves the default for that bound.
     */
    public void setRangeDate(Calendar beginDate, Calendar endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    public void setOnConfirmListener(ConfirmListener l) {
        mConfirmListener = l;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_widget_date_time_picker;
    }


    public interface ConfirmListener {
        /**
         * date carries the chosen day and time the chosen clock time, each as a separate Date; the
         * merged moment is not passed.
         */
        void onConfirm(String dateTime, Date date, Date time);
    }
}
