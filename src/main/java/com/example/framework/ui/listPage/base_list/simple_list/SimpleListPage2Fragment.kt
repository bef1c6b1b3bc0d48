/*
 * List page where every row uses one layout. The subclass supplies the layout id and the per-item
 * binding. getAdapter wraps both in an anonymous adapter built over mData.
 */
package com.example.framework.ui.listPage.base_list.simple_list

import androidx.annotation.LayoutRes
import com.example.framework.ui.listPage.base_list.BaseListPageFragment
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import java.io.Serializable

/**
 * 简单的列表 页面
 */
abstract class SimpleListPage2Fragment<M : Serializable, VM : SimpleList2PageViewModel> :
    BaseListPageFragment<M, VM, JssBaseQuickAdapter<M>>() {

    /**
     * The layout resource inflated for every row of the adapter.
     */
    @LayoutRes
    abstract fun getItemLayout(): Int
    abstract fun convertItem(helper: JssBaseViewHolder, item: M)

    override fun getAdapter(): JssBaseQuickAdapter<M> {
        return object : JssBaseQuickAdapter<M>(getItemLayout(), mData) {
            override fun convert(helper: JssBaseViewHolder, item: M) {
                // The base binding runs first and convertItem runs after it, so subclass binding
                // can overwrite anything the base set.
                super.convert(helper, item)
                convertItem(helper, item)
            }
        }
    }

}
