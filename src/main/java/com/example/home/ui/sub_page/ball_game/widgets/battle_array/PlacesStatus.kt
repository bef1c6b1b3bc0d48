/*
 * Holds a substitution flag (enter, exit or none) and its time text, and can be passed through a
 * Parcel. writeToParcel writes the flag and then the time. Creator reads them back in that same
 * order, so the two must change together.
 */
package com.example.home.ui.sub_page.ball_game.widgets.battle_array

import android.os.Parcel
import android.os.Parcelable
import com.example.arouter.R

/**
 * 进出场状态 flag
 * @param none 没有
 * @param enter 进场
 * @param exit 出场
 * @param time  时间
 */
data class PlacesStatus(val flag:Int,val time: String):Parcelable{

    companion object {
        const val enter          = 0
        const val exit           = 1
        const val none           = -1

        @JvmField
        val CREATOR: Parcelable.Creator<PlacesStatus> = Creator()
    }

    class Creator : Parcelable.Creator<PlacesStatus> {
        override fun createFromParcel(parcel: Parcel): PlacesStatus {
            // Reads int then string, in the order writeToParcel writes them. A null time string
            // throws here.
            return PlacesStatus(parcel.readInt(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlacesStatus?> {
            return arrayOfNulls(size)
        }
    }

    fun placesStatusImg():Int{
        // none and any unknown flag map to the empty drawable.
        return when(this.flag){
            enter -> R.drawable.ic_enter_places
            exit -> R.drawable.ic_exit_place
            else -> com.example.arouter.R.drawable.empty_v
        }
    }

    fun isPlacesStatusNone():Boolean{
        return this.flag== none
    }


    override fun describeContents(): Int {
        // Holds no file descriptors, so no special content flags.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flag)
        parcel.writeString(time)
    }

}
