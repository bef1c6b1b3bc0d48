package com.example.framework.widget.smart_table.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Background and text colour of a cell (or of a column title). */
public interface ICellBackgroundFormat<T> {
    void drawBackground(Canvas canvas, Rect rect, T t, Paint paint);

    /** 0 keeps the style's text colour. */
    int getTextColor(T t);
}
