// Stand-in for CalendarView's MonthView (com.haibin.calendarview, not served here): draws a month
// as a grid of 7 columns, each cell through the three hooks subclasses give: the selected
// background (returning true also draws the scheme), the scheme (marked day) and the text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return Math.max(1, (mItems.size() + 6) / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean scheme = hasScheme(calendar);
            boolean selected = calendar.isSameDay(mSelected);
            boolean drawScheme = scheme;
            if (selected) drawScheme = onDrawSelected(canvas, calendar, x, y, scheme) && scheme;
            if (drawScheme) onDrawScheme(canvas, calendar, x, y);
            onDrawText(canvas, calendar, x, y, scheme, selected);
        }
    }
}
