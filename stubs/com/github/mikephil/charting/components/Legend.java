package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart, the chart renderer, which no registry reachable here serves: it
 * draws nothing and keeps what it is given.
 */
public class Legend extends ComponentBase {
}
