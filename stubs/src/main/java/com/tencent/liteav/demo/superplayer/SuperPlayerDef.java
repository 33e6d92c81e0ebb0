/* Stand-in for the Tencent LiteAV SuperPlayer (com.tencent.liteav.demo.superplayer, not served by the registry here): only the members this app calls. */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    public enum PlayerState {
        PLAYING, PAUSE, LOADING, END
    }

    public enum PlayerMode {
        WINDOW, FULLSCREEN, FLOAT
    }
}
