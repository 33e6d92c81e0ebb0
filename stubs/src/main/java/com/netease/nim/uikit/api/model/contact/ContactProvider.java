/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.api.model.contact;

/** The app's friend list for the kit's contact screens; this app passes none (null). */
public interface ContactProvider {
}
