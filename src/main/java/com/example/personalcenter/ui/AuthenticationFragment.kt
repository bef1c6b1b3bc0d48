/*
 * Lets the user submit identity-card verification by picking front and back photos and entering a
 * name and an 18-digit card number. Picks and input land in AuthenticationViewModel observable
 * fields. submit validates them, uploadImage posts both files as one multipart form, and on a
 * "200" reply the suspend updateUserCard posts the returned URLs with the name, the number and a
 * signature. The loading dialog shown before the upload stays up across both requests. It is
 * dismissed on each failure path or on final success, which also updates the cached user and
 * closes the fragment.
 */
package com.example.personalcenter.ui

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RegexUtils
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.show
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.FileUtils
import com.example.arouter.utils.GlideEngine
import com.example.arouter.utils.ImageCompressEngine
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.databinding.FragmentAuthenticationBinding
import com.example.personalcenter.viewmodel.AuthenticationViewModel
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.toFlow

class AuthenticationFragment : BaseVmDbFragment<AuthenticationViewModel, FragmentAuthenticationBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding receives the view model and a ProxyClick instance so bound layout
        // expressions can read these fields and call these handlers.
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        setHeadTitle("身份验证")
    }

    inner class ProxyClick {
        /**
         * type 1 writes the picked path into portraitImg, and any other value writes nationalImg.
         * The gallery opens only when all three permissions are granted; otherwise a toast asks
         * for them.
         */
        fun selectImg(type: Int) {
            PermissionUtils
                .permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .callback { isAllGranted, granted, deniedForever, denied ->
                    if (isAllGranted) {
                        PictureSelector.create(this@AuthenticationFragment)
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .isDisplayCamera(true)
                            .isPreviewImage(true)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(ImageCompressEngine())
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    // Single selection mode means the result holds one item, so
                                    // index 0 is the pick.
                                    val media = result[0]
                                    val compressPath = media.compressPath
                                    // The compressed copy's path is preferred; if no compression
                                    // happened, the original file's real path is used instead.
                                    if (media.isCompressed) {
                                        if (type == 1) {
                                            mViewModel.portraitImg.set(compressPath)
                                        } else {
                                            mViewModel.nationalImg.set(compressPath)
                                        }
                                    } else {
                                        if (type == 1) {
                                            mViewModel.portraitImg.set(media.realPath)
                                        } else {
                                            mViewModel.nationalImg.set(media.realPath)
                                        }
                                    }
                                }
                                // Cancelling leaves whichever image field was set before
                                // unchanged.
                                override fun onCancel() {}
                            })
                    } else {
                        toast("请先同意相关权限")
                    }
                }
                .request()

        }

        /**
         * Checks run in order and stop at the first failure with a toast: name, card number
         * present, card number passing isIDCard18, portrait image, emblem image. Only when all
         * pass does the upload start.
         */
        fun submit() {
            val name = mViewModel.name.get()
            val cardNo = mViewModel.cardNo.get()
            val portraitImg = mViewModel.portraitImg.get()
            val nationalImg = mViewModel.nationalImg.get()
            if (name.isEmpty()) {
                toast("姓名不能为空")
            } else if (cardNo.isEmpty()) {
                toast("身份证不能为空")
            } else if (!RegexUtils.isIDCard18(cardNo)) {
                toast("请输入正确的身份证")
            } else if (portraitImg.isEmpty()) {
                toast("身份证人像面不能为空")
            } else if (nationalImg.isEmpty()) {
                toast("身份证国徽面不能为空")
            } else {
                uploadImage(portraitImg, nationalImg, name, cardNo)
            }
        }

        private fun uploadImage(
            portraitImg: String,
            nationalImg: String,
            name: String,
            cardNo: String
        ) {
            // The portrait goes first and the emblem side second, because collect reads data[0] as
            // the portrait URL and data[1] as the back, so this order must match.
            val urls = mutableListOf<Uri>()
            urls.add(FileUtils.pathToUri(mActivity, portraitImg))
            urls.add(FileUtils.pathToUri(mActivity, nationalImg))
            showLoadingDialog()
            lifecycleScope.launch {
                // Both images go in one form as repeated "files" parts, with the storage path and
                // iscover sent as plain fields.
                val rxHttpFormParam =
                    RxHttp.postForm("/app/sys/image/userUpload")
                        .add("path", "image/identityCard/")
                        .add("iscover", "1")
                        .addParts(requireContext(), "files", urls)
                rxHttpFormParam.toFlow<String> { progress ->
                    val p = progress.progress //当前进度 [0, 100]
                    val currentSize = progress.currentSize //当前已下载或上传字节数
                    val totalSize = progress.totalSize //总字节大小
                }.catch { e ->
                    dismissLoadingDialog()
                    e.show()
                }.collect {
                    val jsonObject = JSONObject(it)
                    // optString also turns a numeric 200 into "200", and it yields an empty string
                    // when the key is absent, so such replies take the failure branch and toast
                    // msg.
                    if ("200" == jsonObject.optString("code")) {
                        val data = jsonObject.optJSONArray("data")
                        updateUserCard(data[0].toString(), data[1].toString(), name, cardNo)
                    } else {
                        dismissLoadingDialog()
                        val msg = jsonObject.optString("msg")
                        toast(msg)
                    }
                }
            }
        }

        /**
         * This runs inside uploadImage's coroutine while the loading dialog is still showing, and
         * both outcomes below dismiss it.
         */
        suspend fun updateUserCard(portraitImg:String, nationalImg: String, name: String, cardNo: String) {
            // mutableMapOf keeps insertion order, so Gson writes the keys in this order. The
            // signature is computed over that JSON text, and reordering these lines changes what
            // is signed.
            val map = mutableMapOf<String, String>()
            map["cardUrl"] = portraitImg
            map["cardUrlBack"] = nationalImg
            map["realName"] = name
            map["identityCardNo"] = cardNo
            val json = Gson().toJson(map)
            val sign = SignUtils.getSign(json, "sign")
            val param = RxHttp.postJson("/app/user/updateUserCard")
                .addAll(map)
                .add("sign", sign)
            // The anonymous ResponseParser subclass keeps the String type argument available to
            // the parser at runtime.
            param.toParser(object : ResponseParser<String>() {}).awaitResult {
                dismissLoadingDialog()
                toast("提交成功，请等待审核")
                val userInfo = CacheUtils.getUserInfo()
                // On success, 0 is stored as userIdentityAudit in the cached user info and written
                // back before pop leaves the screen.
                userInfo?.userIdentityAudit = 0
                CacheUtils.setUserInfo(userInfo)
                pop()
            }.onFailure {
                dismissLoadingDialog()
                toast(it.getErrorMsg())
            }
        }
    }


}
