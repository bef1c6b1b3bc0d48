// Stand-in for Tencent LiteAV (see impl/V2TXLivePlayerImpl): the player's callbacks.
package com.tencent.live2;

import android.os.Bundle;

/**
 * Four callbacks only; the library's observer also has others, such as onWarning.
 */
public abstract class V2TXLivePlayerObserver {
    public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
    }

    public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
    }

    public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
    }

    public void onAudioPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
    }
}
