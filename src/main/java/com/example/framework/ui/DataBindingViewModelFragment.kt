/*
 * Base fragment that pairs a data-binding layout with a ViewModel. onCreate gets the VM of
 * requireClass() from requiredViewModelStoreOwner(), by default the host activity, so fragments of
 * one activity share an instance. Then onViewCreated binds the view lifecycle and calls initView
 * followed by createObserver.
 */
package com.example.framework.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * VM层的baseFragment
 */
abstract class DataBindingViewModelFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseDataBindingFragment<T>() {
    lateinit var mViewModel: VM

    protected var ismViewModel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(requiredViewModelStoreOwner()).get(requireClass())
        // This flag is set only after the assignment, so true means mViewModel can be read without
        // a lateinit exception.
        ismViewModel = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding observes LiveData only while the fragment's view exists, not for the whole
        // fragment lifetime.
        viewBiding.lifecycleOwner = this.viewLifecycleOwner
        initView(savedInstanceState)
        createObserver()
    }

    open fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    protected open fun createObserver() {}

    protected open fun initView(savedInstanceState: Bundle?) {}


    /**
     * 返回要创建的ViewModel的Class
     * @return Class<VM>
     */
    abstract fun requireClass(): Class<VM>
}
