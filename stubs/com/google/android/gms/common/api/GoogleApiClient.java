package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Play services client, which no registry reachable here serves. It is
 * connected for an account once sign-in succeeds, and keeps the scores submitted through it
 * (see com.google.android.gms.games.Games), by leaderboard.
 */
public class GoogleApiClient {

    private String account;
    private final Map<String, Long> scores = new HashMap<String, Long>();

    /**
     * Takes an account name, unlike the real client, whose connect() takes none.
     */
    public void connect(String account) {
        this.account = account;
    }

    public boolean isConnected() {
        return account != null;
    }

    public Map<String, Long> getSubmittedScores() {
        return scores;
    }
}
