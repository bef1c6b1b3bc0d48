package com.example.framework.utils.coment_list_adapter.common

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Holds one inflated row of a MultiItemTypeAdapter (kept in the row's tag for reuse), finds its
 * children by id once, and binds them; each setter returns the holder for chaining.
 */
class ViewHolder(val convertView: View) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T? {
        var view = views[viewId]
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T?
    }

    fun setText(viewId: Int, text: CharSequence?): ViewHolder {
        getView<TextView>(viewId)?.text = text
        return this
    }

    fun setImgRes(viewId: Int, img: Int): ViewHolder {
        getView<ImageView>(viewId)?.setImageResource(img)
        return this
    }

    fun setBgRes(viewId: Int, res: Int): ViewHolder {
        getView<View>(viewId)?.setBackgroundResource(res)
        return this
    }

    fun setViewSelect(viewId: Int, selected: Boolean): ViewHolder {
        getView<View>(viewId)?.isSelected = selected
        return this
    }

    fun setVisible(viewId: Int, visible: Boolean): ViewHolder {
        getView<View>(viewId)?.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener?): ViewHolder {
        getView<View>(viewId)?.setOnClickListener(listener)
        return this
    }
}
