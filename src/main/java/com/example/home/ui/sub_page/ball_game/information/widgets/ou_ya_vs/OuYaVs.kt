/*
 * Shows a table of rows built from two groups of models inside a frame view, with a separate view
 * for when there are no rows. Construction inflates the layout, looks up the container, table and
 * empty view, and configures the table once. Each time the view is attached to a window, the row
 * list is rebuilt and passed to the table. The row list is shared between the data step and the
 * cell background format, which looks up each drawn row's model by index, so its order must match
 * the data given to the table.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.ou_ya_vs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.utils.PixUtils
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.smart_table.core.SmartTable
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.bg.BaseCellBackgroundFormat
import com.example.framework.widget.smart_table.data.style.FontStyle
import com.example.framework.widget.smart_table.data.style.LineStyle
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.information.draw_format.InfoTextDrawFormat
import com.example.home.ui.sub_page.ball_game.information.widgets.ou_ya_vs.draw_format.WaterLeveDrawFormat
import com.example.home.ui.sub_page.ball_game.information.widgets.ou_ya_vs.model.OuYaVsColumnModel
import com.example.home.ui.sub_page.ball_game.information.widgets.ou_ya_vs.model.OuYaVsModel
import com.example.home.ui.sub_page.ball_game.information.widgets.ou_ya_vs.model.WaterLeveModel

import kotlin.random.Random

/**
 * 描述：欧亚析 信息
 */
class OuYaVs @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    /**
     * 表格View
     */
    private var mTabLay: View
    private val mTable: SmartTable<OuYaVsColumnModel>
    private val mEmptyText: View

    /**
     * Rows currently shown. The cell background format reads this list by row index, so it is
     * cleared and refilled in place rather than replaced.
     */
    private var tableLs: MutableList<OuYaVsColumnModel> = ArrayList()

    init {
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        // Inflating into this view must come before the lookups below, which search its children.
        inflate(context, R.layout.ou_ya_vs, this)
        mTabLay = findViewById(R.id.mTabLay)
        mTable = findViewById(R.id.mTable)
        mEmptyText = findViewById(R.id.mEmptyText)

        // This runs after the three views are assigned, because the configuration reads them and
        // attaches listeners to them.
        setInitTab()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The data is rebuilt on every attach; upData clears the list first, so detaching and
        // reattaching does not double the rows.
        upData()
    }

    private fun setInitTab() {
        if (isInEditMode) {
            // In layout preview the screen width is used as the minimum table width, instead of
            // waiting for a measured size.
            mTable.config?.minTableWidth = PixUtils.getScreenWidth(context)
        } else {
            // Outside preview the container's width is known only after it is measured. The
            // callback copies that width as the minimum table width and calls notifyDataChanged so
            // the table lays out again with it.
            SizeUtils.forceGetViewSize(mTabLay) {
                mTable.config?.minTableWidth = mTabLay.width
                mTable.notifyDataChanged()
            }
        }

        mTable.config?.columnTitleStyle =
            FontStyle().setIsBold(true).setTextColor(Color.BLACK)
        mTable.config?.isShowTableTitle = false
        mTable.config?.isShowXSequence = false
        mTable.config?.isShowYSequence = false
        mTable.config?.setVerticalPadding(PixUtils.dp2px(context, 12))
        mTable.config?.setHorizontalPadding(PixUtils.dp2px(context, 6))
        // When the table reports a new size, the container's height is set to the table's height
        // so the frame wraps the drawn content; the width argument is ignored.
        mTable.setViewSizeChange { _, height ->
            mTabLay.layoutParams = mTabLay.layoutParams.also { it.height = height }
        }
        // Every column gets its draw format from handColumn when the table sets up its columns.
        mTable.setColumnsHandler { column, _ ->
            handColumn(column)
        }
        // Zero-width transparent styles hide the grid lines of cells and titles, so the white
        // strips drawn below are the only separators.
        mTable.config?.contentGridStyle = LineStyle(0f, Color.TRANSPARENT)
        mTable.config?.columnTitleGridStyle = LineStyle(0f, Color.TRANSPARENT)


        mTable.config?.contentCellBackgroundFormat =
            object : BaseCellBackgroundFormat<CellInfo<*>>() {
                // The Rect and Paint are created once with the format and reused for every cell it
                // draws.
                val mRect = Rect()
                val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

                override fun getBackGroundColor(cellInfo: CellInfo<*>): Int {
                    return ContextCompat.getColor(
                        this@OuYaVs.context,
                        com.example.arouter.R.color.app_main_color_0D
                    )
                }

                override fun drawBackground(
                    canvas: Canvas?,
                    rect: Rect?,
                    t: CellInfo<*>?,
                    paint: Paint?
                ) {
                    // The base call fills the cell with the colour from getBackGroundColor before
                    // the strip is drawn over it.
                    super.drawBackground(canvas, rect, t, paint)
                    val column = t?.column
                    // The cell's row is used as an index into tableLs, so the table's rows must be
                    // in the same order as the list passed to setData. A null cell falls back to
                    // row 0.
                    val i = t?.row ?: 0
                    // Thin white line along the top edge of the cell
                    if (tableLs[i].isDrawBottomDivider || column?.isAutoMerge() == true) {
                        mPaint.setColor(Color.WHITE)
                        mPaint.setStyle(Paint.Style.FILL)
                        val top = rect?.top ?: 0
                        // The strip is 1 dp tall from the cell's top edge, for example 3 px on a
                        // screen with density 3.
                        val bottom = top + PixUtils.dp2px(context, 1)
                        mRect.set(rect?.left ?: 0, top, rect?.right ?: 0, bottom)
                        canvas?.drawRect(mRect, mPaint)
                    }
                }
            }

    }

    /**
     * Columns 3 and 5 show water levels, the rest plain text
     */
    private fun handColumn(column: Column<*>?) {
        // The draw format is chosen by column id. A null column reaches the else branch, where the
        // safe call does nothing.
        when (column?.id) {
            OuYaVsColumnModel.wayWaterLeveColumnId, OuYaVsColumnModel.homeWaterLeveColumnId -> {
                column?.setDrawFormat(WaterLeveDrawFormat(context))
            }

            else -> {
                column?.setDrawFormat(InfoTextDrawFormat(context = context))
            }
        }
    }

    private fun upData() {
        tableLs.clear()

        // With the fixed seed 100, the generated values are the same on every call.
        val random = Random(100)
        OuYaVsColumnModel(
            panelWaterLeveTypeName = "初盘水位",
            homeWaterLeve = WaterLeveModel.createHome(mValue = random.nextFloat()),
            panelStatus = "一/球半",
            wayWaterLeve = WaterLeveModel.createWay(mValue = random.nextFloat()),
        )
        // createModel turns each OuYaVsModel into rows, which are appended in order, the first
        // group before the second.
        tableLs.addAll(OuYaVsModel(
            "亚盘", listOf(
                OuYaVsColumnModel(
                    panelWaterLeveTypeName = "初盘水位",
                    homeWaterLeve = WaterLeveModel.createHome(mValue = random.nextFloat()),
                    panelStatus = "一/球半",
                    wayWaterLeve = WaterLeveModel.createWay(mValue = random.nextFloat()),
                ),
                OuYaVsColumnModel(
                    panelWaterLeveTypeName = "换算水位",
                    homeWaterLeve = WaterLeveModel.createHome(mValue = random.nextFloat()),
                    panelStatus = "一球",
                    wayWaterLeve = WaterLeveModel.createWay(mValue = random.nextFloat()),
                )
            )
        ).createModel())

        tableLs.addAll(OuYaVsModel(
            "大小球", listOf(
                OuYaVsColumnModel(
                    panelWaterLeveTypeName = "初盘水位",
                    homeWaterLeve = WaterLeveModel.createHome(mValue = random.nextFloat()),
                    panelStatus = "一/球半",
                    wayWaterLeve = WaterLeveModel.createWay(mValue = random.nextFloat()),
                ),
                OuYaVsColumnModel(
                    panelWaterLeveTypeName = "换算水位",
                    homeWaterLeve = WaterLeveModel.createHome(mValue = random.nextFloat()),
                    panelStatus = "一球",
                    wayWaterLeve = WaterLeveModel.createWay(mValue = random.nextFloat()),
                )
            )
        ).createModel())

        // If the list is empty, the empty view fades in and the container fades out. Otherwise the
        // container is shown and the table receives the list.
        if (tableLs.isEmpty()) {
            mEmptyText.visibleAlphaAnimation()
            mTabLay.goneAlphaAnimation()
        } else {
            mEmptyText.goneAlphaAnimation()
            mTabLay.visibleAlphaAnimation()
            // The same list instance is passed to the table, and the background format later reads
            // it by row.
            mTable.setData(tableLs)
        }
    }


}
