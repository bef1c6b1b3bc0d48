/*
 * Shows a filter page where the user picks competition titles from a recently-viewed grid, a
 * horizontal strip of checked titles, and either a nested grouped list (type 1) or a flat hot grid
 * (any other type). mTitleNames is the shared selection. Each selection change adds or removes one
 * BallGameTitleBean, posts BallGameFilterNumEvent with the type, rebuilds the checked strip, and
 * copies the select flag onto entries with the same id in the other lists. onViewCreated wires the
 * recyclers and click handlers. onLazyInitView then reads saved selections and recent titles from
 * the database, fetches the network list for the type, and pre-marks it against the selection. A
 * BallGameResetFilterEvent clears every selection.
 */
package com.example.home.ui.sub_page.ball_game

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.arouter.database.QiumibangDatabase
import com.example.arouter.database.ballgame.BallGameTitleBean
import com.example.arouter.database.ballgame.BallGameTitleDao
import com.example.arouter.database.ballgame.GameTitleRecentBean
import com.example.arouter.database.ballgame.GameTitleRecentDao
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.parser.ResponseParser
import com.example.framework.annotation.BindEventBus
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.home.R
import com.example.home.databinding.FragmentBallGameFilterChildBinding
import com.example.home.ui.adapter.GameTitleAdapter
import com.example.home.ui.adapter.GameTitleCheckedAdapter
import com.example.home.ui.adapter.GameTitleChildAdapter
import com.example.home.ui.adapter.GameTitleHotAdapter
import com.example.home.ui.adapter.GameTitleRecentAdapter
import com.example.home.ui.bean.BallGameFilterNumEvent
import com.example.home.ui.bean.BallGameResetFilterEvent
import com.example.home.ui.bean.GameTitleBean
import com.example.home.ui.bean.GameTitleBeanItem
import com.example.home.ui.bean.GameTitleHotBean
import com.example.home.ui.bean.GameTitleHotBeanItem
import com.example.home.viewmodel.BallGameFilterChildViewModel

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Page for one filter type; several instances can exist, each keeping its own selection list and
 * posting events tagged with its mType.
 */
@BindEventBus
class BallGameFilterChildFragment :
    BaseVmDbFragment<BallGameFilterChildViewModel, FragmentBallGameFilterChildBinding>() {
    /**
     * Set once from the arguments in onViewCreated; a value of 1 builds the nested list, and any
     * other value builds the hot grid.
     */
    private var mType: Int = 0
    private val mGameTitleCheckedAdapter by lazy { GameTitleCheckedAdapter() }
    private val mGameTitleRecentAdapter by lazy { GameTitleRecentAdapter() }
    val mGameTitleHotAdapter by lazy { GameTitleHotAdapter() }
    val mGameTitleAdapter by lazy { GameTitleAdapter() }

    /**
     * Both DAOs are created on first use from mActivity, so they must not be touched before the
     * fragment has its activity; onLazyInitView is where they are first read.
     */
    private val mBallGameTitleDao: BallGameTitleDao by lazy { QiumibangDatabase.getDatabase(mActivity).ballGameTitleDao() }
    private val mGameTitleRecentDao: GameTitleRecentDao by lazy { QiumibangDatabase.getDatabase(mActivity).gameTitleRecentDao() }

    /**
     * Current selection for this type. The checked-strip adapter is refilled from it after every
     * change, so it must stay in step with the select flags held in the other lists.
     */
    val mTitleNames: MutableList<BallGameTitleBean> = mutableListOf()
    /**
     * Filled once in onLazyInitView; its elements' select flags are later flipped in place by the
     * hot, nested and reset handlers.
     */
    private val mRecentBeans: MutableList<GameTitleRecentBean> = mutableListOf()
    /**
     * Holds the same element objects that were passed to the hot adapter, so a flag set through
     * either reference is seen by both.
     */
    val mGameHotBeans: MutableList<GameTitleHotBeanItem> = mutableListOf()
    /**
     * Groups from the nested list; each group's footballCompetitionInfoList holds the selectable
     * child entries.
     */
    val mOtherGameBeans: MutableList<GameTitleBeanItem> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        // A missing argument and a missing bundle both fall back to 1, so the nested list is shown
        // by default.
        mType = arguments?.getInt(TYPE, 1) ?: 1
        // Passed to the view model so data-bound views can react to the type.
        mViewModel.mType.set(mType)
        initGameTitleCheckedRecycler()
        initGameTitleRecentRecycler()
        // Only one of the two lists is set up, which matches the fetch chosen in onLazyInitView.
        if (mType == 1) {
            initOtherGameTitleRecycler()
        } else {
            initGameTitleHotRecycler()
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // A null result from the DAO is treated as an empty list.
        val checkedTitleNames = mBallGameTitleDao.loadByType(mType).orEmpty()
        if (checkedTitleNames.isNotEmpty()) {
            mTitleNames.addAll(checkedTitleNames)
        }
        // Called even when nothing was saved, so the strip is given the (possibly empty) shared
        // list.
        mGameTitleCheckedAdapter.setList(mTitleNames)
        val recentBeans = mGameTitleRecentDao.dateOrderAll(mType).orEmpty()
        if (recentBeans.isNotEmpty()) {
            if (mTitleNames.isNotEmpty()) {
                // Marks recent entries that are already selected, e.g. selected ids [5, 9] against
                // recent ids [9, 3, 5] set select on entries 0 and 2; the inner break stops at the
                // first match per selected id.
                for (tn in mTitleNames.indices) {
                    for (rb in recentBeans.indices) {
                        if (mTitleNames[tn].titleId == recentBeans[rb].titleId) {
                            recentBeans[rb].select = true
                            break
                        }
                    }
                }
            }
            // Recent entries are kept only when the DAO returned some; otherwise mRecentBeans
            // stays empty and the sync loops elsewhere skip it.
            mRecentBeans.addAll(recentBeans)
            mGameTitleRecentAdapter.setList(mRecentBeans)
        }
        // The fetch must match the recycler built in onViewCreated for the same type.
        if (mType == 1) {
            getOtherGameData()
        } else {
            getHotGameData()
        }

    }

    private fun initGameTitleCheckedRecycler() {
        mDatabind?.rvSelected?.init(LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false), mGameTitleCheckedAdapter)
        // Handles taps on a child view of a checked title; only the close icon changes anything,
        // but the loading dialog is shown and dismissed for any child tap.
        mGameTitleCheckedAdapter.setNbOnItemChildClickListener { _, view, position ->
            showLoadingDialog("修改中")
            val item = mGameTitleCheckedAdapter.getItem(position)
            when (view.id) {
                R.id.ivClose -> {
                    // The entry leaves both the adapter and mTitleNames; the list removal finds
                    // the bean by equality, not by id.
                    mGameTitleCheckedAdapter.removeAt(position)
                    mTitleNames.remove(item)
                    //同步筛选数字
                    EventBus.getDefault().post(BallGameFilterNumEvent(false, item, mType))
                    //同步热门赛事选择
                    if (mGameHotBeans.isNotEmpty()) {

                        // Unchecking from the strip always clears the flag (never toggles) on the
                        // first hot entry whose id matches.
                        for (ghb in mGameHotBeans.indices) {
                            if (item.titleId == mGameHotBeans[ghb].id) {
                                mGameHotBeans[ghb].select = false
                                mGameTitleHotAdapter.setData(ghb, mGameHotBeans[ghb])
                                break
                            }
                        }
                    }
                    //同步最近在看的比赛选择
                    if (mRecentBeans.isNotEmpty()) {
                        for (rb in mRecentBeans.indices) {
                            if (item.titleId == mRecentBeans[rb].titleId) {
                                mRecentBeans[rb].select = false
                                mGameTitleRecentAdapter.setData(rb, mRecentBeans[rb])
                                break
                            }
                        }
                    }
                    //同步其他里面的选择
                    if (mOtherGameBeans.isNotEmpty()) {
                        // Searches every group; on a match the child flag is cleared and the whole
                        // group row is redrawn through setData at the group position.
                        for (ogb in mOtherGameBeans.indices) {
                            val otherItem = mOtherGameBeans[ogb]
                            val footballCompetitionInfoList = otherItem.footballCompetitionInfoList
                            if (!footballCompetitionInfoList.isNullOrEmpty()) {
                                for (ogit in footballCompetitionInfoList.indices) {
                                    val infoItem = footballCompetitionInfoList[ogit]
                                    if (item.titleId == infoItem.id) {
                                        infoItem.select = false
                                        // Writes the same child back into its list and the list
                                        // back into the group, so the group passed to setData
                                        // carries the cleared flag.
                                        footballCompetitionInfoList[ogit] = infoItem
                                        otherItem.footballCompetitionInfoList = footballCompetitionInfoList
                                        mGameTitleAdapter.setData(ogb, otherItem)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            dismissLoadingDialog()
        }
    }

    private fun initGameTitleRecentRecycler() {
        mDatabind?.rvRecent?.init(GridLayoutManager(mActivity, 4), mGameTitleRecentAdapter)
        // Tapping a recent title toggles it: selected entries are removed from the selection, and
        // others are added as a new bean.
        mGameTitleRecentAdapter.setNbOnItemClickListener { _, _, position ->
            showLoadingDialog("修改中")
            val item = mGameTitleRecentAdapter.getItem(position)
            if (item.select) {
                item.select = false
                // Removes only the first selection entry with this titleId and posts that stored
                // bean, so the listener gets the same object that was added.
                for (i in mTitleNames.indices) {
                    if (mTitleNames[i].titleId == item.titleId) {
                        EventBus.getDefault().post(BallGameFilterNumEvent(false, mTitleNames[i], mType))
                        mTitleNames.removeAt(i)
                        break
                    }
                }
            } else {
                item.select = true
                // The new selection bean takes its id and name from the recent entry and is tagged
                // with this page's type.
                val ballName = BallGameTitleBean(item.titleId, item.titleName, mType)
                EventBus.getDefault().post(BallGameFilterNumEvent(true, ballName, mType))
                mTitleNames.add(ballName)
            }
            mGameTitleRecentAdapter.setData(position, item)
            // The whole strip is refilled because the handler either appended or removed an entry.
            mGameTitleCheckedAdapter.setList(mTitleNames)
            //同步热门赛事选择
            if (mGameHotBeans.isNotEmpty()) {
                for (ghb in mGameHotBeans.indices) {
                    if (item.titleId == mGameHotBeans[ghb].id) {
                        // Copies the new state from the recent entry instead of forcing false,
                        // because this handler both selects and unselects.
                        mGameHotBeans[ghb].select = item.select
                        mGameTitleHotAdapter.setData(ghb, mGameHotBeans[ghb])
                        break
                    }
                }
            }
            //同步其他里面的选择
            if (mOtherGameBeans.isNotEmpty()) {
                // The same child id may occur in several groups; every group is scanned, but each
                // group's scan stops after its first match.
                for (ogb in mOtherGameBeans.indices) {
                    val otherItem = mOtherGameBeans[ogb]
                    val footballCompetitionInfoList = otherItem.footballCompetitionInfoList
                    if (!footballCompetitionInfoList.isNullOrEmpty()) {
                        for (ogit in footballCompetitionInfoList.indices) {
                            val infoItem = footballCompetitionInfoList[ogit]
                            if (item.titleId == infoItem.id) {
                                infoItem.select = item.select
                                footballCompetitionInfoList[ogit] = infoItem
                                otherItem.footballCompetitionInfoList = footballCompetitionInfoList
                                mGameTitleAdapter.setData(ogb, otherItem)
                                break
                            }
                        }
                    }
                }
            }
            dismissLoadingDialog()
        }
    }

    private fun initGameTitleHotRecycler() {
        // A four-column grid, like the recent titles.
        mDatabind?.rvHot?.init(GridLayoutManager(mActivity, 4), mGameTitleHotAdapter)
        mDatabind?.rvHot?.isNestedScrollingEnabled = false
        // Mirrors the recent-title handler, but builds the bean from id and shortNameZh and syncs
        // only the recent list, since the nested list is not built for this type.
        mGameTitleHotAdapter.setNbOnItemClickListener { _, _, position ->
            showLoadingDialog("修改中")
            val item = mGameTitleHotAdapter.getItem(position)
            if (item.select) {
                item.select = false
                for (i in mTitleNames.indices) {
                    if (mTitleNames[i].titleId == item.id) {
                        EventBus.getDefault().post(BallGameFilterNumEvent(false, mTitleNames[i], mType))
                        mTitleNames.removeAt(i)
                        break
                    }
                }
            } else {
                item.select = true
                val ballName = BallGameTitleBean(item.id, item.shortNameZh, mType)
                EventBus.getDefault().post(BallGameFilterNumEvent(true, ballName, mType))
                mTitleNames.add(ballName)
            }
            mGameTitleHotAdapter.setData(position, item)
            mGameTitleCheckedAdapter.setList(mTitleNames)
            // Keeps the recent grid's flag equal to the hot entry's new state, matched by id
            // against titleId.
            if (mRecentBeans.isNotEmpty()) {
                for (rb in mRecentBeans.indices) {
                    if (item.id == mRecentBeans[rb].titleId) {
                        mRecentBeans[rb].select = item.select
                        mGameTitleRecentAdapter.setData(rb, mRecentBeans[rb])
                        break
                    }
                }
            }
            dismissLoadingDialog()
        }
    }

    private fun initOtherGameTitleRecycler() {
        mDatabind?.rvOther?.init(LinearLayoutManager(mActivity), mGameTitleAdapter)
        mDatabind?.rvOther?.isNestedScrollingEnabled = false
        // The nested adapter reports both the group position and the child position, which index
        // into mOtherGameBeans and the group's child list.
        mGameTitleAdapter.setOnSecondItemClickListener(object : GameTitleAdapter.OnSecondItemClickListener {
            override fun onClick(secondAdapter: GameTitleChildAdapter, secondView: View, firstPosition: Int, secondPosition: Int) {
                showLoadingDialog("修改中")
                val firstItemBean = mOtherGameBeans[firstPosition]
                // Taken from mOtherGameBeans; this is the same child object held by the adapter,
                // so flipping its flag also changes what the adapter shows after setData.
                val secondItemBean = firstItemBean.footballCompetitionInfoList[secondPosition]
                if (secondItemBean.select) {
                    secondItemBean.select = false
                    for (i in mTitleNames.indices) {
                        if (mTitleNames[i].titleId == secondItemBean.id) {
                            EventBus.getDefault().post(BallGameFilterNumEvent(false, mTitleNames[i], mType))
                            mTitleNames.removeAt(i)
                            break
                        }
                    }
                } else {
                    secondItemBean.select = true
                    val ballName = BallGameTitleBean(secondItemBean.id, secondItemBean.shortNameZh, mType)
                    EventBus.getDefault().post(BallGameFilterNumEvent(true, ballName, mType))
                    mTitleNames.add(ballName)
                }
                // Redraws the whole group row so the child's new flag is shown.
                mGameTitleAdapter.setData(firstPosition, firstItemBean)
                mGameTitleCheckedAdapter.setList(mTitleNames)
                if (mRecentBeans.isNotEmpty()) {
                    for (rb in mRecentBeans.indices) {
                        if (secondItemBean.id == mRecentBeans[rb].titleId) {
                            mRecentBeans[rb].select = secondItemBean.select
                            mGameTitleRecentAdapter.setData(rb, mRecentBeans[rb])
                            break
                        }
                    }
                }
                dismissLoadingDialog()
            }
        })
    }

    /**
     * 获取热门赛事数据
     */
    private fun getHotGameData() {
        // The signature is computed over the serialised empty JSONObject, and only that sign is
        // added to the request body.
        val ball = JSONObject().toString()
        val sign = SignUtils.getSign(ball, "sign")
        // Runs in the fragment's lifecycle scope, so the request is cancelled when that lifecycle
        // is destroyed.
        lifecycleScope.launch {
            RxHttp.postJson("/app/data/basketball-score/catagroy-home")
                .add("sign", sign)
                .toParser(object : ResponseParser<GameTitleHotBean>() {})
                .awaitResult {
                    // Old results are dropped before refilling, so a repeated fetch does not
                    // duplicate entries.
                    if (mGameHotBeans.isNotEmpty()) {
                        mGameHotBeans.clear()
                    }
                    // On an empty response the list stays cleared and the adapter is not given new
                    // data.
                    if (it.isNotEmpty()) {
                        mGameHotBeans.addAll(it)
                        if (mTitleNames.isNotEmpty()) {
                            for (tn in mTitleNames.indices) {
                                for (fb in it.indices) {
                                    if (mTitleNames[tn].titleId == it[fb].id) {
                                        // Pre-selects hot entries already in the selection;
                                        // because mGameHotBeans holds these same objects, the
                                        // flags are shared.
                                        it[fb].select = true
                                        break
                                    }
                                }
                            }
                        }
                        mGameTitleHotAdapter.setList(it)
                    }
                }
        }
    }


    /**
     * 获取其它游戏列表
     */
    private fun getOtherGameData() {
        val ball = JSONObject().toString()
        val sign = SignUtils.getSign(ball, "sign")
        lifecycleScope.launch {
            // The nested list uses its own endpoint with the same empty-object signature as the
            // hot list.
            RxHttp.postJson("/app/data/football-score/catagroy-pc")
                .add("sign", sign)
                .toParser(object : ResponseParser<GameTitleBean>() {})
                .awaitResult {
                    if (mOtherGameBeans.isNotEmpty()) {
                        mOtherGameBeans.clear()
                    }
                    if (it.isNotEmpty()) {
                        mOtherGameBeans.addAll(it)
                        if (mTitleNames.isNotEmpty()) {
                            for (tn in mTitleNames.indices) {
                                for (fb in it.indices) {
                                    // For each selected title, every group is checked, so an id
                                    // listed under several groups is marked in each.
                                    val footballCompetitionInfoList = it[fb].footballCompetitionInfoList
                                    if (!footballCompetitionInfoList.isNullOrEmpty()) {
                                        for (fit in footballCompetitionInfoList.indices) {
                                            if (mTitleNames[tn].titleId == footballCompetitionInfoList[fit].id) {
                                                footballCompetitionInfoList[fit].select = true
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The adapter receives the response list whose elements are also held in
                        // mOtherGameBeans, so click handlers indexing mOtherGameBeans reach the
                        // displayed objects.
                        mGameTitleAdapter.setList(it)
                    }
                }
        }
    }

    /**
     * Runs on the main thread because it updates adapters directly; it clears the selection
     * without posting BallGameFilterNumEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ballGameResetFilterResult(event: BallGameResetFilterEvent) {
        showLoadingDialog("修改中")
        // Emptying the shared list first means the strip shows nothing before the other lists are
        // cleared.
        mTitleNames.clear()
        mGameTitleCheckedAdapter.setList(mTitleNames)
        if (mRecentBeans.isNotEmpty()) {
            for (rb in mRecentBeans.indices) {
                if (mRecentBeans[rb].select) {
                    mRecentBeans[rb].select = false
                    mRecentBeans[rb] = mRecentBeans[rb]
                }
            }
            // The whole grid is refilled so every cleared flag is redrawn at once.
            mGameTitleRecentAdapter.setList(mRecentBeans)
        }

        if (mGameHotBeans.isNotEmpty()) {
            for (ghb in mGameHotBeans.indices) {
                if (mGameHotBeans[ghb].select) {
                    mGameHotBeans[ghb].select = false
                    mGameHotBeans[ghb] = mGameHotBeans[ghb]
                }
            }
            mGameTitleHotAdapter.setList(mGameHotBeans)
        }

        // Clears every selected child in every group, then writes each group back before one full
        // refill of the nested adapter.
        if (mOtherGameBeans.isNotEmpty()) {
            for (ogb in mOtherGameBeans.indices) {
                val otherItem = mOtherGameBeans[ogb]
                val footballCompetitionInfoList = otherItem.footballCompetitionInfoList
                if (!footballCompetitionInfoList.isNullOrEmpty()) {
                    for (ogit in footballCompetitionInfoList.indices) {
                        val infoItem = footballCompetitionInfoList[ogit]
                        if (infoItem.select) {
                            infoItem.select = false
                            footballCompetitionInfoList[ogit] = infoItem
                            otherItem.footballCompetitionInfoList = footballCompetitionInfoList
                        }
                    }
                    mOtherGameBeans[ogb] = otherItem
                }
            }
            mGameTitleAdapter.setList(mOtherGameBeans)
        }
        dismissLoadingDialog()
    }

    /**
     * Returning false leaves the back press unhandled by this fragment.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    companion object {
        private const val TYPE = "type"

        /**
         * The type is stored in the arguments under TYPE and read back in onViewCreated; without
         * it the page falls back to type 1.
         */
        fun newInstance(type: Int): BallGameFilterChildFragment = BallGameFilterChildFragment().apply {
            arguments = Bundle().apply {
                putInt(TYPE, type)
            }
        }
    }

    /**
     * Returning false turns off the immersion bar option for this fragment.
     */
    override fun immersionBarEnabled(): Boolean {
        return false
    }
}
