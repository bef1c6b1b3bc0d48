/*
 * Gives Fragmentation's FragmentAnimator four fixed animation resources and makes it Parcelable.
 * The parcel carries one int that is written and read back but never used. Creator builds a fresh
 * instance whose init reassigns the same resources, so writeToParcel and createFromParcel must
 * stay paired.
 */
package com.example.arouter.utils

import android.os.Parcel
import android.os.Parcelable
import com.example.arouter.R
import me.yokeyword.fragmentation.anim.FragmentAnimator

class HorizontalLeftToRightAnimator() : FragmentAnimator(),Parcelable{
    init {
        enter=R.anim.js_fragment_enter
        exit=R.anim.js_fragment_exit
        popEnter=R.anim.js_fragment_pop_enter
        popExit=R.anim.js_fragment_pop_exit
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
    companion object{
       @JvmField
       val CREATOR: Parcelable.Creator<HorizontalLeftToRightAnimator> = Creator()
    }

    class Creator():Parcelable.Creator<HorizontalLeftToRightAnimator>{
        override fun createFromParcel(parcel: Parcel): HorizontalLeftToRightAnimator {
            parcel.readInt()
            return HorizontalLeftToRightAnimator()
        }

        override fun newArray(size: Int): Array<HorizontalLeftToRightAnimator?> =arrayOfNulls(size)
    }
}
