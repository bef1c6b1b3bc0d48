/*
 * Configures Glide for the whole app: the @GlideModule annotation lets Glide's generated code find
 * this module, applyOptions sets disk and memory caches and default decode options when Glide
 * builds its instance, and registerComponents sends URL loading through OkHttp.
 */
package com.example.framework.glidmodule

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

import java.io.InputStream

@GlideModule
class MyGlideModule : AppGlideModule() {
    /**
     * Bytes taken from the heap limit, e.g. a 256 MB max heap gives 33,554,432, used for both the
     * memory cache and the bitmap pool.
     */
    var memorySize: Int =
        ((Runtime.getRuntime().maxMemory().toInt() / 8))    //最大可用内存的八分之一
    /**
     * 104,857,600 bytes, passed as a Long to each disk cache factory.
     */
    var diskSize = 1024 * 1024 * 100     //100mb硬盘缓存空间

    /*
    *缓存配置
    */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 定义缓存大小和手机缓存位置
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, diskSize.toLong()))
        //将缓存位置该为SD卡中
        builder.setDiskCache(
            ExternalPreferredCacheDiskCacheFactory(
                context, "GlideCacheDirs",
                diskSize.toLong()
            )
        )
        val calculator = MemorySizeCalculator.Builder(context).build()
        val defaultMemoryCacheSize: Int = calculator.getMemoryCacheSize()
        val defaultBitmapPoolSize: Int = calculator.getBitmapPoolSize()
        builder.setMemoryCache(LruResourceCache(defaultMemoryCacheSize.toLong()))
        builder.setBitmapPool(LruBitmapPool(defaultBitmapPoolSize.toLong()))
        // Each setter keeps only its latest value, so memorySize replaces the calculator sizes for
        // both the resource cache and the bitmap pool.
        builder.setMemoryCache(LruResourceCache(memorySize.toLong()))
        builder.setBitmapPool(LruBitmapPool(memorySize.toLong()))
        //设置图片的默认格式
        val options =
            RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565) //设置图片的显示格式ARGB_8888(高质量高内存)、RGB_565
                .disallowHardwareConfig()
        // These options apply to every request unless a request sets its own; RGB_565 takes 2
        // bytes per pixel instead of 4, and no hardware bitmaps keeps pixels in readable memory.
        builder.setDefaultRequestOptions(options)
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        super.registerComponents(context, glide, registry)
        // Replaces the default GlideUrl-to-InputStream loader, so network image fetches go through
        // OkHttp.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java, OkHttpUrlLoader.Factory()
        )
    }
}
