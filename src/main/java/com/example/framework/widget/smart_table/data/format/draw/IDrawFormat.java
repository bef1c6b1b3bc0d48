/*
 * Interface that each column's draw format implements. Widths and heights are measured per row
 * from the column, and drawing gets the cell's rectangle, its CellInfo and the config.
 */
package com.example.framework.widget.smart_table.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.example.framework.widget.smart_table.core.TableConfig;
import com.example.framework.widget.smart_table.data.CellInfo;
import com.example.framework.widget.smart_table.data.column.Column;

/** Measures and draws the cells of a column. */
public interface IDrawFormat<T> {
    /**
     * Implementations shown here return sizes before zoom. ImageResDrawFormat returns its image
     * size, and TextDrawFormat measures with the content style's paint.
     */
    int measureWidth(Column<T> column, int position, TableConfig config);

    int measureHeight(Column<T> column, int position, TableConfig config);

    void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config);
}
