/*
 * Runs a feedback screen that takes up to 100 characters of text and up to three picked images,
 * then submits them in two steps. On submit, any images in mImages are first sent as one multipart
 * upload; the URLs in the reply fill mImageUrls, and only then does requestData post the signed
 * JSON feedback. With no images, requestData runs straight away. mImages is the shared state: the
 * picker appends to it, the close button removes from it, its size decides whether the add-image
 * footer shows, and preview reads screen bounds recorded into it.
 */
package com.example.personalcenter.ui

import android.Manifest
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.show
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.utils.FileUtils
import com.example.arouter.utils.GlideEngine
import com.example.arouter.utils.ImageCompressEngine
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.ImageSelectAdapter
import com.example.personalcenter.data.ImageViewInfo
import com.example.personalcenter.databinding.FragmentFeedbackBinding
import com.example.personalcenter.viewmodel.FeedbackViewModel
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.json.JSONArray
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * @desc 意见反馈页面
 */
class FeedbackFragment : BaseVmDbFragment<FeedbackViewModel, FragmentFeedbackBinding>() {

    /**
     * Horizontal list of picked images; its footer view is the add-image button.
     */
    private val mImgSelectAdapter by lazy { ImageSelectAdapter() }
    /**
     * Local images picked so far, kept at no more than three by the picker callback; order matches
     * the adapter rows, so positions from row clicks index into it.
     */
    val mImages = mutableListOf<ImageViewInfo>()
    /**
     * Server URLs returned by the image upload, sent as the "paths" array in the feedback JSON.
     */
    val mImageUrls = mutableListOf<String>()

    /**
     * Set in initRecycler before any click can reach it; hidden at three images and shown again
     * below three.
     */
    lateinit var footView: View

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(R.anim.right_in, R.anim.right_out)
    }

    /**
     * Bound to the layout as the click handler, so these methods are called from data binding
     * rather than from Kotlin code here.
     */
    inner class ProxyClick {

        //监听输入变化
        fun onTextChange(s: CharSequence, start: Int, before: Int, count: Int) {
            // Counter text reads as length over the limit, e.g. 57 typed characters show "57/100";
            // the toast repeats on every change while the length is 100 or more.
            mViewModel.contentLength.set("${s.length}/100")
            if (s.length >= 100) {
                toast("最多只能输入100个字")
            }
        }

        //提交反馈
        fun submit() {
            // Empty text stops here before any dialog or network call starts.
            val content = mViewModel.content.get()
            if (content.isEmpty()) {
                toast("意见反馈内容不能为空")
                return
            }
            //上传图片
            if (mImages.isEmpty()) {
                // The loading dialog is shown on both paths and dismissed only in the success or
                // failure callbacks further down.
                showLoadingDialog()
                lifecycleScope.launch {
                    requestData(content)
                }
            } else uploadImg(content)
        }

        /**
         * Builds one form request carrying every picked image under the "files" part name, and
         * continues to requestData only when the reply code is "200".
         */
        private fun uploadImg(content: String) {
            showLoadingDialog()
            // Picked paths are local file paths, so each is converted to a Uri for addParts.
            val uris = mutableListOf<Uri>()
            mImages.forEach {
                uris.add(FileUtils.pathToUri(requireContext(), it.mUrl))
            }

            lifecycleScope.launch {
                RxHttp.postForm("/app/sys/image/userUpload")
                    .add("path", "image/feedback/")
                    .add("iscover", "0")
                    .addParts(requireContext(), "files", uris)
                    .toFlow<String> { progress ->
                        val p: Int = progress.progress //获取进度信息
                        val currentSize: Long = progress.currentSize //获取当前已上传的字节大小
                        val totalSize: Long = progress.totalSize //获取需要上传的总字节大小
                    }
                    .catch {
                        dismissLoadingDialog()
                        it.show()
                    }
                    .collect {
                        // The body is collected as a raw String and parsed by hand; optString
                        // turns a numeric code 200 into "200", so either form matches.
                        val jsonResult = JSONObject(it)
                        if ("200" == jsonResult.optString("code")) {
                            val data =  jsonResult.optJSONArray("data")
                            if (mImageUrls.isNotEmpty())
                                // Cleared before refilling so a repeated submit does not send URLs
                                // from an earlier upload as well.
                                mImageUrls.clear()
                            for (index in 0 until data.length()) {
                                mImageUrls.add(data.get(index).toString())
                            }
                            // Called inside collect, so the feedback post runs only after the
                            // upload reply has been handled.
                            requestData(content)
                        } else {
                            dismissLoadingDialog()
                            toast(jsonResult.optString("msg"))
                        }
                    }
            }
        }

        /**
         * Suspends until the feedback post completes; the "paths" key is added only when images
         * were uploaded.
         */
        private suspend fun requestData(content: String) {
            val postJson = JSONObject()
            postJson.put("ideaDetails", content)
            if (mImageUrls.isNotEmpty()) {
                val array = JSONArray()
                mImageUrls.forEach {
                    array.put(it)
                }
                postJson.put("paths", array)
            }
            // The sign is computed over the same serialized postJson string that addAll sends
            // next, so both must come from the same unchanged object.
            val sign = SignUtils.getSign(postJson.toString(), "sign")
            RxHttp.postJson("/app/user/feedback")
                .addAll(postJson.toString())
                .add("sign", sign)
                .toResponse<String>()
                .awaitResult {
                    // On success the dialog is closed before the toast and pop(), which leave this
                    // page.
                    dismissLoadingDialog()
                    toast("反馈成功")
                    pop()
                }
                .onFailure {
                    dismissLoadingDialog()
                    toast(it.getErrorMsg())
                }
        }
    }

    /**
     * Binding the view model and ProxyClick here is what makes the layout's text counter and
     * submit button work.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        setHeadTitle("意见反馈")
        initRecycler()
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mDatabind?.rvImg?.init(layoutManager, mImgSelectAdapter)
        //初始化footView的相关属性
        footView = LayoutInflater.from(mActivity).inflate(R.layout.layout_image, null)
        mImgSelectAdapter.addFooterView(footView)
        // Lets the footer sit in the horizontal flow after the last image instead of on its own
        // row.
        mImgSelectAdapter.footerViewAsFlow = true
        footView.setOnClickListener {
            selectImg()
        }
        //关闭按钮的点击事件
        mImgSelectAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivClose -> {
                    // The tapped position indexes both mImages and the adapter rows; the footer
                    // returns once fewer than three images remain.
                    mImages.removeAt(position)
                    mImgSelectAdapter.removeAt(position)
                    if (mImages.size < 3) {
                        footView.visibility = View.VISIBLE
                    }
                }
            }
        }
        //图片查看
        mImgSelectAdapter.setNbOnItemClickListener { adapter, view, position ->
            startPreviewImg(position)
        }
    }

    //选择图片
    private fun selectImg() {
        // The gallery opens only if storage and camera permissions are all granted; otherwise only
        // a toast is shown.
        PermissionUtils.permission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).callback { isAllGranted, _, _, _ ->
            if (isAllGranted) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(3)
                    .isDisplayCamera(true)
                    .isPreviewImage(true)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(ImageCompressEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            for (media in result) {
                                // Example: with two images already picked and three chosen, the
                                // first is added, then size is 3, so the toast shows and the other
                                // two are dropped.
                                if (mImages.size == 3) {
                                    toast("最多只能选取3张图片")
                                    break
                                }
                                // A null or empty compressed path falls back to the original real
                                // path.
                                val imgPath = media.compressPath?.takeIf {
                                    it.isNotEmpty()
                                } ?: media.realPath
                                mImages.add(ImageViewInfo(imgPath))
                            }
                            // Hiding the footer at exactly three keeps the add button from
                            // offering a fourth image.
                            if (mImages.size == 3) {
                                footView.visibility = View.GONE
                            }
                            // The adapter is given the full mImages list after each pick, not only
                            // the new items.
                            mImgSelectAdapter.setList(mImages)
                        }

                        override fun onCancel() {

                        }
                    })
            } else toast("请先同意相关权限")
        }.request()
    }

    //查看图片
    private fun startPreviewImg(position: Int) {
        // Bounds are recomputed just before each preview so they match the list's current scroll
        // position.
        computeBoundsBackward()
        PreviewBuilder.from(this)
            .setImgs(mImages)
            .setCurrentIndex(position)
            .setSingleFling(true)
            .setType(PreviewBuilder.IndicatorType.Number)
            .start()
    }

    // 记录每张图片在屏幕上的位置，供预览动画使用
    private fun computeBoundsBackward() {
        // Every image index is looked up as a row view and cast to ImageView for its ivImg child.
        for (index in mImages.indices) {
            val imageView: ImageView =
                mImgSelectAdapter.getViewByPosition(
                    index,
                    R.id.ivImg
                ) as ImageView
            val bounds = Rect()
            // Fills bounds with the on-screen rectangle of the visible part of the image view.
            imageView.getGlobalVisibleRect(bounds)
            mImages[index].mBounds = bounds
        }
    }

}
