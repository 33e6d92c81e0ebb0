/* Stand-in for SuperTextView (com.allen.library, not served by the registry here): only the members this app calls. */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A settings / button row: left, center and right texts, and on the right an optional switch.
 * Layout attributes (declared in attrs_stubs.xml): sLeftTextString, sCenterTextString,
 * sRightTextString, sRightViewType="switchBtn" and sIsChecked; the left and center texts' colour and size:
 * sLeftTextColor, sCenterTextColor, sLeftTextSize and sCenterTextSize.
 */
public class SuperTextView extends LinearLayout {
    private static final int RIGHT_VIEW_SWITCH = 1;

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private final Switch switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new TextView(context);
        centerView = new TextView(context);
        centerView.setGravity(Gravity.CENTER);
        rightView = new TextView(context);
        switchView = new Switch(context);
        switchView.setVisibility(GONE);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(centerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            readAttributes(attrs);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("sLeftTextString".equals(name)) {
                leftView.setText(text(attrs, i));
            } else if ("sCenterTextString".equals(name)) {
                centerView.setText(text(attrs, i));
            } else if ("sRightTextString".equals(name)) {
                rightView.setText(text(attrs, i));
            } else if ("sRightViewType".equals(name)) {
                switchView.setVisibility(attrs.getAttributeIntValue(i, 0) == RIGHT_VIEW_SWITCH ? VISIBLE : GONE);
            } else if ("sIsChecked".equals(name)) {
                switchView.setChecked(attrs.getAttributeBooleanValue(i, false));
            } else if ("sLeftTextColor".equals(name) || "sCenterTextColor".equals(name)) {
                TypedArray value = value(attrs, i);
                textView(name).setTextColor(value.getColor(0, 0));
                value.recycle();
            } else if ("sLeftTextSize".equals(name) || "sCenterTextSize".equals(name)) {
                TypedArray value = value(attrs, i);
                textView(name).setTextSize(TypedValue.COMPLEX_UNIT_PX, value.getDimension(0, 0));
                value.recycle();
            }
        }
    }

    private CharSequence text(AttributeSet attrs, int index) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        return resId != 0 ? getResources().getText(resId) : attrs.getAttributeValue(index);
    }

    /** The attribute's value resolved like a styled attribute (a colour or a size, given or referenced). */
    private TypedArray value(AttributeSet attrs, int index) {
        return getContext().obtainStyledAttributes(attrs, new int[]{attrs.getAttributeNameResource(index)});
    }

    private TextView textView(String attributeName) {
        return attributeName.startsWith("sLeft") ? leftView : centerView;
    }

    public void setCenterString(String text) {
        centerView.setText(text);
    }

    public boolean getSwitchIsChecked() {
        return switchView.isChecked();
    }

    /** Tells the checked-change listener, if one is set, like a tap would. */
    public void setSwitchIsChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setSwitchCheckedChangeListener(final OnSwitchCheckedChangeListener listener) {
        if (listener == null) {
            switchView.setOnCheckedChangeListener(null);
            return;
        }
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }

    /** Runs after a tap has toggled the switch, so getSwitchIsChecked gives the new state. */
    public void setSwitchOnClickListener(View.OnClickListener listener) {
        switchView.setOnClickListener(listener);
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
