package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in (see TXVodPlayer): what the VOD player reports. */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
