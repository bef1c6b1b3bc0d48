/*
 * A list decoration that draws a divider below each non-header row and paints a copy of the
 * current section's header over the top of the list. The copy comes from one view holder that the
 * decoration creates through the list's adapter and rebinds to the governing header on every
 * frame. Because that view is never attached to the list, the decoration measures and lays it out
 * itself. Headers are told apart from other rows only by their adapter view type; the Builder sets
 * that type, an optional divider drawable, and whether dividers are drawn.
 */
package com.example.home.widget.stickyheader

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header row of the section at the top of a list pinned over it (the next header pushes
 * it up), and draws a divider under the other rows. A header is a row whose view type is
 * [headerType]; it is drawn from a view holder the list's own adapter creates and binds.
 */
class PinnedHeaderItemDecoration private constructor(
    private val headerType: Int,
    private val dividerId: Int,
    private val dividerEnabled: Boolean
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null
    private var pinnedHolder: RecyclerView.ViewHolder? = null

    /**
     * Resolved on first use and cached. It is the drawable resource when an id was given and it
     * loads, otherwise a fixed opaque color fill.
     */
    private fun divider(parent: RecyclerView): Drawable =
        divider ?: ((if (dividerId != 0) ContextCompat.getDrawable(parent.context, dividerId) else null)
            ?: ColorDrawable(0xFFEEEEEE.toInt())).also { divider = it }

    private fun isHeader(parent: RecyclerView, position: Int): Boolean {
        val adapter = parent.adapter ?: return false
        // Positions outside the adapter's range, including NO_POSITION, count as non-headers.
        return position in 0 until adapter.itemCount && adapter.getItemViewType(position) == headerType
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (dividerEnabled && position != RecyclerView.NO_POSITION && !isHeader(parent, position)) {
            // Reserves at least one pixel, since a ColorDrawable reports an intrinsic height of
            // -1.
            outRect.set(0, 0, 0, divider(parent).intrinsicHeight.coerceAtLeast(1))
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!dividerEnabled) return
        val d = divider(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || isHeader(parent, position)) continue
            // The divider starts below the row's bottom margin, inside the space that
            // getItemOffsets reserved.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + d.intrinsicHeight.coerceAtLeast(1))
            d.draw(c)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
        if (parent.childCount == 0) return
        val first = parent.getChildAdapterPosition(parent.getChildAt(0))
        var header = first
        // Walks back from the first visible row to the nearest header at or above it; if there is
        // none, nothing is pinned. For example, with headers at 0 and 5 and row 7 on top, header 5
        // is pinned.
        while (header >= 0 && !isHeader(parent, header)) header--
        if (header < 0) return
        // bound each frame: rows added above or a changed header move what a position holds
        val holder = pinnedHolder ?: adapter.createViewHolder(parent, headerType).also { pinnedHolder = it }
        adapter.bindViewHolder(holder, header)
        val width = View.MeasureSpec.makeMeasureSpec(parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY)
        holder.itemView.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight)
        val view = holder.itemView
        // the next section's header pushes the pinned one up
        var offset = 0
        // The first visible header after the top child that overlaps the pinned copy shifts the
        // copy up by the overlap. For example, a pinned height of 40 and a next-header top of 25
        // give an offset of -15.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isHeader(parent, parent.getChildAdapterPosition(child))) {
                if (child.top < view.height) offset = child.top - view.height
                break
            }
        }
        c.save()
        c.translate(parent.paddingLeft.toFloat(), (parent.paddingTop + offset).toFloat())
        view.draw(c)
        c.restore()
    }

    class Builder(private val headerType: Int) {
        private var dividerId = 0
        private var enableDivider = false

        fun setDividerId(dividerId: Int) = apply { this.dividerId = dividerId }

        fun enableDivider(enable: Boolean) = apply { this.enableDivider = enable }

        fun create() = PinnedHeaderItemDecoration(headerType, dividerId, enableDivider)
    }
}
