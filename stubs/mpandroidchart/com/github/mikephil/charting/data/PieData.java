// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the single slice set of a PieChart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    public float getYValueSum() {
        float sum = 0;
        PieDataSet set = getDataSet();
        if (set != null) for (PieEntry e : set.getValues()) sum += e.getValue();
        return sum;
    }
}
