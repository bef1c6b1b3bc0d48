/*
 * Provides one process-wide ExoPlayer SimpleCache for video data. The first getInstance call picks
 * a root folder through getMediaCacheFile, puts a subfolder named after the application package
 * inside it, and builds the cache with an LRU evictor and an ExoDatabaseProvider index. Later
 * calls return that same instance.
 */
package com.example.arouter.video_detail.sub_page.video_player.exo.utils;

import android.content.Context;
import android.os.Environment;

import com.example.framework.global.AppGlobals;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * 视频缓存工具类。
 * 使用 ExoPlayer 的 SimpleCache 作为底层缓存实现，
 * 全局仅维护一个 SimpleCache 实例，缓存目录按包名隔离，缓存总容量固定为 512 MB。
 */
public class VideoCache {
    /**
     * Built lazily by getInstance and kept for the life of the process, so a Context passed on
     * later calls is not used.
     */
    private static SimpleCache sDownloadCache;

    /**
     * 获取 SimpleCache 单例实例。
     *
     * @param context 上下文，用于访问文件系统与数据库
     */
    public static SimpleCache getInstance(Context context) {
        if (sDownloadCache == null) {
            String packageName = AppGlobals.getApplication().getPackageName();
            // 缓存容量上限设置为 512 MB
            sDownloadCache = new SimpleCache(new File(getMediaCacheFile(context), packageName),
                    new LeastRecentlyUsedCacheEvictor(1024 * 1024 * 512),
                    new ExoDatabaseProvider(context));
        }
        return sDownloadCache;
    }

    /**
     * 获取媒体缓存根目录。
     * 优先使用应用专属外部存储目录，
     * 若外部存储不可用，则降级到应用内部存储目录。
     *
     * @param context 上下文
     * @return 媒体缓存根目录对应的文件夹（不存在时自动创建）
     */
    public static File getMediaCacheFile(Context context) {
        String path;

        // External storage is used only when its state is exactly MEDIA_MOUNTED; any other state,
        // such as read-only, falls back to internal storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalFilesDir("exoPlayer");

            // getExternalFilesDir can return null, and in that case the external cache directory
            // is used instead.
            path = externalCacheDir != null
                    ? File.separator + externalCacheDir.getAbsolutePath()
                    : File.separator + context.getExternalCacheDir();
        } else {
            // 外部存储不可用，降级到应用内部存储
            path = File.separator + context.getFilesDir().getAbsolutePath()
                    + File.separator + "exoPlayer";
        }

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }
}
