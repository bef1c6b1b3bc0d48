// Stand-in for Tencent LiteAV (see impl/V2TXLivePlayerImpl): the live player.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    int setRenderView(TXCloudVideoView view);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    void setObserver(V2TXLivePlayerObserver observer);

    int startPlay(String url);

    int stopPlay();

    int pauseVideo();

    int resumeVideo();

    int pauseAudio();

    int resumeAudio();
}
