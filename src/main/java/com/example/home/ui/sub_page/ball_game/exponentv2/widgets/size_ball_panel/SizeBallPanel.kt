/*
 * Shows SizeBallModel rows in a SmartTable, and swaps in an empty-state view when there are none.
 * The init block inflates the layout, looks up the three child views and configures table styling,
 * column formats and size callbacks before any data arrives. Data comes through onRefresh, which
 * turns the big list of a football or basketball operation model into rows once; upDataList then
 * hands them to the table and installs the title format and row click listener. A clicked row is
 * forwarded to the parent RefreshController as a page intent. Two inner formats draw striped cells
 * and 1dp dividers at the primary columns.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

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
import com.example.framework.widget.smart_table.data.table.PageTableData
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.exponentv2.detail.model.PageModelModel
import com.example.home.ui.sub_page.ball_game.exponentv2.draw_format.CompanyDrawFormat
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.controller.RefreshController
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationBasketBallModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationFootBallModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.draw_format.SizeBallDrawFormat
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model.SizeBallController
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model.SizeBallModel

class SizeBallPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle), RefreshController {

    /**
     * Receives row-click page intents; while it is null, clicks reach no one because the call is
     * made with a safe call.
     */
    private var parentController: RefreshController? = null
    private lateinit var mTabLay: View
    private val mTable: SmartTable<SizeBallModel>
    private val mEmptyText: View
    /**
     * Row positions here match the table's row indexes, which onItemClick relies on when it looks
     * a row up.
     */
    private var tableLs = mutableListOf<SizeBallModel>()

    /**
     * Set after the first football or basketball load; from then on onRefresh ignores every later
     * model, so the table keeps the first data it got.
     */
    private var isInitData: Boolean = false

    init {
        inflate(context, R.layout.size_ball_panel, this)
        mTabLay = findViewById(R.id.mSizeBallTabLay)
        mTable = findViewById(R.id.mSizeBallTable)
        mEmptyText = findViewById(R.id.mSizeBallEmptyText)
        // Runs last in init because setInitTab uses mTable and mTabLay, which must be assigned
        // first.
        setInitTab()
    }

    override fun pageIntent(model: PageModelModel) {
        super.pageIntent(model)
    }

    fun setParentController(parentController: RefreshController?) {
        this.parentController = parentController
    }


    private fun setInitTab() {
        mTable.getConfig()?.setColumnTitleStyle(
            FontStyle()
                .setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_8A8A8A))
                .setTextSize(PixUtils.sp2px(12F))
        )
        mTable.getConfig()?.setShowTableTitle(false)
        mTable.getConfig()?.setShowXSequence(false)
        mTable.getConfig()?.setShowYSequence(false)
        mTable.getConfig()?.setColumnTitleVerticalPadding(PixUtils.dp2px(context, 6))
        mTable.getConfig()?.setVerticalPadding(PixUtils.dp2px(context, 12))
        mTable.getConfig()?.setHorizontalPadding(PixUtils.dp2px(context, 2))
        mTable.getConfig()?.setContentStyle(FontStyle().setTextSize(PixUtils.sp2px(10F)))
        // Lets the container only grow: at height 300 and a reported table height of 420 it
        // becomes 420 and the table redraws, while a smaller report changes nothing.
        mTable.setViewSizeChange { _: Int, height: Int ->
            val layoutParams = mTabLay.layoutParams

            if (layoutParams.height < height) {
                layoutParams.height = height
                mTabLay.layoutParams = layoutParams
                mTable.notifyDataChanged()
            }
        }
        // Each column passes through handColumn, which picks its draw format.
        mTable.setColumnsHandler { column: Column<*>?, _: String? ->
            handColumn(column)
        }

        mTable.getConfig()?.setContentGridStyle(LineStyle(0F, Color.TRANSPARENT))
        mTable.getConfig()?.setColumnTitleGridStyle(LineStyle(0F, Color.TRANSPARENT))
        mTable.getConfig()?.setContentCellBackgroundFormat(SizeBallContentCellBackgroundFormat())
        mTable.getConfig()?.setColumnTitleBackground(
            BaseBackgroundFormat(
                ContextCompat.getColor(
                    context,
                    com.example.arouter.R.color.color_f5f5f5
                )
            )
        )
    }


    /**
     * Only the company column gets a distinct format and a 68dp minimum width; the six odds column
     * ids and every other id share SizeBallDrawFormat.
     */
    private fun handColumn(t: Column<*>?) {
        when (t?.getId()) {
            SizeBallController.mCompanyColumnId -> {
                t?.setDrawFormat(
                    CompanyDrawFormat(
                        Color.TRANSPARENT,
                        true,
                        context
                    )
                )
                t?.setMinWidth(PixUtils.dp2px(context, 68))
            }
            SizeBallController.mNowBigColumnId, SizeBallController.mNowSmallColumnId,
            SizeBallController.mNowTotalColumnId, SizeBallController.mPrimaryBigColumnId,
            SizeBallController.mPrimaryTotalColumnId, SizeBallController.mPrimarySmallColumnId -> {
                t?.setDrawFormat(SizeBallDrawFormat(context))
            }
            else -> t?.setDrawFormat(SizeBallDrawFormat(context))
        }
    }

    /**
     * Keeps the table container in step with the panel, so hiding the panel also hides mTabLay.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        mTabLay.visibility = visibility
    }


    private fun onItemClick(row: Int) {
        // Clicks only count while the panel is visible; the row index goes straight into tableLs,
        // so it must come from the data set by upDataList.
        if (visibility ==View.VISIBLE){
            val model = tableLs[row]

            parentController?.pageIntent(PageModelModel(model.mCompany, panelType = "big"));
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        // Raises the table's minimum width to the measured width so the table spans the panel; it
        // never lowers it, and the redraw only runs when the width grows.
        if ((mTable.getConfig()?.minTableWidth ?: 0) < mSpecSize) {
            mTable.getConfig()?.setMinTableWidth(mSpecSize)
            mTable.notifyDataChanged()
        }
    }


    override fun onRefresh( model: OperationModel?) {
        // Models of any other OperationModel type fall through both branches and leave isInitData
        // false, so a later model can still load.
        if (isInitData) return
        when (model) {
            is OperationFootBallModel -> {
                upDataFootBallModel(model)
            }
            is OperationBasketBallModel -> {
                upDataBasketBallModel(model)
            }
        }

    }

    private fun upDataBasketBallModel(mBasketBallModel: OperationBasketBallModel) {
        // Rows are rebuilt from scratch, one per entry of the model's big list, before the view is
        // updated and the guard is set.
        tableLs.clear()
        mBasketBallModel.big.forEach { basketBallModel ->
            tableLs.add(SizeBallModel().useBasketBallModel(basketBallModel))
        }
        upDataList()
        isInitData = true
    }

    private fun upDataFootBallModel(mFootBallModel: OperationFootBallModel) {
        tableLs.clear()
        mFootBallModel.big.forEach { footBallModel ->
            tableLs.add(SizeBallModel().useFootBallModel(footBallModel))
        }
        upDataList()
        isInitData = true
    }


    /**
     * Lets the parent controller ask whether this panel has loaded its data.
     */
    override fun isInitData(): Boolean {
        return isInitData
    }

    private fun upDataList() {
        // An empty list fades the empty text in and the table out; otherwise the reverse, and only
        // then is data handed to the table.
        if (tableLs.isEmpty()) {
            mEmptyText.visibleAlphaAnimation()
            mTabLay.goneAlphaAnimation()
        } else {
            mEmptyText.goneAlphaAnimation()
            mTabLay.visibleAlphaAnimation()
            val data: PageTableData<SizeBallModel> = mTable.setData(tableLs)
            // The title format and click listener are set on the PageTableData returned by
            // setData, so they are installed again on every load.
            data.setTitleDrawFormat(SizeBallTitleDrawFormat())
            data.setOnItemClickListener { column: Column<*>, value: String?, bean: SizeBallModel?, col: Int, row: Int ->
                onItemClick(row)
            }

        }
    }


    /**
     * Fills cell backgrounds: company cells use one fixed color, other cells stripe by row, so
     * rows 1 and 3 are gray while rows 0 and 2 stay transparent.
     */
    inner class SizeBallContentCellBackgroundFormat : BaseCellBackgroundFormat<CellInfo<*>>() {
        private var mRect: Rect = Rect()
        private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var lineWidth: Int =
            0

        init {
            mPaint.setColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_f5f5f5))
            lineWidth = PixUtils.dp2px(context, 1)
        }

        override fun getBackGroundColor(cellInfo: CellInfo<*>): Int {
            return if (cellInfo.column.getId() == SizeBallController.mCompanyColumnId) {
                ContextCompat.getColor(context, com.example.arouter.R.color.color_DAEFDC)
            } else
                ContextCompat.getColor(
                    context, if (cellInfo.row % 2 != 0)
                        com.example.arouter.R.color.color_f5f5f5
                    else
                        android.R.color.transparent
                )
        }

        override fun drawBackground(
            canvas: Canvas?,
            rect: Rect?,
            mCell: CellInfo<*>?,
            paint: Paint?
        ) {
            // After the normal fill, a 1dp gray strip is drawn on the left edge of the primary big
            // column and on the right edge of the primary small column.
            super.drawBackground(canvas, rect, mCell, paint)
            if (rect != null) {
                mRect.set(rect)
            }
            when (mCell?.column?.getId()) {
                SizeBallController.mPrimaryBigColumnId -> {
                    mRect.right = mRect.left + lineWidth
                    canvas?.drawRect(mRect, mPaint)
                }
                SizeBallController.mPrimarySmallColumnId -> {
                    mRect.left = mRect.right - lineWidth
                    canvas?.drawRect(mRect, mPaint)
                }
            }
        }

    }

    /**
     * Draws column titles with white 1dp strips at the same edges as the content cells.
     */
    inner class SizeBallTitleDrawFormat : TitleDrawFormat() {
        private var mRect: Rect = Rect()
        private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var lineWidth: Int =
            0

        init {
            mPaint.setColor(Color.WHITE)
            lineWidth = PixUtils.dp2px(context, 1)
        }


        override fun drawBackground(
            c: Canvas?,
            column: Column<*>?,
            rect: Rect?,
            config: TableConfig?
        ): Boolean {
            val drawBackground = super.drawBackground(c, column, rect, config)
            if (rect != null) {
                mRect.set(rect)
            }
            when (column?.getId()) {
                SizeBallController.mPrimaryBigColumnId -> {
                    // Top is set to 0 so the strip runs from the canvas top down to the title
                    // cell's bottom rather than only across the cell.
                    mRect.top = 0
                    mRect.right = mRect.left + lineWidth
                    c?.drawRect(mRect, mPaint)
                }
                SizeBallController.mPrimarySmallColumnId -> {
                    mRect.top = 0
                    mRect.left = mRect.right - lineWidth
                    c?.drawRect(mRect, mPaint)
                }
            }
            return drawBackground
        }


    }
}
