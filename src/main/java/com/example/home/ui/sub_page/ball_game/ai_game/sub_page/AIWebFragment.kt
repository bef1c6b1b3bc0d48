/*
 * A web page fragment for one match id. The id travels in the arguments, is read in onCreate, and
 * is turned into the page segment by ballGameAl. The inherited header views are removed once the
 * lazy view is initialised.
 */
package com.example.home.ui.sub_page.ball_game.ai_game.sub_page

import android.os.Bundle
import com.example.arouter.arouter.ballGameAl
import com.example.arouter.delegate.H5DelegateFragment
import com.example.arouter.delegate.H5DelegateJsInter
import com.example.framework.databinding.BaseTbsH5FragmentBinding

class AIWebFragment : H5DelegateFragment() {
    companion object {
        fun newInstance(otherMatchId: String): AIWebFragment {
            val args = Bundle()
            args.putString("otherMatchId", otherMatchId)
            val fragment = AIWebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    /**
     * This stays empty until onCreate runs, so getSegment returns a segment built from an empty id
     * if called earlier.
     */
    private var otherMatchId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otherMatchId = arguments?.getString("otherMatchId").orEmpty()
    }

    override fun getSegment(): String {
        return ballGameAl(otherMatchId)
    }

    /**
     * The bridge is given the current page URL, or an empty string when getUrl returns null.
     */
    override fun javascriptInterface(): H5DelegateJsInter {
        return AIWebJsInter(this).apply {
            this.pageUrlStr = getUrl() ?: ""
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        // The cast requires the inherited binding to be BaseTbsH5FragmentBinding. Removing all
        // children of mHeader leaves this page with no header content.
        super.onLazyInitView(savedInstanceState)
        (viewBiding as BaseTbsH5FragmentBinding).mHeader.removeAllViews()
    }

}
