/*
 * Shows a full-screen popup for writing a comment on the entity passed to withEntity, with a panel
 * under the input that is sized to the keyboard and can switch to an emoji view or a grid of
 * device images. Callers must set the entity before the popup is created, because onCreate reads
 * it for the hint and toSending reads it again for ids. Typing toggles the send button and the
 * length counter through a text watcher. Sending posts a JSON body to one of two endpoints chosen
 * by content type, and every outcome dismisses the popup. The showPanel flag is shared by the
 * radio listener, the input click and the keyboard-height callback, and it decides whether
 * keyboard changes resize the panel or close the popup.
 */
package com.example.arouter.ball_new_detail.comment_list.widgets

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
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccessJsonRaw
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.vanniktech.emoji.EmojiView
import java.util.WeakHashMap

/**
 * The lint check for missing XML-inflation constructors is suppressed because this view is built
 * in code from a Context only.
 */
@SuppressLint("ViewConstructor")
class BallArticleCommentPop(context: Context) : FullScreenPopupView(context),
    RadioGroup.OnCheckedChangeListener {
    private var mEmptyLayout: FrameLayout? = null
    private var mCheckLayout: RadioGroup? = null
    private var mEmojiView: EmojiView? = null
    private var mPanel: FrameLayout? = null
    private var mInput: EditText? = null
    private var emojiLayout: View? = null
    private var mAlbumLayout: View? = null
    private var mAlbumList: RecyclerView? = null
    private var mAlbumListAdapter: JssBaseQuickAdapter<LocalMedia>? = null
    private var mRespond: UserCommentedRespond? = null
    private var sending: TextView? = null
    private var onSending: ProgressBar? = null
    private var mInputCount: TextView? = null
    /**
     * Used as the denominator of the counter, so 12 typed characters show as 12/50, and also
     * passed to setMaxEms.
     */
    private val maxInput = 50
    /**
     * The target of the comment; must be set before onCreate for the hint to appear, and is read
     * again for ids and content type at send time.
     */
    var mEntity: UserToComment? = null

    override fun getImplLayoutId(): Int = R.layout.ball_article_comment_pop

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
        // Hidden until the text watcher sees at least one character.
        sending?.gone()
        initAdapter()
        mCheckLayout?.setOnCheckedChangeListener(this)
        mCheckLayout?.gone()
        mInputCount = findViewById(R.id.mInputCount)
        sending?.setOnClickListener {
            toSending()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The empty area around the input closes the popup when tapped.
        mEmptyLayout?.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mInput?.setMaxEms(maxInput)
        // Tapping the input brings the keyboard back and clears showPanel, so
        // onKeyboardHeightChange resizes the panel and can close the popup again.
        mInput?.setOnClickListener {
            showSoftInput(this)
            showPanel = false
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mInput?.addTextChangedListener(mTextWatcher)
        mInput?.hint = mEntity?.contentHit()
    }

    /**
     * Swaps the send button for a progress bar and snapshots the typed text into mRespond before
     * building the request; every callback dismisses, so nothing restores the button afterwards.
     */
    private fun toSending() {
        sending?.gone()
        onSending?.visible()
        mRespond = UserCommentedRespond().apply {
            content = mInput?.text?.toString() ?: ""
        }

        val map = mutableMapOf<String, Any>()
        // A content type that prints as "4" goes to the comment-reply endpoint with commentId and
        // quoteCommentId; any other value, including a null entity whose type prints "null", falls
        // through to the content endpoint below.
        if (mEntity?.contentType().toString() == "4") {
            map["commentId"] = mEntity?.commentId() ?: 0
            map["content"] = mRespond?.content ?: ""
            map["contentImageUrl"] = onImageUrlsStr()
            map["quoteCommentId"] = mEntity?.quoteCommentId() ?: 0
            // A null entity or id is sent as the text "null", because Kotlin's toString on a null
            // receiver returns that string.
            map["userId"] = mEntity?.userId().toString()
            RestClient.builder(
                DataConvert<String>(
                    String::class.java,
                )
            ).url("/app/cms/userCommentComment")
                .params(WeakHashMap(map))
                .paramsJsonRaw().successJsonRaw(object : ISuccessJsonRaw {
                    override fun onSuccess(response: String?) {
                        // Storing the response that carries the typed content on the entity before
                        // dismissing lets code holding the entity read what was posted.
                        mEntity?.setCommentRespond(mRespond)
                        dismiss()
                    }

                }).failure(object : IFailure {
                    override fun onFailure() {
                        normalShortToast(context, "发送失败")
                        dismiss()
                    }

                }).error(object : IError {
                    override fun onError(code: Int, msg: String) {
                        // Server errors show the server's own message, while transport failures
                        // above show a fixed toast; both then close the popup.
                        normalShortToast(context, msg)
                        dismiss()
                    }

                })
                .build().post()
            return
        }
        // The content endpoint receives the entity's commentId as contentInfoId plus its
        // contentType, and no quote id.
        map["contentInfoId"] = mEntity?.commentId() ?: 0
        map["content"] = mRespond?.content ?: ""
        map["contentImageUrl"] = onImageUrlsStr()
        map["contentType"] = mEntity?.contentType() ?: ""
        map["userId"] = mEntity?.userId().toString()
        RestClient.builder(
            DataConvert<String>(
                String::class.java,
            )
        ).url("/app/cms/userCommentContent")
            .params(WeakHashMap(map))
            .paramsJsonRaw().successJsonRaw(object : ISuccessJsonRaw {
                override fun onSuccess(response: String?) {
                    mEntity?.setCommentRespond(mRespond)
                    dismiss()
                }


            }).failure(object : IFailure {
                override fun onFailure() {
                    normalShortToast(context, "发送失败")
                    dismiss()
                }

            }).error(object : IError {
                override fun onError(code: Int, msg: String) {
                    normalShortToast(context, msg)
                    dismiss()
                }

            })
            .build().post()
    }

    private fun onImageUrlsStr(): String {
        return ""
    }

    /**
     * Guards the one-time EmojiView setUp so that rechecking the emoji button does not bind the
     * view to the input again.
     */
    private var mIsEmojiViewSetup = false
    /**
     * Sets up a four-column grid whose items load each LocalMedia's realPath; the list stays empty
     * until the album option loads images.
     */
    private fun initAdapter() {

        mAlbumList?.layoutManager = GridLayoutManager(
            context, 4,
            GridLayoutManager.VERTICAL, false
        )
        mAlbumListAdapter =
            object : JssBaseQuickAdapter<LocalMedia>(R.layout.video_comment_list_input_view_album_list_item) {
                override fun convert(helper: JssBaseViewHolder?, item: LocalMedia?) {
                    super.convert(helper, item)
                    helper?.setImageLocal(R.id.ivImage, item?.realPath)
                }
            }
        mAlbumList?.adapter = mAlbumListAdapter
    }

    fun withEntity(mVideoEntity: UserToComment?): BallArticleCommentPop {
        mEntity = mVideoEntity
        return this
    }

    /**
     * The last positive keyboard height, used both to size the panel and to detect the keyboard
     * closing.
     */
    private var lastKeyboardHeight = 0
    /**
     * Example: the keyboard opens at 800, so the panel becomes 800 tall; a later call with 0 is
     * below 800 and dismisses the popup. The check is skipped while showPanel is true, because
     * hiding the keyboard to show emoji or album would otherwise close the popup.
     */
    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)

        //自己主动切换到图片和Emoji列表，不会在这里更改高度
        if (showPanel) {
            return
        }
        if (height > 0) {
            //如果show之前没有拿到正确的值，则可以在Keyboard弹出的时候手动修复
            lastKeyboardHeight = height
            val lp = mPanel?.layoutParams
            lp?.height = lastKeyboardHeight
            mPanel?.layoutParams = lp
        }

        //小于上次键盘高度代表键盘收起，直接关闭弹窗
        if (height < lastKeyboardHeight) {
            dismiss()
        }
    }

    /**
     * Set when emoji or album is chosen and cleared when the input is tapped.
     */
    private var showPanel = false
    private var mIsAddAlbum = false
    /**
     * Emoji shows the emoji layout and album shows the image grid; both hide the keyboard only
     * after setting showPanel, so the height drop that follows does not dismiss.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        if (checkedId == R.id.emoji) {
            showPanel = true
            emojiLayout?.visible()
            mAlbumLayout?.gone()
            if (!mIsEmojiViewSetup) {
                mIsEmojiViewSetup = true
                emojiLayout?.let { layout ->
                    mEmojiView?.setUp(layout, {

                    }, {
                        /**
                         * Called after the emoji is backspaced from the [EditText].
                         */
                    }, mInput)
                }
            }
            KeyboardUtils.hideSoftInput(this)
        } else if (checkedId == R.id.album) {
            showPanel = true
            emojiLayout?.gone()
            mAlbumLayout?.visible()
            KeyboardUtils.hideSoftInput(this)
            if (!mIsAddAlbum) {

                mIsAddAlbum = true
            }
            // Runs each time album is checked: loads image folders and flattens every folder's
            // media into one list, which replaces the grid's contents.
            PictureSelector.create(context)
                .dataSource(SelectMimeType.ofImage())
                .isPageStrategy(true, 10, true)
                .buildMediaLoader()
                .loadAllAlbum { folders: MutableList<LocalMediaFolder> ->
                    val mLs = mutableListOf<LocalMedia>()
                    folders.forEach {
                        val data = it.data
                        data.forEach { it1 ->
                            mLs.add(it1)
                        }
                    }
                    LogUtils.d("onCheckedChanged", "mLs.size ${mLs.size}")
                    mAlbumListAdapter?.setList(mLs)
                    LogUtils.d("onCheckedChanged", "it.size ${folders.size}")
                }
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }

    private fun currentMaxSelectNum(): Int {
        return 9
    }

    /**
     * An empty input hides the counter and the send button; otherwise both are shown and the
     * counter reads length/max, for example 7/50 for seven characters.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (mInput?.text?.length == 0) {
                mInputCount?.gone()
                sending?.gone()
            } else {
                mInputCount?.visible()
                sending?.visible()
                mInputCount?.text =
                    String.format("%d/%d", mInput?.text?.length ?: 0, maxInput)
            }
        }
    }

    /**
     * Detaches the watcher so later text changes no longer touch this popup's views.
     */
    override fun onDismiss() {
        super.onDismiss()
        mInput?.removeTextChangedListener(mTextWatcher)
    }
}
