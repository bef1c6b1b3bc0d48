/*
 * Measures and draws a column's title as one or more lines, split on newlines, using the column
 * title font style that TableConfig supplies. The measuring methods fill the shared config paint
 * with that style and ask DrawUtils for the widest line and the total line height. draw paints any
 * column background format first, then refills the paint, scales the text size by the config zoom
 * and lets drawText centre the lines in the rect. Each call overwrites the one paint owned by the
 * config, so callers must not rely on its earlier settings.
 */
package com.example.framework.widget.smart_table.data.format.title;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.example.framework.widget.smart_table.core.TableConfig;
import com.example.framework.widget.smart_table.data.column.Column;
import com.example.framework.widget.smart_table.data.format.bg.ICellBackgroundFormat;
import com.example.framework.widget.smart_table.utils.DrawUtils;

/** Measures and draws a column's title in the column title style. */
public class TitleDrawFormat {

    /**
     * Width is that of the widest line at the style's own text size, with no zoom applied; a name
     * "ab\nabcd" is measured by "abcd".
     */
    public int measureWidth(Column<?> column, TableConfig config) {
        Paint paint = config.getPaint();
        config.getColumnTitleStyle().fillPaint(paint);
        return DrawUtils.getMultiTextWidth(paint, lines(column));
    }

    /**
     * One line height times the number of lines, so a null or empty name still measures as one
     * line.
     */
    public int measureHeight(Column<?> column, TableConfig config) {
        Paint paint = config.getPaint();
        config.getColumnTitleStyle().fillPaint(paint);
        return DrawUtils.getMultiTextHeight(paint, lines(column));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void draw(Canvas c, Column<?> column, Rect rect, TableConfig config) {
        // The background is drawn before fillPaint because the background format gets the same
        // paint and may change it; fillPaint then resets colour, size and alignment for the text.
        Paint paint = config.getPaint();
        boolean hasBackground = drawBackground(c, column, rect, config);
        config.getColumnTitleStyle().fillPaint(paint);
        ICellBackgroundFormat format = config.getColumnCellBackgroundFormat();
        // fillPaint has just reset the size, so zoom is applied once per call rather than
        // compounding, for example 30 at zoom 1.5 gives 45.
        paint.setTextSize(paint.getTextSize() * config.getZoom());
        // hasBackground is false when the format is null, so the short-circuit keeps getTextColor
        // from being called on null.
        if (hasBackground && format.getTextColor(column) != TableConfig.INVALID_COLOR) {
            paint.setColor(format.getTextColor(column));
        }
        drawText(c, column, rect, paint);
    }

    /** Draws the column title background format, if any; true when it drew. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean drawBackground(Canvas c, Column<?> column, Rect rect, TableConfig config) {
        ICellBackgroundFormat format = config.getColumnCellBackgroundFormat();
        if (format == null) return false;
        format.drawBackground(c, rect, column, config.getPaint());
        return true;
    }

    protected void drawText(Canvas c, Column<?> column, Rect rect, Paint paint) {
        DrawUtils.drawMultiText(c, paint, rect, lines(column));
    }

    /**
     * A null name becomes "", which split returns as one empty line; split also drops trailing
     * empty strings, so "a\n" gives just ["a"].
     */
    private static String[] lines(Column<?> column) {
        String name = column.getColumnName();
        return (name == null ? "" : name).split("\n");
    }
}
