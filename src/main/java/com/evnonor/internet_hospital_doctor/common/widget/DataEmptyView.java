/*
 * A placeholder view for empty data: it inflates a fixed layout into itself and lets callers
 * change the notice text and the icon.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnonor.internet_hospital_doctor.R;

public class DataEmptyView extends FrameLayout {
    private TextView tvNotice;
    private ImageView ivIcon;

    public DataEmptyView(Context context) {
        super(context);
        // With attachToRoot set to true, the layout's views go under this FrameLayout, so the
        // findViewById lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_empty_knowledge_data, this, true);
        tvNotice = findViewById(R.id.tv_notice);
        ivIcon = findViewById(R.id.iv_icon);
    }

    public void setText(String content) {
        tvNotice.setText(content);
    }

    public void setIcon(int resource) {
        ivIcon.setBackgroundResource(resource);
    }
}
