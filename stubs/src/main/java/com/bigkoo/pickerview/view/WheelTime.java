/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry here): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.evnonor.internet_hospital_doctor.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Six NumberPicker wheels (year, month, day, hour, minute, second) placed in the given view's
 * R.id.timepicker group, or in the view itself; type[i] says which are shown. Hidden columns keep
 * the value given to setPicker, so getDateTime always returns a full date.
 */
public class WheelTime {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final View view;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private String[] labels = {"年", "月", "日", "时", "分", "秒"};
    private Calendar startDate;
    private Calendar endDate;
    private ISelectTimeCallback selectChangeCallback;
    private boolean applying;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
        View slot = view.findViewById(R.id.timepicker);
        ViewGroup target = slot instanceof ViewGroup ? (ViewGroup) slot : (ViewGroup) view;
        LinearLayout row = new LinearLayout(view.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(gravity);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(view.getContext());
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // Text size is applied only from API 29, where NumberPicker.setTextSize exists, so
            // older devices keep the platform size, unlike the library's own wheels, which always
            // take textSizeContent.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        view.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            wheels[i] = wheel;
            if (type != null && i < type.length && type[i]) {
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        target.addView(row, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        apply(Calendar.getInstance());
    }

    void setLabels(String[] labels) {
        if (labels != null && labels.length == 6) this.labels = labels;
        apply(read());
    }

    public View getView() {
        return view;
    }

    /** month is 0-based, as in Calendar. */
    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1, hour, minute, second);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        apply(c);
    }

    /** Either bound may be null for no limit. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate == null ? null : (Calendar) startDate.clone();
        this.endDate = endDate == null ? null : (Calendar) endDate.clone();
        apply(read());
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : wheels) wheel.setWrapSelectorWheel(cyclic);
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        selectChangeCallback = callback;
    }

    public Date getDateTime() {
        return read().getTime();
    }

    private void onWheelChanged() {
        if (applying) return;
        apply(read());
        if (selectChangeCallback != null) selectChangeCallback.onTimeSelectChanged();
    }

    /** The date the wheels show now; a day past the month's end falls back to its last day. */
    private Calendar read() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue(), 1,
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.max(1, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH))));
        return c;
    }

    private void apply(Calendar c) {
        // A date outside the range snaps to the bound here, and only the year wheel is narrowed to
        // the bound years, while the library also narrows the month and day wheels in the first
        // and last year.
        if (startDate != null && c.before(startDate)) c = (Calendar) startDate.clone();
        if (endDate != null && c.after(endDate)) c = (Calendar) endDate.clone();
        applying = true;
        int minYear = startDate != null ? startDate.get(Calendar.YEAR) : 1900;
        int maxYear = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
        setRange(wheels[0], minYear, maxYear, 0, "%d");
        setRange(wheels[1], 0, 11, 1, "%02d");
        setRange(wheels[2], 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), 0, "%02d");
        setRange(wheels[3], 0, 23, 0, "%02d");
        setRange(wheels[4], 0, 59, 0, "%02d");
        setRange(wheels[5], 0, 59, 0, "%02d");
        for (int i = 0; i < wheels.length; i++) wheels[i].setValue(c.get(FIELDS[i]));
        applying = false;
    }

    private void setRange(NumberPicker wheel, int min, int max, int shown, String format) {
        int index = indexOf(wheel);
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format(Locale.getDefault(), format, min + i + shown) + labels[index];
        }
        wheel.setDisplayedValues(null);
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setDisplayedValues(values);
    }

    private int indexOf(NumberPicker wheel) {
        for (int i = 0; i < wheels.length; i++) if (wheels[i] == wheel) return i;
        return 0;
    }
}
