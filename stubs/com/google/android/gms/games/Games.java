package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games leaderboards, which no registry reachable here serves: a score
 * submitted through a connected client is kept in that client.
 */
public final class Games {

    private Games() {
    }

    public static final class Leaderboards {

        private Leaderboards() {
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            // An unconnected client drops the score silently here, where Play services throws
            // IllegalStateException.
            if (client.isConnected()) {
                client.getSubmittedScores().put(leaderboardId, score);
            }
        }
    }
}
