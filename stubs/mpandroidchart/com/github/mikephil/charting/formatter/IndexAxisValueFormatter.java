// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): labels an axis with the text at each x index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private List<String> mValues = new ArrayList<>();

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) mValues = new ArrayList<>(Arrays.asList(values));
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) mValues = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index < 0 || index >= mValues.size() || index != (int) value ? "" : mValues.get(index);
    }

    public String[] getValues() {
        return mValues.toArray(new String[0]);
    }

    public void setValues(String[] values) {
        mValues = values == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(values));
    }
}
