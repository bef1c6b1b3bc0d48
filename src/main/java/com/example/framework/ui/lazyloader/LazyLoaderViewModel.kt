package com.example.framework.ui.lazyloader

import android.view.View
import com.example.framework.ui.BaseViewModel

abstract class LazyLoaderViewModel : BaseViewModel(), LazyLoader {


    var isLoaded = false //是否已经加载过了
    var isVisibleToUser = false //是否可见
    var isCallUserVisibleHint = false //是否执行setUserVisibleHint(boolean)
    var isCallResume = false //是否执行onResume()

    var isCallOnViewCreated = false //是否执行onViewCreated(View view)


    var mLazyLoader : LazyLoader? = null



    fun onViewCreated(view: View) {
        if (!isCallOnViewCreated) {
            initView(view)
            isCallOnViewCreated = true
        }
    }

    fun onResume() {
        if (!isCallUserVisibleHint && !isCallResume) {
            // When setUserVisibleHint was never called, the first resume makes visibility true;
            // later changes come from onHiddenChanged.
            isVisibleToUser = true
        }
        isCallResume = true
        judgeLazyInit()
    }


    /**
     * 判断是否需要懒加载
     */
    private fun judgeLazyInit() {
        // lazyInit needs both visibility and a resume, and runs once until isLoaded is cleared by
        // setIsLoad(false) or onDestroyView.
        if (!isLoaded && isVisibleToUser && isCallResume) {
            lazyInit()
            isLoaded = true
        }
    }


    /**
     * 强行设置懒加载状态
     *
     * @param isLoaded 是否视为已加载
     */
    fun setIsLoad(isLoaded: Boolean) {
        this.isLoaded = isLoaded
    }

    open fun onHiddenChanged(hidden: Boolean) {
        isVisibleToUser = !hidden
        judgeLazyInit()
    }




    open fun onDestroyView() {
        // isCallOnViewCreated is reset here, so initView runs again for a recreated view.
        isCallOnViewCreated = false
        isLoaded = false
        isVisibleToUser = false
        isCallUserVisibleHint = false
        isCallResume = false
        mLazyLoader = null

    }


    open fun setUserVisibleHint(isVisibleToUser: Boolean) {
        this.isVisibleToUser = isVisibleToUser
        isCallUserVisibleHint = true
        judgeLazyInit()
    }

    override fun onCleared() {
        super.onCleared()
        mLazyLoader = null
    }


}
