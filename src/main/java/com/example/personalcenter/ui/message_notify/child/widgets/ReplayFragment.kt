/*
 * A reply composer screen that collects comment text, optional images and emoji, then hands
 * sending to ReplayFragmentViewModel. The view model's inputContent LiveData carries the shared
 * state: typing replaces it, tapping send marks it as sending, and finished image uploads write
 * their URLs into it. The observer set up in onViewCreated reacts to those changes, either sending
 * the comment or closing the screen. The soft keyboard is shown on every resume, and the fragment
 * pops itself when the keyboard hides, unless the isSelectAlbum flag shows that the picker caused
 * the hide.
 */
package com.example.personalcenter.ui.message_notify.child.widgets

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.blankj.utilcode.util.KeyboardUtils
import com.example.arouter.model.commone.CommentModel
import com.example.arouter.utils.GlideEngine
import com.example.arouter.utils.ImageCompressEngine
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.LogUtils
import com.example.framework.utils.OnTextListener
import com.example.framework.utils.normalShortToast
import com.example.personalcenter.R
import com.example.personalcenter.databinding.ReplayPopViewBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.vanniktech.emoji.EmojiPopup

/**
 * Acts as its own keyboard listener, click handler and text listener, so every callback below
 * shares the fields of one instance.
 */
class ReplayFragment : DataBindingViewModelFragment<ReplayPopViewBinding, ReplayFragmentViewModel>(),
    KeyboardUtils.OnSoftInputChangedListener, View.OnClickListener, OnTextListener {

    /**
     * Keeps register and unregister paired, so the keyboard listener is added at most once and is
     * removed only if it was added.
     */
    private var isRegisterSoftInputChanged = false

    private var imgAdapter: JssBaseQuickAdapter<LocalMedia>? = null

    var emojiPopup: EmojiPopup? = null

    /**
     * True only while the image picker is open; it stops a keyboard hide from popping the screen,
     * and onResume clears it.
     */
    private var isSelectAlbum = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyboardEnable = false
        // Reads the model that newInstance stored under the same key, and gives it to the view
        // model before any view is bound.
        mViewModel.mComment = arguments?.getSerializable("mComment") as CommentModel

    }

    override fun getLayoutId_2(): Int = R.layout.replay_pop_view
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(Color.TRANSPARENT)
        viewBiding.setOnTextChanged(this)
        viewBiding.viewModel = mViewModel
        viewBiding.onViewClick = this

        //图片列表
        viewBiding.replayImgLs.setHasFixedSize(true)
        // Horizontal image strip: tapping a thumbnail removes it, and removing the last one fades
        // out the whole frame.
        imgAdapter = object : JssBaseQuickAdapter<LocalMedia>(R.layout.replay_fragment_img_item) {
            override fun convert(holder: JssBaseViewHolder, item: LocalMedia?) {
                super.convert(holder, item)
                // Uses the compressed file when the picker produced one, and otherwise the
                // original path; a null item gives a null url.
                val url =
                    if (item != null && !item.compressPath.isNullOrEmpty()) item.compressPath else item?.realPath
                holder.setImageLocalUrl(
                    R.id.land,
                    url
                )
                    ?.setViewClick(R.id.land) {
                        imgAdapter?.remove(item)
                        if (imgAdapter?.data?.isEmpty() == true) {
                            viewBiding.replayImgFrame.goneAlphaAnimation()
                        }
                    }
            }
        }
        viewBiding.replayImgLs.adapter = imgAdapter
        viewBiding.replayImgLs.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)


        //表情
        setUpEmojiPopup()

        //状态
        mViewModel.inputContent.observe(viewLifecycleOwner) {
            // A true sendResult ends the flow with a toast and pop; otherwise a non-empty imgUrl
            // means every upload finished, so the comment with its URLs is sent now.
            if (it.sendResult) {
                normalShortToast(mActivity, "发送成功")
                pop()
            } else {
                if (it.imgUrl.isNotEmpty()) {
                    mViewModel.sendingComment()
                }
            }
        }
    }



    private fun setUpEmojiPopup() {
        // The popup is tied to mPanel, the space sized to the keyboard in onSoftInputChanged, and
        // inserts emoji into mInput.
        emojiPopup = EmojiPopup(
            viewBiding.mPanel,
            viewBiding.mInput
        )

    }

    override fun onResume() {
        super.onResume()
        registerSoftInputChanged()
        // The keyboard is raised again after returning from the picker, and only after that is
        // isSelectAlbum cleared.
        onShowSoftInput()
        isSelectAlbum = false
    }

    override fun onPause() {
        super.onPause()
        // Unregistering before hiding the keyboard means this hide does not reach
        // onSoftInputChanged and so cannot call pop.
        unregisterSoftInputChanged()
        onHideSoftInput()
    }

    private fun onShowSoftInput() {
        if (!KeyboardUtils.isSoftInputVisible(mActivity)) {
            KeyboardUtils.showSoftInput()
            viewBiding.mInput.requestFocus()

        }
    }

    private fun onHideSoftInput() {
        if (KeyboardUtils.isSoftInputVisible(mActivity)) {
            KeyboardUtils.hideSoftInput(mActivity)
        }
    }

    private fun registerSoftInputChanged() {
        if (!isRegisterSoftInputChanged) {
            isRegisterSoftInputChanged = true
            KeyboardUtils.registerSoftInputChangedListener(mActivity, this)
        }
    }

    private fun unregisterSoftInputChanged() {
        if (isRegisterSoftInputChanged) {
            isRegisterSoftInputChanged = false
            KeyboardUtils.unregisterSoftInputChangedListener(mActivity.window)
        }
    }

    override fun onSoftInputChanged(height: Int) {
        // A height of zero or less means the keyboard closed, which dismisses the screen unless
        // the picker is what hid it.
        if (height <= 0 && !isSelectAlbum) {
           pop()
        }
        // mPanel takes the current keyboard height, 0 once it closes, so the layout keeps the
        // keyboard's space.
        viewBiding.mPanel.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height
        )
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.emoji -> {
                // Toggling selection first lets one button both open and close the popup; the
                // early return skips the dismiss branch after a show.
                v.isSelected = !v.isSelected
                if (v.isSelected && emojiPopup?.isShowing == false) {
                    emojiPopup?.show()
                    return
                } else if (emojiPopup?.isShowing == true) {
                    emojiPopup?.dismiss()
                }
            }
            R.id.emptyPanel -> {
                // Tapping the empty area closes the screen only between onResume and onPause,
                // while the listener is registered.
                if (isRegisterSoftInputChanged) {
                    pop()
                }
            }
            R.id.sending -> {
                onSendingComment()
            }
            R.id.album -> {
                (imgAdapter?.data?.size ?: 0).also {
                    // With 9 images already attached the picker is not opened; with 4 it opens
                    // allowing 5 more.
                    if (it >= maxImgSelectCount) {
                        normalShortToast(mActivity, "最多9张")
                        return
                    }
                }
                // Set before hiding the keyboard, so the resulting height-0 callback does not pop
                // the screen.
                isSelectAlbum = true
                viewBiding.fragmentContainer.visibleAlphaAnimation()
                onHideSoftInput()
                // The picker is launched into fragment_container inside this screen, which is
                // faded in first and faded out in both callbacks.
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(currentMaxSelectNum())
                    .isDisplayCamera(true)
                    .isPreviewImage(true)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(ImageCompressEngine())
                    .buildLaunch(R.id.fragment_container,
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                result?.let { upDataImg(it) }
                                onShowSoftInput()
                                viewBiding.fragmentContainer.goneAlphaAnimation()
                            }

                            override fun onCancel() {
                                // Cancelling passes an empty list, which upDataImg ignores, so
                                // only the keyboard and container are restored.
                                upDataImg(emptyList())
                                onShowSoftInput()
                                viewBiding.fragmentContainer.goneAlphaAnimation()
                            }
                        })
            }
        }
    }

    private fun onSendingComment() {
        val content = mViewModel.inputContent.value?.content
        // The toast and early return happen only when the text is an empty string; otherwise the
        // state is rebuilt with the sending flag set to true.
        if (content?.isEmpty() != true) {
            mViewModel.inputContent.also {
                it.postValue(it.value?.run { newBuilder(this.content, true) })
            }
        } else {
            normalShortToast(mActivity, "请输入评论内容")
            return
        }
        val imgs = imgAdapter?.data
        // With images attached, sending waits for the uploads to finish; without them the comment
        // is sent straight away.
        if (!imgs.isNullOrEmpty()) uploadFile(imgs) else mViewModel.sendingComment()
    }

    private fun uploadFile(result: List<LocalMedia>) {
        result.let {
            enqueue(mViewModel.workRequests(it))
        }
    }

    /**
     * REPLACE cancels only earlier uploads from this screen, not the app's other work.
     */
    private fun enqueue(workRequests: List<OneTimeWorkRequest>) {
        val work = WorkManager.getInstance(mActivity)
        // The fixed unique name makes a new send replace any upload chain still queued from this
        // screen.
        val continuation = work.beginUniqueWork("ReplayFragmentUpload", ExistingWorkPolicy.REPLACE, workRequests)
        continuation.enqueue()
        // The observer runs on every state change in the chain, so the counts and URLs are rebuilt
        // from the full list each time.
        continuation.workInfosLiveData.observe(viewLifecycleOwner) { workInfoLs ->
            val fileUrls = arrayListOf<String>()
            var fail = 0
            var success = 0
            workInfoLs.forEach { info ->
                val out = info.outputData
                val state = info.state
                if (state == WorkInfo.State.FAILED) {
                    fail++
                } else if (state == WorkInfo.State.SUCCEEDED) {
                    success++
                    //获取图片处理结果
                    val url = out.getString("fileResult") ?: ""
                    LogUtils.d(
                        "workInfoLs",
                        url
                    )
                    fileUrls.add(url)
                }
            }

            // One failed request is enough to toast and post the state with both flags false, so
            // the observer neither sends nor pops.
            if (fail > 0) {
                normalShortToast(mActivity, "图片上传失败")
                mViewModel.inputContent.also {
                    it.postValue(it.value?.run { newBuilder(this.content, false, false) })
                }
            } else {
                // Only when every request has succeeded are the URLs written into imgUrl, which
                // triggers the observer that calls sendingComment.
                if (success >= workInfoLs.size) {
                    //成功后调用接口
                    mViewModel.inputContent.also {
                        it.postValue(it.value?.newBuilder(imgUrl = fileUrls))
                    }
                }
            }
        }
    }

    private fun currentMaxSelectNum(): Int {
        (imgAdapter?.data?.size ?: 0).also {
            // Remaining picker slots, for example 9 minus 3 attached images gives 6.
            return maxImgSelectCount - it
        }
    }

    private fun upDataImg(result: List<LocalMedia>) {
        // An empty result leaves both the frame and the list as they were.
        if (result.isEmpty()) return
        if (viewBiding.replayImgFrame.visibility != View.VISIBLE) {
            viewBiding.replayImgFrame.visibleAlphaAnimation()
        }
        // The first batch replaces the adapter's list, and later batches are appended after the
        // images already shown.
        if (imgAdapter?.data?.isEmpty() == true) {
            imgAdapter?.setList(result)
        } else {
            imgAdapter?.addData(result)
        }
    }

    override fun afterTextChanged(s: Editable?, viewId: Int) {
        if (viewId == R.id.mInput) {
            mViewModel.inputContent.also {
                // Each edit posts a fresh InputContent built from the text alone, in place of the
                // previous value.
                it.postValue(InputContent(s?.toString() ?: ""))
            }
        }
    }

    companion object {
        const val maxImgSelectCount = 9

        /**
         * Stores the comment under the key that onCreate reads back.
         */
        fun newInstance(mComment: CommentModel): ReplayFragment {
            return ReplayFragment().apply {
                arguments = Bundle().apply {
                    this.putSerializable("mComment", mComment)
                }
            }
        }
    }

    /**
     * Tells the base fragment which view model class to create for mViewModel.
     */
    override fun requireClass(): Class<ReplayFragmentViewModel> {
        return ReplayFragmentViewModel::class.java
    }

}
