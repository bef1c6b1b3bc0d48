/*
 * Drives the comment panel. onCreate puts the entity from the arguments into the view model.
 * onViewCreated wires the character counter, the emoji panel, the picked-image grid and the send
 * button, and observes submitOver once. Sending runs on WorkManager in two stages: the view
 * model's upload unique work for the images, then its sendingCmsComment work for the comment. Each
 * stage feeds submitOver, and its true value posts the entity and closes the panel.
 */
package com.example.arouter.comment_panel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.example.arouter.R
import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.comment_panel.wroker.CmsCommentWork
import com.example.arouter.comment_panel.wroker.CommentPanelImgWork
import com.example.arouter.utils.GlideEngine
import com.example.arouter.utils.HiDataBus
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.vanniktech.emoji.EmojiView

/**
 * The comment input panel of route "/COMMENT_ROOT/CommentPanelPath": the [CommentPanelEntity]
 * handed in under "CommentPanelEntityParam" says what is commented or replied to. Text, emoji and
 * up to pictureCount() images; sending uploads the images and posts the comment through
 * [CommentPanelViewModel]'s workers, then hands the entity, with what was sent, to the screens
 * waiting on "CommentPanelResponding" and closes.
 */
class CommentPanelFragment : BaseFragmentEx() {

    /**
     * Set in onCreate, before the view exists, so every view callback can read it.
     */
    private lateinit var mViewModel: CommentPanelViewModel
    private var mInput: EditText? = null
    private var mInputCount: TextView? = null
    private var sending: TextView? = null
    private var onSending: ProgressBar? = null
    private var mPanel: android.widget.FrameLayout? = null
    private var mImgAdapter: JssBaseQuickAdapter<LocalMedia>? = null
    /**
     * The limit shown in the counter, so 12 typed characters read "12/200".
     */
    private val maxInput = 200
    /**
     * The number of upload results already handled, so each finished batch is processed only once.
     */
    private var uploadCount = 0

    override fun getLayoutId(): Any = R.layout.video_comment_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[CommentPanelViewModel::class.java]
        // mInfo is null when the argument is missing or is not a CommentPanelEntity. Later reads
        // use safe calls, so the panel still opens.
        mViewModel.mInfo = arguments?.getSerializable(CommentPanelEntity.Param) as? CommentPanelEntity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInput = view.findViewById(R.id.mInput)
        mInputCount = view.findViewById(R.id.mInputCount)
        sending = view.findViewById(R.id.sending)
        onSending = view.findViewById(R.id.onSending)
        mPanel = view.findViewById(R.id.mPanel)
        mInput?.hint = mViewModel.mInfo?.contentHit()
        mInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mInputCount?.text = String.format("%d/%d", s?.length ?: 0, maxInput)
            }
        })
        // A tap on the empty area outside the panel closes it.
        view.findViewById<View>(R.id.emptyPanel).setOnClickListener { pop() }
        view.findViewById<View>(R.id.emoji).setOnClickListener { showEmoji() }
        view.findViewById<View>(R.id.album).setOnClickListener { pickImages() }
        sending?.setOnClickListener { toSending() }

        view.findViewById<RecyclerView>(R.id.replayImgLs).let { list ->
            list.layoutManager = GridLayoutManager(mActivity, 4)
            // Each tap on an image removes it from the view model's list and from the adapter, so
            // the two stay the same.
            mImgAdapter = object : JssBaseQuickAdapter<LocalMedia>(R.layout.video_comment_list_input_view_album_list_item) {
                override fun convert(helper: JssBaseViewHolder, item: LocalMedia) {
                    helper.setImageLocal(R.id.ivImage, mViewModel.localPath(item))
                        .setViewClick(R.id.ivImage) {
                            // a tapped image leaves the selection
                            mViewModel.removeLocalImgLs(item)
                            remove(item)
                        }
                }
            }
            list.adapter = mImgAdapter
        }

        // Both outcomes bring back the send button and hide the progress bar. Only true also
        // stores the response on the entity, posts it and closes the panel.
        mViewModel.submitOver.observe(viewLifecycleOwner) { over ->
            sending?.visible()
            onSending?.gone()
            if (over == true) {
                mViewModel.mInfo?.let { entity ->
                    entity.setCommentRespond(mViewModel.mRespond)
                    HiDataBus.with<CommentPanelEntity>(CommentPanelEntity.Responding).postStickyData(entity)
                }
                hideSoftInput()
                pop()
            }
        }
    }

    private fun showEmoji() {
        val panel = mPanel ?: return
        // The emoji view is built on the first show, when the panel is still empty, and later
        // shows reuse it.
        if (panel.childCount == 0) {
            val emojiView = EmojiView(mActivity)
            panel.addView(emojiView)
            emojiView.setUp(panel, {}, {}, mInput)
        }
        // Hides the soft keyboard so the emoji panel takes its place.
        hideSoftInput()
        panel.visible()
    }

    private fun pickImages() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(mViewModel.mInfo?.pictureCount() ?: 3)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A new pick replaces the previous selection in both the view model and the
                    // grid.
                    mViewModel.setLocalImgLs(result)
                    mImgAdapter?.setList(result)
                }

                override fun onCancel() {}
            })
    }

    private fun toSending() {
        mViewModel.content = mInput?.text?.toString()?.trim() ?: ""
        // A null result means nothing was enqueued, so the send button stays as it is.
        val workManager = mViewModel.onSending(mActivity) ?: return
        sending?.gone()
        onSending?.visible()
        // Reset for this send, so the new batch of uploads is counted.
        uploadCount = 0
        // the images first: each upload answers with its address, and the comment goes once all have
        workManager.getWorkInfosForUniqueWorkLiveData(CommentPanelViewModel.upload).observe(viewLifecycleOwner) { infos ->
            if (infos.isEmpty() || !infos.all { it.state.isFinished }) return@observe
            // LiveData can report the same finished batch more than once. With 3 images, the first
            // callback where all 3 have finished sets uploadCount to 3, and later callbacks with 3
            // infos return here.
            if (uploadCount == infos.size) return@observe
            uploadCount = infos.size
            // Each successful upload records its file key together with the address it got back.
            infos.filter { it.state == WorkInfo.State.SUCCEEDED }.forEach {
                mViewModel.setLocalImgMap(
                    it.outputData.getString(CommentPanelImgWork.fileKey),
                    it.outputData.getString(CommentPanelImgWork.fileResult)
                )
            }
            // The comment stage starts only when every upload succeeded. Any failure sets
            // submitOver to false, which brings back the send button without posting.
            if (infos.all { it.state == WorkInfo.State.SUCCEEDED }) observeSending(mViewModel.onSendingComment(mActivity))
            else mViewModel.submitOver.value = false
        }
        // Watches the comment work from the start, not only after the uploads finish.
        observeSending(workManager)
    }

    private fun observeSending(workManager: WorkManager) {
        workManager.getWorkInfosForUniqueWorkLiveData(CommentPanelViewModel.sendingCmsComment).observe(viewLifecycleOwner) { infos ->
            val info = infos.firstOrNull() ?: return@observe
            when (info.state) {
                // This guard keeps a repeated SUCCEEDED report from setting true again, which
                // would post the entity and close the panel a second time.
                WorkInfo.State.SUCCEEDED -> if (mViewModel.submitOver.value != true) mViewModel.submitOver.value = true
                WorkInfo.State.FAILED -> {
                    // A failed comment carries its message under CmsCommentWork.Responding, and
                    // that message is shown as a toast when it is present.
                    info.outputData.getString(CmsCommentWork.Responding)?.let { com.example.framework.utils.normalShortToast(mActivity, it) }
                    mViewModel.submitOver.value = false
                }
                else -> {}
            }
        }
    }
}
