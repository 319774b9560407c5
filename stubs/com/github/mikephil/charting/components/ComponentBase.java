package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * Stand-in for MPAndroidChart, the chart renderer, which no registry reachable here serves: it
 * draws nothing and keeps what it is given.
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private Typeface typeface;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
