/*
 * Shows a ranked list of players, each row with avatar, rank, short name and one statistic chosen
 * by the adapter's list type. The host sets the type with setListType and must rebind the rows
 * afterwards, because the type is read only while a row binds.
 */
package com.example.home.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.arouter.model.WorldCupModel
import com.example.home.R

class HomeScorerPlayersAdapter :
    BaseQuickAdapter<WorldCupModel.PlayRank, BaseViewHolder>(R.layout.item_home_scorer_players) {

    /**
     * Key that picks which PlayRank field fills tvData. It starts on "TOP_SCORERS", so goals show
     * until another key is set.
     */
    private var mListType = "TOP_SCORERS"

    override fun convert(holder: BaseViewHolder, item: WorldCupModel.PlayRank) {

        holder.getView<ImageView>(R.id.ivHead).showNormalImage(item.player.logo)

        // Rank is derived from the row's place in the data, not from the item. The list must
        // already be sorted: index 0 shows "1" and index 4 shows "5".
        val index = getItemPosition(item)

        holder.setText(R.id.tvRaking, (index + 1).toString())
            .setText(R.id.tvName, item.player.shortNameZh)


        // Keys must match exactly, case included. An unknown key leaves the stat cell empty
        // instead of failing.
        holder.getView<TextView>(R.id.tvData).text = when (mListType) {
            "TOP_SCORERS" -> {
                item.goals.toString()
            }
            "ASSISTS" -> {
                item.assists.toString()
            }
            "SHOTS" -> {
                item.shots.toString()
            }
            "SHOTS_ON_TARGET" -> {
                item.shots_on_target.toString()
            }
            "PASSES" -> {
                item.passes.toString()
            }
            "PASSES_ACCURACY" -> {
                item.passes_accuracy.toString()
            }
            "KEY_PASSES" -> {
                item.key_passes.toString()
            }
            "FOULS" -> {
                item.fouls.toString()
            }
              "WAS_FOULED" -> {
                item.was_fouled.toString()
            }
            "OFFSIDES" -> {
                item.offsides.toString()
            }
            "TACKLES"-> {
                item.tackles.toString()
            }
            "YELLOW_CARDS" -> {
                item.yellow_cards.toString()
            }
            "RED_CARDS" -> {
                item.red_cards.toString()
            }
            "CLEARANCES" -> {
                item.clearances.toString()
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Changes no rows by itself. Rows already on screen keep the old statistic until they are
     * bound again.
     */
    fun setListType(listType: String) {
        mListType = listType
    }
}
