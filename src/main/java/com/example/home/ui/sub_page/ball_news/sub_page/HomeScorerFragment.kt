/*
 * Shows football player rankings as a list of stat categories above a list of players. The first
 * player list comes from the fragment arguments set by newInstance. Tapping another category
 * clears the selection flags on the title beans, marks the tapped one, and posts a signed JSON
 * request whose result replaces the player list. The title adapter's beans hold which category is
 * current. Both the argument list and each response show the same empty view when they have no
 * rows.
 */
package com.example.home.ui.sub_page.ball_news.sub_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.arouter.R
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.showNormalImage
import com.example.arouter.model.WorldCupModel
import com.example.arouter.parser.ResponseParser
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.home.R as HomeR
import com.example.home.databinding.FragmentHomeScorerBinding
import com.example.home.ui.adapter.HomeScorerPlayersAdapter
import com.example.home.ui.adapter.HomeScorerTitleAdapter
import com.example.home.ui.bean.HomeScorerTitleBean
import com.example.home.viewmodel.HomeScorerViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class HomeScorerFragment : BaseVmDbFragment<HomeScorerViewModel, FragmentHomeScorerBinding>() {
    private val mHomeScorerTitleAdapter by lazy { HomeScorerTitleAdapter() }
    internal val mHomeScorerPlayersAdapter by lazy { HomeScorerPlayersAdapter() }

    companion object {
        private const val PLAY_RANK = "play_Rank"
        /**
         * A null list is stored as-is and later produces the empty view, just like an empty one.
         */
        fun newInstance(playRanks: ArrayList<WorldCupModel.PlayRank>?): HomeScorerFragment {
            val fragment = HomeScorerFragment()
            val args = Bundle()
            args.putParcelableArrayList(PLAY_RANK, playRanks)
            fragment.arguments = args
            return fragment
        }
    }

    //沉浸式状态栏
    override fun immersionBarEnabled(): Boolean = false

    // 不拦截返回键
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when there are no arguments or the key is absent, and
        // initHomeScorerContentRecycler treats that like an empty list.
        val rankList = arguments?.getParcelableArrayList<WorldCupModel.PlayRank>(PLAY_RANK)

        initHomeScorerTitleRecycler()
        initHomeScorerContentRecycler(rankList)
    }

    private fun initHomeScorerTitleRecycler() {
        mDatabind?.rvTitle?.init(LinearLayoutManager(mActivity), mHomeScorerTitleAdapter)
        // Only the first bean is created with true, so it starts as the current category while the
        // argument list is shown.
        val titles = mutableListOf(
            HomeScorerTitleBean("射手榜", "TOP_SCORERS", true),
            HomeScorerTitleBean("助攻榜", "ASSISTS"),
            HomeScorerTitleBean("射门", "SHOTS"),
            HomeScorerTitleBean("射正", "SHOTS_ON_TARGET"),
            HomeScorerTitleBean("关键传球", "KEY_PASSES"),
            HomeScorerTitleBean("传球", "PASSES"),
            HomeScorerTitleBean("传球成功", "PASSES_ACCURACY"),
            HomeScorerTitleBean("红牌", "RED_CARDS"),
            HomeScorerTitleBean("解围", "CLEARANCES"),
            HomeScorerTitleBean("犯规", "FOULS"),
            HomeScorerTitleBean("...", "")
        )

        mHomeScorerTitleAdapter.setList(titles)
        mHomeScorerTitleAdapter.setNbOnItemClickListener { adapter, view, position ->
            val titleList = mHomeScorerTitleAdapter.data
            val titleBean = titleList[position]
            // Tapping the already selected category, or the trailing "..." entry whose code is
            // empty, sends no request. For example, position 10 has titleCode "" and is ignored.
            if (!titleBean.select && titleBean.titleCode.isNotEmpty()) {
                titleList.forEach { it.select = false }
                titleBean.select = true
                // A full refresh is used because two rows change at once: the old selection and
                // the new one.
                mHomeScorerTitleAdapter.notifyDataSetChanged()
                updateScorerData(titleBean.titleCode)
            }
        }
    }

    private fun initHomeScorerContentRecycler(playRanks: ArrayList<WorldCupModel.PlayRank>?) {
        mDatabind?.rvPlayers?.init(LinearLayoutManager(mActivity), mHomeScorerPlayersAdapter)
        // The list is set before the empty check, so a null or empty list leaves no rows and only
        // the empty view below is shown.
        mHomeScorerPlayersAdapter.setList(playRanks)
        if (null == playRanks || playRanks.isEmpty()) {
            //比赛未开始
            val view = LayoutInflater.from(mActivity)
                .inflate(R.layout.layout_empty, null)
            val ivEmpty = view.findViewById<ImageView>(R.id.ivEmpty)
            val tvEmpty = view.findViewById<TextView>(R.id.tvEmpty)
            ivEmpty.showNormalImage(HomeR.drawable.ic_world_cup_nodata)
            tvEmpty.text = "比赛暂未开始，敬请期待"
            mHomeScorerPlayersAdapter.setEmptyView(view)
        }
    }

    /**
     * footballPlayerEnum is the titleCode of the tapped bean. The same value tells the players
     * adapter how to bind rows.
     */
    private fun updateScorerData(footballPlayerEnum: String) {
        val dataJson = JSONObject().apply {
            put("footballPlayerEnum", footballPlayerEnum)
            put("limit", 10)
            put("seasonId", "10810")
        }
        // The sign is computed from the exact string that addAll sends. Any put on dataJson after
        // this line would make the signature and the body disagree.
        val sign = SignUtils.getSign(dataJson.toString(), "sign")
        // lifecycleScope cancels the request when the fragment's lifecycle is destroyed, so the
        // callbacks below do not run after that.
        lifecycleScope.launch {
            RxHttp.postJson("app/data/football-score/season/top-players-stats")
                .addAll(dataJson.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<List<WorldCupModel.PlayRank>>() {})
                .awaitResult {
                    // The list type is set before the new data so that rows are bound for the
                    // newly selected category.
                    mHomeScorerPlayersAdapter.setListType(
                        footballPlayerEnum
                    )
                    mHomeScorerPlayersAdapter.setList(it)
                    // The empty view is built again for each empty response, showing the same
                    // message as the initial load.
                    if (it.isEmpty()) {
                        //比赛未开始
                        val view = LayoutInflater.from(mActivity)
                            .inflate(R.layout.layout_empty, null)
                        val ivEmpty = view.findViewById<ImageView>(R.id.ivEmpty)
                        val tvEmpty = view.findViewById<TextView>(R.id.tvEmpty)
                        ivEmpty.showNormalImage(HomeR.drawable.ic_world_cup_nodata)
                        tvEmpty.text = "比赛暂未开始，敬请期待"
                        mHomeScorerPlayersAdapter.setEmptyView(view)
                    }
                }
                .onFailure {
                    // The previous category's players no longer match the selected tab.
                    mHomeScorerPlayersAdapter.setList(null)
                    // When the exception has no message, a fixed fallback text is shown instead.
                    Toast.makeText(mActivity, it.message ?: "加载失败", Toast.LENGTH_SHORT).show()
                }
        }
    }
}
