package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * Stand-in for MPAndroidChart, the chart renderer, which no registry reachable here serves: it
 * draws nothing and keeps what it is given.
 */
public class PieChart extends Chart<PieData> {

    private CharSequence centerText;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextTypeface(Typeface typeface) {
    }

    public void setCenterTextSize(float size) {
    }

    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }
}
