/*
 * Multi-type list page. getAdapter builds the adapter, lets the subclass register item providers
 * through addOnListItemProvider, and binds the adapter to this fragment. parseDate drops items
 * whose type has no provider before passing them on. onDestroy undoes the binding.
 */
package com.example.framework.ui.listPage.base_list.multi_list

import androidx.lifecycle.LifecycleOwner
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.listPage.base_list.BaseListPageFragment
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.framework.ui.recycler.multi22.JssNewMultiItemEntity

/**
 * 多类型列表 页面
 */
abstract class MultiListPage2Fragment<M : JssNewMultiItemEntity, VM : MultiListPage2ViewModel> :
    BaseListPageFragment<M, VM, JssBaseMultiAdapter<M>>() {
    override fun getAdapter(): JssBaseMultiAdapter<M> {
        return object : JssBaseMultiAdapter<M>(mData) {
            override fun addListItemProvider(jssBaseMultiAdapter: JssBaseMultiAdapter<M>) {
                // The anonymous adapter passes itself to the subclass hook, which registers one
                // provider per item type.
                addOnListItemProvider(jssBaseMultiAdapter)
            }
        }.also {
            it.addLifecycleOwner(this)
            it.attachFragment(this)
        }
    }

    override fun parseDate(data: List<M>?) {
        // If the data holds types 1 and 2 but only type 1 has a provider, the type-2 items are
        // removed. Null data stays null. While mAdapter is null, every item is removed.
        super.parseDate(data?.filter { mAdapter?.getItemProvider(it.getItemType()) != null })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the lifecycle owner and fragment the adapter was given in getAdapter, so the
        // adapter keeps no reference to this destroyed fragment.
        mAdapter?.addLifecycleOwner(null)
        mAdapter?.attachFragment(null)
    }

    protected abstract fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<M>?)
}
