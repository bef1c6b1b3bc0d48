/*
 * Hosts a search screen made of a text box, a history widget and an embedded results fragment.
 * Each way of starting a search (the IME search key, the search button, the clear button, or
 * tapping a history entry) writes text into the view model's keyWordFlow. A coroutine debounces
 * that flow and hands the value to addKeyWord. The result comes back through keyWordData, which
 * drives both the results query and whether the results are visible. History arrives through
 * recentKeyWords, and delete, clear and save callbacks are forwarded to the view model.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.DebouncingUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.utils.OnTextListener
import com.example.home.R
import com.example.home.databinding.BallWorldWSearchFragmentBinding
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.BallWorldWSearchContentFragment
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.widget.HistorySearch
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class BallWorldWSearchFragment :
    DataBindingViewModelFragment<BallWorldWSearchFragmentBinding, BallWorldWSearchViewModel>(), OnTextListener,
    View.OnClickListener, HistorySearch.CallbackEventProxy,
    BallWorldWSearchContentFragment.SaveSearchKeyCode {
    override fun getLayoutId_2(): Int = R.layout.ball_world_w_search_fragment

    /**
     * Created once per fragment instance and loaded into the R.id.mSearchContent container in
     * initView. It calls back into onSave through setOnSave.
     */
    private val mSearchContent = BallWorldWSearchContentFragment.newInstance()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mSearchContent.setOnSave(this)
        loadRootFragment(R.id.mSearchContent, mSearchContent)
        viewBiding.setOnTextChanged(this)
        viewBiding.setOnViewClick(this)
        viewBiding.mViewModel = mViewModel
        viewBiding.history.setEventProxy(this)
        viewBiding.history.withLifeCycle(this)
        // An empty current keyword hides the results container. So the clear button, which sets
        // the flow to "", hides the results once the debounce has passed.
        mViewModel.keyWordData.observe(viewLifecycleOwner, {
            mSearchContent.onSearch(it)
            if (it.getCurrentKeyWord().isNullOrEmpty()) {
                viewBiding.mSearchContent.gone()
            } else {
                viewBiding.mSearchContent.visible()
            }
        })
        mViewModel.recentKeyWords.observe(viewLifecycleOwner, {
            viewBiding.history.upData(it?.toList() ?: listOf())
        })
        // Loading runs asynchronously, and the restored list reaches the history widget through
        // the recentKeyWords observer above.
        mViewModel.onReStore()
        mViewModel.lifScope.launch {
            // keyWordFlow is a StateFlow, so setting it to the text it already holds emits
            // nothing, and repeating the same search is ignored. debounce(500) keeps only the last
            // value set within 500 ms. The initial "" is also delivered once.
            mViewModel.keyWordFlow.debounce(500).collect {
                mViewModel.addKeyWord(it)
            }
        }
        viewBiding.mSearchText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mViewModel.keyWordFlow.value = viewBiding.mSearchText.text.toString()
            }
            // Returning false leaves the editor action to its default handling after the flow is
            // updated.
            false
        }
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun afterTextChanged(s: Editable?, viewId: Int) {
        when (viewId) {
            R.id.mSearchText -> {
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mPagePop -> {
                onBackPressedSupport()
            }
            R.id.mDeleter -> {
                // isValid drops rapid repeat taps on the same view. The flow is reset only when it
                // holds text.
                if (DebouncingUtils.isValid(v) && mViewModel.keyWordFlow.value.isNotEmpty()) {
                    mViewModel.keyWordFlow.value = ""
                }
            }
            R.id.onSearch -> {
                mViewModel.keyWordFlow.value = viewBiding.mSearchText.text.toString()
            }
        }
        // Runs for every click, including ids not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDelete(string: String) {
        mViewModel.onDeleteHistory(string)
    }

    override fun onResearch(string: String) {
        // A history entry goes through the same debounced path as a typed search.
        mViewModel.keyWordFlow.value = string
    }

    override fun clearHistory() {
        mViewModel.clearHistory()
    }


    override fun onSave() {
        // Called by the results fragment and saves the current keyword into history.
        mViewModel.onSave()
    }

    override fun requireClass(): Class<BallWorldWSearchViewModel> = BallWorldWSearchViewModel::class.java
}
