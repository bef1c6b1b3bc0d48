/*
 * Runs the news search screen: a keyword box, the history and hot-word widgets, and a child result
 * list loaded into the searchContent container. The search key, a history item and a hot word each
 * write to the view model's keyWordFlow. A 500 ms debounced collector passes the last value to
 * addKeyWord, which updates keyWordData and the history. keyWordData then drives the child list's
 * onSearch and decides whether the result container is shown. Widget and child callbacks are
 * registered in onLazyInitView and set back to null in onDestroy.
 */
package com.example.home.ui.sub_page.ball_news.child.search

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
import com.example.home.databinding.BallNewSearchFragmentBinding
import com.example.home.ui.sub_page.ball_news.child.search.widget.HistorySearch
import com.example.home.ui.sub_page.ball_news.child.search.widget.HotSearch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class BallNewSearchFragment :
    DataBindingViewModelFragment<BallNewSearchFragmentBinding, BallNewSearchViewModel>(),
    OnTextListener, View.OnClickListener, BallSearchContentFragment.SaveSearchKeyCode,
    HistorySearch.CallbackEventProxy, HotSearch.HotSearchEventCall {

    /**
     * Created once for each instance of this fragment and reused for every search; new keywords
     * reach it through onSearch instead of through a new fragment.
     */
    private val mSearchContent = BallSearchContentFragment.newInstance()

    override fun getLayoutId_2(): Int = R.layout.ball_new_search_fragment

    @Suppress("ObjectLiteralToLambda")
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The child calls back through onSave, which this class forwards to the view model.
        mSearchContent.onSave = this
        loadRootFragment(R.id.searchContent, mSearchContent)
        viewBiding.onTextChanged = this
        viewBiding.onViewClick = this
        viewBiding.mViewModel = mViewModel
        viewBiding.history.setEventProxy(this)
        viewBiding.history.withLifeCycle(this)
        viewBiding.hotSearch.setSearchEventCall(this)
        viewBiding.hotSearch.withLifeCycle(this)
        viewBiding.searchContent.setBackgroundResource(com.example.framework.R.color.bg_color_bg)
        // Every keyword change is passed to the child, an empty one included, and an empty keyword
        // then hides the result container. keyWordData starts with a value, so this also runs once
        // at startup.
        mViewModel.keyWordData.observe(viewLifecycleOwner) {
            mSearchContent.onSearch(it)

            if (it.getCurrentKeyWord().isNotEmpty()) {
                viewBiding.searchContent.visible()
            } else {
                viewBiding.searchContent.gone()

            }
        }

        mViewModel.recentKeyWords.observe(viewLifecycleOwner) {
            viewBiding.history.upData(it?.toList() ?: emptyList())
        }
        // History loads from persistence asynchronously and arrives through the recentKeyWords
        // observer above.
        mViewModel.onReStore()
        mViewModel.lifScope.launch {
            // Values set less than 500 ms apart collapse to the last one. For example, tapping two
            // hot words 200 ms apart searches only the second. StateFlow also drops a value equal
            // to the current one, so sending the same word again does not emit.
            mViewModel.keyWordFlow.debounce(500L).collect {
                // 增量刷新搜索词
                mViewModel.addKeyWord(it)
            }
        }

        viewBiding.mSearchText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mViewModel.keyWordFlow.value = viewBiding.mSearchText.text.toString()
            }

            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return@setOnEditorActionListener false
        }
    }

    override fun afterTextChanged(s: Editable?, viewId: Int) {
        when (viewId) {
            R.id.mSearchText -> {
            }


        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.onCancer,
            R.id.mDeleter,
            -> {
                // DebouncingUtils.isValid ignores repeated taps on the same view made in quick
                // succession.
                if (DebouncingUtils.isValid(v)) {

                    // A tap while a keyword is set only clears it, and the results hide once the
                    // debounced empty value arrives. A tap with no keyword closes the keyboard and
                    // leaves the page.
                    if ((mViewModel.keyWordFlow.value ?: "").isNotEmpty()) {
                        mViewModel.keyWordFlow.value = ""
                    } else {
                        hideSoftInput()
                        // 退出当前Fragment
                        onBackPressedSupport()
                    }

                }

            }
        }
    }

    override fun requireClass(): Class<BallNewSearchViewModel> = BallNewSearchViewModel::class.java

    /**
     * When hosted, the view model lives in the parent fragment's store rather than this
     * fragment's.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        @Suppress("SENSELESS_COMPARISON")
        return if (parentFragment != null) {
            requireParentFragment()
        } else
            this
    }

    override fun onDestroy() {
        super.onDestroy()
        mSearchContent.onSave = null
        // Drops the listeners so the child and the widgets keep no reference to this fragment
        // after it is destroyed.
        viewBiding.history.setEventProxy(null)
        viewBiding.hotSearch.setSearchEventCall(null)
    }

    override fun onSave() {
        mViewModel.onSave()
    }

    override fun onDelete(string: String) {
        mViewModel.onDeleteHistory(string)
    }

    override fun onResearch(string: String) {
        // Uses the same debounced flow as a search from the keyboard.
        mViewModel.keyWordFlow.value = string
    }

    override fun clearHistory() {
        mViewModel.clearHistory()
    }

    /**
     * 点击搜索热词
     */
    override fun onItemClick(string: String) {
        mViewModel.keyWordFlow.value = string
    }


}
