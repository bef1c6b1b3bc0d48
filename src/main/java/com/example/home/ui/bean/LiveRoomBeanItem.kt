/*
 * Holds one live room's data and adapts it to VideoEntity so that video-list code can play it. The
 * stream address is webrtcPull and the video id is userId. The title and cover URL are empty, and
 * the default cover is a bundled football drawable. The playing flag and UI position are fixed, so
 * only mViewHeight and select change after construction.
 */
package com.example.home.ui.bean

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.example.framework.bean.VideoEntity
import com.example.framework.global.AppGlobals
import com.example.home.R
import java.io.Serializable

data class LiveRoomBeanItem(
    val cartoonLiveUrl: String,
    val createTime: Long,
    val createUser: Int,
    val id: String,
    val isDefaultRoom: Int,
    val matchId: String,
    val matchStatus: Int,
    val obsPushStrem: String,
    val obsPushUrl: String,
    val qq: String,
    val remarks: String,
    val roomId: String,
    val sportType: Int,
    val startTime: Long,
    val status: Int,
    val userId: String,
    val userName: String,
    val webrtcPull: String,
    val weixin: String,
    var select:Boolean,
    var mViewHeight:Int=0
) : VideoEntity,Serializable {
    fun roomIdValue(): Int {
        // isDigitsOnly is true for an empty string, so the isNotEmpty check stops "" from reaching
        // toInt; "1024" gives 1024 and "a12" gives 0.
        return if (roomId.isNotEmpty() && TextUtils.isDigitsOnly(roomId)) {
            roomId.toInt()
        } else {
            0
        }

    }

    override var isPlaying: Boolean
        get() = true
        set(value) {}

    override fun videoId(): String = userId

    override fun title(): String = ""

    override fun videoUrl(): String = webrtcPull

    override fun coverUrl(): String = ""

    override fun defaultCover(): Drawable {
        // The drawable comes through the application context because the item holds no Context of
        // its own.
        return ContextCompat.getDrawable(AppGlobals.getApplication(), R.drawable.ic_ball_game_football_bg)!!
    }

    override fun viewHeight(): Int {
       return mViewHeight
    }

    override fun setUiPos(uiPos: Int) {

    }

    override fun uiPos(): Int = 0

    fun isHaveLive():Boolean{
        // This goes through videoUrl, so a live room counts as live only when webrtcPull is
        // non-empty.
        return videoUrl().isNotEmpty()
    }

    fun isCartoonLiveUrl():Boolean{
        return cartoonLiveUrl.isNotEmpty()
    }

    // mViewHeight is left out on purpose
    override fun toString(): String {
        // Because this replaces the generated data-class toString field by field, any new
        // constructor field must be added here by hand.
        return "LiveRoomBeanItem(cartoonLiveUrl='$cartoonLiveUrl', createTime=$createTime, createUser=$createUser, " +
                "id='$id', isDefaultRoom=$isDefaultRoom, matchId='$matchId', matchStatus=$matchStatus, " +
                "obsPushStrem='$obsPushStrem', obsPushUrl='$obsPushUrl', qq='$qq', remarks='$remarks', " +
                "roomId='$roomId', sportType=$sportType, startTime=$startTime, status=$status, userId='$userId', " +
                "userName='$userName', webrtcPull='$webrtcPull', weixin='$weixin', select=$select)"
    }
}
