/*
 * Checks that JsViewFrame.setXGridView finds the XGridLayout by its id, gives it a CommAdapter
 * over the list and binds each item through the supplied lambda. It then checks that the grid
 * places the cells in rows of span columns and that replacing the data rebuilds them.
 */
package com.example.framework.widget.xview

import android.view.View
import android.widget.TextView
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.view.XGridLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A grid filled through JsViewFrame.setXGridView: one bound cell per item, span columns, at most maxItem cells. */
@RunWith(RobolectricTestRunner::class)
class XGridLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun cellsFollowTheItemsInSpanColumnsUpToMaxItem() {
        val frame = JsViewFrame(context)
        // The grid gets a generated id and is added to the frame before setXGridView, which is
        // given that id.
        val grid = XGridLayout(context).apply { id = View.generateViewId(); setSpan(3) }
        frame.addView(grid)
        frame.setXGridView(grid.id, listOf("a", "b", "c", "d", "e"), android.R.layout.simple_list_item_1) { holder, item, pos ->
            holder.setText(android.R.id.text1, "$pos:$item")
        }
        assertEquals(listOf("0:a", "1:b", "2:c", "3:d", "4:e"), (0 until grid.childCount).map { (grid.getChildAt(it) as TextView).text.toString() })

        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        grid.layout(0, 0, 300, grid.measuredHeight)
        // At an exact width of 300 and span 3, each cell is 300 / 3 = 100 wide. So the five cells
        // start at 0, 100 and 200, then wrap to 0 and 100 on the second row.
        assertEquals(listOf(0, 100, 200, 0, 100), (0 until grid.childCount).map { grid.getChildAt(it).left })
        // The second row starts where the first row's cell ends.
        assertEquals(grid.getChildAt(0).bottom, grid.getChildAt(3).top)
        assertEquals(100, grid.getChildAt(4).width)

        // new data rebuilds the cells, still capped at maxItem (the first list's size)
        @Suppress("UNCHECKED_CAST")
        (grid.adapter as CommAdapter<String>).replaceAll(listOf("1", "2", "3", "4", "5", "6", "7"))
        // Seven items still give five children, and the fifth is item "5" bound at position 4.
        assertEquals(5, grid.childCount)
        assertEquals("4:5", (grid.getChildAt(4) as TextView).text.toString())
    }
}
