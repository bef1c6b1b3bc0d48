// Stand-in for RWidgetHelper's RImageView (com.ruffian.library.widget, not served here): an
// ImageView clipped by its RImageViewHelper (circle or rounded corners), with a border ring drawn
// over the image in the colour given by setBorderColor.
package com.ruffian.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RImageViewHelper;
import com.ruffian.library.widget.iface.RHelper;

public class RImageView extends android.widget.ImageView implements RHelper {
    private final RImageViewHelper mHelper;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library's RImageView, which builds its helper from the context and the XML
        // attribute set, this one hands the helper only the view, so circle and border settings
        // written in XML do not reach it.
        mHelper = new RImageViewHelper(this);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public RImageViewHelper getHelper() {
        return mHelper;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderColor == 0) return;
        float width = mHelper.getBorderWidthNormal() > 0 ? mHelper.getBorderWidthNormal()
                : getResources().getDisplayMetrics().density;
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(borderColor);
        float half = width / 2f;
        if (mHelper.isCircle()) {
            canvas.drawOval(half, half, getWidth() - half, getHeight() - half, borderPaint);
        } else {
            float radius = mHelper.getCornerRadius();
            canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, radius, radius, borderPaint);
        }
    }
}
