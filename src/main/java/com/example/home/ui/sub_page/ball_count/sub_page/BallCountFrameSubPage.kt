/*
 * Hosts one web page inside a lazily loaded container. Callers set a label and a url through the
 * chained SubPage setters. On the first lazy init, the fragment loads a BallCountWebSubPage built
 * from that url into the mPanel container. The label and url together also give the page's numeric
 * item id, and the fragment itself is the store owner for its view model.
 */
package com.example.home.ui.sub_page.ball_count.sub_page

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.example.framework.ui.LazyFragment
import com.example.home.R
import com.example.home.databinding.BallCountFrameSubpageBinding

class BallCountFrameSubPage :
    LazyFragment<BallCountFrameSubpageBinding, BallCountFrameSubPageViewModel>(),
    SubPage<BallCountFrameSubPage> {

    /**
     * Held only in fields, not in the arguments Bundle that newInstance creates, so each value
     * exists only on the instance the setter was called on.
     */
    private var mLabName = ""
    private var mWebUrl = ""


    override fun getLayoutId_2(): Int = R.layout.ball_count_frame_subpage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent background lets whatever sits behind the container show through.
        view.background = ColorDrawable(Color.TRANSPARENT)
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun lazyInit() {
        // mWebUrl is read once here, so setWebUrl must run before lazy init; a later change does
        // not reach the web page that is already loaded.
        loadRootFragment(R.id.mPanel, BallCountWebSubPage.newInstance(mWebUrl))
    }

    override fun setLabName(name: String): BallCountFrameSubPage {
        mLabName = name
        return this
    }

    override fun labName(): String = mLabName

    override fun setWebUrl(mUrl: String): BallCountFrameSubPage {
        mWebUrl = mUrl
        return this
    }

    /**
     * Joins label and url as "label:url" and widens that string's hash to Long. Pages with equal
     * label and url get equal ids; for example, label "A" and url "u" both hash the string "A:u".
     */
    override fun pageItemId(): Long = "${mLabName}:$mWebUrl".hashCode().toLong()


    override fun immersionBarEnabled(): Boolean = false

    override fun initView(view: View) {

    }

    override fun onBackPressedSupport(): Boolean = false
    override fun requireClass(): Class<BallCountFrameSubPageViewModel> =
        BallCountFrameSubPageViewModel::class.java

    companion object {
        fun newInstance(): BallCountFrameSubPage {
            val args = Bundle()
            val fragment = BallCountFrameSubPage()
            fragment.arguments = args
            return fragment
        }
    }


}
