// Stand-in for CalendarView's WeekView (com.haibin.calendarview, not served here): draws one week
// as a row of 7 cells, through the same three hooks as MonthView, without a row offset.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth;
            boolean scheme = hasScheme(calendar);
            boolean selected = calendar.isSameDay(mSelected);
            boolean drawScheme = scheme;
            if (selected) drawScheme = onDrawSelected(canvas, calendar, x, scheme) && scheme;
            if (drawScheme) onDrawScheme(canvas, calendar, x);
            onDrawText(canvas, calendar, x, scheme, selected);
        }
    }
}
