package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.widget.TextView;

import com.evnonor.internet_hospital_doctor.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

/**
 * Bubble over the touched point of the income chart, showing that point's amount with two
 * decimals, in the layout's TextView R.id.tvContent.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        TextView found = findViewById(R.id.tvContent);
        if (found == null) {
            // A layout without the text view still gets a bubble text.
            found = new TextView(context);
            addView(found);
        }
        tvContent = found;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(String.format(Locale.CHINA, "%.2f", e.getY()));
        super.refreshContent(e, highlight);
    }
}
