/*
 * Runs the in-app update flow for an Activity: checkVersion shows a single reused ApkUpdateView
 * popup, and confirming it calls downloadApk. The APK is queued with the system DownloadManager
 * into the app's external Downloads folder. A Timer task then polls that download every second and
 * pushes percentage progress to the view on the UI thread. On success polling stops and an install
 * intent is launched; on failure polling just stops. cancel removes the download, dismisses the
 * popup and stops the timer.
 */
package com.example.arouter.update

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import com.example.arouter.bean.AppVersionInfoBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.io.File
import java.util.Timer
import java.util.TimerTask

class UpdateUtils(val activity: Activity){

    private var mTimer: Timer? = null
    private var mTask: TimerTask? = null
    private var dialog: BasePopupView? = null
    /**
     * Id returned by enqueue; the polling task and cancel both read it, so only the latest
     * download is tracked.
     */
    private var mId: Long = 0
    internal var mApkUpdateView: ApkUpdateView? = null
    private val mDownloadManager by lazy { activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }

    fun checkVersion(info: AppVersionInfoBean) {
        // updateStatus 2 marks a forced update: no close button, and no dismissing by back press
        // or outside touch.
        val isForce = info.updateStatus == 2
        // The popup is built once; later calls reshow the same dialog, so it keeps the info from
        // the first call.
        if (dialog == null) {
            mApkUpdateView = ApkUpdateView(activity, "发现新版本", info.externalVersion,info.content,isForce).setClickListener(object : ApkUpdateView.ClickListener{
                override fun cancelResult() {

                }

                override fun confirmResult() {
                    Log.d("downloadUrl123", "confirmResult: ${info.downloadurl}")
                    downloadApk(info.downloadurl)
                }

            })
            dialog = XPopup.Builder(activity)
                .dismissOnBackPressed(!isForce)
                .dismissOnTouchOutside(!isForce)
                .hasStatusBar(true)
                .hasNavigationBar(true)
                .hasShadowBg(true)
                .asCustom(mApkUpdateView)
        }
        dialog?.show()
    }

    internal fun downloadApk(url: String) {
        Log.d("download_url", url)
        val fileName = "qiumibang.apk"
        val request = DownloadManager.Request(Uri.parse(url))
        val externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/${fileName}")
        if (externalFilesDir != null && externalFilesDir.exists()) {
            externalFilesDir.delete()
        }
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "${fileName}")
        request.setTitle("球迷帮")
        request.setDescription("新版本更新")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setMimeType("application/vnd.android.package-archive")
        mId = mDownloadManager.enqueue(request)
        if (mTimer == null) mTimer = Timer()
        mTask = object : TimerTask() {
            override fun run() {
                val dowInfo = getBytesAndStatus(mId)
                // Bytes received over total, times 100: for example, 512000 of 2048000 bytes gives
                // 25.
                val progress = ((dowInfo[0] * 1.0 / dowInfo[1]) * 100).toInt()
                // The timer task runs on the Timer's own thread, so the view is updated through
                // runOnUiThread.
                activity.runOnUiThread {
                    mApkUpdateView?.setProgress(progress)
                }
                // Only the failed and successful statuses stop polling; pending, running and
                // paused leave the task ticking.
                when (dowInfo[2]) {
                    DownloadManager.STATUS_FAILED -> {
                        mTimer?.cancel()
                        Log.d("DownLoadManager", "downloadApk: 下载失败")
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        mTimer?.cancel()
                        Log.d("DownLoadManager", "downloadApk: 下载成功")
                        installApk(activity, mDownloadManager.getUriForDownloadedFile(mId))
                    }
                }
            }
        }
        mTimer?.schedule(mTask, 0, 1000)
    }

    /**
     * 通过query查询下载状态，包括已下载数据大小，总大小，下载状态
     */
    private fun getBytesAndStatus(downloadId: Long): IntArray {
        // Defaults are -1 bytes downloaded, -1 total and status 0, returned unchanged when the
        // query finds no row.
        val bytesAndStatus = intArrayOf(-1, -1, 0)
        val query = DownloadManager.Query().setFilterById(downloadId)
        var c: Cursor? = null
        try {
            c = mDownloadManager.query(query)
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
        } finally {
            // Closed in finally so the cursor is released even when a column lookup throws.
            c?.close()
        }
        return bytesAndStatus
    }

    /**
     * 安装apk文件
     */
    private fun installApk(context: Context, uri: Uri) {
        // 通过Intent安装APK文件
        val install = Intent(Intent.ACTION_VIEW)
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From N on, the DownloadManager content Uri is passed with read permission granted; older
        // versions get a file Uri to the same download path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            install.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/qiumibang.apk")
            if (externalFilesDir != null){
                install.setDataAndType(Uri.fromFile(externalFilesDir), "application/vnd.android.package-archive")
            }
        }
        context.startActivity(install)
    }

    fun cancel(){
        // Undoes everything this class started: the queued download, the popup and the polling
        // timer.
        mDownloadManager.remove(mId)
        dialog?.dismiss()
        mTimer?.cancel()
    }
}
