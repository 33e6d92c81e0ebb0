package com.velnetor.normallib.rp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velnetor.normallib.base.view.TitleBar;

/**
 * The red-packet screens' action bar: the library's title bar (back icon {@code iv_back} and a
 * centred title) under the name those screens use.
 */
public class ActionBarView extends TitleBar {

    public ActionBarView(Context context) {
        super(context);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
