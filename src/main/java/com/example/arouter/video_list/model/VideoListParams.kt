/*
 * Carries video list arguments as a Parcelable, with IntentKey as a string key constant.
 * writeToParcel and createFromParcel must use the same field order: string, int, string, string.
 */
package com.example.arouter.video_list.model

import android.os.Parcel
import android.os.Parcelable

data class VideoListParams(var videoId:String = "",
                      val showIndex:Int = 0,
                      val mColumnId:String = "",
                      var mVideoCategory:String = ""):Parcelable{

    companion object {
        @JvmField
        val CREATOR = Creator()
        const val IntentKey = "VideoListParams"
    }

    class Creator :  Parcelable.Creator<VideoListParams> {
        override fun createFromParcel(parcel: Parcel): VideoListParams {
            // Each field is read in the order writeToParcel wrote it. The !! throws if a string
            // comes back null, but writeToParcel only writes non-null Strings.
            return VideoListParams(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<VideoListParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeInt(showIndex)
        parcel.writeString(mColumnId)
        parcel.writeString(mVideoCategory)
    }

}
