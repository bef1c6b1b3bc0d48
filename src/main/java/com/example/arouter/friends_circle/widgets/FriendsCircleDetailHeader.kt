/*
 * Renders the header of a friends-circle detail page: avatar, name, relative time, HTML body, like
 * and comment counts, and a grid of up to nine images. Init inflates the layout, wires the four
 * share buttons and the image adapter, and leaves the view hidden until onUpData binds a model.
 * Share and image taps are passed on through the mShare and onShowPhoto callbacks, which the owner
 * sets with setShare and setOnShowPhoto. While a callback is null, its taps do nothing.
 */
package com.example.arouter.friends_circle.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.R
import com.example.arouter.friends_circle.model.FriendsCircleDetailModel
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.photo_list.model.PhotoListModelCarrier
import com.example.arouter.widget.html_textview.HtmlFormatter
import com.example.arouter.widget.html_textview.HtmlFormatterBuilder
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.ext.onLoadUrlAvatarSize
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.global.AppGlobals
import com.example.framework.utils.LogUtils
import com.example.framework.widget.IconText
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.blankj.utilcode.util.DebouncingUtils
import com.umeng.socialize.bean.SHARE_MEDIA

class FriendsCircleDetailHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {


    /**
     * init attaches one listener per id, and handleShare needs a matching branch for each id, or
     * the tap is ignored.
     */
    private val mSharePanel: IntArray = intArrayOf(
        R.id.mWeiChat,
        R.id.mWeiChatCircle,
        R.id.mShareQQ,
        R.id.mShareQQRom
    )

    /**
     * Binds each ContentImage to one grid cell and loads imagesUrl, or an empty string when it is
     * null, with the default news cover as placeholder.
     */
    private val mAdapter: CommAdapter<ContentImage> =
        object : CommAdapter<ContentImage>(
            AppGlobals.getApplication(),
            R.layout.friends_circle_detail_content_image_header
        ) {
            override fun convert(
                holder: XQuickViewHolder?,
                item: ContentImage?,
                position: Int
            ) {
                holder?.setOnClickListener(R.id.land) {
                    if (DebouncingUtils.isValid(it)) {
                        toShowPhoto(position)
                    }

                }.loadSizeImgOp(
                    R.id.land, item?.imagesUrl ?: "",
                    GlideOptions().placeholder(UserInfoManger.newsCoverDefault())
                )

            }
        }

    /**
     * Lazy, so the lookup runs on first use in init, after inflate has added the layout.
     */
    private val mImageXGridLayout: XGridLayout by lazy {
        findViewById<XGridLayout>(R.id.mImageXGridLayout)
    }

    /**
     * Initializers and init blocks run in declaration order, so the findViewById fields declared
     * below see the inflated layout; moved above this block, their lookups would fail.
     */
    init {
        inflate(
            context,
            R.layout.friends_circle_detail_header, this
        )


        for (i in mSharePanel.indices) {
            findViewById<View>(mSharePanel[i]).setOnClickListener {
                handleShare(it.id)
            }
        }

        mImageXGridLayout.adapter = mAdapter
        mImageXGridLayout.maxItem = 9

        // Stays hidden until onUpData binds a model and ends with visibleAlphaAnimation.
        visibility = View.GONE
    }

    /**
     * Its null initializer runs after init attaches the share listeners; that is harmless because
     * those listeners read the field only when tapped.
     */
    private var mShare: ((SHARE_MEDIA) -> Unit)? = null

    private var onShowPhoto: ((photoListModelCarrier: PhotoListModelCarrier) -> Unit)? = null

    fun setShare(mShare: ((SHARE_MEDIA) -> Unit)?) {
        this.mShare = mShare
    }

    fun setOnShowPhoto(onShowPhoto: ((photoListModelCarrier: PhotoListModelCarrier) -> Unit)?) {
        this.onShowPhoto = onShowPhoto
    }


    /**
     * Maps each share button id to the SHARE_MEDIA value passed to mShare; any other id falls to
     * the empty branch.
     */
    private fun handleShare(id: Int) = when (id) {
        R.id.mWeiChat -> {
            mShare?.invoke(SHARE_MEDIA.WEIXIN)
        }
        R.id.mWeiChatCircle -> {
            mShare?.invoke(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        R.id.mShareQQ -> {

            mShare?.invoke(SHARE_MEDIA.QQ)
        }
        R.id.mShareQQRom -> {
            mShare?.invoke(SHARE_MEDIA.QZONE)
        }
        else -> {
        }
    }

    private var isInit: Boolean = false

    val avatars: ImageView = findViewById(R.id.avatars)

    private val authorName: TextView = findViewById(R.id.authorName)
    private val time: TextView = findViewById(R.id.time)
    private val content: TextView = findViewById(R.id.content)

    private val mLikeCount: IconText = findViewById(R.id.mLikeCount)
    private val commentTotal: IconText = findViewById(R.id.commentTotal)


    /**
     * Passes the full adapter image list plus the tapped index, e.g. position 2 of 5 images, to
     * onShowPhoto.
     */
    private fun toShowPhoto(position: Int) {
        LogUtils.d("toShowPhoto", "position $position")

        onShowPhoto?.invoke(
            PhotoListModelCarrier(
                mAdapter.data,
                position
            )
        )
    }


    /**
     * Null user info and content fall back to empty strings.
     */
    fun onUpData(model: FriendsCircleDetailModel) {

        avatars.onLoadUrlAvatarSize(
            model.userInfo?.userFaceUrl ?: "",
            GlideOptions().placeholder(UserInfoManger.userIconDefault())
        )

        authorName.setText(model.userInfo?.userName)
        time.setText(TimeUtils.getFriendlyTimeSpanByNow(model.onCreateTime()))

        val builder = HtmlFormatterBuilder().setHtml(model.contentDetails?.contentDetails ?: "")
        content.setText(HtmlFormatter.formatHtml(builder))


        mLikeCount.setText(model.likeTotal.toString())
        commentTotal.setText(model.commentTotal.toString())

        // Images load only while the grid is empty, so a repeat call keeps the first image list
        // even if a later model carries different images.
        if (mAdapter.data.isEmpty()) {
            mAdapter.replaceAll(model.contentImages)
        }

        // When the liked flag is 1, the count and icon take the app main color; any other value,
        // including 0, paints both black.
        if (model.isOnLiked() == 1) {
            mLikeCount.getIconText()?.setTextColor(
                ContextCompat.getColor(
                    AppGlobals.getApplication(),
                    R.color.app_main_color
                )
            )
            mLikeCount.getIcon()?.setColorFilter(
                ContextCompat.getColor(
                    AppGlobals.getApplication(),
                    R.color.app_main_color
                )
            )
        } else {
            mLikeCount.getIconText()?.setTextColor(
                ContextCompat.getColor(
                    AppGlobals.getApplication(),
                    R.color.black
                )
            )
            mLikeCount.getIcon()?.setColorFilter(
                ContextCompat.getColor(
                    AppGlobals.getApplication(),
                    R.color.black
                )
            )
        }

        visibleAlphaAnimation()

    }

    fun reSetUi() {
        isInit = false
    }

}
