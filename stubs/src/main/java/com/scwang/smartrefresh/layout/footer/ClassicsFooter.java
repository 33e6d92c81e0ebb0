/* Stand-in for SmartRefreshLayout 1.x (not served by the registry here): only the members this app calls. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The load-more line at the bottom of a SmartRefreshLayout. Put in a layout as a child after the
 * content, or the refresh layout makes one.
 */
public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    }

    /** Shows the text for pulling (armed or not), loading, or no more data. */
    public void showPulling(boolean armed) {
        setText(armed ? "释放立即加载" : "上拉加载更多");
    }

    public void showLoading() {
        setText("正在加载...");
    }

    public void showNoMoreData() {
        setText("没有更多数据了");
    }
}
