package com.example.framework.utils.coment_list_adapter

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.framework.glidmodule.GlideApp
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.widget.IconText

/**
 * View holder for one list row. It inflates the row layout, stores itself in the row's tag so a
 * reused row hands it back, and caches child views by id.
 */
class AdapterHelper private constructor(
    parent: ViewGroup?,
    context: Context,
    layoutId: Int,
    position: Int
) {
    var mPosition = 0
    var mLayoutId = 0
    private var mAssociatedObject: Any? = null
    private var mConvertView: View?
    private val mViews: SparseArray<View> = SparseArray()

    fun getPosition(): Int {
        // Only -1 throws. The constructor always stores the position it is given, so this fires
        // only if -1 was passed in or assigned.
        if (mPosition == -1) {
            throw IllegalStateException("Use BaseAdapterHelper constructor " + "with mPosition if you need to retrieve the mPosition.")
        }
        return mPosition
    }

    fun getView(): View? {
        return mConvertView
    }

    fun setAssociatedObject(associatedObject: Any?) {
        mAssociatedObject = associatedObject
    }

    fun <T : View> getView(viewId: Int): T? {
        return retrieveView(viewId)
    }

    /**
     * Retrieve the corresponding view.
     * Looks it up in the item view once and caches the result.
     */
    private fun <T : View> retrieveView(viewId: Int): T? {
        // A stored null reads back as null, so an id missing from the layout is searched again on
        // every call.
        var view = mViews[viewId]
        if (view == null) {
            view = mConvertView?.findViewById<View?>(viewId)
            mViews.put(viewId, view)
        }
        // This cast is unchecked. A view of another type fails only where the caller uses it as T.
        return view as T?
    }

    /**
     * Sets the text of a TextView. Null or empty text clears it.
     *
     * @param viewId The view id.
     * @param text   The new text for the TextView.
     * @return This helper for chaining.
     */
    fun setText(viewId: Int, text: CharSequence?): AdapterHelper {
        val view = getView<TextView>(viewId)
        // Null or empty text clears the current text, so a reused row keeps no text from the item
        // it last showed.
        if (view != null)
            view.text = text
        return this
    }

    fun setTextColor(viewId: Int, color: Int): AdapterHelper {
        getView<TextView>(viewId)?.setTextColor(color)
        return this
    }

    fun setIconText(viewId: Int, text: CharSequence?): AdapterHelper {
        val view = getView<IconText>(viewId)
        if (view != null)
            view.setText(text ?: "")
        return this
    }

    fun displayImage(viewId: Int, url: String?, placeHolder: GlideOptions?): AdapterHelper {
        val view = getView<ImageView>(viewId)
        // Unlike the setters, a missing view or null options throw here instead of being skipped.
        GlideApp.with(
            view!!
        )
            .load(url)
            .apply(placeHolder!!)
            .into(view)
        return this
    }

    fun setImgRes(viewId: Int, img: Int): AdapterHelper {
        getView<ImageView>(viewId)?.setImageResource(img)
        return this
    }

    /**
     * Like setVisible, but a hidden view stays INVISIBLE and keeps its space in the row.
     */
    fun setVisible3(viewId: Int, visible: Boolean): AdapterHelper {
        getView<View>(viewId)?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        return this
    }

    fun setImageResource(viewId: Int, img: Int): AdapterHelper = setImgRes(viewId, img)

    fun setViewSelect(viewId: Int, selected: Boolean): AdapterHelper {
        getView<View>(viewId)?.isSelected = selected
        return this
    }

    fun setImgColorFilter(viewId: Int, color: Int): AdapterHelper {
        getView<ImageView>(viewId)?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        return this
    }

    fun setViewClick(viewId: Int, listener: View.OnClickListener?): AdapterHelper {
        getView<View>(viewId)?.setOnClickListener(listener)
        return this
    }

    fun setIconTextImg(viewId: Int, img: Int): AdapterHelper {
        // Throws if the layout has no view with this id.
        val view: IconText = getView<IconText>(viewId)!!
        view.setIcon(img)
        return this
    }

    fun setVisible(viewId: Int, visible: Boolean): AdapterHelper {
        val view = getView<View>(viewId)
        // GONE rather than INVISIBLE, so a hidden view takes up no space in the row.
        view?.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    companion object {
        /**
         * This method is the only entry point to get an AdapterHelper.
         *
         * @param context     The current context.
         * @param convertView The convertView arg passed to the getView() method.
         * @param parent      The parent arg passed to the getView() method
         * @param layoutId    The layout id of the item.
         * @param position    The position of the item.
         * @return An AdapterHelper instance.
         */
        fun getInstance(
            context: Context, convertView: View?, parent: ViewGroup?, layoutId: Int,
            position: Int
        ): AdapterHelper {
            return if (convertView == null) {
                AdapterHelper(parent, context, layoutId, position)
            } else {
                // Assumes every convertView was inflated by this helper. Any other tag throws
                // ClassCastException.
                val existingHelper = convertView.tag as AdapterHelper
                // Cached views belong to one layout, so a row of another layout is not reused and
                // a fresh one is inflated.
                if (existingHelper.mLayoutId != layoutId) return AdapterHelper(
                    parent,
                    context,
                    layoutId,
                    position
                )
                // A reused helper keeps its cached views. Only the position is updated here.
                existingHelper.mPosition = position


                existingHelper
            }
        }
    }

    init {
        // The parent only supplies layout params. The list attaches the row itself, so
        // attachToRoot must stay false.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false)
        mLayoutId = layoutId
        mPosition = position
        // The tag is what lets getInstance find this helper on a recycled row.
        mConvertView?.tag = this
    }
}
