/*
 * Draws the text of a cell split at "\n", one line per part, through DrawUtils. Before measuring,
 * both measure methods fill the config's shared paint from the content style. Before drawing, draw
 * also applies any text colour from the content background format, the zoom and the column's
 * alignment. The text comes from column.format for measuring and from the CellInfo value for
 * drawing. These can differ if the column was refilled after the CellInfo was built.
 */
package com.example.framework.widget.smart_table.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.example.framework.widget.smart_table.core.TableConfig;
import com.example.framework.widget.smart_table.data.CellInfo;
import com.example.framework.widget.smart_table.data.column.Column;
import com.example.framework.widget.smart_table.data.format.bg.ICellBackgroundFormat;
import com.example.framework.widget.smart_table.utils.DrawUtils;

/** Draws a cell's text, one line per "\n", in the content style. */
public class TextDrawFormat<T> implements IDrawFormat<T> {

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        Paint paint = config.getPaint();
        // The paint is refilled so the width matches the style used when drawing. Measuring does
        // not apply zoom, while draw scales the text size by it.
        config.getContentStyle().fillPaint(paint);
        return DrawUtils.getMultiTextWidth(paint, getSplitString(column.format(position)));
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        Paint paint = config.getPaint();
        config.getContentStyle().fillPaint(paint);
        return DrawUtils.getMultiTextHeight(paint, getSplitString(column.format(position)));
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        Paint paint = config.getPaint();
        setTextPaint(config, cellInfo, paint);
        // A null alignment leaves the shared paint with whatever alignment it already has.
        if (cellInfo.getColumn().getTextAlign() != null) {
            paint.setTextAlign(cellInfo.getColumn().getTextAlign());
        }
        drawText(c, cellInfo.getValue(), rect, paint);
    }

    protected void drawText(Canvas c, String value, Rect rect, Paint paint) {
        DrawUtils.drawMultiText(c, paint, rect, getSplitString(value));
    }

    /** Content style, then the background format's text colour when it gives one, then zoom. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setTextPaint(TableConfig config, CellInfo<T> cellInfo, Paint paint) {
        config.getContentStyle().fillPaint(paint);
        ICellBackgroundFormat format = config.getContentCellBackgroundFormat();
        // The format is given the whole CellInfo, not just the value. getTextColor is called twice
        // here, once to test the result and once to set it.
        if (format != null && format.getTextColor(cellInfo) != TableConfig.INVALID_COLOR) {
            paint.setColor(format.getTextColor(cellInfo));
        }
        // Zoom is applied to the size the paint holds after fillPaint. With the fixed zoom of 1,
        // the size stays the same.
        paint.setTextSize(paint.getTextSize() * config.getZoom());
    }

    protected String[] getSplitString(String str) {
        // Null becomes one empty line. "a\nb" gives two lines. Trailing empty parts are dropped by
        // String.split, so "a\n" gives only "a".
        return (str == null ? "" : str).split("\n");
    }
}
