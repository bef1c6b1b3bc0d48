/*
 * Keeps one PageListPlay per page name and one shared progressive media source factory backed by
 * the disk cache. get creates a page's entry on first use and returns that same one afterwards,
 * while release removes and releases it, so a later get for that name builds a new one.
 */
package com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer

import androidx.collection.ArrayMap
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource

object PageListPlayManager {

    private val sPageListPlayHashMap = ArrayMap<String, PageListPlay>()

    /**
     * Lazy, so the cache directory is opened on the first createMediaSource call and only once per
     * process.
     */
    private val mediaSourceFactory by lazy {
        onCreateMediaSource()
    }

    fun createMediaSource(url:String?):MediaSource{
        return mediaSourceFactory.createMediaSource(MediaItem.fromUri(url?:""))
    }

    operator fun get(pageName: String): PageListPlay {
        var mPageListPlay = sPageListPlayHashMap[pageName]
        if (mPageListPlay == null) {
            mPageListPlay = PageListPlay()
            sPageListPlayHashMap[pageName] = mPageListPlay
        }
        return mPageListPlay
    }

    fun release(pageName: String) {
        val mPageListPlay = sPageListPlayHashMap.remove(pageName)
        mPageListPlay?.release()
    }

    private fun onCreateMediaSource(): ProgressiveMediaSource.Factory {
        // Caps the cache at 100 MB (104857600 bytes), with cache files of at most 5 MB.
        return ProgressiveMediaSource.Factory(CacheDataSourceFactory(100L * 1024 * 1024, 5L * 1024 * 1024))
    }

}
