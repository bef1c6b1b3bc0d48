// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting, not served here):
// the rectangle of the chart view the chart is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public void setChartDimens(float width, float height, float padding) {
        contentRect.set(padding, padding, width - padding, height - padding);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public MPPointF getContentCenter() {
        return MPPointF.getInstance(contentRect.centerX(), contentRect.centerY());
    }
}
