package com.example.arouter.helper

import android.os.Looper
import com.example.framework.storage.CacheUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push set-up: the device token the push service registers is kept for the login to bind. */
@RunWith(RobolectricTestRunner::class)
class InitUMPushTest {
    @Test
    fun theRegisteredDeviceTokenIsKept() {
        CacheUtils.setUmengPushToken("")
        initUMPush()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CacheUtils.getUmengPushToken().isNotEmpty())
    }
}
