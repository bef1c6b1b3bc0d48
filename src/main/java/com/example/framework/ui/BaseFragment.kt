package com.example.framework.ui

import android.content.Context

import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

/**
 * The root of the app's fragments: a Fragmentation SupportFragment that knows its host activity.
 */
abstract class BaseFragment : SupportFragment() {

    /**
     * The hosting activity, set when the fragment is attached.
     */
    lateinit var mActivity: SupportActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as SupportActivity
    }
}
