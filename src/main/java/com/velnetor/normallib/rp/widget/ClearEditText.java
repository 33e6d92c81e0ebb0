package com.velnetor.normallib.rp.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The library's text field with a clear icon, under the name the red-packet screens use. */
public class ClearEditText extends com.velnetor.normallib.base.view.ClearEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
