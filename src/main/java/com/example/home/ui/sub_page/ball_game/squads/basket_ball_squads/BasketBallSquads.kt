/*
 * Shows a basketball match's squad page: two grids of standout players (home and away), two injury
 * lists, and a per-player stats table for whichever team is selected. The match passed to
 * newInstance is stored in the fragment's own view model. lazyInit asks that view model for
 * squads, and the info observer sends the result to the four list adapters and then to
 * upDataMatch, which builds the table. The flag field holds the selected team, and onClick changes
 * it and rebuilds the table from the info value already held, without a new request. Request
 * completion is passed on to the parent fragment's SquadsViewModel.
 */
package com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.GsonUtils
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.ui.LazyFragment
import com.example.framework.utils.LogUtils
import com.example.framework.utils.PixUtils
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.format.bg.BaseCellBackgroundFormat
import com.example.framework.widget.smart_table.data.style.LineStyle
import com.example.framework.widget.smart_table.data.table.MapTableData
import com.example.framework.widget.smart_table.utils.JsonHelper
import com.example.home.R
import com.example.home.databinding.BasketBallSquadsBinding
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.squads.SquadsViewModel
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallInjuryItem
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallMemberTableInfO
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallSquadsModel
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallSquadsPlayer
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallTable
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.home.ui.sub_page.ball_game.squads.football_squads.adapter.ListAdapter
import com.example.framework.glidmodule.GlideOptions
import com.example.arouter.globle_data.UserInfoManger
import com.ruffian.library.widget.RTextView
import com.orhanobut.logger.Logger

public class BasketBallSquads :
    LazyFragment<BasketBallSquadsBinding, BasketBallSquadsViewModel>(),
    View.OnClickListener {

    companion object {
        /**
         * Team selectors stored in flag and passed to getList: 0 picks the home list and 1 the
         * away list.
         */
        const val HomeTeam = 0
        const val WayTeam = 1
        /**
         * Build the fragment this way: onCreate casts the "mData" argument to a non-null
         * MatchDetail, so a fragment created without that argument throws there.
         */
        fun newInstance(mData: MatchDetail): BasketBallSquads {

            val bundle = Bundle()
            val fragment = BasketBallSquads()
            bundle.putSerializable("mData", mData)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Working list of the selected team's rows, refilled on each upDataMatch call and logged at
     * its end.
     */
    private val data: MutableList<BasketBallTable> = mutableListOf()

    /**
     * Table rows made from data, one per entry, cleared and rebuilt on each call.
     */
    private val tableLs: MutableList<BasketBallMemberTableInfO> = mutableListOf()

    private var bastHomeTeamAdapter: ListAdapter<BasketBallSquadsPlayer>? = null
    private var bastWayTeamAdapter: ListAdapter<BasketBallSquadsPlayer>? = null

    private var homeTiBuAdapter: ListAdapter<BasketBallInjuryItem>? = null
    private var wayTiBuAdapter: ListAdapter<BasketBallInjuryItem>? = null

    /**
     * Selected team; it starts at HomeTeam, matching the selection initView sets on the two
     * buttons.
     */
    private var flag = HomeTeam

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarEnabled = false
        mSuperBackPressedSupport = false
        mViewModel.mData = arguments?.getSerializable("mData") as MatchDetail

    }

    override fun getLayoutId_2() = R.layout.basket_ball_squads

    /**
     * Returning the fragment itself scopes BasketBallSquadsViewModel to this fragment, so each
     * squads page has its own instance.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    /**
     * Looks the view model up in the parent fragment's store, so every call reaches the instance
     * the parent uses; requireParentFragment throws if this fragment is not nested.
     */
    private fun requiredParentViewModel(): SquadsViewModel {
        return ViewModelProvider(requireParentFragment()).get(SquadsViewModel::class.java)
    }

    /**
     * The result of this request arrives through the netRequest and info observers registered in
     * initView.
     */
    override fun lazyInit() {

        viewBiding.mViewModel = mViewModel
        mViewModel.requestSquads()
    }


    override fun initView(view: View) {

        viewBiding.onViewClick = this
        viewBiding.homeTeam.isSelected = true
        viewBiding.wayTeam.isSelected = false

        // In the home grid, the shirt-number badge takes the home team colour. Because of the as?
        // cast, a ballNum view that is not an RTextView keeps its own background.
        bastHomeTeamAdapter =
            object : ListAdapter<BasketBallSquadsPlayer>(
                mActivity,
                R.layout.basket_ball_squads_best_team
            ) {
                override fun onUpData(
                    mHelper: AdapterHelper,
                    item: BasketBallSquadsPlayer,
                    position: Int,
                ) {
                    (mHelper.getView(R.id.ballNum) as? RTextView)?.helper?.setBackgroundColorNormal(

                        ContextCompat.getColor(mActivity, item.homeTeamColor())

                    )
                    mHelper.setText(R.id.tvName, item.name)
                        .setText(R.id.role, item.onScoredType())
                        .setText(R.id.radial, " ${item.statsValue}")
                        .setText(R.id.ballNum, item.numbers)
                        .displayImage(
                            R.id.avatar,
                            item.logo, GlideOptions()
                                .placeholder(UserInfoManger.userIconDefault())

                        )
                }
            }
        viewBiding.homeThisBastXGrid.adapter = bastHomeTeamAdapter

        // Same binding as the home grid, but with the away layout and wayTeamColor for the badge.
        bastWayTeamAdapter =
            object : ListAdapter<BasketBallSquadsPlayer>(
                mActivity,
                R.layout.basket_ball_squads_best_way_team
            ) {
                override fun onUpData(
                    mHelper: AdapterHelper,
                    item: BasketBallSquadsPlayer,
                    position: Int,
                ) {
                    (mHelper.getView(R.id.ballNum) as? RTextView)?.helper?.setBackgroundColorNormal(
                        ContextCompat.getColor(mActivity, item.wayTeamColor())
                    )
                    mHelper.setText(R.id.tvName, item.name)
                        .setText(R.id.role, item.onScoredType())
                        .setText(R.id.radial, " ${item.statsValue}")
                        .setText(R.id.ballNum, item.numbers)
                        .displayImage(
                            R.id.avatar,
                            item.logo,
                            GlideOptions()
                                .placeholder(UserInfoManger.userIconDefault()))
                }
            }
        viewBiding.wayThisBastXGrid.adapter = bastWayTeamAdapter


        // Each injury row shows the player's nameZh, the reason, the shirt number as text, and an
        // icon chosen by mTypeFlag.
        homeTiBuAdapter =
            object : ListAdapter<BasketBallInjuryItem>(
                mActivity,
                R.layout.basket_ball_squads_injury_item
            ) {
                override fun onUpData(
                    mHelper: AdapterHelper,
                    item: BasketBallInjuryItem,
                    position: Int,
                ) {
                    mHelper.setText(R.id.tvName, item.player.nameZh)
                        .setText(R.id.role, item.reason)
                        .setText(R.id.ballNum, item.player.shirtNumber.toString())
                        .setIconTextImg(R.id.cardFlag, item.mTypeFlag())

                }
            }

        viewBiding.homeTiBuXGrid.adapter = homeTiBuAdapter

        // Away injuries use the same binding with the away row layout.
        wayTiBuAdapter =
            object : ListAdapter<BasketBallInjuryItem>(
                mActivity,
                R.layout.basket_ball_squads_injury_way_item
            ) {
                override fun onUpData(
                    mHelper: AdapterHelper,
                    item: BasketBallInjuryItem,
                    position: Int,
                ) {
                    mHelper.setText(R.id.tvName, item.player.nameZh)
                        .setText(R.id.role, item.reason)
                        .setText(R.id.ballNum, item.player.shirtNumber.toString())
                        .setIconTextImg(R.id.cardFlag, item.mTypeFlag())


                }
            }
        viewBiding.wayTiBuXGrid.adapter = wayTiBuAdapter

        // Hides the table title and both sequence headers, so only column titles and content are
        // drawn.
        viewBiding.mTable.config?.showTableTitle = false
        viewBiding.mTable.config?.showXSequence = false
        viewBiding.mTable.config?.showYSequence = false
        viewBiding.mTable.config?.sequenceVerticalPadding = PixUtils.dp2px(6)

        // The table reports its drawn height, and the enclosing tabLay is resized to match, so the
        // container follows the table as the row count changes between teams.
        viewBiding.mTable.setViewSizeChange { _, height ->
            LogUtils.d("mTableHeight", "height $height")
            val lp =
                viewBiding.tabLay.layoutParams
            lp.height = height
            viewBiding.tabLay.layoutParams = lp
        }

        // Zero-width transparent grid lines remove cell borders; the striped background below
        // tells rows apart instead.
        viewBiding.mTable.config?.contentGridStyle = LineStyle(0f, Color.TRANSPARENT)
        viewBiding.mTable.config?.columnTitleGridStyle = LineStyle(0f, Color.TRANSPARENT)
        viewBiding.mTable.config?.contentCellBackgroundFormat =
            object : BaseCellBackgroundFormat<CellInfo<out Any>>() {
                override fun getBackGroundColor(cellInfo: CellInfo<out Any>): Int {
                    // Even rows get the tinted main colour and odd rows stay transparent: rows 0,
                    // 2 and 4 are tinted, rows 1 and 3 are clear.
                    return if (cellInfo.row % 2 == 0) {
                        ContextCompat.getColor(
                            mActivity,
                            com.example.arouter.R.color.app_main_color_0D
                        )
                    } else
                        ContextCompat.getColor(mActivity, android.R.color.transparent)
                }
            }

        // Each network result clears the parent's loading flag and passes the value on through
        // isLoadingOver. postValue delivers it asynchronously on the main thread.
        mViewModel.netRequest.observe(viewLifecycleOwner) {
            requiredParentViewModel().showLoading = false
            requiredParentViewModel().isLoadingOver.postValue(it)

        }

        // Every new squads value, including null, refreshes all four lists and the table.
        mViewModel.info.observe(viewLifecycleOwner, Observer { info ->
            handleInfo(info)
        })

    }


    /**
     * Gives each team's players and injuries to its adapter, then rebuilds the table. The table
     * reads the view model's info value, which is this same value when the call comes from the
     * observer.
     */
    private fun handleInfo(info: BasketBallSquadsModel?) {


        bastHomeTeamAdapter?.replaceAll(info?.homePlayer)
        bastWayTeamAdapter?.replaceAll(info?.awayPlayer)

        wayTiBuAdapter?.replaceAll(info?.awayInjury)
        homeTiBuAdapter?.replaceAll(info?.homeInjury)
        upDataMatch()

    }


    private fun upDataMatch() {
        // Reads the stored value instead of taking a parameter, so onClick can rebuild the table
        // for the other team without a new request. When the value is null, data stays empty and
        // the empty text is shown.
        val info = mViewModel.info.value

        data.clear()
        tableLs.clear()
        info?.getList(flag)?.let {
            it.forEach { data.add(it) }

        }
        // Sorts ascending by isFirst(), and the reverse below makes the order descending. sortBy
        // is stable, so for keys x=0, y=1, z=0 the sort gives x, z, y and the reverse gives y, z,
        // x. Rows with equal keys therefore end up in the opposite of their source order.
        if (data.size > 1) {
            data.sortBy { it.isFirst() }
        }
        // With zero or one entry the sort is skipped and the reverse changes nothing.
        data.reverse()

        // Turns each BasketBallTable into one table row by reading its computed stats.
        for (item in data) {
            val name = item.name
            val frontPlate = item.frontPlate()
            val rearPlate = item.rearPlate()
            val snatch = item.snatch()
            val blockAshot = item.blockAshot()
            val mistake = item.mistake()
            val first = item.isFirst()
            val num = item.num
            val duration = item.duration()
            val scored = item.scored()
            val backboard = item.backboard()
            val assists = item.assists()
            val shootCount = item.shootCount()
            val tripleShootCount = item.tripleShootCount()
            val penaltyShot = item.penaltyShot()
            val breakRule = item.breakRule()

            // Arguments are positional, so they must follow the constructor's parameter order,
            // which differs from the order the values are read above.
            tableLs.add(
                BasketBallMemberTableInfO(
                    name,
                    frontPlate,
                    rearPlate,
                    snatch,
                    blockAshot,
                    mistake,
                    backboard,
                    duration,
                    assists,
                    shootCount,
                    tripleShootCount,
                    scored,
                    penaltyShot,
                    first,
                    breakRule,
                    num
                )
            )
        }


        // This local name shadows the data field, which is why the log at the end uses this.data.
        val data = tableLs.map {

            it.toJsonMap()
        }
        // Rows are turned into JSON text with Gson, then JsonHelper parses that text back into a
        // list of maps, and MapTableData builds its columns from those maps. The empty title is
        // never drawn because showTableTitle is off.
        val tableData = MapTableData.create("",
            JsonHelper.jsonToMapList(GsonUtils.toJson(data)))
        // Each column is set up by the table info; none is filtered out
        tableData.setFilterColumnIntercept { column, s ->
            BasketBallMemberTableInfO().handle(column, s)
            false
        }
        // tableData is assigned only when rows exist, so when there are no rows the hidden table
        // still holds the previous team's data.
        if (tableLs.isEmpty()) {
            viewBiding.emptyText.visibleAlphaAnimation()
            viewBiding.mTable.goneAlphaAnimation()
        } else {
            viewBiding.emptyText.goneAlphaAnimation()
            viewBiding.mTable.visibleAlphaAnimation()
            viewBiding.mTable.tableData = tableData
        }

        // Logs the field, which is the sorted and reversed BasketBallTable list, not the local
        // list of maps.
        Logger.d("upDataMatch", "data ${this.data}")
    }

    /**
     * Class of the view model this fragment uses as mViewModel.
     */
    override fun requireClass(): Class<BasketBallSquadsViewModel> {
        return BasketBallSquadsViewModel::class.java
    }

    /**
     * Each button sets flag and the selected state of both buttons, then rebuilds only the table.
     * The grids and injury lists already show both teams and are left unchanged. Clicks on any
     * other view do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.homeTeam -> {
                flag = HomeTeam
                viewBiding.homeTeam.isSelected = true
                viewBiding.wayTeam.isSelected = false
                upDataMatch()
            }
            R.id.wayTeam -> {
                flag = WayTeam
                viewBiding.homeTeam.isSelected = false
                viewBiding.wayTeam.isSelected = true

                upDataMatch()
            }
        }
    }

}
