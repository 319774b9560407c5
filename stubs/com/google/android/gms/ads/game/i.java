package com.google.android.gms.ads.game;

import android.app.Activity;

/**
 * Stand-in for an ad service's per-activity helper, under the name the game code uses; no
 * registry reachable here serves it. It shows no ad, so following the activity's life is all
 * there is to do.
 */
public class i {

    public i(Activity activity, boolean enabled, a placement) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
