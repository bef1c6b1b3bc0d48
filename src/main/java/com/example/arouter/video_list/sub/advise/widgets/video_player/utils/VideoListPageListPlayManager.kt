/*
 * Keeps one VideoListPageListPlay per page name in a shared map and builds progressive media
 * sources from URLs through a single factory. Callers fetch a page's instance with the get
 * operator, which creates and stores it on first use. Passing the page name to release removes
 * that instance and releases it.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player.utils

import androidx.collection.ArrayMap
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource

object VideoListPageListPlayManager {

    private val sPageListPlayHashMap = ArrayMap<String, VideoListPageListPlay>()

    /**
     * Built on the first createMediaSource call, so the cache data source is not constructed until
     * a media source is first requested.
     */
    private val mediaSourceFactory: ProgressiveMediaSource.Factory by lazy {
        onCreateMediaSource()
    }

    fun createMediaSource(url: String?): MediaSource {
        val mediaItem = MediaItem.fromUri(url ?: "")
        return mediaSourceFactory.createMediaSource(mediaItem)
    }

    /**
     * The same name returns the same instance until release removes it; a later get then creates a
     * fresh one.
     */
    operator fun get(pageName: String): VideoListPageListPlay {
        var pageListPlay = sPageListPlayHashMap[pageName]
        if (pageListPlay == null) {
            pageListPlay = VideoListPageListPlay()
            sPageListPlayHashMap[pageName] = pageListPlay
        }
        return pageListPlay
    }


    fun release(pageName: String) {
        val remove = sPageListPlayHashMap.remove(pageName)
        mediaSourceMap.clear()
        // An unknown name removes nothing, so no release runs.
        remove?.release()
    }

    private val mediaSourceMap: MutableMap<String, MediaSource> = mutableMapOf()

    private fun onCreateMediaSource(): ProgressiveMediaSource.Factory {
        return ProgressiveMediaSource.Factory(
            VideoListCacheDataSource(
                100L * 1024 * 1024, 5L * 1024 * 1024
            )
        )
    }
}
