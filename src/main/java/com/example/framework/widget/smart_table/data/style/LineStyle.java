package com.example.framework.widget.smart_table.data.style;

import android.graphics.Paint;

/** Width and colour of the grid lines; a width of 0 draws none. */
public class LineStyle {
    private final float width;
    private final int color;

    public LineStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    /** Fills the paint for a line; false when no line is to be drawn. */
    public boolean fillPaint(Paint paint) {
        if (width <= 0 || (color >>> 24) == 0) return false;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        return true;
    }
}
