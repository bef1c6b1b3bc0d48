/*
 * Extensions on ARouter's Postcard that resolve the route with navigation() and pass the resulting
 * fragment to the Fragmentation stack of a BaseFragmentEx. The variants cover a plain start,
 * starting in place of the caller, popping back to an existing instance, starting for a result, a
 * single-task start, and starting through the super fragment. Most of them return the receiving
 * Postcard so calls can chain. Results that are not fragments are logged, ignored, or, for an
 * Activity, given onNavigateUp.
 */
package com.example.framework.extentions

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import com.example.framework.utils.ShUtils
import me.yokeyword.fragmentation.ISupportFragment

fun Postcard.startNavigation(from: BaseFragmentEx):Postcard{
    val navigation = this.navigation()
    if (navigation is ISupportFragment){
        from.start(navigation)
    }else if (navigation is Activity){
        navigation.onNavigateUp()
    } else{
        LogUtils.d("startNavigation: $navigation")
        LogUtils.d("startNavigation: $path")
    }
    return this
}

/**
 * The extension above compiles to a static startNavigation(Postcard, BaseFragmentEx), which is the
 * same JVM signature as this function, so JvmName keeps the two from clashing.
 */
@JvmName("startNavigationOf")
fun startNavigation(postcard: Postcard, from: BaseFragmentEx): Postcard = postcard.startNavigation(from)

fun Postcard.startWithPop(from: BaseFragmentEx):Postcard{
    val navigation = this.navigation()
    if (navigation is ISupportFragment){
        // The new fragment takes the place of from, which is removed from the stack.
        from.startWithPop(navigation)
    } else{
        LogUtils.d("startNavigation: $navigation")
        LogUtils.d("startNavigation: $path")
    }
    return this
}

fun Postcard.startWithPopTo(from: BaseFragmentEx):Postcard{
    val navigation = this.navigation()
    if (navigation is ISupportFragment){
        // 看看是否存在 如果是就返回
        val findFragment = from.findFragment(navigation.javaClass)
        if (findFragment!=null){
            from.popTo(navigation.javaClass,false)
        }else{
            from.startWithPop(navigation)
        }
    } else{
        LogUtils.d("startNavigation: $navigation")
        LogUtils.d("startNavigation: $path")
    }
    return this
}

fun Postcard.startForResult(from: BaseFragmentEx, requestCode:Int):Postcard{
    val navigation = this.navigation()
    if (navigation is ISupportFragment){
        // requestCode tags the result handed back to from when the started fragment finishes.
        from.startForResult(navigation,requestCode)
    } else{
        LogUtils.d("startNavigation: $navigation")
        LogUtils.d("startNavigation: $path")
    }
    return this
}


fun Postcard.castBaseFragmentEx():BaseFragmentEx {
    // Unchecked cast, so this throws if the route resolves to anything other than a
    // BaseFragmentEx.
    return this.navigation() as BaseFragmentEx
}


/**
 * 单实例栈
 */
fun Postcard.startNavigationSingleTask(from: BaseFragmentEx):Postcard{
    val navigation = this.navigation(null)
    if (navigation is ISupportFragment) {
        // SINGLETASK reuses an instance of the same class already in the stack instead of adding
        // another.
        from.start(navigation, ISupportFragment.SINGLETASK)
    }
    return this
}



fun Postcard.startSuperFragmentDoNotHideSelf(from: BaseFragmentEx):Postcard{
    val navigation = this.navigation(null)
    if (navigation is BaseFragmentEx){
        // Only BaseFragmentEx targets qualify, and they start through from.onGetSuperFragment()
        // rather than from itself.
        ShUtils.startFragmentDoNotHideSelf(from.onGetSuperFragment(),navigation,)
    }
    return this
}


fun Postcard.startNavigationSelf(from: BaseFragmentEx):Postcard{
    val navigation = this.navigation(null)
    if (navigation is ISupportFragment){
        // If supportDelegate is null, nothing starts and the Postcard is still returned.
        from.supportDelegate?.start(navigation)
    }
    return this
}
