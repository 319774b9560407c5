package com.chartboost.sdk.Libraries;

/**
 * Stand-in for Chartboost's logging settings (see com.chartboost.sdk.Chartboost).
 */
public final class CBLogging {

    public enum Level {
        NONE, INTEGRATION, ALL
    }

    private CBLogging() {
    }
}
