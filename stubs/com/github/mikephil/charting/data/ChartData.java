package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart, the chart renderer, which no registry reachable here serves: it
 * draws nothing and keeps what it is given.
 */
public abstract class ChartData<T extends DataSet<?>> {

    private final List<String> xVals;
    private final List<T> dataSets;
    private Typeface valueTypeface;

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    /** The labels "from" to "to - 1". */
    public static ArrayList<String> generateXVals(int from, int to) {
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = from; i < to; i++) {
            xVals.add(Integer.toString(i));
        }
        return xVals;
    }

    public int getXValCount() {
        return xVals.size();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }
}
