package com.example.framework.utils

import me.yokeyword.fragmentation.ISupportFragment

object ShUtils {
    /**
     * Starts [to] on top of [from] without hiding [from].
     */
    @JvmStatic
    fun startFragmentDoNotHideSelf(from: ISupportFragment, to: ISupportFragment) {
        from.extraTransaction().startDontHideSelf(to)
    }
}
