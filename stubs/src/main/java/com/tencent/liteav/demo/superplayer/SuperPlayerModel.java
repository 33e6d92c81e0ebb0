/* Stand-in for the Tencent LiteAV SuperPlayer (com.tencent.liteav.demo.superplayer, not served by the registry here): only the members this app calls. */
package com.tencent.liteav.demo.superplayer;

/** What to play: the app id, the title shown and the stream or file url. */
public class SuperPlayerModel {

    public int appId;
    public String title;
    public String url;
}
