/*
 * Draws a circular progress indicator: a full background ring, a coloured arc whose sweep follows
 * the progress, and optional centred text from a pluggable formatter. Colours, stroke, start angle
 * and text style are read once from styled attributes in the constructor. After that only the
 * progress and the formatter change, and each change asks for a redraw. Progress is clamped to
 * 0..100, and onDraw recomputes the ring bounds from the current size and padding on every pass.
 */
package com.example.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.framework.R;

/**
 * A ring showing progress out of 100 as an arc from the start angle, with the formatted value
 * written in its centre.
 */
public class CircleProgressBar extends View {

    /** Text shown in the ring's centre for a progress. */
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    /** Shows the progress as a percentage. */
    public static class DefaultProgressFormatter implements ProgressFormatter {
        @Override
        public CharSequence format(int progress, int max) {
            // With a progress of 37 out of 100 this gives "37%"; with 1 out of 3, 33.3 rounds to
            // "33%".
            return Math.round(100f * progress / max) + "%";
        }
    }

    /**
     * Fixed maximum, handed to the formatter as max.
     */
    private static final int MAX = 100;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final float startDegree;
    private final boolean showValue;
    private int mProgress;
    private ProgressFormatter mProgressFormatter = new DefaultProgressFormatter();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        float density = getResources().getDisplayMetrics().density;
        // The default is 4 dp scaled by density, so 12 px at density 3; the ring and the arc share
        // this width.
        float stroke = a.getDimension(R.styleable.CircleProgressBar_cpb_stroke_width, 4 * density);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(a.getColor(R.styleable.CircleProgressBar_cpb_background_color, 0xFFE0E0E0));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Attribute value 1, which is also the default, gives a round cap, and any other value
        // gives a flat butt cap.
        progressPaint.setStrokeCap(a.getInt(R.styleable.CircleProgressBar_cpb_stroke_cap, 1) == 1
                ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        progressPaint.setColor(a.getColor(R.styleable.CircleProgressBar_cpb_start_color, 0xFF2E7D32));
        textPaint.setColor(a.getColor(R.styleable.CircleProgressBar_cpb_text_color, Color.BLACK));
        textPaint.setTextSize(a.getDimension(R.styleable.CircleProgressBar_cpb_text_size, 12 * density));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Canvas angles start at three o'clock and run clockwise, so the default of -90 starts the
        // arc at twelve o'clock.
        startDegree = a.getInt(R.styleable.CircleProgressBar_cpb_start_degree, -90);
        showValue = a.getBoolean(R.styleable.CircleProgressBar_cpb_show_value, true);
        a.recycle();
    }

    public int getMProgress() {
        return mProgress;
    }

    public void setMProgress(int progress) {
        // Clamped to the ring's range, so 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public ProgressFormatter getMProgressFormatter() {
        return mProgressFormatter;
    }

    public void setMProgressFormatter(ProgressFormatter formatter) {
        // A null formatter hides the centre text, because onDraw skips it.
        mProgressFormatter = formatter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's path, so insetting by half its width keeps the whole
        // ring inside the padded area.
        float half = ringPaint.getStrokeWidth() / 2;
        ring.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(ring, ringPaint);
        // The sweep is 3.6 degrees per unit, so a progress of 25 draws a 90 degree arc.
        canvas.drawArc(ring, startDegree, 360f * mProgress / MAX, false, progressPaint);
        if (showValue && mProgressFormatter != null) {
            CharSequence text = mProgressFormatter.format(mProgress, MAX);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down to centre the text. With an ascent of -28 and a descent of 8, the baseline
            // drops by 10.
            canvas.drawText(text, 0, text.length(), ring.centerX(), ring.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
