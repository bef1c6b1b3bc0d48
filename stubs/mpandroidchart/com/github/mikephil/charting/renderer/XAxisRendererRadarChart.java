// Stand-in for MPAndroidChart's XAxisRendererRadarChart (com.github.mikephil.charting, not served
// here): draws each spoke's label just outside the web, centred on its anchor.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererRadarChart {
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected RadarChart mChart;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRendererRadarChart(ViewPortHandler viewPortHandler, XAxis xAxis, RadarChart chart) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mChart = chart;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void renderAxisLabels(Canvas c) {
        if (mChart.getData() == null) return;
        float density = mChart.getResources().getDisplayMetrics().density;
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize() * density);
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        MPPointF center = mChart.getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0f, 0f);
        // Labels sit one text size beyond the web here; the library places them half the label's
        // rotated width beyond it.
        float r = (mChart.getYChartMax() - mChart.getYChartMin()) * mChart.getFactor() + mAxisLabelPaint.getTextSize();
        MPPointF anchor = MPPointF.getInstance(0.5f, 0.25f);
        for (int i = 0; i < mChart.getData().getEntryCount(); i++) {
            Utils.getPosition(center, r, mChart.getSliceAngle() * i + mChart.getRotationAngle(), p);
            drawLabel(c, mXAxis.getFormattedLabel(i), p.x, p.y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        if (formattedLabel == null) return;
        float width = mAxisLabelPaint.measureText(formattedLabel);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float height = fm.descent - fm.ascent;
        float drawX = x + width * (0.5f - anchor.x);
        float drawY = y - fm.ascent - height * anchor.y - height / 2f;
        c.save();
        if (angleDegrees != 0f) c.rotate(angleDegrees, x, y);
        c.drawText(formattedLabel, drawX, drawY, mAxisLabelPaint);
        c.restore();
    }
}
