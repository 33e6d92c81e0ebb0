package com.velnetor.normallib.base.callback;

import android.view.View;

/**
 * What every screen of the library supplies to its base activity: the layout to inflate and the
 * click handler its views are wired to.
 */
public interface ActivityCallback extends View.OnClickListener {

    int getLayoutId();
}
