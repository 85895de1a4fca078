// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): date/time picker with up to
// six wheels (year, month, day, hour, minute, second) kept within the range the builder set.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private final WheelView[] wheels = new WheelView[6];
    /** Lowest value shown by each wheel; the wheel's index is added to it. */
    private final int[] base = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : yearStart(2100);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            List<WheelView> found = new ArrayList<>();
            collectWheels(custom, found);
            for (int i = 0; i < 6; i++) {
                int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
                View v = id != 0 ? custom.findViewById(id) : null;
                wheels[i] = v instanceof WheelView ? (WheelView) v : (i < found.size() ? found.get(i) : new WheelView(context));
            }
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            addTitleBar();
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 6; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            contentContainer.addView(row);
        }
        for (int i = 0; i < 6; i++) {
            final int index = i;
            styleWheel(wheels[i]);
            wheels[i].setCyclic(options.cyclic);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(position -> onWheelChanged(index));
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) out.add((WheelView) view);
        else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i), out);
        }
    }

    /** Selects the given date (kept inside the range) on the wheels. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) c = (Calendar) start.clone();
        if (c.after(end)) c = (Calendar) end.clone();
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            refill(i, values);
            wheels[i].setCurrentItem(values[i] - base[i]);
            values[i] = base[i] + wheels[i].getCurrentItem();
        }
    }

    private int[] currentValues() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) values[i] = base[i] + wheels[i].getCurrentItem();
        return values;
    }

    /** Sets the items of wheel i from the values chosen on the wheels before it. */
    private void refill(int i, int[] values) {
        int low;
        int high;
        boolean atStart = true;
        boolean atEnd = true;
        int[] s = fields(start);
        int[] e = fields(end);
        for (int j = 0; j < i; j++) {
            atStart &= values[j] == s[j];
            atEnd &= values[j] == e[j];
        }
        switch (i) {
            case 0: low = s[0]; high = e[0]; break;
            case 1: low = 1; high = 12; break;
            case 2: {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                low = 1;
                high = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            }
            case 3: low = 0; high = 23; break;
            default: low = 0; high = 59; break;
        }
        if (i > 0 && atStart) low = Math.max(low, s[i]);
        if (i > 0 && atEnd) high = Math.min(high, e[i]);
        if (high < low) high = low;
        List<String> items = new ArrayList<>();
        for (int v = low; v <= high; v++) items.add(i == 0 ? String.valueOf(v) : (v < 10 ? "0" + v : String.valueOf(v)));
        base[i] = low;
        wheels[i].setItems(items);
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private void onWheelChanged(int index) {
        int[] values = currentValues();
        for (int i = index + 1; i < 6; i++) {
            int keep = values[i];
            refill(i, values);
            wheels[i].setCurrentItem(keep - base[i]);
            values[i] = base[i] + wheels[i].getCurrentItem();
        }
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getSelectedDate());
        }
    }

    private Date getSelectedDate() {
        int[] v = currentValues();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1] - 1, v[2], v[3], v[4], v[5]);
        return c.getTime();
    }

    /** Hands the selected date to the OnTimeSelectListener, as the confirm button does. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // null is passed as the view here, whereas the library's returnData passes the view
            // that was given to show(View).
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedDate(), null);
        }
    }

    @Override
    protected void onSubmit(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedDate(), clickView);
        }
    }
}
