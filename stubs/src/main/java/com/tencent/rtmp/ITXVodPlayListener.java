/* Stand-in for the Tencent LiteAV player (com.tencent.rtmp, not served by the registry here): only the members this app calls. */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
