/*
 * A fragment animator with fixed horizontal enter, exit and pop animations, made Parcelable so it
 * can be written to and rebuilt from a Parcel.
 */
package com.example.framework.utils

import android.os.Parcel
import android.os.Parcelable

import com.example.framework.R

import me.yokeyword.fragmentation.anim.FragmentAnimator

class HorizontalRightToLeftAnimator : FragmentAnimator(), Parcelable {

    init {

        enter = R.anim.js_fragment_h_enter
        exit = R.anim.js_fragment_h_exit
        popEnter = R.anim.js_fragment_pop_h_enter
        popExit = R.anim.js_fragment_pop_h_exit
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // The animations are fixed in init, so this int carries no state; createFromParcel reads
        // and discards it.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<HorizontalRightToLeftAnimator> {
        override fun createFromParcel(parcel: Parcel): HorizontalRightToLeftAnimator {
            parcel.readInt()
            return HorizontalRightToLeftAnimator()
        }

        override fun newArray(size: Int): Array<HorizontalRightToLeftAnimator?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HorizontalRightToLeftAnimator> = Creator()
    }
}
