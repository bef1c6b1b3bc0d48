// Stand-in for CalendarView's CalendarView (com.haibin.calendarview, not served here): shows a
// month (or, with calendar_show_mode="only_week_view", a week) drawn by the MonthView / WeekView
// class the layout names in month_view / week_view (a plain one otherwise). A tap on a day
// selects it and reports it to the OnCalendarSelectListener (isClick true); scrollToPre /
// scrollToNext move a month (a week) and report the newly selected day (isClick false);
// scrollToCalendar selects a day without reporting it. Marked days come from setSchemeDate, keyed
// by Calendar.toString().
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range; CalendarView calls it for a tapped
         * day that falls outside the range set on it.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final boolean weekMode;
    private final BaseView dayView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    /** The month shown (its first day), or in week mode the selected day's week. */
    private int shownYear;
    private int shownMonth;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthView = attribute(attrs, "month_view");
        String weekView = attribute(attrs, "week_view");
        weekMode = "only_week_view".equals(attribute(attrs, "calendar_show_mode"))
                || "1".equals(attribute(attrs, "calendar_show_mode"));
        BaseView view = weekMode ? create(context, weekView) : create(context, monthView);
        dayView = view != null ? view : new DefaultMonthView(context);
        dayView.mHost = this;
        dayView.mSchemes = schemes;
        addView(dayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = today();
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        refresh();
    }

    private static String attribute(AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }

    private static BaseView create(Context context, String className) {
        if (className == null || className.isEmpty()) return null;
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("no month/week view class " + className, e);
        }
    }

    // ---- today ----

    private static java.util.Calendar now() {
        return java.util.Calendar.getInstance();
    }

    public int getCurYear() { return now().get(java.util.Calendar.YEAR); }
    public int getCurMonth() { return now().get(java.util.Calendar.MONTH) + 1; }
    public int getCurDay() { return now().get(java.util.Calendar.DAY_OF_MONTH); }

    private Calendar today() {
        return day(getCurYear(), getCurMonth(), getCurDay());
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        java.util.Calendar c = now();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        return fromJava(c);
    }

    private Calendar fromJava(java.util.Calendar c) {
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        calendar.setCurrentDay(calendar.getYear() == getCurYear() && calendar.getMonth() == getCurMonth()
                && calendar.getDay() == getCurDay());
        return calendar;
    }

    private java.util.Calendar toJava(Calendar calendar) {
        java.util.Calendar c = now();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c;
    }

    // ---- what is shown ----

    private void refresh() {
        List<Calendar> items = new ArrayList<>();
        java.util.Calendar c = now();
        c.clear();
        if (weekMode) {
            c.setTime(toJava(selected).getTime());
            // Weeks always start on Sunday here, in the week row and in the month grid alike;
            // CalendarView can start them on Monday or Saturday through its week_start_with
            // attribute.
            c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
            for (int i = 0; i < 7; i++) {
                Calendar item = fromJava(c);
                item.setCurrentMonth(item.getMonth() == selected.getMonth());
                items.add(item);
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            c.set(shownYear, shownMonth - 1, 1);
            c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
            while (true) {
                Calendar item = fromJava(c);
                boolean inMonth = item.getYear() == shownYear && item.getMonth() == shownMonth;
                boolean afterMonth = item.getYear() * 12 + item.getMonth() > shownYear * 12 + shownMonth;
                if (afterMonth && items.size() % 7 == 0) break;
                item.setCurrentMonth(inMonth);
                items.add(item);
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
        for (Calendar item : items) {
            Calendar scheme = schemes.get(item.toString());
            if (scheme != null) {
                item.setScheme(scheme.getScheme());
                item.setSchemeColor(scheme.getSchemeColor());
            }
        }
        dayView.mSelected = selected;
        // Cells are a fixed 46dp tall in this stub; CalendarView takes the height from its
        // calendar_height attribute.
        dayView.setUp(items, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46,
                getResources().getDisplayMetrics()));
    }

    private void select(Calendar day, boolean isClick, boolean report) {
        selected = day;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        refresh();
        if (report && selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    void onDayClicked(Calendar day) {
        select(day(day.getYear(), day.getMonth(), day.getDay()), true, true);
    }

    // ---- API ----

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /**
     * smoothScroll is ignored and the change is immediate; CalendarView animates the page change
     * when it is true.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(day(year, month, day), false, false);
    }

    public void scrollToPre() {
        move(-1);
    }

    public void scrollToNext() {
        move(1);
    }

    private void move(int step) {
        java.util.Calendar c = toJava(selected);
        if (weekMode) {
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        } else {
            c.set(shownYear, shownMonth - 1, 1);
            c.add(java.util.Calendar.MONTH, step);
            if (c.get(java.util.Calendar.YEAR) == getCurYear() && c.get(java.util.Calendar.MONTH) + 1 == getCurMonth()) {
                c.set(java.util.Calendar.DAY_OF_MONTH, getCurDay());
            }
        }
        select(fromJava(c), false, true);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        refresh();
    }

    public void clearSchemeDate() {
        schemes.clear();
        refresh();
    }
}
