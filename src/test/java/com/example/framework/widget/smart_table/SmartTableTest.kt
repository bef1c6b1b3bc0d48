/*
 * Drives a SmartTable of Odds rows under Robolectric. The annotated data classes define the
 * columns, setData builds the table data, and measured() measures and lays the view out at its own
 * content size so columnWidths and rowHeights can be read. The tests go from data, to layout and
 * drawing, to touch. The size callback and the item click listener are set before measuring.
 * Clicks are sent as DOWN/UP pairs at coordinates worked out from the measured widths and heights.
 */
package com.example.framework.widget.smart_table

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import com.example.framework.widget.smart_table.annotation.ColumnType
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.core.SmartTable
import com.example.framework.widget.smart_table.data.column.Column
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * Column 2 is of type Child, so its cell expands into HomeAway's own annotated columns 20 and 21
 * instead of being a leaf. Column 1 is marked fixed, which the scroll part of the click test
 * relies on.
 */
@com.example.framework.widget.smart_table.annotation.SmartTable(name = "")
data class Odds(
    @SmartColumn(id = 1, name = "公司", fixed = true) var company: String = "",
    @SmartColumn(id = 2, name = "初始", type = ColumnType.Child) var first: HomeAway? = null,
    @SmartColumn(id = 3, name = "备注") var note: String = ""
)

data class HomeAway(
    @SmartColumn(id = 20, name = "主") var home: String = "",
    @SmartColumn(id = 21, name = "客") var away: String = ""
)

@RunWith(RobolectricTestRunner::class)
class SmartTableTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The second row's away value is null.toString(), the four-letter string "null", which the
     * click label later shows. The first row's note has two line breaks, so it is three lines.
     */
    private val rows = listOf(
        Odds("A", HomeAway("0.95", "0.85"), "一\n二\n三"),
        Odds("BBBBBBBB", HomeAway("1.00", null.toString()), "x")
    )

    /**
     * Both specs are UNSPECIFIED so the table reports its natural content size, and layout then
     * places it at exactly that size. Call it again after any change that should affect sizes.
     */
    private fun measured(table: SmartTable<Odds>): SmartTable<Odds> {
        table.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        table.layout(0, 0, table.measuredWidth, table.measuredHeight)
        return table
    }

    @Test
    fun columnsComeFromAnnotationsAndCellsFromTheRows() {
        val seen = mutableListOf<String>()
        val table = SmartTable<Odds>(context)
        table.setColumnsHandler { column, name -> seen.add("${column.id}:$name") }
        val data = table.setData(rows)
        // The handler sees a Child column before its children: 2 is followed by 20 and 21, and
        // only then by 3.
        assertEquals(listOf("1:公司", "2:初始", "20:主", "21:客", "3:备注"), seen)
        val leaves = data.getLeafColumns(true)
        // The Child column 初始 is not a leaf, so four leaves remain and index 2 is 客, the away
        // column.
        assertEquals(listOf("公司", "主", "客", "备注"), leaves.map { it.columnName })
        assertEquals("0.85", leaves[2].format(0))
        assertEquals("BBBBBBBB", leaves[0].format(1))
        // a missing child object gives empty cells
        assertEquals("", table.setData(listOf(Odds("C"))).getLeafColumns(true)[1].format(0))
    }

    @Test
    fun layoutFollowsTheDataAndFillsTheMinimumWidth() {
        // Zero vertical padding makes a row's height just its text lines, so the three-to-one
        // ratio checked below is exact.
        val table = measured(SmartTable<Odds>(context).apply { config.verticalPadding = 0; setData(rows) })
        val widths = table.columnWidths
        val heights = table.rowHeights
        // the longer company name makes the first column wider than a one-letter one would
        assertEquals(4, widths.size)
        val narrow = measured(SmartTable<Odds>(context).apply { config.verticalPadding = 0; setData(listOf(rows[0])) })
        // The one-row table only has company "A", so its first column comes out narrower than the
        // one sized for "BBBBBBBB".
        assert(widths[0] > narrow.columnWidths[0])
        // a three-line cell makes its row three lines high
        assertEquals(3 * heights[1], heights[0])
        // widening to a minimum width keeps every column and adds the rest
        table.config.minTableWidth = widths.sum() + 101
        table.notifyDataChanged()
        measured(table)
        assertEquals(table.config.minTableWidth, table.columnWidths.sum())
        assertEquals(table.config.minTableWidth, table.measuredWidth)
        // a hidden column leaves the layout
        (table.tableData.getLeafColumns(false)[3] as Column<*>).setShow(false)
        table.notifyDataChanged()
        measured(table)
        assertEquals(3, table.columnWidths.size)
        // drawing runs through every format without error
        table.draw(Canvas(Bitmap.createBitmap(table.measuredWidth, table.measuredHeight, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun sizeIsReportedAndClicksReachTheRow() {
        val table = SmartTable<Odds>(context)
        var size = 0 to 0
        // The callback keeps the last width and height it was given.
        table.setViewSizeChange { w, h -> size = w to h }
        val data = table.setData(rows)
        var clicked: String? = null
        data.setOnItemClickListener { column, value, bean, col, row -> clicked = "${column.columnName}/$value/${bean.company}/$col/$row" }
        measured(table)
        // Idling the main looper runs any work posted during measure and layout, so the size
        // callback has fired before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(table.measuredWidth to table.measuredHeight, size)
        assertNotEquals(0, size.second)
        // One pixel past the first two columns lands in the third leaf, 客 at index 2. y is the
        // middle of row 1, the last row, because the table's height ends with it.
        val x = table.columnWidths[0] + table.columnWidths[1] + 1f
        val y = table.measuredHeight - table.rowHeights[1] / 2f
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        // The value is the string "null" from row 1's away field, and the bean is row 1.
        assertEquals("客/null/BBBBBBBB/2/1", clicked)

        // narrower than the table: a drag scrolls the columns after the fixed first one
        val widths = table.columnWidths
        // The view is laid out only two columns wide without measuring again, so columnWidths keep
        // their full values and the later columns lie past the right edge.
        table.layout(0, 0, widths[0] + widths[1], table.measuredHeight)
        fun touch(action: Int, x: Float) = table.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // Starting one pixel inside the right edge and moving left by widths[1] in two steps
        // scrolls the content by one column width.
        val from = widths[0] + widths[1] - 1f
        touch(MotionEvent.ACTION_DOWN, from)
        touch(MotionEvent.ACTION_MOVE, from - widths[1] / 2f)
        touch(MotionEvent.ACTION_MOVE, from - widths[1])
        touch(MotionEvent.ACTION_UP, from - widths[1])
        assertEquals("客/null/BBBBBBBB/2/1", clicked) // a drag is no click
        // After that scroll, the point one pixel right of the fixed column shows column 2, so the
        // tap gives the same label as before.
        val tap = widths[0] + 1f
        touch(MotionEvent.ACTION_DOWN, tap)
        touch(MotionEvent.ACTION_UP, tap)
        assertEquals("客/null/BBBBBBBB/2/1", clicked) // scrolled by one column: the second, not the first
        // x = 1 is inside the fixed first column, which does not scroll, so the tap reports column
        // 0 and its value.
        touch(MotionEvent.ACTION_DOWN, 1f)
        touch(MotionEvent.ACTION_UP, 1f)
        assertEquals("公司/BBBBBBBB/BBBBBBBB/0/1", clicked) // the fixed column stays
    }
}
