package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost ad service, which is not served by any registry reachable here.
 * It shows no ad: caching "loads" an ad of a kind for a location when the device has a network
 * connection, has* says whether one is loaded, show* uses it up and opens it until Back closes it.
 */
public final class Chartboost {

    private static final String INTERSTITIAL = "interstitial:";
    private static final String MORE_APPS = "more apps:";
    private static final String REWARDED_VIDEO = "rewarded video:";

    private static final Set<String> loaded = new HashSet<String>();
    private static Context context;
    private static boolean autoCache;
    private static boolean adOpen;

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        context = activity.getApplicationContext();
        loaded.clear();
        adOpen = false;
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setAutoCacheAds(boolean enabled) {
        autoCache = enabled;
    }

    public static void cacheInterstitial(String location) {
        cache(INTERSTITIAL + location);
    }

    public static void cacheMoreApps(String location) {
        cache(MORE_APPS + location);
    }

    public static void cacheRewardedVideo(String location) {
        cache(REWARDED_VIDEO + location);
    }

    public static boolean hasInterstitial(String location) {
        return loaded.contains(INTERSTITIAL + location);
    }

    public static boolean hasMoreApps(String location) {
        return loaded.contains(MORE_APPS + location);
    }

    public static boolean hasRewardedVideo(String location) {
        return loaded.contains(REWARDED_VIDEO + location);
    }

    public static void showInterstitial(String location) {
        show(INTERSTITIAL + location);
    }

    public static void showMoreApps(String location) {
        show(MORE_APPS + location);
    }

    public static void showRewardedVideo(String location) {
        show(REWARDED_VIDEO + location);
    }

    /** Closes an open ad: true when there was one, so the activity leaves Back alone. */
    public static boolean onBackPressed() {
        boolean wasOpen = adOpen;
        adOpen = false;
        return wasOpen;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        adOpen = false;
    }

    /** An ad loads only over a network connection. */
    private static void cache(String key) {
        if (context == null) {
            return;
        }
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            loaded.add(key);
        }
    }

    /**
     * This opens no ad view and only marks one as open, where Chartboost displays the ad.
     */
    private static void show(String key) {
        if (loaded.remove(key)) {
            adOpen = true;
            if (autoCache) {
                cache(key);
            }
        }
    }
}
