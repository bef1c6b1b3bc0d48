/*
 * Shows a searchable list of recommended authors, each with a follow button, on top of
 * SimpleListPage2Fragment. Text typed in the search field is posted to the view model. It is read
 * back as a flow debounced by 500 ms, and each emitted keyword shows or hides the clear button and
 * starts a list refresh. Results come through the view model's dataList LiveData and reach the
 * adapter in loadListDate. That method replaces the rows on the first page and appends only unseen
 * userIds on later pages. convertItem binds each row and sends taps either to the author profile
 * route or to the follow helper.
 */
package com.example.arouter.author_advise

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.R
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.AdviseAuthor
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.ruffian.library.widget.RImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class AuthorAdviseFragment : SimpleListPage2Fragment<AdviseAuthor, AuthorAdviseFragmentViewModel>(), View.OnClickListener {

    /**
     * Clear button for the search field, faded in only while the debounced keyword is non-empty.
     */
    var mDeleter: View? = null
    private var mSearchText: EditText? = null
    /**
     * Both this view and mDeleter clear the search text in onClick.
     */
    private var onCancer: View? = null
    /**
     * Kept so initView cancels any earlier keyword collector before launching a new one, leaving a
     * single collector.
     */
    private var mSearchJob: Job? = null

    /**
     * Binds one author row. When no user info exists, userId is null, so the comparison below
     * decides whether the follow button shows.
     */
    override fun convertItem(helper: JssBaseViewHolder, item: AdviseAuthor) {
        val userId = UserInfoManger.getUserInfo()?.userId

        helper.findView22<RImageView>(R.id.avatars)?.let {
            val isConcerned = item.hasConcerned()
            // Followed authors get a transparent border and the others get PrimaryColor.
            it.setBorderColor(ContextCompat.getColor(mActivity, if (isConcerned) android.R.color.transparent else R.color.PrimaryColor))
        }
        helper.setImageNetUrl(R.id.avatars, item.userFaceUrl, UserInfoManger.userIconDefault())
            ?.setViewVisible(R.id.avatarsFrame, item.hasConcerned())
            ?.setViewClick(R.id.avatarsFrameLay) {
                // 进入作者页
                enterAuthor(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setText(R.id.addConcern, if (item.hasConcerned()) R.string.concerned else R.string.concern)
            ?.setViewVisible(R.id.addConcern, item.userId != userId)
            ?.setText(R.id.authorDes, "超过${item.fansCount}人关注了Ta")
            ?.setViewClick(R.id.addConcern) {
                // 点击添加关注: the row's current author, as a refresh with equal rows replaces the
                // objects without binding the row again
                onAddConcern(mAdapter?.data?.getOrNull(helper.layoutPosition) ?: item, helper.layoutPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setText(
                R.id.authorName,
                mViewModel.matcherSearchText(
                    lightColor = android.R.color.black,
                    defaultColor = R.color.app_main_color,
                    text = mViewModel.relevant(item.userName)
                )
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the list's divider decoration for this page.
        mViewModel.setAddDividerItemDecoration(false)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.onCancer || v?.id == R.id.mDeleter) {
            // Clearing the text triggers afterTextChanged, which posts an empty keyword; after the
            // debounce, this hides the clear button and refreshes the list.
            mSearchText?.setText("")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initView(v: View?) {
        super.initView(v)

        // The header container is emptied first so that running initView again does not stack a
        // second search header.
        viewBiding.header.removeAllViews()
        addHeader(R.layout.fragment_author_advise_header)
        v?.findViewById<Toolbar>(com.example.framework.R.id.mToolbar)?.let { toolbar ->
            toolbar.title = "作者推荐"
            toolbar.setNavigationOnClickListener {
                onBackPressedSupport()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        mSearchText = v?.findViewById(R.id.mSearchText)
        mDeleter = v?.findViewById(R.id.mDeleter)
        onCancer = v?.findViewById(R.id.onCancer)

        onCancer?.setOnClickListener(this)
        mDeleter?.setOnClickListener(this)

        mViewModel.dataList().observe(viewLifecycleOwner) { list ->
            if (list is ListViewModel.Succeed<*>) {
                // A Succeed state carries the page. Any other state only ends loading.
                val mList = list.mList as List<AdviseAuthor>
                parseDate(mList)

                if (list.isLastPage) {
                    onTheEnd()
                }
            } else {
                onTheEnd()
            }
        }

        mSearchText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is posted as an empty keyword.
                mViewModel.postSearchKeyWord(s?.toString() ?: "")
            }

        })
        mSearchJob?.cancel()
        // Debouncing means fast typing of "a" then "ab" emits only "ab", 500 ms after the last
        // change, so only one refresh runs.
        mSearchJob = mViewModel.lifScope.launch {
            mViewModel.searchKeyWord()
                .debounce(500)
                .collect {
                    if (it.isNotEmpty()) {
                        // Visibility is checked first so that repeated keywords do not restart the
                        // fade animation.
                        if (mDeleter != null && mDeleter?.isVisible == false) {
                            mDeleter?.visibleAlphaAnimation()
                        }
                    } else {
                        if (mDeleter != null && mDeleter?.isVisible == true) {
                            mDeleter?.goneAlphaAnimation()
                        }
                    }

                    startToRefresh()
                }
        }
    }

    override fun onPause() {
        super.onPause()
        hideSoftInput()
    }

    override fun loadListDate(collection: List<AdviseAuthor>) {
        // An empty page leaves the adapter unchanged but still signals the end with that
        // collection.
        if (collection.isEmpty()) {
            onTheEnd(collection)
            return
        }
        val dataList = mutableListOf<AdviseAuthor>()

        // The first page replaces all rows through the diff callback. Rows with the same userId
        // and equal content stay unchanged.
        if (isFirstPage()) {
            dataList.addAll(collection)
            mAdapter?.setDiffNewData(dataList)
        } else {
            val data = mAdapter?.data ?: emptyList()

            // skip authors that are already in the adapter
            collection.forEach {
                // Example: if the adapter holds ids 1 and 2 and the page brings 2 and 3, only 3 is
                // appended. Each item scans the whole adapter list.
                val exist = data.find { item -> item.userId == it.userId }
                if (exist == null) {
                    dataList.add(it)
                }
            }

            mAdapter?.addData(dataList)
        }

        onTheEnd(collection)
    }

    override fun getItemLayout(): Int {
        return R.layout.author_advise_fragment_item
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun netRequest() {
        hideSoftInput()
        mViewModel.requiredData()
    }

    override fun lazyInit() {
    }

    override fun requireClass(): Class<AuthorAdviseFragmentViewModel> {
        return AuthorAdviseFragmentViewModel::class.java
    }

    override fun getAdapter(): JssBaseQuickAdapter<AdviseAuthor> {
        // The adapter is backed by the fragment's mData. Row identity is userId, and content
        // equality is onEquals.
        return object : JssBaseQuickAdapter<AdviseAuthor>(getItemLayout(), this@AuthorAdviseFragment.mData) {

            init {
                setDiffCallback(object : DiffUtil.ItemCallback<AdviseAuthor>() {
                    override fun areContentsTheSame(
                        oldItem: AdviseAuthor,
                        newItem: AdviseAuthor
                    ): Boolean {
                        return oldItem.onEquals(newItem)
                    }

                    override fun areItemsTheSame(oldItem: AdviseAuthor, newItem: AdviseAuthor): Boolean {
                        return oldItem.userId == newItem.userId
                    }
                })
            }

            override fun convert(
                holder: JssBaseViewHolder?,
                item: AdviseAuthor?
            ) {
                super.convert(holder, item)
                // A null holder or item stops binding after the base convert has run.
                convertItem(holder ?: return, item ?: return)
            }
        }
    }

    private fun enterAuthor(item: AdviseAuthor) {
        // Opens the author profile route, passing the author's userId under the key "USE_ID".
        val postcard = ARouter.getInstance().build("/HOME_Root/AuthorProfile")
            .withString("USE_ID", item.userId)
        postcard.startNavigation(this)
    }

    private fun onAddConcern(item: AdviseAuthor, pos: Int) {
        // The helper's result is stored on the item as a string. Then the row at the position
        // captured when it was tapped is redrawn.
        HandleConcernCallHelper.holder.onAddConcern(item) {
            item.onSetStatus(it.toString())
            mAdapter?.notifyItemChanged(pos)
        }
    }
}
