/*
 * Drives the main game screen under Robolectric and checks what the player sees after taps, waits
 * and restarts: score, row levels and costs, quantity labels, the timed reward, the tutorial, the
 * rate prompt, popups and the autosave timer. Each test calls start() from GameTestBase and reads
 * views by id, so values are compared as displayed strings. Tests that close with pause, stop and
 * destroy and then start again check what carries over between launches.
 */
package fr.telsazo.gamedevstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigInteger;
import java.util.Timer;
import java.util.TimerTask;

/** The main screen's jobs. */
public class StudioTest extends GameTestBase {

    @Test
    public void aNewGameShowsItsRowsAndRunsTheTutorialOnce() {
        start();
        assertEquals("0", text(R.id.score));
        assertEquals("1", text(R.id.text1));
        assertEquals("0", text(R.id.text10));
        assertEquals("5", text(R.id.gain1));
        assertEquals("×1", text(R.id.multi1));

        // Ten tutorial texts in the order they must appear; tuto5 to tuto7 are not expected.
        int[] steps = {R.string.tuto1, R.string.tuto2, R.string.tuto3, R.string.tuto4, R.string.tuto8,
                R.string.tuto9, R.string.tuto10, R.string.tuto11, R.string.tuto12, R.string.tuto13};
        String ok = act.getString(R.string.tuto_ok);
        // Each step must stay hidden until 700 ms pass and then show; tapping OK moves on to the
        // next.
        for (int step : steps) {
            assertNull(findText(act.getString(step)));
            idle(700);
            assertNotNull(findText(act.getString(step)));
            findText(ok).performClick();
        }
        idle(1000);
        assertNull(findText(ok));
        // The unowned third row stayed still: no design point from it.
        assertEquals("0", text(R.id.design));

        // After a full close and a new start no OK appears, so a finished tutorial is remembered
        // between launches.
        controller.pause().stop().destroy();
        start();
        idle(1000);
        assertNull(findText(ok));
    }

    @Test
    public void aTapOnABarCreditsItsRowWhenTheCycleEnds() {
        start();
        // With no tap the first row still completes one cycle within 1100 ms, crediting 1 to the
        // score and to bug.
        idle(1100);
        assertEquals("1", text(R.id.score));
        assertEquals("1", text(R.id.bug));
        // Two more seconds change nothing, so no further cycle runs until the bar is tapped.
        idle(2000);
        assertEquals("1", text(R.id.score));

        click(R.id.progressBars);
        idle(1100);
        assertEquals("2", text(R.id.score));
        assertEquals("2", text(R.id.bug));
    }

    @Test
    public void aBuyButtonRaisesTheLevelAndTakesItsCostUnlessTooPoor() {
        start();
        // At score 0 the purchase fails: the level stays 0 and the cost label gain2 gets an
        // animation.
        click(R.id.b2);
        assertEquals("0", text(R.id.text2));
        assertNotNull(act.findViewById(R.id.gain2).getAnimation());

        // With 100 the second row's first level costs 60, leaving 100 − 60 = 40.
        setScore(100);
        click(R.id.b2);
        assertEquals("1", text(R.id.text2));
        assertEquals("40", text(R.id.score));
        assertEquals("12", text(R.id.text22));
    }

    @Test
    public void theQuantityLabelsCycleAndTheCostsAndPurchasesFollow() {
        start();
        // A tap on one quantity label changes all of them, here from ×1 to ×10.
        click(R.id.multi3);
        assertEquals("×10", text(R.id.multi1));
        assertEquals("×10", text(R.id.multi10));
        // Ten levels cost more than ten times the single price of 60, so the cost grows with the
        // level.
        BigInteger tenLevels = game().getPrix(1, 10);
        assertEquals(Formatter.format2(tenLevels), text(R.id.gain2));
        assertTrue(tenLevels.compareTo(BigInteger.valueOf(600)) > 0);

        // Exactly the ten-level cost buys ten levels and leaves a score of 0.
        setScore(tenLevels.longValue());
        click(R.id.b2);
        assertEquals("10", text(R.id.text2));
        assertEquals("0", text(R.id.score));

        // Labels cycle ×1, ×10, ×100 and back to ×1; the fifth row is index 4 in getPrix.
        click(R.id.multi1);
        assertEquals("×100", text(R.id.multi5));
        assertEquals(Formatter.format2(game().getPrix(4, 100)), text(R.id.gain5));
        click(R.id.multi1);
        assertEquals("×1", text(R.id.multi5));
        assertEquals("103,680", text(R.id.gain5));
    }

    @Test
    public void theRewardDoublesTheGainsForTenMinutes() {
        start();
        assertEquals(View.GONE, act.findViewById(R.id.bouton_menu6).getVisibility());
        // The reward button appears just past two minutes (120100 ms).
        idle(120100);
        assertEquals(View.VISIBLE, act.findViewById(R.id.bouton_menu6).getVisibility());

        click(R.id.bouton_menu6);
        confirm();
        // Confirming sets text21 to 2, and ten minutes (600000 ms) later it is back to 1.
        assertEquals("2", text(R.id.text21));
        idle(600000);
        assertEquals("1", text(R.id.text21));
    }

    @Test
    public void withoutANetworkTheRewardSaysThereIsNoAd() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before start, so the reward is requested with no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        idle(120100);
        click(R.id.bouton_menu6);
        confirm();
        idle(500);
        assertNotNull(findText(act.getString(R.string.error_pub)));
        assertEquals("1", text(R.id.text21));
    }

    @Test
    public void aSavedGameComesBackOnTheNextStart() {
        start();
        setScore(1000);
        click(R.id.b2);
        click(R.id.multi1);
        idle(500);
        // Progress is read mid-cycle so the restart can be checked to resume it within one unit.
        int progress = ((ProgressBar) act.findViewById(R.id.progressBars)).getProgress();
        assertTrue(progress > 0);
        controller.pause().stop().destroy();

        start();
        assertEquals("1", text(R.id.text2));
        // The 1000 − 60 = 940 left after the purchase survives the restart.
        assertEquals("940", text(R.id.score));
        assertEquals("×10", text(R.id.multi1));
        ProgressBar bar = act.findViewById(R.id.progressBars);
        assertEquals(progress, bar.getProgress(), 1);
        // The resumed cycle ends within 600 ms and credits 1, giving 941.
        idle(600);
        assertEquals("941", text(R.id.score));
    }

    @Test
    public void closingTheGameStopsItsAutosave() {
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        // Reads the private field named timer by reflection, so renaming it breaks this test; a
        // cancelled java.util.Timer throws IllegalStateException on schedule.
        Timer autosave = ReflectionHelpers.getField(closed, "timer");
        assertThrows(IllegalStateException.class, () -> autosave.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));
    }

    @Test
    public void backClosesTheTopScreen() {
        start();
        openMenu();
        assertNotNull(act.findViewById(R.id.buttons1));
        act.onBackPressed();
        // The menu is expected gone 32 ms after Back, while the activity keeps running.
        idle(32);
        assertNull(act.findViewById(R.id.buttons1));
        assertFalse(act.isFinishing());
    }

    @Test
    public void holdingTheMagnifierShowsTheRoomAlone() {
        start();
        View loupe = act.findViewById(R.id.loupe);
        loupe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.GONE, act.findViewById(R.id.main).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.background).getVisibility());
        loupe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, act.findViewById(R.id.main).getVisibility());
    }

    @Test
    public void theRatePromptIsOfferedAfterTheFourthLaunch() {
        // Three launches show no dialog and the fourth shows one, so a launch count is kept across
        // restarts.
        for (int launch = 1; launch <= 3; launch++) {
            start();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            controller.pause().stop().destroy();
        }
        start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aPopupClosesByItselfAfterFourSeconds() {
        start();
        setScore(1000000000000000L);
        // With nb at 100 each tap on b1 adds 100 levels: 1 + 4 × 100 = 401.
        game().nb = 100;
        for (int i = 0; i < 4; i++) {
            click(R.id.b1);
        }
        assertEquals("401", text(R.id.text1));
        String faster = act.getString(R.string.doubled);
        assertNotNull(findText(faster));
        idle(3900);
        assertNotNull(findText(faster));
        idle(200);
        assertNull(findText(faster));
    }

    /**
     * Taps the SweetAlert confirm button on the latest dialog, then waits 32 ms before the caller
     * checks the result.
     */
    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle(32);
    }
}
