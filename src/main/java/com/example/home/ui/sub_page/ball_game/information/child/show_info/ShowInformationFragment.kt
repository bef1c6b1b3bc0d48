/*
 * Shows match information on a lazily loaded page. When the page is first shown, it asks
 * ShowInformationViewModel to load data and then observes two results. The match info result
 * either fills the child views, after the held MatchDetail is attached to it, or switches the
 * loading view to an error with retry. The expert distribution result shows or hides a block of
 * six percentage gauges. Callers must set matchId and matchType before onCreate, because they are
 * copied to the ViewModel only then.
 */
package com.example.home.ui.sub_page.ball_game.information.child.show_info

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.ui.LazyFragment
import com.example.home.R
import com.example.home.databinding.ShowInformationFragmentBinding
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.information.model.ShowInformationError
import com.example.home.ui.sub_page.ball_game.information.model.ShowInformationModel

class ShowInformationFragment : LazyFragment<ShowInformationFragmentBinding, ShowInformationViewModel>() {

    var matchId: String = ""

    var matchType: String = ""

    private var matchDetail: MatchDetail? = null

    companion object {
        fun newInstance() = ShowInformationFragment().apply {
            arguments = bundleOf()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are copied once here, so values assigned after onCreate never reach the ViewModel,
        // and newInstance leaves both empty.
        mViewModel.matchId = this.matchId
        mViewModel.matchType = this.matchType
    }


    override fun getLayoutId_2(): Int = R.layout.show_information_fragment

    override fun requireClass(): Class<ShowInformationViewModel> = ShowInformationViewModel::class.java

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun immersionBarEnabled(): Boolean = false

    /**
     * Runs the first load; within this class, later loads come only from the retry listener.
     */
    override fun lazyInit() {
        mViewModel.requestData()
    }

    override fun initView(view: View) {
        viewBiding.mLoading.setRetryListener {
            mViewModel.requestData()
        }
        // mInfo carries either a model or an error, so the branch is chosen by runtime type, and
        // any other ShowInformation subtype is ignored.
        mViewModel.mInfo.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ShowInformationModel -> {
                    viewBiding.mLoading.showContent()
                    handleModel(it)
                }
                is ShowInformationError -> {
                    viewBiding.mLoading.setErrorText(it.msg)
                    viewBiding.mLoading.showError()
                }
            }
        })

        // A null value, posted when the request fails, hides the whole block.
        mViewModel.expertRecDistributionResult.observe(viewLifecycleOwner, Observer { bean ->
            if(bean == null) {
                viewBiding.llExpertRec.gone()
                return@Observer
            }
            viewBiding.llExpertRec.visible()
            // Each value is a percentage string that is parsed to Float and then truncated for the
            // gauge, so "45.5" gives progress 45 while the label reads "45.5%"; values must parse
            // as numbers.
            viewBiding.cpHomeWin.progress = bean.win.toFloat().toInt()
            viewBiding.tvHomeWin.text = bean.win + "%"
            viewBiding.cpTie.progress = bean.tie.toFloat().toInt()
            viewBiding.tvTie.text = bean.tie + "%"
            viewBiding.cpAwayWin.progress = bean.loss.toFloat().toInt()
            viewBiding.tvAwayWin.text = bean.loss + "%"

            // The second row repeats the same pattern with the rq fields.
            viewBiding.cpRqHomeWin.progress = bean.rqWin.toFloat().toInt()
            viewBiding.tvRqHomeWin.text = bean.rqWin + "%"
            viewBiding.cpRqTie.progress = bean.rqWTie.toFloat().toInt()
            viewBiding.tvRqTie.text = bean.rqWTie + "%"
            viewBiding.cpRqAwayWin.progress = bean.rqLoss.toFloat().toInt()
            viewBiding.tvRqAwayWin.text = bean.rqLoss + "%"
        })
    }

    /**
     * Attaches the held MatchDetail, possibly null, to the model before every child view receives
     * that same instance.
     */
    private fun handleModel(it: ShowInformationModel) {
        it.matchDetail = matchDetail
        viewBiding.mBiFaDaZuQinXian.setModel(it)
        viewBiding.mNeutralNoneMsg.setModel(it)
        viewBiding.mUnfavourableMsg.setModel(it)
        viewBiding.mFavorableMsg.setModel(it)
        viewBiding.mLenReFenBu.setModel(it)
    }

    fun upData() {

    }

    /**
     * Returns this so the call can be chained after newInstance; the detail is read later, each
     * time a model arrives.
     */
    fun withMatchDetail(it: MatchDetail?): ShowInformationFragment {
        this.matchDetail = it
        return this
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }
}
