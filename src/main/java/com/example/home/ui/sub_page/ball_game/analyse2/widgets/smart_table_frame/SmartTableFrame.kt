/*
 * Wraps a SmartTable in a frame together with an empty-state text and a container whose height
 * follows the table content. init inflates the layout and applies fixed styling: bold black
 * titles, no grid lines, and striped rows. Callers hand rows to upTableData, which copies them and
 * calls refreshTable. refreshTable shows or hides the container and pushes the rows, either
 * through the caller's mTableSetData callback or through the table's own setData. A data callback
 * set with setTableSetData only affects later refreshes, so it should be in place before the first
 * upTableData.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.smart_table_frame

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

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

class SmartTableFrame<T : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    private var mColumnsHandler: SmartTable.ColumnsHandler? = null
    private var mTableInitExtra: ((SmartTable<T>) -> Unit)? = null
    private val mTableLs: MutableList<T> = mutableListOf()
    private var mTableData: PageTableData<T>? = null
    /**
     * The callback receives the table and the current rows and returns the PageTableData that is
     * kept in mTableData. It replaces the default setData path whenever it is set.
     */
    private var mTableSetData: ((SmartTable<T>, List<T>) -> PageTableData<T>)? = null
    private val mEmptyText: TextView
    private val mTabLay: FrameLayout
    private val mTable: SmartTable<T>

    init {
        inflate(context, R.layout.smart_table_frame, this)

        mEmptyText = findViewById(R.id.mEmptyText)
        mTabLay = findViewById(R.id.mTabLay)
        mTable = findViewById(R.id.mTable)

        initTable()
    }

    /**
     * init has already run when this is called, so the callback is applied at once to the
     * configured table, as well as being stored.
     */
    fun setTableInitExtra(mTableInitExtra: ((SmartTable<T>) -> Unit)?) {
        this.mTableInitExtra = mTableInitExtra
        mTableInitExtra?.invoke(mTable)
    }

    fun setTableSetData(mTableSetData: ((SmartTable<T>, List<T>) -> PageTableData<T>)?) {
        this.mTableSetData = mTableSetData
    }

    fun setColumnsHandler(mColumnsHandler: SmartTable.ColumnsHandler?) {
        this.mColumnsHandler = mColumnsHandler
    }

    private fun initTable() {
        mTable.config?.columnTitleStyle = FontStyle().setIsBold(true).setTextColor(Color.BLACK)
        mTable.config?.contentStyle = FontStyle()
            .setTextSize(PixUtils.sp2px(12f))
            .setTextColor(Color.BLACK)
        mTable.config?.isShowTableTitle = false
        mTable.config?.isShowXSequence = false
        mTable.config?.isShowYSequence = false
        mTable.config?.verticalPadding = PixUtils.dp2px(context, 6)
        mTable.config?.horizontalPadding = PixUtils.dp2px(context, 2)
        // Keep the table container as tall as the table content
        mTable.setViewSizeChange { width, height ->
            val layoutParams = mTabLay.layoutParams
            layoutParams.height = height
            mTabLay.layoutParams = layoutParams
        }
        // mColumnsHandler is read each time a column is handled, so setColumnsHandler can be
        // called after init and still take effect.
        mTable.setColumnsHandler { column, title ->
            mColumnsHandler?.onIntercept(column, title)
        }
        mTable.config?.contentGridStyle = LineStyle(0f, Color.TRANSPARENT)
        mTable.config?.columnTitleGridStyle = LineStyle(0f, Color.TRANSPARENT)
        // Striped rows: tint every even row
        mTable.config?.contentCellBackgroundFormat = object :
            BaseCellBackgroundFormat<CellInfo<out Any>>() {
            override fun getBackGroundColor(cellInfo: CellInfo<out Any>): Int {
                // Rows 0, 2, 4 and so on get the tint, and rows 1, 3 and so on stay transparent.
                // The resource id chosen here is resolved to a colour value on the line below.
                val index = if (cellInfo.row % 2 == 0) {
                    com.example.arouter.R.color.app_main_color_0D
                } else {
                    android.R.color.transparent
                }
                return ContextCompat.getColor(context, index)
            }
        }
        mTableInitExtra?.invoke(mTable)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // minTableWidth only ever grows to the measured width. If it is 0 and the frame is 1080
        // wide, it becomes 1080 and the table redraws; a later pass at 1080 or narrower changes
        // nothing.
        val width = mTable.config?.minTableWidth ?: 0
        if (width < w) {
            mTable.config?.minTableWidth = w
            mTable.notifyDataChanged()
        }
    }

    fun upTableData(mLs: List<T>) {
        // The rows are copied into mTableLs, so later changes to the caller's list do not reach
        // the table until the next upTableData.
        mTableLs.clear()
        mTableLs.addAll(mLs)
        refreshTable()
    }

    /**
     * This returns the internal list that upTableData refills, typed as read-only List.
     */
    fun getTableData(): List<T> {
        return mTableLs
    }

    private fun refreshTable() {
        when {
            mTableLs.isEmpty() -> {
                mEmptyText.goneAlphaAnimation()
                mTabLay.goneAlphaAnimation()
            }

            else -> {
                mEmptyText.goneAlphaAnimation()
                mTabLay.visibleAlphaAnimation()
                mTableSetData?.let {
                    mTableData = it.invoke(mTable, mTableLs)
                } ?: run {
                    // Without a callback, only the first non-empty refresh calls setData. Later
                    // refreshes reassign the stored PageTableData object instead of building a new
                    // one.
                    if (mTableData == null) {
                        mTableData = mTable.setData(mTableLs)
                    } else {
                        mTable.tableData = mTableData
                    }
                }

                // Table not ready yet, retry shortly
                if (mTableData == null) {
                    // The retry repeats every 100 ms for as long as the result stays null. Each
                    // attempt re-reads whatever mTableLs holds at that moment, including the case
                    // where it has since become empty.
                    postDelayed({
                        refreshTable()
                    }, 100)
                }
            }
        }
    }
}
