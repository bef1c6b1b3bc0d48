/*
 * Wraps a SmartTable in a frame that shows either the table or an empty-state view, depending on
 * whether its row list is empty. Callers push rows through upTableData, which copies them into an
 * internal list and calls refreshTable. refreshTable either builds table data through an optional
 * caller-supplied builder or lets the table build it, and retries on a 100 ms delay while no data
 * exists. initTable sets fonts, padding, hidden grid lines and alternating row tint once at
 * construction, and onMeasure keeps the table at least as wide as the frame.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.info_table

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.utils.PixUtils
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.smart_table.core.SmartTable
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.format.bg.BaseCellBackgroundFormat
import com.example.framework.widget.smart_table.data.style.FontStyle
import com.example.framework.widget.smart_table.data.style.LineStyle
import com.example.framework.widget.smart_table.data.table.PageTableData
import com.example.home.R

/**
 * 表格
 */
class InfoTableFrame<T>(context: Context, attrs: AttributeSet?, defStyle: Int) :
    JsViewFrame(context, attrs, defStyle) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    private val mTableLs = mutableListOf<T>()

    private val mTable: SmartTable<T>
    private val mTabLay: View
    private val mEmptyText: View

    private var mTableData: PageTableData<T>? = null
    /**
     * Optional builder; when set, it is called on every non-empty refresh and its result replaces
     * mTableData.
     */
    private var mTableSetData: ((SmartTable<T>, List<T>) -> PageTableData<T>)? = null

    /**
     * Read each time a column callback fires, so a handler set after construction still takes
     * effect.
     */
    private var mColumnsHandler: SmartTable.ColumnsHandler? = null

    init {
        inflate(context, R.layout.info_table_frame, this)
        mTable = findViewById(R.id.mTable)
        mTabLay = findViewById(R.id.mTabLay)
        mEmptyText = findViewById(R.id.mEmptyText)
        initTable()
    }

    fun setTableSetData(mTableSetData: ((SmartTable<T>, List<T>) -> PageTableData<T>)?) {
        this.mTableSetData = mTableSetData
    }

    fun setColumnsHandler(mColumnsHandler: SmartTable.ColumnsHandler?) {
        this.mColumnsHandler = mColumnsHandler
    }

    private fun initTable() {
        mTable.config?.let {
            it.columnTitleStyle = FontStyle().setIsBold(true).setTextColor(Color.BLACK)
                .setTextSize(PixUtils.sp2px(10f))
            it.isShowTableTitle = false
            it.isShowXSequence = false
            it.isShowYSequence = false
            it.verticalPadding = PixUtils.dp2px(context, 6)
            it.horizontalPadding = PixUtils.dp2px(context, 4)
            it.sequenceHorizontalPadding = PixUtils.dp2px(context, 4)
            it.contentStyle = FontStyle().setTextSize(PixUtils.sp2px(10f))
        }
        // Copies the table's reported height onto the container so the layout follows the height
        // of the drawn table.
        mTable.setViewSizeChange { _, h ->
            val lp = mTabLay.layoutParams
            lp.height = h
            mTabLay.layoutParams = lp
        }
        mTable.setColumnsHandler { column, value -> mColumnsHandler?.onIntercept(column, value) }
        mTable.config?.let {
            it.contentGridStyle = LineStyle(0f, Color.TRANSPARENT)
            it.columnTitleGridStyle = LineStyle(0f, Color.TRANSPARENT)
            it.contentCellBackgroundFormat = object : BaseCellBackgroundFormat<CellInfo<*>>() {
                // Even rows get the tinted colour and odd rows stay transparent, so rows 0, 2 and
                // 4 are shaded.
                override fun getBackGroundColor(t: CellInfo<*>): Int {
                    return ContextCompat.getColor(
                        context,
                        if (t.row % 2 == 0)
                            com.example.arouter.R.color.app_main_color_0D
                        else
                            android.R.color.transparent
                    )
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The minimum width only grows. With 0 configured and a 1080 px spec it becomes 1080 and
        // the table redraws; a later measure at 1080 does nothing.
        if ((mTable.config?.minTableWidth ?: 0) < width) {
            mTable.config?.minTableWidth = width
            mTable.notifyDataChanged()
        }
    }

    fun upTableData(mLs: List<T>) {
        // Copies into the frame's own list, so later changes to the caller's list do not reach the
        // table.
        mTableLs.clear()
        mTableLs.addAll(mLs)
        refreshTable()
    }

    /**
     * Returns the live internal list, not a copy.
     */
    fun getTableData() = mTableLs

    private fun refreshTable() {
        // An empty list hides the table and shows the empty text.
        if (mTableLs.isEmpty()) {
            mEmptyText.visibleAlphaAnimation()
            mTabLay.goneAlphaAnimation()
        } else {
            mEmptyText.goneAlphaAnimation()
            mTabLay.visibleAlphaAnimation()
            val setData = mTableSetData
            if (setData != null) {
                mTableData = setData.invoke(mTable, mTableLs)
            } else if (mTableData == null) {
                mTableData = mTable.setData(mTableLs)
            } else {
                mTable.setTableData(mTableData)
            }
            // Retry until the table data is available
            if (mTableData == null) {
                postDelayed({
                    refreshTable()
                }, 100)
            }
        }
    }

    fun getTableView(): SmartTable<T> {
        return mTable
    }
}
