package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart, the chart renderer, which no registry reachable here serves: it
 * draws nothing and keeps what it is given.
 */
public final class ColorTemplate {

    /** Five pastel colours, for slices and bars. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(244, 143, 177), Color.rgb(129, 212, 250), Color.rgb(197, 225, 165),
            Color.rgb(255, 224, 130), Color.rgb(206, 147, 216)
    };

    private ColorTemplate() {
    }
}
