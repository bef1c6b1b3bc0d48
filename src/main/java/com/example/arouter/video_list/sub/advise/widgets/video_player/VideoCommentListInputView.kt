/*
 * A full-screen popup for writing a comment on a video entry or a reply to a comment. It collects
 * text and lets the user switch between the keyboard, an emoji panel and a grid of local images,
 * then posts the text. withEntity must be called before the popup is created, because onCreate
 * reads mEntity for the hint and toSending reads it to pick the endpoint and fields. The panel
 * under the input takes the last keyboard height, so the emoji and album panels fill the
 * keyboard's space. While a panel is chosen, showPanel stops keyboard changes from resizing the
 * panel or closing the popup.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.arouter.R
import com.example.arouter.model.UserCommentedRespond
import com.example.arouter.model.UserToComment
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.vanniktech.emoji.EmojiView

import java.util.WeakHashMap

/**
 * The only constructor takes a Context, so the popup is built in code rather than inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
class VideoCommentListInputView(context: Context) : FullScreenPopupView(context),
    RadioGroup.OnCheckedChangeListener {
    
    /**
     * Used both as the input's maxEms and as the denominator of the length counter, for example
     * "12/50".
     */
    private val maxInput = 50
    /**
     * Supplies the hint, content type and ids for the request, and receives the result after a
     * successful post.
     */
    var mEntity: UserToComment? = null
    /**
     * Holds the last positive keyboard height. It sizes mPanel and is the threshold below which a
     * keyboard change closes the popup.
     */
    private var lastKeyboardHeight = 0

    /**
     * 框架布局
     */
    private var mEmptyLayout: FrameLayout? = null
    /**
     * Its checked button chooses the emoji panel or the album panel; this class is its listener.
     */
    private var mCheckLayout: RadioGroup? = null

    /**
     * 表情
     */
    private var mEmojiView: EmojiView? = null

    /**
     * 容器
     */
    private var mPanel: FrameLayout? = null

    /**
     * 输入
     */
    private var mInput: EditText? = null
    /**
     * Makes sure EmojiView.setUp runs only on the first emoji selection.
     */
    private var mIsEmojiViewSetup = false
    private var emojiLayout: View? = null

    /**
     * 相册
     */
    private var mAlbumLayout: View? = null
    private var mAlbumList: RecyclerView? = null
    private var mIsAddAlbum = false

    /**
     * 发送
     */
    private var mInputCount: TextView? = null
    /**
     * The send button and the progress bar swap visibility, so only one of them shows while a
     * request is in flight.
     */
    private var sending: TextView? = null
    private var onSending: ProgressBar? = null

    /**
     * 适配
     */
    private var mAlbumListAdapter: JssBaseQuickAdapter<LocalMedia>? = null

    /**
     * 请求
     */
    private var mRespond: UserCommentedRespond? = null

    override fun getImplLayoutId(): Int {
        return R.layout.video_comment_list_input_view
    }

    /**
     * Set to true when a panel is chosen and cleared when the input is tapped, so keyboard height
     * events apply again after that.
     */
    private var showPanel = false

    override fun onCreate() {
        super.onCreate()
        mEmptyLayout = findViewById(R.id.mEmptyLayout)
        mCheckLayout = findViewById(R.id.mCheckLayout)
        mEmojiView = findViewById(R.id.mEmojiView)
        mPanel = findViewById(R.id.mPanel)
        mInput = findViewById(R.id.mInput)
        emojiLayout = findViewById(R.id.emojiLayout)
        mAlbumLayout = findViewById(R.id.mAlbumLayout)
        mAlbumList = findViewById(R.id.mAlbumList)
        sending = findViewById(R.id.sending)
        onSending = findViewById(R.id.onSending)
        // Send stays hidden until the text watcher sees at least one character.
        sending?.gone()
        initAdapter()
        mCheckLayout?.setOnCheckedChangeListener(this)
        mInputCount = findViewById(R.id.mInputCount)
        sending?.setOnClickListener { view ->
            toSending()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mEmptyLayout?.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mInput?.maxEms = maxInput
        mInput?.setOnClickListener { view ->
            showSoftInput(this@VideoCommentListInputView)
            showPanel = false
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The watcher is removed again in onDismiss.
        mInput?.addTextChangedListener(mTextWatcher)
        mInput?.hint = mEntity?.contentHit()
    }

    /**
     * 发送请求
     */
    private fun toSending() {
        // Hiding send before the request stops repeat taps; only the failure and error callbacks
        // bring it back.
        sending?.gone()
        onSending?.visible()
        mRespond = UserCommentedRespond()
        mRespond?.content = mInput?.text?.toString() ?: ""
        val map = mutableMapOf<String, Any>()
        val url: String
        // Type "4" posts to userCommentComment with commentId and quoteCommentId. Any other type
        // posts to userCommentContent, with the entity's commentId sent as contentInfoId along
        // with the type. A null entity gives the string "null" and takes the else branch.
        when (mEntity?.contentType().toString()) {
            "4" -> {
                url = "/app/cms/userCommentComment"
                map["commentId"] = mEntity?.commentId() ?: 0
                map["content"] = mRespond?.content ?: ""
                map["contentImageUrl"] = onImageUrlsStr()
                map["quoteCommentId"] = mEntity?.quoteCommentId() ?: 0
                // toString on a null entity or userId yields the text "null", not an empty value.
                map["userId"] = mEntity?.userId().toString()
            }
            else -> {
                url = "/app/cms/userCommentContent"
                map["contentInfoId"] = mEntity?.commentId() ?: 0
                map["content"] = mRespond?.content ?: ""
                map["contentImageUrl"] = onImageUrlsStr()
                map["contentType"] = mEntity?.contentType() ?: ""
                map["userId"] = mEntity?.userId().toString()
            }
        }
        // The map is wrapped in a WeakHashMap and sent as a raw JSON POST body. On success the
        // respond holding the sent text goes to the entity and the popup closes. Failure shows a
        // fixed toast and error shows the server message; both restore the send button.
        RestClient.builder(DataConvert(ignoreRes = true))
            .url(url)
            .params(WeakHashMap<String, Any>(map))
            .paramsJsonRaw()
            .successJsonRaw {
                mEntity?.setCommentRespond(mRespond)
                dismiss()
            }
            .failure {
                onSending?.gone()
                sending?.visible()
                context.normalShortToast("发送失败")
            }
            .error { _, msg ->
                onSending?.gone()
                sending?.visible()
                context.normalShortToast(msg)
            }
            .build()
            .post()
    }

    private fun onImageUrlsStr(): String {
        return ""
    }

    private fun currentMaxSelectNum(): Int {
        return 9
    }

    private fun initAdapter() {
        // Images are laid out in four vertical columns.
        mAlbumList?.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        mAlbumListAdapter = object : JssBaseQuickAdapter<LocalMedia>(R.layout.video_comment_list_input_view_album_list_item) {
            override fun convert(holder: JssBaseViewHolder?, item: LocalMedia?) {
                super.convert(holder, item)
                // Each cell loads its image from the media's realPath.
                holder?.setImageLocal(R.id.ivImage, item?.realPath)
            }
        }
        mAlbumList?.adapter = mAlbumListAdapter
    }

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // The counter and send button appear only for non-empty text. Seven characters, for
        // example, show "7/50".
        override fun afterTextChanged(s: Editable?) {
            if (mInput?.text?.length == 0) {
                mInputCount?.gone()
                sending?.gone()
            } else {
                mInputCount?.visible()
                sending?.visible()
                mInputCount?.text = String.format(
                    "%d/%d", mInput?.text?.length ?: 0, maxInput
                )
            }
        }
    }

    /**
     * Returns this so it can be chained before showing the popup.
     */
    fun withEntity(mVideoEntity: UserToComment?): VideoCommentListInputView {
        mEntity = mVideoEntity
        return this
    }

    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        // 如果展示面板不处理键盘变化
        if (showPanel) return
        if (height > 0) { // 如果高度大于0
            // A positive height is stored and applied to mPanel, so a panel chosen later covers
            // the same area as the keyboard.
            lastKeyboardHeight = height
            val lp = mPanel?.layoutParams
            lp?.height = lastKeyboardHeight
            mPanel?.layoutParams = lp
        }
        // Any drop below the stored height closes the popup, for example 800 to 0 when the
        // keyboard hides. A rise never triggers this, because the stored value was just updated to
        // the new height.
        if (height < lastKeyboardHeight) {
            dismiss()
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            // showPanel is set before the keyboard is hidden, so the resulting height drop does
            // not close the popup.
            R.id.emoji -> {
                showPanel = true
                emojiLayout?.visible() //切换 EmojiLayout 的可见性
                mAlbumLayout?.gone() // 隐藏 AlbumLayout 的可见性
                if (!mIsEmojiViewSetup) {
                    // 只初始化一次 EmojiView
                    mIsEmojiViewSetup = true
                    emojiLayout?.let {
                        // The emoji view is bound to emojiLayout and mInput. Both click callbacks
                        // are left empty.
                        mEmojiView?.setUp(it, { _ ->
                            // 点击表情的回调
                        }, {
                            // 点击删除键的回调
                        }, mInput)
                    }
                }
                KeyboardUtils.hideSoftInput(this@VideoCommentListInputView)
            }
            // Like the emoji branch, it sets showPanel first and then hides the keyboard.
            R.id.album -> {
                showPanel = true
                emojiLayout?.gone()
                mAlbumLayout?.visible()
                KeyboardUtils.hideSoftInput(this@VideoCommentListInputView)
                if (!mIsAddAlbum) {
                    mIsAddAlbum = true
                }
                // Queries images through PictureSelector each time the album is chosen.
                PictureSelector.create(context)
                    .dataSource(SelectMimeType.ofImage())
                    .isPageStrategy(
                        true,
                        10,
                        true
                    ).buildMediaLoader().loadAllAlbum { ls ->
                        val mLs: MutableList<LocalMedia> = mutableListOf()
                        // Every album's media is flattened into one list, which replaces the
                        // adapter's contents.
                        ls.forEach { item ->
                            item.data.forEach { media ->
                                mLs.add(media)
                            }
                        }
                        LogUtils.d("onCheckedChanged", "mLs.size ${mLs.size}")
                        mAlbumListAdapter?.setList(mLs)
                        LogUtils.d("onCheckedChanged", "it.size ${ls.size}")
                    }
            }
        }
        // Reports the radio selection to the analytics helper after either branch runs.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }

    /**
     * Detaches the watcher added in onCreate.
     */
    override fun onDismiss() {
        super.onDismiss()
        mInput?.removeTextChangedListener(mTextWatcher)
    }
}
