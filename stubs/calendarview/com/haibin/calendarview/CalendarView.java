// Stand-in for CalendarView (com.haibin.calendarview): a month grid where two taps select a date
// range inside the allowed range; a horizontal swipe changes the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * This stub never calls this, while the library calls it when a chosen range is shorter or
         * longer than the limits set through setSelectRange.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private final Calendar today = Calendar.of(java.util.Calendar.getInstance());
    private Calendar min;
    private Calendar max;
    private int shownYear = today.getYear();
    private int shownMonth = today.getMonth();
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getCurYear() { return today.getYear(); }
    public int getCurMonth() { return today.getMonth(); }
    public int getCurDay() { return today.getDay(); }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = day(minYear, minMonth, minDay);
        max = day(maxYear, maxMonth, maxDay);
        invalidate();
    }

    private static Calendar day(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.set(java.util.Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        return Calendar.of(c);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthChangeListener = listener; }
    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) { rangeSelectListener = listener; }

    public void scrollToCurrent() { showMonth(today.getYear(), today.getMonth()); }
    public void scrollToNext() { showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1); }
    public void scrollToPre() { showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1); }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        invalidate();
    }

    /** Every day from the range start to its end, both included; empty until both are chosen. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) return days;
        java.util.Calendar c = rangeStart.toJava();
        while (Calendar.of(c).compareTo(rangeEnd) <= 0) {
            days.add(Calendar.of(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** Picks a day as a tap on it does. */
    private void selectDay(Calendar tapped) {
        if ((min != null && tapped.compareTo(min) < 0) || (max != null && tapped.compareTo(max) > 0)) {
            if (rangeSelectListener != null) rangeSelectListener.onCalendarSelectOutOfRange(tapped);
            return;
        }
        boolean isEnd = rangeStart != null && rangeEnd == null && tapped.compareTo(rangeStart) >= 0;
        if (isEnd) {
            rangeEnd = tapped;
        } else {
            rangeStart = tapped;
            rangeEnd = null;
        }
        invalidate();
        if (rangeSelectListener != null) rangeSelectListener.onCalendarRangeSelect(tapped, isEnd);
    }

    private int firstWeekday() {
        return day(shownYear, shownMonth, 1).getWeek();
    }

    private int daysInMonth() {
        return day(shownYear, shownMonth, 1).toJava().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(cell * 6, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 6f;
        int first = firstWeekday();
        for (int d = 1; d <= daysInMonth(); d++) {
            int index = first + d - 1;
            float cx = (index % 7 + 0.5f) * cellW;
            float cy = (index / 7 + 0.5f) * cellH;
            Calendar day = day(shownYear, shownMonth, d);
            boolean selected = rangeStart != null && (day.equals(rangeStart)
                    || (rangeEnd != null && day.compareTo(rangeStart) >= 0 && day.compareTo(rangeEnd) <= 0));
            if (selected) {
                paint.setColor(0x33FF7A00);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2.4f, paint);
            }
            boolean enabled = (min == null || day.compareTo(min) >= 0) && (max == null || day.compareTo(max) <= 0);
            paint.setColor(enabled ? 0xFF333333 : 0xFFCCCCCC);
            canvas.drawText(String.valueOf(d), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 5f) {
                    if (dx < 0) scrollToNext();
                    else scrollToPre();
                    return true;
                }
                int col = (int) (downX / (getWidth() / 7f));
                int row = (int) (downY / (getHeight() / 6f));
                int d = row * 7 + col - firstWeekday() + 1;
                if (d >= 1 && d <= daysInMonth()) {
                    selectDay(day(shownYear, shownMonth, d));
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
