// Stand-in for MPAndroidChart's RadarChartRenderer (com.github.mikephil.charting, not served
// here): draws a radar chart's web (spokes and level rings, drawExtras) and its values as a filled
// polygon (drawData).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RadarChartRenderer {
    protected RadarChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        RadarData data = mChart.getData();
        int count = data.getEntryCount();
        if (count == 0) return;
        MPPointF center = mChart.getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0f, 0f);
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float r = (data.getValue(i) - mChart.getYChartMin()) * mChart.getFactor() * mAnimator.getPhaseY();
            Utils.getPosition(center, r, mChart.getSliceAngle() * i * mAnimator.getPhaseX() + mChart.getRotationAngle(), p);
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        path.close();
        // Always fills with a fixed colour and strokes at twice the web width; in the library each
        // RadarDataSet sets its colours and line width, and filling is off by default.
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(0x8C1E88E5);
        c.drawPath(path, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(mChart.getWebLineWidth() * 2);
        mRenderPaint.setColor(0xFF1E88E5);
        c.drawPath(path, mRenderPaint);
    }

    public void drawExtras(Canvas c) {
        drawWeb(c);
    }

    protected void drawWeb(Canvas c) {
        RadarData data = mChart.getData();
        int count = data.getEntryCount();
        if (count == 0) return;
        MPPointF center = mChart.getCenterOffsets();
        MPPointF p1 = MPPointF.getInstance(0f, 0f);
        MPPointF p2 = MPPointF.getInstance(0f, 0f);
        mWebPaint.setStyle(Paint.Style.STROKE);
        // Spokes and rings share one width and colour here, while the library draws the rings with
        // the chart's separate inner web width and colour.
        mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
        mWebPaint.setColor(mChart.getWebColor());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        float outer = (mChart.getYChartMax() - mChart.getYChartMin()) * mChart.getFactor();
        for (int i = 0; i < count; i++) {
            Utils.getPosition(center, outer, mChart.getSliceAngle() * i + mChart.getRotationAngle(), p1);
            c.drawLine(center.x, center.y, p1.x, p1.y, mWebPaint);
        }
        for (int j = 0; j < mChart.getYAxis().mEntryCount; j++) {
            float r = (mChart.getYAxis().mEntries[j] - mChart.getYChartMin()) * mChart.getFactor();
            for (int i = 0; i < count; i++) {
                Utils.getPosition(center, r, mChart.getSliceAngle() * i + mChart.getRotationAngle(), p1);
                Utils.getPosition(center, r, mChart.getSliceAngle() * (i + 1) + mChart.getRotationAngle(), p2);
                c.drawLine(p1.x, p1.y, p2.x, p2.y, mWebPaint);
            }
        }
    }
}
