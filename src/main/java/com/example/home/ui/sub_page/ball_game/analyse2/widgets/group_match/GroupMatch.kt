/*
 * Shows a group standings table in a SmartTable, with an empty-state view as the alternative. init
 * configures the table and keeps the surrounding container's height equal to the table's reported
 * height. It also passes each column to handColumns, which chooses a draw format by column id.
 * Team logos load asynchronously through Glide into teamLogoMap, and each loaded logo triggers a
 * redraw. setModel only stores the controller and hides the view.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.framework.extentions.gone
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.glidmodule.GlideApp
import com.example.framework.utils.LogUtils
import com.example.framework.utils.PixUtils
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.smart_table.core.SmartTable
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.bg.BaseCellBackgroundFormat
import com.example.framework.widget.smart_table.data.style.FontStyle
import com.example.framework.widget.smart_table.data.style.LineStyle
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TextColumnDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match.draw_format.TeamInfoColumnDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match.model.GroupMatchModel
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match.model.GroupMatchTeamInfo

/**
 * 分组
 */
class GroupMatch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    val mTable: SmartTable<GroupMatchModel>
    private lateinit var mTabLay: View
    private val mEmptyText: View
    private var modelController: AnalyseModelController? = null
    /**
     * This is the backing list for the table rows; upData clears and refills it instead of
     * creating a new one.
     */
    private val tableLs = mutableListOf<GroupMatchModel>()

    /**
     * Raises the table's minimum width to the measured width so the columns stretch across the
     * view, then lays out the data again. The width only grows: at 1080 px a minimum of 0 becomes
     * 1080, and the next pass at 1080 changes nothing.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val minTableWidth = mTable?.config?.minTableWidth ?: 0
        if (minTableWidth < widthSize) {
            mTable?.config?.minTableWidth = widthSize
            mTable?.notifyDataChanged()
        }
    }

    init {
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        inflate(context, R.layout.group_match, this)
        mTabLay = findViewById(R.id.mTabLay)
        mTable = findViewById(R.id.mTable)
        mEmptyText = findViewById(R.id.mEmptyText)
        setInitTab()
    }


    private fun setInitTab() = mTable?.apply {
        config?.columnTitleStyle = FontStyle().setIsBold(true).setTextColor(Color.BLACK)
        config?.isShowTableTitle = false
        config?.isShowXSequence = false
        config?.isShowYSequence = false
        config?.isFixedCountRow = true
        config?.verticalPadding = PixUtils.dp2px(context, 6)
        // The table reports its own size. Copying its height onto mTabLay makes the container fit
        // the table, including after the row count changes.
        setViewSizeChange { width, height ->
            LogUtils.d("mTableHeight", "height ${height}")
            val layoutParams = mTabLay.layoutParams
            layoutParams.height = height
            mTabLay.layoutParams = layoutParams
        }
        setColumnsHandler { column, t -> handColumns(column) }
        config?.contentGridStyle = LineStyle(0f, Color.TRANSPARENT)
        config?.columnTitleGridStyle = LineStyle(0f, Color.TRANSPARENT)
        // Rows are striped: even row indexes (0, 2, ...) get the tinted colour and odd ones stay
        // transparent.
        config?.contentCellBackgroundFormat = object : BaseCellBackgroundFormat<CellInfo<*>>() {
            override fun getBackGroundColor(t: CellInfo<*>): Int =
                ContextCompat.getColor(
                    context,
                    if (t.row % 2 == 0) com.example.arouter.R.color.app_main_color_0D else android.R.color.transparent
                )

        }
    }


    /**
     * Logo cache keyed by the image address the draw format asks for. Entries are added here and
     * never removed.
     */
    var teamLogoMap = mutableMapOf<String, Bitmap>()

    private fun handColumns(column: Column<*>?) {
        when (column?.id) {
            GroupMatchModel.rankingIndexColumnId -> {
                column?.drawFormat = TextColumnDrawFormat(context = context)
            }
            GroupMatchModel.mTeamInfoColumnId -> column?.drawFormat =
                TeamInfoColumnDrawFormat(mContext = context).setRequiredBitmap {
                    // On a cache miss the load starts and this draw gets null. Once Glide delivers
                    // the bitmap it is cached and the table is invalidated, so the next draw finds
                    // it.
                    if (teamLogoMap.get(it) == null) {
                        GlideApp.with(this).asBitmap().load(it).circleCrop()
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    teamLogoMap.put(it, resource)
                                    mTable.invalidate()
                                }

                                // There is nothing to release; the bitmap stays in teamLogoMap
                                // after Glide clears the target.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }


                            })
                    }
                    return@setRequiredBitmap teamLogoMap.get(it)
                }
            else -> {
                column?.drawFormat =
                    TextColumnDrawFormat(
                        textColor = com.example.arouter.R.color.color_deep_green,
                        textBold = true,
                        context = context
                    )
            }
        }
    }


    private fun upData() {
        tableLs.clear()
        var index = 0
        // The post-increment compares before raising index, so the loop runs for 0 through 10 and
        // the rows are labelled 1 through 11.
        while (index++ < 11) {
            tableLs.add(
                GroupMatchModel(
                    index.toString(),
                    GroupMatchTeamInfo(
                        "https://t7.baidu.com/it/u=1415984692,3889465312&fm=193&f=GIF", "利物浦"
                    ), "6", "6/2/6", "15/20", "20"
                )
            )
        }
        // Empty data shows the empty-state view and hides the table container. Otherwise the
        // reverse happens, and the rows are handed to the table.
        if (tableLs.isEmpty()) {
            mEmptyText.visibleAlphaAnimation()
            mTabLay.goneAlphaAnimation()
        } else {
            mEmptyText.goneAlphaAnimation()
            mTabLay.visibleAlphaAnimation()
            mTable.setData(tableLs)
        }
    }

    /**
     * Stores the controller and hides the whole view; no rows are loaded here.
     */
    fun setModel(value: AnalyseModelController?) {
        modelController = value
        gone()
    }
}
