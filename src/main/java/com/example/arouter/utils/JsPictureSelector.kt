/*
 * Hosts a picture-selection fragment as a child inside its own layout and passes the selection
 * result on to a behavior set from outside. onShow stores the result listener in the shared
 * selection config and then replaces the child. Visibility changes and a finished selection add or
 * remove that child. The finished result is forwarded to whatever behavior was given through
 * setBehavior.
 */
package com.example.arouter.utils

import android.os.Bundle

import com.example.arouter.R
import com.example.framework.ui.BaseFragmentEx
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class JsPictureSelector : BaseFragmentEx(), IBridgePictureBehavior {
    companion object {
        fun newInstance(): JsPictureSelector {
            val args = Bundle()
            val fragment = JsPictureSelector()
            fragment.arguments = args
            return fragment
        }
        const val subTag = "subTag"
    }

    /**
     * The current child, or null when none is attached; this lets addSub and removeSub run
     * repeatedly without adding twice or failing.
     */
    private var mSub: PictureSelectorFragment? = null
    private var mBehavior: IBridgePictureBehavior? = null

    fun setBehavior(mBehavior: IBridgePictureBehavior?) {
        this.mBehavior = mBehavior
    }

    override fun getLayoutId(): Any {
        return R.layout.js_picture_selector
    }

    /**
     * The builder is created against this fragment, so selector screens it opens are tied to this
     * host.
     */
    fun createPictureSelector(): PictureSelector {
        return PictureSelector.create(this)
    }

    fun onShow(call: OnResultCallbackListener<LocalMedia>) {
        // These flags and the listener are set on the shared config instance and a static field,
        // so they apply to the next selector opened anywhere.
        PictureSelectionConfig.getInstance().isActivityResultBack = false
        PictureSelectionConfig.getInstance().isResultListenerBack = true
        PictureSelectionConfig.onResultCallListener = call
        // Removing first forces a new child, which starts with the config just set.
        removeSub()
        addSub()
    }

    //  接受结果

    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        // The child is dropped before the result is passed on; with a null behavior the result is
        // discarded.
        removeSub()
        mBehavior?.onSelectFinish(result)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        addSub()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        removeSub()
    }

    private fun removeSub() {
        val sub = mSub ?: return
        childFragmentManager.beginTransaction()
            .hide(sub)
            .remove(sub)
            .commitAllowingStateLoss()
        mSub = null
    }

    /**
     * The commit allows state loss, so the add goes through even after state is saved, but it is
     * not kept on restore.
     */
    private fun addSub() {
        if (mSub != null) return
        val sub = PictureSelectorFragment()
        mSub = sub
        childFragmentManager.beginTransaction()
            .add(R.id.ivPicture, sub, subTag)
            .show(sub)
            .commitAllowingStateLoss()
    }
}
