/*
 * Holds a text size, colour and bold flag and copies them, with fill style and centre alignment,
 * onto a paint that is then used to measure or draw text.
 */
package com.example.framework.widget.smart_table.data.style;

import android.graphics.Color;
import android.graphics.Paint;

/** Text size, colour and weight, filled into the table's paint before text is measured or drawn. */
public class FontStyle {
    /**
     * Defaults: a size of 30 px and a mid grey, not bold.
     */
    private int textSize = 30;
    private int textColor = Color.parseColor("#666666");
    private boolean isBold;

    public int getTextSize() {
        return textSize;
    }

    public FontStyle setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public FontStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public FontStyle setIsBold(boolean bold) {
        this.isBold = bold;
        return this;
    }

    /**
     * A null paint is ignored; CENTER alignment is what makes DrawUtils place each line at the
     * rect's centre x.
     */
    public void fillPaint(Paint paint) {
        if (paint == null) return;
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(isBold);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
    }
}
