/*
 * Resolves an ARouter postcard and opens the result in a way that depends on what navigation()
 * returned.
 */
package com.example.arouter.ext

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.example.arouter.R
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import me.yokeyword.fragmentation.ISupportFragment

fun Postcard.startLeftToRightNavigation(from: BaseFragmentEx): Postcard {
    // navigation() is called once here, and its result decides the branch.
    val object_ = navigation()
    // A fragment is started by the host fragment returned by onGetSuperFragment, using four custom
    // enter and exit animations. If extraTransaction returns null, nothing is started.
    if (object_ is ISupportFragment) {
        //交由主的处理
        from.onGetSuperFragment().extraTransaction()
            ?.setCustomAnimations(
                R.anim.js_fragment_enter,
                R.anim.js_fragment_pop_exit,
                R.anim.js_fragment_pop_enter,
                R.anim.js_fragment_exit
            )?.start(object_)
    } else if (object_ is Activity) {
        object_.onNavigateUp()
    } else {
        // Any other result is only logged together with the route path.
        LogUtils.d("startNavigation: $object_")
        LogUtils.d("startNavigation: $path")
    }
    // Returns the same postcard so calls can be chained.
    return this
}
