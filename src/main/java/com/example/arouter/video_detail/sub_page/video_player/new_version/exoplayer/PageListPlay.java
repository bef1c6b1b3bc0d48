/*
 * Builds one ExoPlayer on the main looper and binds it to a JsPlayer view inflated from a layout,
 * so callers can use the public player and view fields as a ready pair. The load control lets time
 * thresholds outweigh byte size. switchPlayerView moves the same player between the inflated view
 * and an outside StyledPlayerView. release stops and frees the player held by the view and drops
 * the view, after which onScreenSwitch returns without doing anything.
 */
package com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.example.arouter.R;
import com.example.framework.global.AppGlobals;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class PageListPlay {
    public JsPlayer playerView;
    public ExoPlayer exoPlayer;
    public String playUrl;

    public PageListPlay() {
        Application application = AppGlobals.getApplication();

        DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(application).build();

        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();

        // With the byte target left at C.LENGTH_UNSET, the load control works out a target from
        // the selected track types, and prioritizing time keeps buffering until the duration
        // thresholds are met even when that size is reached.
        DefaultLoadControl loadControl = builder.setAllocator(allocator).setPrioritizeTimeOverSizeThresholds(true)
                .setTargetBufferBytes(C.LENGTH_UNSET).build();

        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

        DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.ParametersBuilder(application).build();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(application, trackSelectionFactory);
        trackSelector.setParameters(parameters);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(application);
        // Binding to the main looper means player callbacks arrive on the UI thread, and the
        // player must be called from that thread too.
        exoPlayer = new ExoPlayer.Builder(application).setLooper(Looper.getMainLooper())
                .setBandwidthMeter(bandwidthMeter)
                .setRenderersFactory(renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl).build();

        // Inflated with a null root, so the view has no layout params until it is added somewhere;
        // the cast needs the layout's root element to be a JsPlayer.
        playerView = (JsPlayer) LayoutInflater.from(application).inflate(R.layout.layout_list_exo_player_view, null, false);
        playerView.setPlayer(exoPlayer);
    }

    public void release() {
        if (playerView != null) {
            // Works on the player the view holds right now, which is exoPlayer unless
            // switchPlayerView has detached it from this view.
            Player player = playerView.getPlayer();
            if (player != null) {
                // Pause and stop come before release, because a released player can no longer be
                // used.
                player.setPlayWhenReady(false);
                player.stop();
                player.release();
            }
            playerView.setPlayer(null);
            playerView = null;
        }
    }


    public void onScreenSwitch(View.OnClickListener onClickListener) {
        if (playerView == null) return;
        playerView.fullscreenView().setOnClickListener(onClickListener);
    }

    public void setShowScreenChangedBtn(boolean show) {
        if (show) {
            playerView.fullscreenView().setVisibility(View.VISIBLE);
        } else {
            playerView.fullscreenView().setVisibility(View.GONE);
        }
    }

    /**
     * With attach true, the player leaves the inflated view and goes to the given view; with
     * attach false, it returns to the inflated view and the given view is cleared.
     */
    public void switchPlayerView(StyledPlayerView playerView, boolean attach) {
        this.playerView.setPlayer(attach ? null : exoPlayer);
        playerView.setPlayer(attach ? exoPlayer : null);
    }
}
