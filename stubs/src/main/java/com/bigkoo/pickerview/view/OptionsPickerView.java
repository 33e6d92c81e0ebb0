/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry here): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * One to three linked option wheels. The second wheel shows options2.get(first), the third
 * options3.get(first).get(second). Items show getPickerViewText() when they have it, else toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel1, wheel2, wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheelsLayout.removeAllViews();
        wheel1 = newWheel();
        wheel2 = options2 != null ? newWheel() : null;
        wheel3 = options3 != null ? newWheel() : null;
        setEntries(wheel1, texts(options1));
        wheel1.setOnValueChangedListener((p, o, n) -> refreshSecond());
        if (wheel2 != null) wheel2.setOnValueChangedListener((p, o, n) -> refreshThird());
        refreshSecond();
    }

    private void refreshSecond() {
        if (wheel2 == null) return;
        int i1 = wheel1.getValue();
        setEntries(wheel2, texts(i1 < options2.size() ? options2.get(i1) : null));
        wheel2.setValue(0);
        refreshThird();
    }

    private void refreshThird() {
        if (wheel3 == null) return;
        int i1 = wheel1.getValue();
        int i2 = wheel2 != null ? wheel2.getValue() : 0;
        List<List<T>> level = i1 < options3.size() ? options3.get(i1) : null;
        setEntries(wheel3, texts(level != null && i2 < level.size() ? level.get(i2) : null));
        wheel3.setValue(0);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener == null || wheel1 == null) return;
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                wheel2 != null ? wheel2.getValue() : 0, wheel3 != null ? wheel3.getValue() : 0, clickView);
    }

    private static List<String> texts(List<?> items) {
        List<String> out = new ArrayList<>();
        if (items == null) return out;
        for (Object item : items) out.add(text(item));
        return out;
    }

    private static String text(Object item) {
        if (item == null) return "";
        try {
            // Any item class with a public getPickerViewText is read here by reflection, whereas
            // the library's wheel uses that method only for items implementing IPickerViewData and
            // formats Integer items as two digits.
            Method m = item.getClass().getMethod("getPickerViewText");
            Object v = m.invoke(item);
            if (v != null) return v.toString();
        } catch (ReflectiveOperationException ignored) {
            // no picker text: fall back to toString
        }
        return item.toString();
    }
}
