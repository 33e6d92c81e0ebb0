/*
 * List adapter for rows of one layout: getView gets or creates a ViewHolder for layoutId and hands
 * it, with the row's item, to the subclass's convert.
 */
package com.velnetor.normallib.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A list adapter whose rows all use one layout; subclasses fill a row in convert. */
public abstract class SingleTypeAdapter<T> extends BaseListAdapter<T> {

    private final int layoutId;

    public SingleTypeAdapter(Context context, List<T> items, int layoutId) {
        super(context, items);
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row of this layout comes back with old content, so convert must set every
        // view it uses.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
