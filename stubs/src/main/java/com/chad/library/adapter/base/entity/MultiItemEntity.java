/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry here): only the members this app calls. */
package com.chad.library.adapter.base.entity;

/**
 * A row of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}; the type picks the
 * layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
