/*
 * Shows a table of "ya" rows for a football or basketball match, built from the `ya` list of the
 * operation model it receives. The table style is set once when the view is built. The first
 * `onRefresh` with a football or basketball model turns that list into `tableLs` and hands it to
 * the table. After that, every later refresh is ignored. `upDataList` switches between the empty
 * text and the table with alpha animations. A row click sends the row's company to
 * `parentController` as a page intent. Two inner formats paint cell and header backgrounds, plus
 * 1dp separator strips at the primary home and way columns.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.utils.PixUtils
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.smart_table.core.SmartTable
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.bg.BaseBackgroundFormat
import com.example.framework.widget.smart_table.data.format.bg.BaseCellBackgroundFormat
import com.example.framework.widget.smart_table.data.format.title.TitleDrawFormat
import com.example.framework.widget.smart_table.data.style.FontStyle
import com.example.framework.widget.smart_table.data.style.LineStyle
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.exponentv2.detail.model.PageModelModel
import com.example.home.ui.sub_page.ball_game.exponentv2.draw_format.CompanyDrawFormat
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.controller.RefreshController
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationBasketBallModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationFootBallModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.draw_format.YaPanelDrawFormat
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model.OddsModelController
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model.YaPanelModel

class YaPanel@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle), RefreshController {


    /**
     * Holds the table. Its height only grows to fit the table, and its visibility follows this
     * panel's through `setVisibility`.
     */
    private val mTabLay: View
    private val mEmptyText: View
    private val mTable: SmartTable<YaPanelModel>
    /**
     * Filled in place and passed to `setData`, so a click's row index points straight into this
     * list.
     */
    private var tableLs: MutableList<YaPanelModel> = mutableListOf()
    /**
     * Set to true only after a football or basketball model is loaded. A null or other model
     * leaves it false, so a later refresh can still load.
     */
    private var isInitData: Boolean = false
    private var parentController: RefreshController? = null

    init {
        // The layout must be inflated before the `findViewById` calls, and `setInitTab` needs
        // `mTable` to be assigned.
        FrameLayout.inflate(context, R.layout.ya_panel, this)
        mTabLay = findViewById(R.id.mYaPanelTabLay)
        mTable = findViewById(R.id.mYaPanelTable)
        mEmptyText = findViewById(R.id.mYaPanelEmptyText)
        setInitTab()
    }

    fun setParentController(parentController: RefreshController?) {
        this.parentController = parentController
    }

    private fun setInitTab() {
        // `config` is read through `?.`, so if it is null each setting here is skipped without
        // error.
        mTable.config?.columnTitleStyle = FontStyle()
            .setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_8A8A8A))
            .setTextSize(PixUtils.sp2px(12f))
        mTable.config?.showTableTitle = false
        mTable.config?.showXSequence = false
        mTable.config?.showYSequence = false
        mTable.config?.columnTitleVerticalPadding = PixUtils.dp2px(context, 6)
        mTable.config?.verticalPadding = PixUtils.dp2px(context, 12)
        mTable.config?.horizontalPadding = PixUtils.dp2px(context, 2)
        mTable.config?.contentStyle = FontStyle().setTextSize(PixUtils.sp2px(10f))
        // Only ever grows the tab layout. For example, with a height of 200 and a reported table
        // height of 260, it sets 260 and redraws. A later report of 240 keeps 260.
        mTable.setViewSizeChange { _, height ->
            val layoutParams = mTabLay.layoutParams
            if (layoutParams.height < height) {
                layoutParams.height = height
                mTabLay.layoutParams = layoutParams
                mTable.notifyDataChanged()
            }
        }
        // Called for each column, to attach that column's draw format.
        mTable.setColumnsHandler { column, _ ->
            handColumn(column)
        }
        // Zero-width transparent grid lines hide the grid, so the only visible separators are the
        // strips the inner formats draw.
        mTable.config?.contentGridStyle = LineStyle(0f, Color.TRANSPARENT)
        mTable.config?.columnTitleGridStyle = LineStyle(0f, Color.TRANSPARENT)
        mTable.config?.contentCellBackgroundFormat = ContentCellBackgroundFormat()
        mTable.config?.columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(context, com.example.arouter.R.color.color_f5f5f5))
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // `upDataList` animates `mTabLay` on its own, so hiding the panel must also hide the tab
        // layout directly.
        mTabLay.visibility = visibility
    }

    private fun handColumn(pColumn: Column<*>?) {
        // The company column gets a bold company format and a minimum width of 68dp. Every other
        // id gets `YaPanelDrawFormat`. A null column falls to the else branch, where `?.` makes it
        // do nothing.
        when (pColumn?.id) {
            OddsModelController.mCompanyId -> {
                pColumn.setDrawFormat(CompanyDrawFormat(textBold = true, context = context))
                pColumn.minWidth = PixUtils.dp2px(context, 68)
            }
            OddsModelController.nowHomeOddsId, OddsModelController.nowWayOddsId,
            OddsModelController.nowLetOddsId, OddsModelController.primaryHomeOddsId,
            OddsModelController.primaryWayOddsId, OddsModelController.primaryLetOddsId -> {
                pColumn.setDrawFormat(YaPanelDrawFormat(context))
            }
            else -> {
                pColumn?.setDrawFormat(YaPanelDrawFormat(context))
            }
        }
    }

    private fun onItemClick(row: Int) {
        // Clicks are ignored while the panel is not visible. Otherwise `row` is used directly as
        // an index into `tableLs`.
        if (visibility == View.VISIBLE) {
            val pRow = tableLs[row]
            this.parentController?.pageIntent(PageModelModel(pRow.mCompany, panelType = "ya"))
        }
    }

    /**
     * Widens `minTableWidth` to the measured width and never narrows it. For example, a minimum of
     * 0 with a width of 1080 becomes 1080 and redraws. A later width of 720 keeps 1080.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        val config = mTable.config
        if ((config?.minTableWidth ?: 0) < measureWidth) {
            mTable.config?.minTableWidth = measureWidth
            mTable.notifyDataChanged()
        }
    }


    /**
     * Loads data only once. After the first load, new models are dropped until the view is created
     * again.
     */
    override fun onRefresh(model: OperationModel?) {
        if (isInitData) {
            return
        }
        if (model is OperationFootBallModel)
            upDataFootBallModel(model)
        else if (model is OperationBasketBallModel)
            upDataBasketBallModel(model)
    }


    override fun isInitData(): Boolean = isInitData

    /**
     * The list is cleared before it is rebuilt, so repeated calls do not add duplicate rows.
     * `isInitData` is set even when `ya` is empty, which makes an empty result final.
     */
    private fun upDataBasketBallModel(mBasketBallModel: OperationBasketBallModel) {
        tableLs.clear()
        mBasketBallModel.ya.forEach {
            tableLs.add(YaPanelModel().useBasketBallModel(it))
        }
        upDataList()
        isInitData = true
    }

    /**
     * Works the same way as the basketball path, but each entry is mapped with `useFootBallModel`.
     */
    private fun upDataFootBallModel(mFootBallModel: OperationFootBallModel) {
        tableLs.clear()
        mFootBallModel.ya.forEach {
            tableLs.add(YaPanelModel().useFootBallModel(it))
        }
        upDataList()
        isInitData = true
    }

    private fun upDataList() {
        // With no rows, only the empty text is shown and the table's data is left unchanged.
        if (tableLs.isEmpty()) {
            mEmptyText.visibleAlphaAnimation()
            mTabLay.goneAlphaAnimation()
        } else {
            mEmptyText.goneAlphaAnimation()
            mTabLay.visibleAlphaAnimation()
            // The title format and click listener are set on the object `setData` returns, every
            // time data is loaded.
            mTable.setData(tableLs).apply {
                setTitleDrawFormat(YaTitleDrawFormat())
                setOnItemClickListener { _, _, _, _, row ->
                    onItemClick(row)
                }
            }
        }
    }

    /**
     * @description: 内容单元格背景：首列高亮、隔行着色，并在 100/300 列边缘绘制分隔线
     */
    inner class ContentCellBackgroundFormat : BaseCellBackgroundFormat<CellInfo<*>>() {
        private val mRect = Rect()
        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var lineWidth: Int = PixUtils.dp2px(context, 1)

        init {
            mPaint.color = ContextCompat.getColor(context, com.example.arouter.R.color.color_f5f5f5)
        }

        /**
         * The company column always gets a highlight color. Other cells alternate by row: row 0 is
         * transparent, row 1 is grey, row 2 is transparent again.
         */
        override fun getBackGroundColor(cellInfo: CellInfo<*>): Int {
            return if (cellInfo.column.id == OddsModelController.mCompanyId) ContextCompat.getColor(
                context,
                com.example.arouter.R.color.color_DAEFDC
            ) else ContextCompat.getColor(
                context,
                if (cellInfo.row % 2 == 0) android.R.color.transparent else com.example.arouter.R.color.color_f5f5f5
            )
        }

        override fun drawBackground(
            canvas: Canvas?,
            rect: Rect?,
            mCell: CellInfo<*>?,
            paint: Paint?
        ) {
            // The parent draws the fill color first, and the separator strip is painted on top of
            // it.
            super.drawBackground(canvas, rect, mCell, paint)
            // When `rect` is null, `mRect` keeps the bounds of the last cell drawn.
            if (rect != null) {
                mRect.set(rect)
            }
            // Cuts the cell rectangle down to a strip `lineWidth` wide. For example, with `left`
            // at 300 and 1dp equal to 3px, the strip spans 300 to 303 at the left edge for primary
            // home. For primary way, the strip sits at the right edge instead.
            when (mCell?.column?.id) {
                OddsModelController.primaryHomeOddsId -> {
                    mRect.right = mRect.left + lineWidth
                    canvas?.drawRect(mRect, mPaint)
                }
                OddsModelController.primaryWayOddsId -> {
                    mRect.left = mRect.right - lineWidth
                    canvas?.drawRect(mRect, mPaint)
                }
            }
        }
    }

    /**
     * The header version of the separator strips, painted white over the column title background.
     */
    inner class YaTitleDrawFormat : TitleDrawFormat() {
        private val mRect = Rect()
        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var lineWidth: Int = PixUtils.dp2px(context, 1)

        init {
            mPaint.color = Color.WHITE
        }

        override fun drawBackground(
            canvas: Canvas?,
            column: Column<*>?,
            rect: Rect?,
            config: TableConfig?
        ): Boolean {
            val drawBackground = super.drawBackground(canvas, column, rect, config)
            if (rect != null) {
                mRect.set(rect)
            }
            when (column?.id) {
                OddsModelController.primaryHomeOddsId -> {
                    // Setting `top` to 0 stretches the strip up from the canvas top, not from the
                    // title cell's top.
                    mRect.top = 0
                    mRect.right = mRect.left + lineWidth
                    canvas?.drawRect(mRect, mPaint)
                }
                OddsModelController.primaryWayOddsId -> {
                    mRect.top = 0
                    mRect.left = mRect.right - lineWidth
                    canvas?.drawRect(mRect, mPaint)
                }
            }
            // The parent's return value is passed back unchanged, so the strips do not change how
            // the table treats the background.
            return drawBackground
        }
    }
}
