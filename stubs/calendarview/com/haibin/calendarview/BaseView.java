// Stand-in for CalendarView (com.haibin.calendarview, not served here): what the month and week
// views share: the days shown, the cell size, the paints subclasses draw with, the selection and
// the marked (scheme) days, and a tap selecting the day under it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseView extends View {
    /**
     * These colours and the bold 14sp text size are fixed in this stub; CalendarView sets its
     * paints from the view's attributes, so a layout's colour and text-size settings have no
     * effect here.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected Paint mCurDayTextPaint = textPaint(0xFFE53935);
    protected Paint mSchemeTextPaint = textPaint(Color.WHITE);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemePaint = fillPaint(0xFF43A047);
    protected Paint mSelectedPaint = fillPaint(0xFF1E88E5);

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    List<Calendar> mItems = new ArrayList<>();
    Calendar mSelected;
    Map<String, Calendar> mSchemes;
    CalendarView mHost;

    public BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint, mSelectTextPaint}) {
            p.setTextSize(textSize);
            p.setFakeBoldText(true);
        }
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** Called once the cell size is known, before drawing. */
    protected void onPreviewHook() {
    }

    abstract int rows();

    void setUp(List<Calendar> items, int itemHeight) {
        mItems = items;
        mItemHeight = itemHeight;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mItemHeight * rows());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        onPreviewHook();
    }

    boolean hasScheme(Calendar calendar) {
        return mSchemes != null && mSchemes.containsKey(calendar.toString());
    }

    /**
     * Only a tap selects a day here, and long presses are not handled; CalendarView reports them
     * to an OnCalendarLongClickListener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int col = Math.min((int) (event.getX() / mItemWidth), 6);
            int row = (int) (event.getY() / mItemHeight);
            int index = row * 7 + col;
            if (index >= 0 && index < mItems.size() && mHost != null) {
                mHost.onDayClicked(mItems.get(index));
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
