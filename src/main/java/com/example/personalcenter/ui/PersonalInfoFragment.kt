/*
 * Shows the cached user profile on a data-bound settings screen and lets the user change avatar,
 * sex, region and email, WeChat or QQ bindings in place, while sending name, phone, password,
 * identity and introduction edits to other routed screens. The lazily loaded user object fills
 * view-model observables in setUserInfo, which runs at view creation and again whenever the
 * fragment becomes visible. Every in-place edit ends in editInfo, which posts signed JSON, then on
 * success updates both the user object and the matching observable and writes the object back to
 * the cache. An avatar change takes two requests: uploadImg stores the image first, then passes
 * the returned URL to editInfo.
 */
package com.example.personalcenter.ui

import android.Manifest
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.show
import com.example.arouter.ext.showCustomMessage
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.globle_data.userInfoUpData
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.FileUtils
import com.example.arouter.utils.GlideEngine
import com.example.arouter.utils.ImageCompressEngine
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.startNavigation
import com.example.framework.global.AppGlobals
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.data.ProvinceInfo
import com.example.personalcenter.databinding.FragmentPersonalInfoBinding
import com.example.personalcenter.viewmodel.PersonalInfoViewModel
import com.example.personalcenter.widget.BindDialogView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toFlow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 个人信息
 */
class PersonalInfoFragment : BaseVmDbFragment<PersonalInfoViewModel, FragmentPersonalInfoBinding>() {

    /**
     * Set only by getCityData, so the region JSON asset is parsed at most once per fragment
     * instance and the three lists below are not filled twice.
     */
    private var mHasLoaded = false // 是否加载省市区数据
    /**
     * The lazy delegate calls CacheUtils.getUserInfo once per fragment instance; later edits
     * change this object and store it back, so setUserInfo sees those edits on re-entry. If it is
     * null, setUserInfo leaves the screen unfilled and the editInfo updates are skipped.
     */
    private val mUserInfo: UserInfoBean? by lazy { CacheUtils.getUserInfo() }

    /**
     * A picker row's index is sent as the sex code: 0 is 男, 1 is 女 and 2 is 保密, which setUserInfo
     * and editInfo map back to the same labels.
     */
    private val mSexOption = arrayOf("男", "女", "保密")

    /**
     * 解析出来的数据
     */
    private val provinceInfos = ArrayList<ProvinceInfo>()
    /**
     * Parallel to provinceInfos: citys[p] holds the cities of province p, so the picker's second
     * column follows the first.
     */
    private val citys = ArrayList<MutableList<ProvinceInfo.City>>()
    /**
     * areas[p][c] holds the areas of city c in province p; a city with no areas gets one blank
     * placeholder, so every third column has at least one row.
     */
    private val areas = ArrayList<MutableList<MutableList<ProvinceInfo.City.Area>>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout reads its text from the view model and sends its click handlers to
        // ProxyClick, so both must be bound before setUserInfo fills the observables.
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()

        setHeadTitle("个人信息")
        setUserInfo()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs again when returning from the routed edit screens so the observables match the
        // current contents of mUserInfo.
        setUserInfo()
    }

    /**
     * Only turns codes and flags into display text; it sends no request and changes nothing in
     * mUserInfo.
     */
    private fun setUserInfo() {
        val userInfo = mUserInfo ?: return
        mViewModel.headImgUrl.set(userInfo.userFaceUrl)
        mViewModel.userName.set(userInfo.userName)
        mViewModel.gender.set(
            when (userInfo.sex) {
                0 -> {
                    "男"
                }
                1 -> {
                    "女"
                }
                else -> {
                    "保密"
                }
            }
        )
        mViewModel.phone.set(userInfo.phoneNumber)
        val province = userInfo.province
        val city = userInfo.city
        // Whether a region is set depends only on the province. Area picks the format: "P,C,A"
        // when present, otherwise "P,C"; with no province the text is 暂未设置.
        if (province.isNotEmpty()) {
            val area = userInfo.area
            if (area.isNotEmpty()) {
                mViewModel.city.set("$province,$city,$area")
            }else{
                mViewModel.city.set("$province,$city")
            }
        } else {
            mViewModel.city.set("暂未设置")
        }
        // The audit code 0 is read as pending and 1 as passed; any other value, including one the
        // server may add later, shows as not verified.
        mViewModel.authentication.set(
            when (userInfo.userIdentityAudit) {
                0 -> {
                    "审核中"
                }
                1 -> {
                    "已认证"
                }
                else -> {
                    "未认证"
                }
            }
        )
        // Each binding flag decides whether the stored account text or 未绑定 is shown, so a stale
        // value is hidden while its flag is false.
        if (userInfo.isBindingEmail) {
            mViewModel.email.set(userInfo.email)
        } else {
            mViewModel.email.set("未绑定")
        }
        if (userInfo.isBindingWechat) {
            mViewModel.wechat.set(userInfo.wechat)
        } else {
            mViewModel.wechat.set("未绑定")
        }
        if (userInfo.isBindingQq) {
            mViewModel.qq.set(userInfo.qq)
        } else {
            mViewModel.qq.set("未绑定")
        }
    }

    override fun initImmersionBar() {
        // Dark status-bar icons for a light title bar; keyboard handling is left to the window.
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        // Enter and exit both use the right-side slide animations.
        return FragmentAnimator(R.anim.right_in, R.anim.right_out)
    }

    /**
     * Callers must pass pairs in a fixed order, because the success branch reads them by position:
     * one pair for most types, and province, city, area at indices 0, 1, 2 for "location". The
     * LinkedHashMap keeps that order in the JSON that is signed.
     */
    fun editInfo(type: String, vararg values: Pair<String, String>) {
        val hashMap = LinkedHashMap<String, String>()
        values.forEach {
            hashMap[it.first] = it.second
        }
        val json = Gson().toJson(hashMap)
        // The signature is taken over the JSON of the fields only. The same map is then added to
        // the request with the extra "sign" field.
        val sign = SignUtils.getSign(json, "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/user/info")
                .addAll(hashMap)
                .add("sign", sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // Closes the dialog opened by uploadImg; the avatar flow keeps it open across
                    // both requests until this point.
                    dismissLoadingDialog()
                    when (type) {
                        "userFaceUrl" -> {
                            toast("上传头像成功,请等待审核")
                            // Setting the head audit to 0 makes selectImg refuse new avatar picks
                            // until a fresh cached profile clears it.
                            mUserInfo?.userHeadAudit = 0
                        }
                        "email" -> {
                            toast("绑定成功")
                            mUserInfo?.isBindingEmail = true
                            mUserInfo?.email = values[0].second
                            mViewModel.email.set(mUserInfo?.email)
                        }
                        "wechat" -> {
                            toast("绑定成功")
                            mUserInfo?.isBindingWechat = true
                            mUserInfo?.wechat = values[0].second
                            mViewModel.wechat.set(mUserInfo?.wechat)
                        }
                        "qq" -> {
                            toast("绑定成功")
                            mUserInfo?.isBindingQq = true
                            mUserInfo?.qq = values[0].second
                            mViewModel.qq.set(mUserInfo?.qq)
                        }
                        "sex" -> {
                            toast("修改成功")
                            // The value is the picker index as a string, for example "1", which
                            // becomes sex 1 and shows 女.
                            mUserInfo?.sex = values[0].second.toInt()
                            mViewModel.gender.set(
                                if (mUserInfo?.sex == 0) {
                                    "男"
                                } else if (mUserInfo?.sex == 1) {
                                    "女"
                                } else {
                                    "保密"
                                }
                            )
                        }
                        "location" -> {
                            toast("修改成功")
                            mUserInfo?.province = values[0].second
                            mUserInfo?.city = values[1].second
                            mUserInfo?.area = values[2].second
                            // When the province is empty the region text is left unchanged rather
                            // than reset to 暂未设置.
                            if (mUserInfo?.province?.isNotEmpty() == true) {
                                if (mUserInfo?.area?.isNotEmpty() == true) {
                                    mViewModel.city.set("${mUserInfo?.province},${mUserInfo?.city},${mUserInfo?.area}")
                                } else {
                                    mViewModel.city.set("${mUserInfo?.province},${mUserInfo?.city}")
                                }
                            }
                            // Only a region change calls userInfoUpData, with the application
                            // context, after the local fields are set.
                            userInfoUpData(AppGlobals.getApplication())
                        }
                    }
                    // Runs for every successful type, including the avatar, so the cache always
                    // holds the object as changed above.
                    CacheUtils.setUserInfo(mUserInfo)
                }
                .onFailure {
                    dismissLoadingDialog()
                    // On failure mUserInfo and the cache are left as they were; only the dialog
                    // closes and an error message is shown.
                    toast(it.getErrorMsg())
                }
        }
    }

    /**
     * 上传图片
     */
    fun uploadImg(imgPath: String) {
        // The dialog is closed by editInfo on success, or by the catch or non-200 branch here.
        showLoadingDialog("修改中")
        val pathToUri = FileUtils.pathToUri(mActivity, imgPath)
        val list = ArrayList<Uri>()
        list.add(pathToUri)
        lifecycleScope.launch {
            // A multipart form carrying the storage folder, the iscover flag and one file part
            // named "files" built from the URI.
            RxHttp.postForm("/app/sys/image/userUpload")
                .add("path", "user/userfaceUrl/")
                .add("iscover", "0")
                .addParts(requireContext(), "files", list)
                .toFlow<String> {
                    //上传进度回调
                    val p = it.progress //当前进度 0-100
                    // The progress values are read but not shown anywhere on screen.
                    val cs = it.currentSize //当前已上传的字节大小
                    val ts = it.totalSize //要上传的总字节大小
                }
                .catch {
                    dismissLoadingDialog()
                    it.show()
                }
                .collect {
                    val jsonResult = JSONObject(it)
                    // optString also turns a numeric 200 into "200", so the code matches whether
                    // the server sends it as a string or as a number.
                    if ("200" == jsonResult.optString("code")) {
                        val dataArray = jsonResult.optJSONArray("data")
                        // Only the first item of the returned data array is taken as the new
                        // avatar URL and handed to editInfo.
                        editInfo("userFaceUrl", "userFaceUrl" to dataArray.get(0).toString())
                    } else {
                        dismissLoadingDialog()
                        val msg = jsonResult.optString("msg")
                        toast(msg)
                    }
                }
        }
    }

    /**
     * Click target bound to the layout. It checks the audit state, then opens pickers, dialogs or
     * routes, and all in-place edits go through editInfo.
     */
    inner class ProxyClick {

        /**
         * 选择头像图片
         */
        fun selectImg() {
            // An audit value of 0 means an avatar is under review, so no permission or picker is
            // opened.
            if (mUserInfo?.userHeadAudit == 0) {
                showCustomMessage("已提交人工审核，24小时内将会以消息通知您申请结果")
                return
            }
            val request = PermissionUtils.permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            // The gallery opens only if storage and camera permissions are all granted; a partial
            // grant shows the toast instead.
            request.callback { isAllGranted, _, _, _ ->
                if (isAllGranted) {
                    PictureSelector.create(this@PersonalInfoFragment)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isDisplayCamera(true)
                        .isPreviewImage(true)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(ImageCompressEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                // Single selection mode means the result holds one item. The
                                // compressed path is used only when the compress engine produced
                                // one.
                                val localMedia = result[0]
                                val compressPath = localMedia.compressPath
                                if (localMedia.isCompressed) {
                                    uploadImg(compressPath)
                                } else {
                                    uploadImg(localMedia.realPath)
                                }
                            }

                            override fun onCancel() {}
                        })
                } else {
                    toast("请先同意相关权限")
                }
            }.request()
        }

        /**
         * 修改用户昵称
         */
        fun goEditUserName() {
            // An audit value of 0 blocks a nickname change; otherwise the edit happens on the
            // routed screen.
            if (mUserInfo?.userNameAudit == 0) {
                showCustomMessage("已提交人工审核，24小时内将会以消息通知您申请结果")
            } else {
                ARouter.getInstance().build("/PERSONAL_ROOT/EDIT_USER_NAME_FRAGMENT")
                    .startNavigation(this@PersonalInfoFragment)
            }
        }

        /**
         * 性别修改
         */
        fun editSex() {
            // option1 is the row index in mSexOption, for example 2 for 保密, and it is sent as the
            // sex code.
            val build = OptionsPickerBuilder(mActivity) { _, option1, _, _ ->
                editInfo("sex", "sex" to option1.toString())
                false
            }.setTitleText("性别选择")
                .build<String>()

            build.setPicker(mSexOption)
            build.show()
        }

        /**
         * 修改手机
         */
        fun modifyPhone() {
            ARouter.getInstance().build("/PERSONAL_ROOT/MODIFY_PHONE_FRAGMENT")
                .startNavigation(this@PersonalInfoFragment)
        }

        /**
         * 修改地区
         */
        fun editCity() {
            // Must run before the picker is built, because setPicker below reads the three lists.
            if (!mHasLoaded)
                getCityData()

            val build = OptionsPickerBuilder(mActivity) { _, options1, options2, options3 ->
                val province = provinceInfos[options1].name
                val city = citys[options1][options2].name
                val area = areas[options1][options2][options3].name
                editInfo(
                    "location",
                    "province" to province,
                    "city" to city,
                    "area" to area
                )
                false
            }.setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .isRestoreItem(true)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<IPickerViewItem>()

            // The casts let the region lists feed a picker built for IPickerViewItem.
            build.setPicker(
                provinceInfos as List<IPickerViewItem>,
                citys as List<MutableList<IPickerViewItem>>,
                areas as List<MutableList<MutableList<IPickerViewItem>>>
            )
            build.show()
        }

        /**
         * 加载json文件
         */
        private fun getCityData() {
            val gson = Gson()
            provinceInfos.addAll(
                gson.fromJson(
                    ResourceUtils.readAssets2String("city.json"),
                    object : TypeToken<List<ProvinceInfo>>() {}.type
                )
            )
            // Copies each province's cities and areas into the index-aligned lists; province order
            // follows the asset file.
            provinceInfos.forEach { itemProvince ->
                val cities = ArrayList<ProvinceInfo.City>()
                val areaLists = ArrayList<MutableList<ProvinceInfo.City.Area>>()
                itemProvince.city.forEach { itemCity ->
                    cities.add(itemCity)
                    val areaList = ArrayList<ProvinceInfo.City.Area>()
                    if (itemCity.area.isEmpty()) {
                        // A city without areas gets Area(0, ""), so the third column still has a
                        // row to select. Its blank name reaches editInfo as an empty area, and the
                        // region then shows as "P,C".
                        areaList.add(ProvinceInfo.City.Area(0, ""))
                    } else {
                        areaList.addAll(itemCity.area)
                    }
                    areaLists.add(areaList)
                }
                citys.add(cities)
                areas.add(areaLists)
            }
            mHasLoaded = true
        }

        /**
         * 身份验证
         */
        fun goAuthentication() {
            // Code 0 means pending and 1 means passed; only other values open the identity screen.
            when (mUserInfo?.userIdentityAudit) {
                0 -> {
                    showCustomMessage("已提交人工审核，24小时内将会以消息通知您申请结果")
                }
                1 -> {
                    toast("已通过身份验证")
                }
                else -> {
                    ARouter.getInstance().build("/PERSONAL_ROOT/AUTHENTICATION_FRAGMENT")
                        .startNavigation(this@PersonalInfoFragment)
                }
            }
        }

        /**
         * 修改密码
         */
        fun goEditPassWord() {
            ARouter.getInstance().build("/PERSONAL_ROOT/SET_PASSWORD_FRAGMENT")
                .withString("phone", mUserInfo?.phoneNumber)
                .withInt("type", 4)
                .startNavigation(this@PersonalInfoFragment)
        }

        /**
         * 个人介绍
         */
        fun goMyIntroduction() {
            // An introduction under review (audit 0) cannot be edited again.
            if (mUserInfo?.userInfoAudit == 0) {
                showCustomMessage("已提交人工审核，24小时内将会以消息通知您申请结果")
                return
            }
            ARouter.getInstance().build("/PERSONAL_ROOT/MY_INTRODUCTION_FRAGMENT")
                .startNavigation(this@PersonalInfoFragment)
        }

        /**
         * 绑定邮箱、微信或QQ
         */
        fun bindInfo(type: Int) {
            // The type chooses which stored value fills the dialog: 1 is email, 2 is WeChat and
            // any other value is QQ.
            val info = when (type) {
                1 -> {
                    mUserInfo?.email
                }
                2 -> {
                    mUserInfo?.wechat
                }
                else -> {
                    mUserInfo?.qq
                }
            }
            XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .asCustom(
                    BindDialogView(mActivity, type, info ?: "")
                        .setBindListener(object : BindDialogView.BindListener {
                            override fun result(content: String) {
                                // Only types 1 to 3 lead to a request; the key and the editInfo
                                // type are the same string, which decides which field the success
                                // branch updates.
                                when (type) {
                                    1 -> {
                                        editInfo("email", "email" to content)
                                    }
                                    2 -> {
                                        editInfo("wechat", "wechat" to content)
                                    }
                                    3 -> {
                                        editInfo("qq", "qq" to content)
                                    }
                                }
                            }
                        })
                ).show()
        }
    }
}
