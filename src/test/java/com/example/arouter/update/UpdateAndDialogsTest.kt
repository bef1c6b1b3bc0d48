/*
 * Robolectric tests of the update dialog, the confirm dialog and the notice popup, each shown over
 * an activity. JUnit makes a fresh instance of the class for every test, so each test gets a new
 * activity. Dialog work is posted to the main looper, so each action is followed by idle before
 * views are checked. The notice test instead advances the looper clock by set amounts.
 */
package com.example.arouter.update

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.arouter.R
import com.example.arouter.bean.AppVersionInfoBean
import com.example.arouter.ext.showCustomMessage
import com.example.arouter.widget.NoticeMsgPopup
import com.lxj.xpopup.XPopup
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app-update dialog with its APK download, and the confirm dialog. */
@RunWith(RobolectricTestRunner::class)
class UpdateAndDialogsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only updateStatus varies between tests: 1 gives a dialog that can be closed, 2 one without
     * the close control. The change text's two parts, separated by a bar, become the 2 rows
     * checked below.
     */
    private fun version(updateStatus: Int) = AppVersionInfoBean(
        "修复已知问题|新增比赛提醒", 0, "http://127.0.0.1:1/apk/sports-1.2.0.apk", "1.2.0", 3, 120, "", 0, 1,
        "android", updateStatus, 0, ""
    )

    @Test
    fun updateDialogListsTheChangesAndDownloadsTheApk() {
        val update = UpdateUtils(activity)
        update.checkVersion(version(1))
        idle()
        val view = update.mApkUpdateView!!
        assertEquals("v1.2.0", view.findViewById<TextView>(R.id.tvVersion).text.toString())
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rvContent).adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvClose).visibility)

        view.findViewById<View>(R.id.tvConfirm).performClick()
        idle()
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The shadow DownloadManager records enqueued requests, so exactly one means the single
        // tap started a single download.
        assertEquals(1, downloads.requestCount)
        val request = downloads.getRequest(0)
        assertEquals("http://127.0.0.1:1/apk/sports-1.2.0.apk", shadowOf(request).uri.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.npb).visibility)
        // Once downloading, the confirm button gives way to the progress bar npb.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvConfirm).visibility)
        // Cancelled so the dialog and its download do not outlive the test.
        update.cancel()
    }

    @Test
    fun aForcedUpdateOffersNoWayOut() {
        val update = UpdateUtils(activity)
        update.checkVersion(version(2))
        idle()
        assertEquals(View.GONE, update.mApkUpdateView!!.findViewById<View>(R.id.tvClose).visibility)
    }

    @Test
    fun confirmDialogRunsTheConfirmActionOnce() {
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so the dialog has a host when it is shown.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        var confirmed = 0
        var cancelled = 0
        fragment.showCustomMessage("确认删除这条消息？", positiveButtonText = "删除",
            positiveAction = { confirmed++ }, negativeAction = { cancelled++ })
        idle()
        val confirm = activity.window.decorView.findViewById<TextView>(R.id.tvConfirm)
        assertEquals("删除", confirm.text.toString())
        assertEquals("确认删除这条消息？", activity.window.decorView.findViewById<TextView>(R.id.tvContent).text.toString())
        confirm.performClick()
        idle()
        assertEquals(1 to 0, confirmed to cancelled)
        // After the tap the dialog is gone from the window, so its button can no longer be found.
        assertTrue(activity.window.decorView.findViewById<View>(R.id.tvConfirm) == null)
    }

    @Test
    fun aNoticeClosesItselfTenSecondsAfterItsLastUpdate() {
        val notice = NoticeMsgPopup(activity, "赛事提醒", "比赛即将开始")
        XPopup.Builder(activity).asCustom(notice).show()
        idle()
        assertEquals("比赛即将开始", notice.findViewById<TextView>(R.id.tvContent).text.toString())
        val clock = shadowOf(Looper.getMainLooper())
        // Timeline: shown at 0 s, text updated at 6 s, still showing at 12 s, past the 10 s a
        // timer from the first show would allow, and closed by 17 s, 11 s after the update.
        clock.idleFor(Duration.ofSeconds(6))
        notice.upData("赛事提醒", "比赛已开始")
        clock.idleFor(Duration.ofSeconds(6))
        assertEquals("比赛已开始", notice.findViewById<TextView>(R.id.tvContent).text.toString())
        assertTrue(notice.isShow)
        clock.idleFor(Duration.ofSeconds(5))
        assertFalse(notice.isShow)
    }
}
