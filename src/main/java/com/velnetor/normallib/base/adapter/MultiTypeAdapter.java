package com.velnetor.normallib.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * A list adapter whose rows are of several kinds; subclasses give getViewTypeCount,
 * getItemViewType and getView.
 */
public abstract class MultiTypeAdapter<T> extends BaseListAdapter<T> {

    public MultiTypeAdapter(Context context, List<T> items) {
        super(context, items);
    }
}
