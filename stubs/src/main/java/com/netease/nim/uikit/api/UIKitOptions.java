/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.api;

/** Options of the UI kit. */
public class UIKitOptions {
    /** Folder for the kit's cached files. */
    public String appCacheDir;
}
