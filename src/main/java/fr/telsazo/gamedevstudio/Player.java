package fr.telsazo.gamedevstudio;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Loops the game music while the music setting is on.
 */
public class Player {

    private final Context context;

    private final MediaPlayer player;

    public Player(Context context) {
        this.context = context;
        player = MediaPlayer.create(context, R.raw.music);
        // Looping restarts the track at its end, so it plays until paused.
        player.setLooping(true);
    }

    /** Starts or resumes the music when the setting is on, pauses it when it is off. */
    public void play() {
        // The setting is read on every call, so a change takes effect at the next play().
        if (Saver.getInstance(context).isMusic()) {
            if (!player.isPlaying()) {
                player.start();
            }
        } else {
            pause();
        }
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * After release the player can't be used, so play and pause must not follow.
     */
    public void end() {
        player.release();
    }
}
