/*
 * Base for per-cell backgrounds: subclasses give a colour for each cell value, and 0
 * (INVALID_COLOR) means no fill. The default text colour is also 0, which leaves the content
 * style's text colour in place.
 */
package com.example.framework.widget.smart_table.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.example.framework.widget.smart_table.core.TableConfig;

/** Fills the cell with the colour that {@link #getBackGroundColor} gives; 0 fills nothing. */
public abstract class BaseCellBackgroundFormat<T> implements ICellBackgroundFormat<T> {

    public abstract int getBackGroundColor(T t);

    @Override
    public void drawBackground(Canvas canvas, Rect rect, T t, Paint paint) {
        int color = getBackGroundColor(t);
        // Returns before touching the paint. When the colour is 0 or there is nothing to draw on,
        // the paint's style and colour stay as they were.
        if (color == TableConfig.INVALID_COLOR || canvas == null || rect == null) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(rect, paint);
    }

    @Override
    public int getTextColor(T t) {
        // Subclasses override this to recolour text. TextDrawFormat only applies a value other
        // than 0.
        return TableConfig.INVALID_COLOR;
    }
}
