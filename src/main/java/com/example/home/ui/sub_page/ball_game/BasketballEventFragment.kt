/*
 * Shows a basketball match's play-by-play events as a timeline list. newInstance packs the raw
 * event strings, a position and both team icons into the arguments. onViewCreated first attaches
 * the adapter and decoration to the RecyclerView. It then parses each caret-separated string into
 * a BasketballEventBean, walking the array backwards, and hands the finished list to the adapter
 * in one call.
 */
package com.example.home.ui.sub_page.ball_game

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.arouter.ext.init
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.home.databinding.FragmentBasketballEventBinding
import com.example.home.ui.adapter.BasketballEventAdapter
import com.example.home.ui.bean.BasketballEventBean
import com.example.home.viewmodel.BasketballEventViewModel
import com.example.home.widget.TimelineDecoration

class BasketballEventFragment : BaseVmDbFragment<BasketballEventViewModel, FragmentBasketballEventBinding>() {

    /**
     * This list backs the adapter. It is cleared before each rebuild, so a view created again for
     * the same fragment instance does not append the events twice.
     */
    private val eventDatas: MutableList<BasketballEventBean> = mutableListOf()
    private val mBasketballEventAdapter by lazy { BasketballEventAdapter() }

    companion object {
        private const val EVENT_DATA = "event_data"
        private const val POSITION = "position"
        private const val HOME_ICON = "home_icon"
        private const val AWAY_ICON = "away_icon"
        /**
         * Each event string must follow the six-field caret format read in onViewCreated. position
         * is zero-based and becomes pitchNum as position + 1.
         */
        fun newInstance(
            eventDatas: ArrayList<String>,
            position: Int,
            homeIcon: String,
            awayIcon: String,
        ): BasketballEventFragment {
            val fragment = BasketballEventFragment()
            val args = Bundle()
            args.putStringArrayList(EVENT_DATA, eventDatas)
            args.putInt(POSITION, position)
            args.putString(HOME_ICON, homeIcon)
            args.putString(AWAY_ICON, awayIcon)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        val dataArray = arguments?.getStringArrayList(EVENT_DATA)
        // getInt yields 0 when the key is absent. The !! throws only if the fragment has no
        // arguments bundle at all.
        val position = arguments?.getInt(POSITION)!!
        val homeIcon = arguments?.getString(HOME_ICON) ?: ""
        val awayIcon = arguments?.getString(AWAY_ICON) ?: ""
        // With null or empty data, setList is never called, so the list shows nothing.
        if (dataArray != null && dataArray.isNotEmpty()) {
            if (eventDatas.isNotEmpty()) eventDatas.clear()
            // Events arrive oldest first; show them newest first
            for (i in dataArray.size - 1 downTo 0) {
                // Fields: 0 id (not used), 1 time left, 2 side (0 none, 1 home, 2 away), 3 text,
                // 4 home points, 5 away points.
                val s = dataArray[i].split("^")
                // Example: "7^10:32^1^Layup^12^10" with position 0 gives pitchNum 1, type 1, time
                // "10:32", describe "Layup" and score "12-10". A string with fewer than six fields
                // throws IndexOutOfBoundsException, and a non-numeric side field throws
                // NumberFormatException.
                val event = BasketballEventBean(
                    pitchNum = position + 1,
                    type = s[2].toInt(),
                    time = s[1],
                    score = "${s[4]}-${s[5]}",
                    describe = s[3],
                    homeIcon = homeIcon,
                    awayIcon = awayIcon
                )
                eventDatas.add(event)
            }
            mBasketballEventAdapter.setList(eventDatas)
        }
    }

    /**
     * This must run before setList in onViewCreated so the adapter is attached first. If mDatabind
     * is null, neither the adapter nor the TimelineDecoration is added.
     */
    private fun initRecycler() {
        mDatabind?.rvEvent?.let {
            it.init(
                LinearLayoutManager(mActivity),
                mBasketballEventAdapter,
            )
        }
        val divider = TimelineDecoration(mActivity)
        mDatabind?.rvEvent?.addItemDecoration(divider)
    }
}
