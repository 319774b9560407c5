package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;

/**
 * Stand-in for MPAndroidChart, the chart renderer, which no registry reachable here serves: it
 * draws nothing and keeps what it is given.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private String description;
    private T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
