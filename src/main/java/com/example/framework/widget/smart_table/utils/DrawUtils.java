package com.example.framework.widget.smart_table.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Text measuring and drawing helpers shared by the table's formats. */
public final class DrawUtils {
    private DrawUtils() {
    }

    /** Height of one line of text in the paint's current size. */
    public static int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public static int getMultiTextHeight(Paint paint, String[] lines) {
        return getTextHeight(paint) * lines.length;
    }

    /** Width of the widest line. */
    public static int getMultiTextWidth(Paint paint, String[] lines) {
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, (int) Math.ceil(paint.measureText(line == null ? "" : line)));
        }
        return width;
    }

    /** x of a line inside the rect for the paint's alignment. */
    private static float textX(Paint paint, Rect rect) {
        switch (paint.getTextAlign()) {
            case LEFT:
                return rect.left;
            case RIGHT:
                return rect.right;
            default:
                return rect.centerX();
        }
    }

    /** Draws one line centred vertically in the rect. */
    public static void drawSingleText(Canvas c, Paint paint, Rect rect, String text) {
        if (c == null || paint == null || rect == null) return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
        c.drawText(text == null ? "" : text, textX(paint, rect), baseline, paint);
    }

    /** Draws the lines as a block centred vertically in the rect. */
    public static void drawMultiText(Canvas c, Paint paint, Rect rect, String[] lines) {
        if (c == null || paint == null || rect == null) return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float top = rect.centerY() - lineHeight * lines.length / 2;
        float x = textX(paint, rect);
        for (int i = 0; i < lines.length; i++) {
            c.drawText(lines[i], x, top + lineHeight * i - fm.ascent, paint);
        }
    }
}
