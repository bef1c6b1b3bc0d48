/*
 * Shows one labelled tab of an author's profile as a multi-type list, loading pages through
 * AuthorSubPageViewModel for the user id held in the parent fragment's AuthorProfileViewModel. The
 * creator must set the label name and type right after newInstance, because onCreate derives the
 * save tag from them and netRequest passes the type to the request. Each emitted page goes to
 * parseDate, and a last page or any non-success state ends loading.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator

import com.blankj.utilcode.util.SizeUtils
import com.example.arouter.model.AuthorSubPageModel
import com.example.arouter.model.ListViewModel
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.provider.MyConcernedAuthorProvider
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.provider.MyFansProvider
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.provider.MyPublishNewsProvider
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.provider.MyPublishVideoProvider

class AuthorSubPage : MultiListPage2Fragment<AuthorSubPageModel, AuthorSubPageViewModel>(),
    AuthorSubPageLabTag<AuthorSubPage> {

    companion object {
        fun newInstance(): AuthorSubPage {
            val args = Bundle()
            val fragment = AuthorSubPage()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Label fields default to an empty name and -1, so if the setters are never called the id is
     * the hash of ":-1".
     */
    private var mLabName: String = ""
    private var mLabType: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads the label fields, so setLabName and setLabType must already have run. Two
        // tabs with the same name and type get the same save tag.
        save_TAG = pageItemId().toString()
        mSuperBackPressedSupport = false
        mViewModel.addDividerItemDecoration = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds a 10dp top gap. With clipToPadding off, rows scroll through that gap instead of
        // being clipped at it.
        viewBiding.mRecyclerView.setPadding(0, SizeUtils.dp2px(10f), 0, 0)
        viewBiding.mRecyclerView.clipToPadding = false
    }

    override fun initView(view: View?) {
        super.initView(view)
        (viewBiding.mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Clears the item click listener, so a tap on a row does nothing at the list level.
        mAdapter?.setOnItemClickListener(null)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The parent's view model is fetched with the parent as owner, so every tab under that
        // parent reads the same instance and user id.
        mViewModel.userId = this.requiredParenViewModel(requireParentFragment()).mUserId
        mViewModel.mList.observe(viewLifecycleOwner) {
            when (it) {
                is ListViewModel.Succeed<*> -> {
                    val mList = it.mList as MutableList<AuthorSubPageModel>?
                    parseDate(mList)
                    if (it.isLastPage) onTheEnd()
                }
                else -> onTheEnd()
            }
        }
    }

    override fun requiredViewModelStoreOwner() = this
    override fun requireClass() = AuthorSubPageViewModel::class.java

    override fun netRequest() {
        // Without a user id, no request is made and the list is marked finished instead.
        if (mViewModel.userId.isEmpty()) return onTheEnd()
        mViewModel.request(mLabType)
    }

    override fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<AuthorSubPageModel>?) {
        mAdapter?.addItemProvider(MyConcernedAuthorProvider())
        mAdapter?.addItemProvider(MyFansProvider())
        mAdapter?.addItemProvider(MyPublishNewsProvider())
        mAdapter?.addItemProvider(MyPublishVideoProvider())
    }

    //-----------------------------------------------AuthorSubPageLabTag--------------------------------------------------
    override fun setLabName(name: String): AuthorSubPage {
        mLabName = name
        return this
    }

    override fun labName(): String = mLabName
    override fun setLabType(mType: Int): AuthorSubPage {
        mLabType = mType
        return this
    }

    /**
     * For example, name "Fans" with type 10 hashes the string "Fans:10". The Int hash is widened
     * to Long, so ids stay within Int range.
     */
    override fun pageItemId() = "$mLabName:$mLabType".hashCode().toLong()
    //-----------------------------------------------AuthorSubPageLabTag--------------------------------------------------

    override fun preEmptyView(text: String) {
        super.preEmptyView(text)
        // Types without a case here keep the empty text set by the superclass.
        when (mLabType) {
            0x64 -> {
                listEmptyView?.setEmptyText("暂无视频")
            }
            0x0A -> {
                listEmptyView?.setEmptyText("暂无资讯")
            }
            0x190 -> {
                listEmptyView?.setEmptyText("暂无方案")
            }
        }
    }
}
