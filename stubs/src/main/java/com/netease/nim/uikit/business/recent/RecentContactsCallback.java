/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/** What the app does for the recent-sessions list: clicks, unread counts and digests. */
public interface RecentContactsCallback {
    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /** Digest of a custom attachment, or null for the default. */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /** Digest of a tip message, or null for the default. */
    String getDigestOfTipMsg(RecentContact recent);
}
