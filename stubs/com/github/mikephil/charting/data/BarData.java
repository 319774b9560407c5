package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart, the chart renderer, which no registry reachable here serves: it
 * draws nothing and keeps what it is given.
 */
public class BarData extends ChartData<BarDataSet> {

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
