/*
 * Shows each selected image through the item_select_image data binding and marks the close icon as
 * a child click target, so the host receives its taps through the adapter's child-click listener.
 */
package com.example.personalcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.arouter.ext.showNormalImage
import com.example.personalcenter.R
import com.example.personalcenter.data.ImageViewInfo
import com.example.personalcenter.databinding.ItemSelectImageBinding

/**
 * @description: 图片选择adapter
 */
class ImageSelectAdapter : BaseQuickAdapter<ImageViewInfo, BaseDataBindingHolder<ItemSelectImageBinding>>(R.layout.item_select_image) {
    init {
        // Registered once per adapter, this applies to every row's ivClose.
        addChildClickViewIds(R.id.ivClose)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSelectImageBinding>, item: ImageViewInfo) {
        // When dataBinding is null, the safe calls skip loading.
        holder.dataBinding?.ivImg?.showNormalImage(item.mUrl)
    }
}
