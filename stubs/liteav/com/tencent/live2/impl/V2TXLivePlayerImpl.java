// Stand-in for Tencent LiteAV's live player (the served SDKs load native code, and neither has both
// startPlay and the callbacks the app overrides). It decodes nothing: startPlay with a stream URL reports
// onConnected, then onVideoPlaying and onAudioPlaying (first play), on the main thread, while the render
// view stays black; an empty URL or one that is not a stream URL reports onError. Resume after a pause
// reports playing again (not first play).
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private V2TXLiveDef.V2TXLiveFillMode fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
    private String url;
    private boolean videoPaused;
    private boolean audioPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return V2TXLiveDef.V2TXLIVE_OK;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        fillMode = mode;
        return V2TXLiveDef.V2TXLIVE_OK;
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int startPlay(final String streamUrl) {
        if (!isStreamUrl(streamUrl)) {
            post(o -> o.onError(this, V2TXLiveDef.V2TXLIVE_ERROR_INVALID_PARAMETER, "invalid stream url: " + streamUrl, new Bundle()));
            return V2TXLiveDef.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        url = streamUrl;
        videoPaused = false;
        audioPaused = false;
        post(o -> {
            o.onConnected(this, new Bundle());
            o.onVideoPlaying(this, true, new Bundle());
            o.onAudioPlaying(this, true, new Bundle());
        });
        return V2TXLiveDef.V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        url = null;
        return V2TXLiveDef.V2TXLIVE_OK;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return V2TXLiveDef.V2TXLIVE_OK;
    }

    @Override
    public int resumeVideo() {
        if (url != null && videoPaused) post(o -> o.onVideoPlaying(this, false, new Bundle()));
        videoPaused = false;
        return V2TXLiveDef.V2TXLIVE_OK;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return V2TXLiveDef.V2TXLIVE_OK;
    }

    @Override
    public int resumeAudio() {
        if (url != null && audioPaused) post(o -> o.onAudioPlaying(this, false, new Bundle()));
        audioPaused = false;
        return V2TXLiveDef.V2TXLIVE_OK;
    }

    private static boolean isStreamUrl(String u) {
        if (u == null) return false;
        String s = u.toLowerCase();
        return s.startsWith("webrtc://") || s.startsWith("rtmp://") || s.startsWith("trtc://")
                || s.startsWith("http://") || s.startsWith("https://");
    }

    private interface Call {
        void on(V2TXLivePlayerObserver o);
    }

    private void post(final Call call) {
        final V2TXLivePlayerObserver o = observer;
        if (o != null) main.post(() -> call.on(o));
    }
}
