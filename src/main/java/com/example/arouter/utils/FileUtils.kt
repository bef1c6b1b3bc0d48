/*
 * Turns a file path into a Uri. From Android 7.0 (API 24) this is a content Uri from the
 * FileProvider registered under the package name plus ".fileprovider"; below that it is a plain
 * file Uri.
 */
package com.example.arouter.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object FileUtils {
    /**
     * Android 7.0及以上获取Uri方式不同
     */
    fun pathToUri(context: Context, filePath: String?): Uri {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            uri = FileProvider.getUriForFile(context, context.applicationInfo.packageName + ".fileprovider", File(filePath))
        } else {
            uri = Uri.fromFile(File(filePath))
        }

        return uri
    }
}
