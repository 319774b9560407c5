package fr.telsazo.gamedevstudio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigInteger;
import java.time.Duration;
import java.util.Timer;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import hotchemi.android.rate.AppRate;

/**
 * Starts the game on a fresh device, with Robolectric set up as its host, and drives it through
 * its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    /**
     * One frame in milliseconds, about 60 per second.
     */
    private static final long FRAME = 16;

    protected ActivityController<MainActivity> controller;
    protected MainActivity act;

    @Before
    public void freshDevice() {
        // Singletons of the app and its libraries outlive a test's application: start them anew.
        Saver.saver = null;
        // AppRate keeps its own singleton.
        ReflectionHelpers.setStaticField(AppRate.class, "singleton", null);
        // Gives the music resource a 60 s duration and no preparation delay, so the Player can
        // start it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Frames come as the clock moves, instead of running every animation out at once.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopAutosave() {
        // act is still null when a test never called start().
        if (act != null) {
            stopTimer();
        }
        // Crouton notices are queued statically and would carry into the next test.
        Crouton.cancelAllCroutons();
    }

    protected MainActivity start() {
        // A second start in the same test would leave the first activity's timer running.
        if (act != null) {
            stopTimer();
        }
        // setup() takes the activity through create, start and resume, as on a device.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
        // The autosave runs on a real-time thread: the tests save through the activity instead.
        stopTimer();
        return act;
    }

    private void stopTimer() {
        // Cancelling stops every run still to come.
        Timer timer = ReflectionHelpers.getField(act, "timer");
        timer.cancel();
    }

    protected Game game() {
        return act.getGame();
    }

    protected void setScore(long score) {
        // Set directly, so nothing is shown until the game next updates the score.
        ReflectionHelpers.setField(game(), "score", BigInteger.valueOf(score));
    }

    protected void setCounters(long value) {
        for (String counter : new String[] {"bugs", "quest", "design"}) {
            // Boxed as a Long, matching the long fields.
            ReflectionHelpers.setField(game(), counter, value);
        }
    }

    /** Lets the game run for this long, a frame at a time. */
    protected void idle(long millis) {
        // Frame by frame, so each frame's callbacks run in order; the last step is shortened so
        // the total is exact.
        for (long left = millis; left > 0; left -= FRAME) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME, left)));
        }
    }

    protected void click(int id) {
        View view = act.findViewById(id);
        // Needs the view in the current layout; a missing id fails here.
        view.performClick();
        // Past the next frame, which lets through what the click posted.
        idle(2 * FRAME);
    }

    protected String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Row i of a list screen, as its adapter makes it. */
    protected View row(int position) {
        ListView list = act.findViewById(R.id.listview);
        // A new row view built by the adapter; its click listeners act on the game like the shown
        // row's.
        return list.getAdapter().getView(position, null, list);
    }

    protected void openMenu() {
        click(R.id.bouton_menu);
    }

    /** The shown view whose text is this, anywhere in the window, or null. */
    protected TextView findText(String text) {
        return findText(act.getWindow().getDecorView(), text);
    }

    private static TextView findText(View view, String text) {
        // Hidden or gone views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact text match; the first one found depth-first wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
