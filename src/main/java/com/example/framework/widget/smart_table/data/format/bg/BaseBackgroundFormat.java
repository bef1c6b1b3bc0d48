/*
 * Fills a given rectangle with one fixed colour, using a caller-supplied paint.
 */
package com.example.framework.widget.smart_table.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Fills an area (the column title row) with one colour. */
public class BaseBackgroundFormat {
    private final int color;

    public BaseBackgroundFormat(int color) {
        this.color = color;
    }

    public void drawBackground(Canvas canvas, Rect rect, Paint paint) {
        // Changes the caller's paint to fill style and this colour, and both changes remain after
        // the call.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(rect, paint);
    }
}
