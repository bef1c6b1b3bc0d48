/*
 * Carries an image URL, an optional video URL and on-screen bounds for the XUI image preview, and
 * implements IPreviewInfo's Parcelable contract by hand.
 */
package com.example.personalcenter.data

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo

data class ImageViewInfo(
    var mUrl: String,
    val mVIdeoUrl: String = "",
    var mBounds: Rect? = null
) : IPreviewInfo {

    override fun getUrl(): String {
        return mUrl
    }

    override fun getBounds(): Rect? {
        return mBounds
    }

    override fun getVideoUrl(): String {
        return mVIdeoUrl
    }

    /**
     * Writes the url, the video url, then the bounds; createFromParcel must read them in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mUrl)
        parcel.writeString(mVIdeoUrl)
        parcel.writeParcelable(mBounds, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ImageViewInfo> {
        /**
         * Either !! throws if its string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): ImageViewInfo {
            return ImageViewInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Rect>(
                    ImageViewInfo::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<ImageViewInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageViewInfo> = Creator()
    }
}
