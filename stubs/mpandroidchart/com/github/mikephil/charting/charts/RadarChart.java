// Stand-in for MPAndroidChart's RadarChart (com.github.mikephil.charting, not served here): a view
// that draws a radar ("spider") chart of its RadarData: the web of spokes and level rings from
// its renderer, the values as a polygon, and the spoke labels from its x-axis renderer. init()
// sets up the axes and renderers; subclasses may replace the renderers there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Extends View, while the library's RadarChart descends from a ViewGroup through PieRadarChartBase
 * and so also handles touch rotation and highlighting, which this stub lacks.
 */
public class RadarChart extends View {
    protected RadarData mData;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected YAxis mYAxis;
    protected RadarChartRenderer mRenderer;
    protected XAxisRendererRadarChart mXAxisRenderer;
    private float mWebLineWidth;
    private int mWebColor = 0xFFC8C8C8;
    private int mWebAlpha = 150;
    private float mRotationAngle = 270f;
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChart(Context context) {
        this(context, null, 0);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mYAxis = new YAxis();
        mWebLineWidth = getResources().getDisplayMetrics().density * 1.5f;
        mRenderer = new RadarChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new XAxisRendererRadarChart(mViewPortHandler, mXAxis, this);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setColor(0xFF999999);
        mInfoPaint.setTextSize(getResources().getDisplayMetrics().density * 12);
    }

    public void setData(RadarData data) {
        mData = data;
        if (data != null) mYAxis.calculate(data.getYMin(), data.getYMax());
        invalidate();
    }

    public RadarData getData() { return mData; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getYAxis() { return mYAxis; }
    public float getWebLineWidth() { return mWebLineWidth; }
    public int getWebColor() { return mWebColor; }
    public int getWebAlpha() { return mWebAlpha; }
    public float getRotationAngle() { return mRotationAngle; }
    public float getYChartMin() { return mYAxis.getAxisMinimum(); }
    public float getYChartMax() { return mYAxis.getAxisMaximum(); }

    public float getSliceAngle() {
        int count = mData != null ? mData.getEntryCount() : 0;
        return count == 0 ? 0f : 360f / count;
    }

    /** Pixels per value unit: the web's radius over the axis range. */
    public float getFactor() {
        float radius = Math.min(mViewPortHandler.getContentRect().width(), mViewPortHandler.getContentRect().height()) / 2f;
        return radius / Math.max(getYChartMax() - getYChartMin(), 1e-6f);
    }

    public MPPointF getCenterOffsets() {
        return mViewPortHandler.getContentCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The margin set below is a fixed 28 dp per side, whereas the library works its offsets
        // out from the labels and legend.
        super.onSizeChanged(w, h, oldw, oldh);
        // Room around the web for the spoke labels.
        mViewPortHandler.setChartDimens(w, h, getResources().getDisplayMetrics().density * 28);
    }

    /**
     * Draws only the web, the data polygon and the spoke labels; the library's chart also draws
     * its legend and description.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        mRenderer.drawExtras(canvas);
        mRenderer.drawData(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
    }
}
