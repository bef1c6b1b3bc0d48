/*
 * Shows one player in a formation view: a coloured avatar frame, name, rating and ball count, plus
 * small badges for substitution time, card, assists and goals. The constructor inflates the layout
 * and caches the badge views. upData must then be called with a model to fill them in. Each call
 * overwrites every field and rebuilds the goal row, so one cell can be bound to several models in
 * turn.
 */
package com.example.home.ui.sub_page.ball_game.widgets.battle_array

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.ruffian.library.widget.RFrameLayout

class BattleArrayCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    JsViewFrame(context, attrs, defStyle) {

    /**
     * Last non-null model given to upData; stays null until the first bind.
     */
    private var model: BattleArrayCellModel? = null
    private val cardFlag     : BattleArrayCellItem?
    private val placesTime   : BattleArrayCellItem?
    private val goalLayout   : LinearLayout?
    private val assistanceTime: BattleArrayCellItem?

    init {
        // The badge fields are nullable, and every use goes through ?., so a badge that the layout
        // lacks is skipped rather than failing.
        View.inflate(context, R.layout.battle_array_cell, this)
        cardFlag = getView(R.id.cardFlag)
        placesTime = getView(R.id.placesTime)
        goalLayout = getView(R.id.goalLayout)
        assistanceTime = getView(R.id.assistanceTime)
    }

    fun model(): BattleArrayCellModel? = model

    fun upData(model: BattleArrayCellModel?) {
        // A null model leaves the previous binding on screen.
        model ?: return
        this.model = model
        LogUtils.dTag("upData", "model == $model")

        //背景颜色
        val avatarLay = getView<RFrameLayout>(R.id.avatarLay)
        avatarLay?.helper?.apply { setBackgroundColorNormal(ContextCompat.getColor(context, model.bgColor())) }
        avatarLay?.helper?.apply { setBorderColorNormal(ContextCompat.getColor(context, model.bgBordColor())) }


        setImageNetUrl(R.id.avatar, model.playerAvatar())
            .setText(R.id.playerName, model.playerName())
            .setText(R.id.playerRadio, model.playerRadio())
            .setText(R.id.ballNum, model.ballNum())

        placesTime?.setText("${model.placesStatus()?.time}'")
        // Visible only when a status exists and its flag is not none. A null status gives null ==
        // false, which is false, so the badge is hidden. INVISIBLE rather than GONE keeps the
        // badge's space.
        placesTime?.setVisibility(if (model.placesStatus()?.isPlacesStatusNone() == false) VISIBLE else INVISIBLE)
        cardFlag?.setIcon(model.cardFlag().onCardFlagImg())
        cardFlag?.setVisibility(if (!model.cardFlag().isCardNone()) VISIBLE else INVISIBLE)
        assistanceTime?.setText("x${model.assistanceTime()}")
        // Zero or negative assists hide the badge; 2 shows "x2".
        assistanceTime?.setVisibility(if (model.assistanceTime() > 0) VISIBLE else INVISIBLE)

        // Clear the goal badges from the last bind; without this, rebinding would pile up
        // duplicates.
        goalLayout?.removeAllViews()
        com.example.framework.utils.LogUtils.d("incidents", "model.onScored()?.createInfo() ${model.onScored()?.createInfo()}")
        var showGoal = false
        // Null entries and entries with scoredTime of zero or less add no badge. If none qualify,
        // the row is hidden below.
        model.onScored()?.createInfo()?.onEach { it ->
            if (it != null && it.scoredTime > 0) {
                com.example.framework.utils.LogUtils.d("incidents", "it.value.scoredTime ${it.scoredTime}")
                showGoal = true
                goalLayout?.addView(BattleArrayCellItem(context).apply {
                    setShowText(BattleArrayCellItem.text_right)
                    setText("x${it.scoredTime}")
                    // Falls back to the empty drawable when no image matches the goal type.
                    setIcon(model.onScored()?.onScoredImg(it.type) ?: com.example.arouter.R.drawable.empty_v)
                })
            }
        }
        goalLayout?.setVisibility(if (showGoal) VISIBLE else INVISIBLE)

    }
}
