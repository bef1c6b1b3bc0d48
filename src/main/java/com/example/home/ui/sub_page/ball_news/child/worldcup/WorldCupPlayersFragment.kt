/*
 * Shows a player ranking for one statistic at a time: a list of titles, each carrying a statistic
 * code, controls a list of players. Tapping an unselected title makes it the only selected one and
 * refetches the ranking for its code. updateScorerData builds a JSON body, signs its string form
 * and posts it inside lifecycleScope. On success it passes the code and the returned rows to the
 * players adapter and adds an empty view when there are no rows. On failure it clears the list and
 * shows a toast. onViewCreated sets up both lists before the first fetch, which uses TOP_SCORERS,
 * the code of the title that starts selected.
 */
package com.example.home.ui.sub_page.ball_news.child.worldcup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.showNormalImage
import com.example.arouter.ext.toast
import com.example.arouter.model.WorldCupModel
import com.example.arouter.parser.ResponseParser
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.home.databinding.FragmentWorldCupPlayersBinding
import com.example.home.ui.adapter.HomeScorerPlayersAdapter
import com.example.home.ui.adapter.HomeScorerTitleAdapter
import com.example.home.ui.bean.HomeScorerTitleBean
import com.example.home.viewmodel.WorldCupPlayersViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class WorldCupPlayersFragment : BaseVmDbFragment<WorldCupPlayersViewModel, FragmentWorldCupPlayersBinding>() {

    companion object {
        fun newInstance(): WorldCupPlayersFragment {
            return WorldCupPlayersFragment()
        }
    }

    /**标题列表*/
    private val mHomeScorerTitleAdapter by lazy { HomeScorerTitleAdapter() }

    /**数据列表*/
    private val mHomeScorerPlayersAdapter by lazy { HomeScorerPlayersAdapter() }

    override fun onBackPressedSupport(): Boolean = false

    override fun immersionBarEnabled(): Boolean = false //是否启用沉浸式

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //添加标题
        initHomeScorerTitleRecycler()
        //添加标题对应数据
        initHomeScorerContentRecycler()
        //默认拉取射手榜
        updateScorerData("TOP_SCORERS")
    }

    /**添加标题列表*/
    private fun initHomeScorerTitleRecycler() {
        mDatabind?.rvTitle?.init(LinearLayoutManager(mActivity), mHomeScorerTitleAdapter)
        // Each bean pairs a display label with the code sent as footballPlayerEnum. Only the first
        // bean starts selected, which matches the code fetched first in onViewCreated.
        val list = arrayListOf(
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
            HomeScorerTitleBean("抢断", "TACKLES"),
            HomeScorerTitleBean("被犯规", "WAS_FOULED"),
            HomeScorerTitleBean("黄牌", "YELLOW_CARDS")
        )
        mHomeScorerTitleAdapter.setList(list)
        mHomeScorerTitleAdapter.setNbOnItemClickListener { _, _, i ->
            val data = mHomeScorerTitleAdapter.data
            val bean = data[i]
            // Tapping the title that is already selected, or one with an empty code, does nothing,
            // so repeated taps send no extra requests.
            if (!bean.select && bean.titleCode.isNotEmpty()) {
                // Every title is deselected before the tapped one is marked, so exactly one title
                // stays selected. notifyDataSetChanged then redraws all rows because both the old
                // and the new selection changed.
                for (bean1 in data) {
                    bean1.select = false
                }
                bean.select = true
                mHomeScorerTitleAdapter.notifyDataSetChanged()
                updateScorerData(bean.titleCode)
            }
        }
    }

    /**添加数据列表*/
    private fun initHomeScorerContentRecycler() {
        mDatabind?.rvPlayers?.init(LinearLayoutManager(mActivity), mHomeScorerPlayersAdapter)
    }

    /**更新排行列表*/
    private fun updateScorerData(footballPlayerEnum: String) {
        val requestData = JSONObject()
        requestData.put("footballPlayerEnum", footballPlayerEnum)
        // Asks for at most 50 rows. seasonId is sent as a fixed string.
        requestData.put("limit", 50)
        requestData.put("seasonId", "10810")
        // The sign is computed from requestData.toString(), the same string later passed to
        // addAll, and is then sent as a separate "sign" field.
        val sign = SignUtils.getSign(requestData.toString(), "sign")
        // lifecycleScope ties the request to the fragment's lifecycle, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            RxHttp.postJson("app/data/football-score/season/top-players-stats").addAll(requestData.toString()).add("sign", sign)
                .toParser(object : ResponseParser<List<WorldCupModel.PlayRank>>() {})
                .awaitResult {
                // setListType is called before setList, so the adapter already holds the new type
                // when it receives the new rows.
                mHomeScorerPlayersAdapter.setListType(footballPlayerEnum)
                mHomeScorerPlayersAdapter.setList(it)
                // A new empty view, showing the no-data image and a not-started message, is
                // inflated each time a response comes back with no rows.
                if (it.isEmpty()) {
                    val emptyView = LayoutInflater.from(mActivity).inflate(com.example.arouter.R.layout.layout_empty,null)
                    emptyView.findViewById<ImageView>(com.example.arouter.R.id.ivEmpty).showNormalImage(com.example.home.R.drawable.ic_world_cup_nodata)
                    emptyView.findViewById<TextView>(com.example.arouter.R.id.tvEmpty).text = "比赛暂未开始，敬请期待"
                    mHomeScorerPlayersAdapter.setEmptyView(emptyView)
                }
            }.onFailure {
                // The previous ranking's players no longer match the selected title.
                mHomeScorerPlayersAdapter.setList(null)
                toast(it.getErrorMsg())
            }

        }
    }
}
