package com.velnetor.normallib.base.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/** A ListView adapter over a list the screen owns and changes; subclasses draw the rows. */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
