/*
 * Builds ExoPlayer data sources that read media through a disk cache under the app's cache
 * directory and fetch missing bytes over OkHttp. The constructor creates one SimpleCache and one
 * upstream factory, and each createDataSource call wraps a new upstream source around that shared
 * cache, so all sources from one factory read and write the same files.
 */
package com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer

import com.example.framework.global.AppGlobals
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

class CacheDataSourceFactory(maxCacheSize: Long, val maxFileSize: Long) :
    DataSource.Factory {
    private val simpleCache: SimpleCache
    private val defaultDatasourceFactory: DefaultDataSource.Factory

    init {
        val context = AppGlobals.getApplication()
        simpleCache =
            SimpleCache(File(context.cacheDir, "media"), LeastRecentlyUsedCacheEvictor(maxCacheSize))
        val userAgent = Util.getUserAgent(context, context.packageName)
        val defaultBandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val httpDataSourceFactory: HttpDataSource.Factory =
            OkHttpDataSource.Factory(
                OkHttpClient.Builder()
                    .connectTimeout(8000, TimeUnit.MILLISECONDS)
                    .readTimeout(8000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .build()
            )
                .setUserAgent(userAgent)
                .setTransferListener(defaultBandwidthMeter)
        // DefaultDataSource sends http and https URIs to the OkHttp factory and handles local
        // schemes such as file and asset itself.
        defaultDatasourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
    }

    override fun createDataSource(): DataSource {
        // Cached bytes are read with FileDataSource and new bytes written by CacheDataSink in
        // files of at most maxFileSize; a read waits while another source locks the same span, and
        // a cache read error switches to upstream.
        return CacheDataSource(simpleCache,defaultDatasourceFactory.createDataSource(),FileDataSource(),CacheDataSink(simpleCache,maxFileSize),CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,null)
    }
}
