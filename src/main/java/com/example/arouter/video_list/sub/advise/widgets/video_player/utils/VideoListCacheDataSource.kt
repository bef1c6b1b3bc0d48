/*
 * Supplies ExoPlayer data sources that read video bytes from a least-recently-used disk cache and
 * fetch missing ranges over OkHttp, storing them as they stream. The constructor builds one
 * SimpleCache and one upstream factory, and every createDataSource call wraps both in a new
 * CacheDataSource that shares the same cache.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player.utils

import com.example.framework.global.AppGlobals
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * 视频列表的带缓存数据源工厂：数据先从本地缓存读取，缓存中没有时再通过 OkHttp 从网络加载并写入缓存
 * */
class VideoListCacheDataSource(maxCacheSize: Long, val maxFileSize: Long): DataSource.Factory {

    /**
     * Shared by all created sources; SimpleCache permits one instance per directory, so keep one
     * instance of this factory per process.
     */
    private val mSimpleCache: SimpleCache
    /**
     * Routes http and https URIs to the OkHttp factory, which uses 8-second connect and read
     * timeouts and reports transfers to a bandwidth meter.
     */
    private val defaultDatasourceFactory: DefaultDataSource.Factory

    /**
     * @property maxCacheSize 最大缓存空间
     * @property maxFileSize 单个文件最大缓存
     * */
    init {
        val context = AppGlobals.getApplication()
        // Once cached bytes exceed maxCacheSize, the least recently used spans are deleted.
        val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSize) //设置最大缓存
        mSimpleCache =
            SimpleCache(File(context.cacheDir, "mVideoList"), leastRecentlyUsedCacheEvictor)
        //默认的数据源(播放器)
        defaultDatasourceFactory = DefaultDataSource.Factory(
            context, OkHttpDataSource.Factory(
                OkHttpClient.Builder()
                    .connectTimeout(8000L, TimeUnit.MILLISECONDS)
                    .readTimeout(8000L, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .build()
            )
                .setUserAgent(Util.getUserAgent(context, context.packageName))
                .setTransferListener(DefaultBandwidthMeter.Builder(context).build())
        )
    }

    /**
     * 1.返回的 CacheDataSource 以 simpleCache 作为缓存，以 DefaultDataSource 作为上游数据源
     * 2.缓存中没有的数据由 DefaultDataSource 加载，读取缓存出错时忽略缓存
     * 3.通过 CacheDataSink 为每个缓存文件设置最大大小
     * */
    override fun createDataSource(): DataSource {
        // FileDataSource reads cached spans; with maxFileSize 5 MB a 12 MB video is written as
        // files of 5, 5 and 2 MB. Cache read errors switch to the upstream, and reads block while
        // another reader holds the same span for writing.
        return CacheDataSource(
            mSimpleCache, defaultDatasourceFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(mSimpleCache, maxFileSize),  //单个缓存文件的最大大小
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }
}
