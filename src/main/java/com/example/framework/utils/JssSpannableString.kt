/*
 * Builds styled Android text by extending SpannableStringBuilder with a chainable API. Selector
 * calls replace the current list of target ranges, and each styling call then attaches one new
 * span per stored range and returns the same instance so calls chain. Until a selector runs, the
 * whole text is the target. The last text color chosen is kept in a field and reused by the bullet
 * and rounded background styles, so the color call must come before them.
 */
package com.example.framework.utils

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.MaskFilterSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.airbnb.lottie.SimpleColorFilter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JssSpannableString(val context: Context, text: String) : SpannableStringBuilder(text) {
    /**
     * Text inserted later at either edge of a styled range is not pulled into that span.
     */
    private val spanMode = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    /**
     * Holds [start, end) pairs with an exclusive end; it starts as the full text so styling before
     * any selector covers everything.
     */
    private val rangeList = mutableListOf(Pair(0, text.length))
    /**
     * Zero until a textColor call sets it. Bullet without a color resource and
     * roundBackgroundColor read this value, so they get zero if no color was set.
     */
    private var textColor: Int = 0
    private var textBackgroundColor: Int = 0

    /**
     * 选取第一个出现的文字
     */
    fun first(target: String): JssSpannableString {
        rangeList.clear()
        // indexOf gives the first match and end is exclusive, e.g. target "ab" found at 3 gives
        // (3, 5).
        val start = toString().indexOf(target)
        val end = start + target.length
        rangeList.add(Pair(start, end))
        return this
    }

    /**
     * 选取最后一个出现的文字
     */
    fun last(target: String): JssSpannableString {
        rangeList.clear()
        val start = toString().lastIndexOf(target)
        val end = start + target.length
        rangeList.add(Pair(start, end))
        return this
    }

    /**
     * 选取全部出现的文字
     */
    fun all(target: String): JssSpannableString {
        rangeList.clear()
        // Overlapping matches each get a range, since indexesOf resumes one character after each
        // hit.
        indexesOf(toString(), target).forEach { index ->
            rangeList.add(Pair(index, index + target.length))
        }
        return this
    }

    /**
     * 所有出现的文字下标集合
     */
    fun indexesOf(src: String, target: String): List<Int> {
        val beginIndexList = mutableListOf<Int>()
        var index = src.indexOf(target)
        while (index >= 0) {
            beginIndexList.add(index)
            // Resuming at index + 1 rather than index + target.length counts overlaps: "aaa"
            // searched for "aa" gives [0, 1].
            index = src.indexOf(target, index + 1)
        }
        return beginIndexList
    }

    /**
     * 指定起始范围断点
     */
    fun range(from: Int, to: Int): JssSpannableString {
        rangeList.clear()
        // to is inclusive here and is converted to exclusive: range(2, 4) stores (2, 5), covering
        // indexes 2, 3 and 4.
        rangeList.add(Pair(from, to + 1))
        return this
    }

    /**
     * 指定多个起始范围断点
     */
    fun ranges(ranges: List<Pair<Int, Int>>): JssSpannableString {
        rangeList.clear()
        // Unlike range, pairs are stored as given, so each second value must already be exclusive.
        rangeList.addAll(ranges)
        return this
    }

    /**
     * 两段文字之间的文字（开闭区间）
     */
    fun between(startText: String, endText: String): JssSpannableString {
        rangeList.clear()
        // Start uses the first occurrence of startText and end uses the last occurrence of
        // endText, each shifted by one as written.
        val startIndex = toString().indexOf(startText) + startText.length + 1
        val endIndex = toString().lastIndexOf(endText) - 1
        rangeList.add(Pair(startIndex, endIndex))
        return this
    }

    /**
     * 动态设置字体大小
     */
    fun size(dp: Int): JssSpannableString {
        // The true flag makes AbsoluteSizeSpan read the value as density-independent pixels, not
        // raw pixels.
        rangeList.forEach {
            setSpan(AbsoluteSizeSpan(dp, true), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 显示比例大小
     */
    fun scaleSize(proportion: Float): JssSpannableString {
        // proportion multiplies the surrounding text size, e.g. 1.5f makes the range half again as
        // large.
        rangeList.forEach {
            setSpan(RelativeSizeSpan(proportion), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 设置加粗
     */
    fun bold(): JssSpannableString {
        // Style spans stack: calling bold and then italic on the same range leaves both spans in
        // place.
        rangeList.forEach {
            setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 设置斜体
     */
    fun italic(): JssSpannableString {
        rangeList.forEach {
            setSpan(StyleSpan(Typeface.ITALIC), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 设置正常
     */
    fun normal(): JssSpannableString {
        // NORMAL adds another span; it does not remove bold or italic spans already on the range.
        rangeList.forEach {
            setSpan(StyleSpan(Typeface.NORMAL), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 设置加粗倾斜
     */
    fun bold_italic(): JssSpannableString {
        rangeList.forEach {
            setSpan(StyleSpan(Typeface.BOLD_ITALIC), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 设置字体的样式（serif、monospace...）
     */
    fun font(font: String): JssSpannableString {
        rangeList.forEach {
            setSpan(TypefaceSpan(font), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 设置删除线
     */
    fun strikethrough(): JssSpannableString {
        rangeList.forEach {
            setSpan(StrikethroughSpan(), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 设置下划线
     */
    fun underline(): JssSpannableString {
        rangeList.forEach {
            setSpan(UnderlineSpan(), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 给段落添加小圆点样式
     * dp小圆点和文字左侧之间的间距 colorRes小圆点的颜色
     */
    fun bullet(dp: Int, @ColorRes colorRes: Int?): JssSpannableString {
        rangeList.forEach {
            // dp goes straight to BulletSpan as its gap width in pixels, with no conversion. A
            // null colorRes falls back to the stored text color.
            setSpan(BulletSpan(dp, colorRes?.let { res -> ContextCompat.getColor(context, res) } ?: textColor), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 设置文字颜色
     */
    fun textColor(@ColorRes colorRes: Int): JssSpannableString {
        // Stored before use so later bullet and rounded background calls share this color.
        textColor = ContextCompat.getColor(context, colorRes)
        rangeList.forEach {
            setSpan(ForegroundColorSpan(textColor), it.first, it.second, spanMode)
        }
        return this
    }


    /**
     * 设置文字颜色
     */
    fun textColor2(colorText: Int): JssSpannableString {
        // Takes a ready color int instead of a resource id and also updates the stored color.
        textColor = colorText
        rangeList.forEach {
            setSpan(ForegroundColorSpan(textColor), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 设置字体的背景颜色
     */
    fun backgroundColor(@ColorRes colorRes: Int): JssSpannableString {
        textBackgroundColor = ContextCompat.getColor(context, colorRes)
        rangeList.forEach {
            setSpan(BackgroundColorSpan(textBackgroundColor), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 设置圆角背景
     */
    fun roundBackgroundColor(@ColorRes colorRes: Int): JssSpannableString {
        // The span receives both the resolved background and the stored text color, so set the
        // text color first.
        textBackgroundColor = ContextCompat.getColor(context, colorRes)
        rangeList.forEach {
            setSpan(
                JssRoundBackgroundColorSpan(textBackgroundColor, textColor),
                it.first,
                it.second,
                spanMode
            )
        }
        return this
    }

    /**
     * 插入图片
     */
    fun addImg(drawableId: Int): JssSpannableString {
        rangeList.forEach {
            // ALIGN_BASELINE puts the image bottom on the text baseline, and the image is drawn in
            // place of the selected characters.
            setSpan(ImageSpan(context, drawableId, ImageSpan.ALIGN_BASELINE), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 插入图片
     */
    fun addImg(drawable: Drawable): JssSpannableString {
        rangeList.forEach {
            setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 插入垂直居中图片
     */
    fun addImgCenter(drawable: Drawable): JssSpannableString {
        rangeList.forEach {
            setSpan(CenterAlignImageSpan(drawable), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 插入图片
     */
    fun addImgCenter(drawable: Drawable, size: Int): JssSpannableString {
        rangeList.forEach {
            // The same drawable object is used for every span, so all ranges show it at size by
            // size.
            drawable.setBounds(0, 0, size, size)
            setSpan(CenterAlignImageSpan(drawable), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 插入图片
     */
    fun addImgCenter(drawableId: Int, size: Int,  @ColorRes colorId: Int): JssSpannableString {
        rangeList.forEach { pair ->
            ContextCompat.getDrawable(context, drawableId)?.let {
                it.colorFilter = SimpleColorFilter(ContextCompat.getColor(context, colorId))
                it.setBounds(0, 0, size, size)
                setSpan(CenterAlignImageSpan(it), pair.first, pair.second, spanMode)
            }
        }
        return this
    }

    /**
     * 插入图片
     */
    fun addImgCenter(drawableId: Int, size: Int): JssSpannableString {
        rangeList.forEach { pair ->

            ContextCompat.getDrawable(context, drawableId)?.let {
                it.setBounds(0, 0, size, size)
                setSpan(CenterAlignImageSpan(it), pair.first, pair.second, spanMode)
            }
        }
        return this
    }

    /**
     * 设置下标
     */
    fun subscript(): JssSpannableString {
        rangeList.forEach {
            setSpan(SubscriptSpan(), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 上标
     */
    fun superscript(): JssSpannableString {
        rangeList.forEach {
            setSpan(SuperscriptSpan(), it.first, it.second, spanMode)
        }
        return this
    }

    /**
     * 模糊属性
     */
    fun blurMask(radius: Float = 16f): JssSpannableString {
        // Uses a radius of 16 when none is given; NORMAL blurs both inside and outside the glyph
        // edges.
        rangeList.forEach {
            setSpan(
                MaskFilterSpan(BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)),
                it.first,
                it.second,
                spanMode
            )
        }
        return this
    }

    /**
     * 设置点击事件
     * colorRes 设置文字颜色
     * onTextClickListener 点击事件
     */
    fun onClick(
        textView: TextView,
        @ColorRes colorRes: Int,
        onTextClickListener: () -> Unit
    ): JssSpannableString {
        rangeList.forEach {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The listener runs before the click tracking call.
                    onTextClickListener.invoke()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                //显示为非下滑线
                override fun updateDrawState(ds: TextPaint) {
                    // The super call sets the link color and underline first; the lines after
                    // override them.
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, colorRes)//设置文字颜色
                    ds.isUnderlineText = false //去除下划线
                    ds.clearShadowLayer() //去除阴影
                }
            }, it.first, it.second, spanMode)
        }
        // Clearing the highlight color hides the tint a TextView draws over a tapped link.
        textView.highlightColor = Color.TRANSPARENT
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; this runs
        // even when no range is selected.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    companion object {
        const val addImgPost = "★"
    }
}
