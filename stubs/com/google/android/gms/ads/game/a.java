package com.google.android.gms.ads.game;

/**
 * Stand-in for an ad service's placement kinds, under the name the game code uses; no registry
 * reachable here serves it. See i.
 */
public enum a {
    b1
}
