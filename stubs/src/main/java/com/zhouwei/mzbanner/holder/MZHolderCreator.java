/* Stand-in for MZBannerView (com.zhouwei.mzbanner, not served by the registry here): only the members this app calls. */
package com.zhouwei.mzbanner.holder;

/** Makes a new view holder for each banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
