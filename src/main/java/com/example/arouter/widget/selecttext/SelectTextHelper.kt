/*
 * Wires four listeners onto one TextView in the constructor. The touch listener records where the
 * finger went down, the click listener turns that point into a text offset, the long-press
 * listener selects, and a tree scroll listener reacts to scrolling. The selection is a single
 * BackgroundColorSpan held in span; a non-null span is what click and scroll treat as the selected
 * state. The action row is built later on the view's message queue, and destroy detaches the
 * scroll listener and clears everything.
 */
package com.example.arouter.widget.selecttext

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Text selection for a chat bubble: a long press selects the text (all of it when selectAll is
 * set), highlights it in the selected colour and reports it; the action row ([CustomPop]) shows
 * unless the listener shows its own after select-all. A tap on a selected text or [reset] clears
 * the selection. A tap on a link reports its url.
 */
class SelectTextHelper private constructor(private val builder: Builder) {

    interface OnSelectListener {
        fun onClick(v: View?, originalContent: String?)
        fun onLongClick(v: View?)
        fun onTextSelected(content: String?)
        fun onDismiss()
        fun onClickUrl(url: String?)
        fun onSelectAllShowCustomPop()
        fun onReset()
        fun onDismissCustomPop()
        fun onScrolling()
    }

    private val textView = builder.textView
    /**
     * Captured once at construction; selected substrings are cut from it, so its offsets must
     * match the displayed text.
     */
    private val original: CharSequence = textView.text
    private var listener: OnSelectListener? = null
    private var span: BackgroundColorSpan? = null
    private var pop: CustomPop? = null
    private var downX = 0f
    private var downY = 0f
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        if (span != null) {
            listener?.onScrolling()
            if (!builder.scrollShow) reset()
        }
    }

    init {
        // Setting the text back as SPANNABLE lets the later casts to Spannable succeed; when they
        // fail, select returns without highlighting.
        textView.setText(SpannableString(original), TextView.BufferType.SPANNABLE)
        textView.setOnLongClickListener {
            listener?.onLongClick(it)
            if (builder.selectAll) selectAll() else {
                // Without select-all, only the first selectTextLength characters are chosen,
                // capped by the text length. With the default 2, "Hello" selects "He" and "A"
                // selects "A".
                select(0, minOf(builder.selectTextLength, original.length))
                showPop()
            }
            // Returning true consumes the long press, so the click listener does not also run for
            // it.
            true
        }
        textView.setOnTouchListener { _, e ->
            if (e.action == MotionEvent.ACTION_DOWN) {
                downX = e.x
                downY = e.y
            }
            // Returning false passes the event on to long-click and click handling. Coordinates
            // are kept here because the click callback carries none.
            false
        }
        textView.setOnClickListener { v ->
            val offset = textView.layout?.let { l ->
                val line = l.getLineForVertical((downY - textView.totalPaddingTop + textView.scrollY).toInt())
                l.getOffsetForHorizontal(line, downX - textView.totalPaddingLeft + textView.scrollX)
            }
            val url = if (offset == null) null else (textView.text as? Spannable)
                ?.getSpans(offset, offset, URLSpan::class.java)?.firstOrNull()?.url
            when {
                // An active selection wins: tapping a selected link clears the selection instead
                // of reporting the url.
                span != null -> reset()
                url != null -> listener?.onClickUrl(url)
                else -> listener?.onClick(v, original.toString())
            }
        }
        textView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    fun setSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    fun selectAll() {
        select(0, original.length)
        // With selectedAllNoPop set, the listener is asked to show its own row and no CustomPop is
        // built.
        if (builder.selectedAllNoPop) listener?.onSelectAllShowCustomPop() else showPop()
    }

    private fun select(start: Int, end: Int) {
        val text = textView.text as? Spannable ?: return
        // The previous highlight is removed first, so at most one selection span exists.
        span?.let { text.removeSpan(it) }
        span = BackgroundColorSpan(builder.selectedColor).also {
            text.setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        listener?.onTextSelected(original.subSequence(start, end).toString())
    }

    private fun showPop() {
        // With no builder items there is nothing to show, so no row appears.
        if (builder.items.isEmpty()) return
        // The row appears popDelay milliseconds later (100 by default), and pop is assigned only
        // when this runs.
        textView.postDelayed({
            pop = CustomPop(textView.context, textView, true).also { pop ->
                builder.items.forEach { (icon, label, click) ->
                    pop.addItem(icon, label, object : CustomPop.onSeparateItemClickListener {
                        // Adapts the builder's item listener to the interface CustomPop expects.
                        override fun onClick() = click.onClick()
                    })
                }
                pop.show()
            }
        }, builder.popDelay)
    }

    /**
     * Clears the selection and closes the action row.
     */
    fun reset() {
        val text = textView.text as? Spannable
        span?.let { text?.removeSpan(it) }
        span = null
        // onDismissCustomPop fires only when a row was visible, while onReset fires on every call.
        if (pop?.isShowing() == true) {
            pop?.dismiss()
            listener?.onDismissCustomPop()
        }
        pop = null
        listener?.onReset()
    }

    fun destroy() {
        // The scroll listener is removed first so no scroll callback runs during teardown.
        textView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        reset()
        listener?.onDismiss()
    }

    class Builder(val textView: TextView) {
        interface onSeparateItemClickListener {
            fun onClick()
        }

        internal var cursorHandleColor = 0
        internal var cursorHandleSize = 24f
        @ColorInt internal var selectedColor = 0x6600B7FF
        internal var selectAll = true
        internal var scrollShow = true
        internal var selectedAllNoPop = false
        internal var magnifierShow = false
        internal var selectTextLength = 2
        internal var popDelay = 100L
        internal var popSpanCount = 5
        internal var popBackground = 0
        internal var popArrow = 0
        internal val items = mutableListOf<Triple<Int, String, onSeparateItemClickListener>>()

        fun setCursorHandleColor(@ColorInt color: Int) = apply { cursorHandleColor = color }
        fun setCursorHandleSizeInDp(size: Float) = apply { cursorHandleSize = size }
        fun setSelectedColor(@ColorInt color: Int) = apply { selectedColor = color }
        fun setSelectAll(selectAll: Boolean) = apply { this.selectAll = selectAll }
        fun setScrollShow(scrollShow: Boolean) = apply { this.scrollShow = scrollShow }
        fun setSelectedAllNoPop(noPop: Boolean) = apply { selectedAllNoPop = noPop }
        fun setMagnifierShow(show: Boolean) = apply { magnifierShow = show }
        fun setSelectTextLength(length: Int) = apply { selectTextLength = length }
        fun setPopDelay(delay: Long) = apply { popDelay = delay }
        fun setPopSpanCount(count: Int) = apply { popSpanCount = count }
        fun setPopStyle(@DrawableRes background: Int, @DrawableRes arrow: Int) = apply {
            popBackground = background
            popArrow = arrow
        }

        fun addItem(@DrawableRes drawable: Int, text: String, listener: onSeparateItemClickListener) = apply {
            items.add(Triple(drawable, text, listener))
        }

        @SuppressLint("ClickableViewAccessibility")
        fun build(): SelectTextHelper = SelectTextHelper(this)
    }
}
