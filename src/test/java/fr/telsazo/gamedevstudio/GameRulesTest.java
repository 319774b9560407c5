/*
 * Drives Game's rules on the started activity, setting the score, the counters and the genre and
 * theme notes directly through reflection so each case starts from known values: purchases, rooms,
 * counters, releases, restarts, level thresholds and saving. Each test starts a fresh game through
 * GameTestBase.
 */
package fr.telsazo.gamedevstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigInteger;
import java.util.ArrayList;

/** The rules under the jobs, through the running game. */
public class GameRulesTest extends GameTestBase {

    @Test
    public void purchasesNeedTheWholePrice() {
        start();
        // Row 1's first level costs 12 × 5 = 60, so 59 is refused and leaves the score as it was.
        setScore(59);
        assertFalse(game().canBuy(1));
        assertEquals(BigInteger.valueOf(59), game().getScore());
        setScore(60);
        assertTrue(game().canBuy(1));
        assertEquals(BigInteger.ZERO, game().getScore());

        setScore(10);
        assertFalse(game().buy(BigInteger.valueOf(11)));
        assertTrue(game().buy(BigInteger.TEN));
        // buy refreshes the score view as it pays.
        assertEquals("0", text(R.id.score));
    }

    @Test
    public void eachRoomCostsWhatTheShopShows() {
        start();
        // canBuyStudio(i) charges STUDIOS[i-1], so room 1 is the dearest; one short of each price
        // is refused.
        long[] prices = {99999999999999L, 999999999999L, 99999999L, 999999L};
        for (int room = 1; room <= 4; room++) {
            setScore(prices[room - 1] - 1);
            assertFalse(game().canBuyStudio(room));
            setScore(prices[room - 1]);
            assertTrue(game().canBuyStudio(room));
            assertEquals(BigInteger.ZERO, game().getScore());
        }
    }

    @Test
    public void eachRowFeedsItsCounter() {
        start();
        setScore(0);
        for (int row = 0; row < 10; row++) {
            game().incrementScore(BigInteger.TEN, row);
        }
        assertEquals(BigInteger.valueOf(100), game().getScore());
        // Rows 0, 3, 6 and 9 feed bugs, rows 1, 4 and 7 the scenario count, and rows 2, 5 and 8
        // design.
        assertEquals(4, game().getBugs());
        assertEquals(3, game().getQuest());
        assertEquals(3, game().getDesign());
    }

    @Test
    public void aReleaseNeedsAHundredOfEachCounterAndAZeroNoteEarnsNothing() {
        start();
        setCounters(100);
        ReflectionHelpers.setField(game(), "quest", 99L);
        assertFalse(game().canLaunch());
        setCounters(100);
        assertTrue(game().canLaunch());

        Integer[][] notes = ReflectionHelpers.getField(game(), "tableau");
        notes[0][0] = 0;
        setScore(0);
        // A note of 0 makes the gain earnings × 100 × 0 and adds 0 × 10 fans, yet still spends 100
        // of each counter.
        game().newStats(0, 0);
        Stats release = game().getLastStats();
        assertEquals(BigInteger.ZERO, release.gain);
        assertEquals(BigInteger.ZERO, game().getNbFans());
        assertEquals(0, game().getDesign());
        assertFalse(game().canLaunch());
        // Sales are 40 plus 0 to 30, derived products take 0 up to what is left, subscriptions the
        // rest, so the three always total 100.
        assertTrue(release.percentVente >= 40 && release.percentVente <= 70);
        assertTrue(release.percentDerives >= 0 && release.percentAbos >= 0);
        assertEquals(100f, release.percentVente + release.percentDerives + release.percentAbos, 0f);
    }

    @Test
    public void restartKeepsTheFansReleasesNotesAndQuantity() {
        start();
        setCounters(100);
        Integer[][] notes = ReflectionHelpers.getField(game(), "tableau");
        notes[1][1] = 10;
        // Note 10 brings 100 fans, which restart turns into a bonus of 100/100 = 1.0.
        game().newStats(1, 1);
        game().nb = 10;
        game().lock4 = true;
        game().incrementMultiplier(8);
        game().getManager(3).setUnlock(true);
        setScore(1000);
        assertTrue(game().canBuy(0));

        // newGame resets the rows, managers, rooms and multiplier, but not the fans, releases,
        // notes or purchase quantity nb.
        game().restart();
        assertEquals(BigInteger.valueOf(100), game().getNbFans());
        assertEquals(1, game().stats.size());
        assertSame(notes, ReflectionHelpers.getField(game(), "tableau"));
        assertEquals(10, game().nb);
        assertFalse(game().lock4);
        assertFalse(game().getManager(3).isUnlock());
        assertEquals(1, game().getBussiness().get(0).getNiveau());
        // Level 1, no room any more, and 100 fans: twice the gain.
        assertEquals(BigInteger.valueOf(2), game().getGain(0));
    }

    @Test
    public void aLevelThresholdCutsTheCycleAndSaysSoOnce() {
        start();
        idle(500);
        // Four buys of 100 levels take row 0 from 1 to 401, past the 400 threshold, so its
        // 1-second cycle becomes 250 ms.
        setScore(1000000000000000L);
        game().nb = 100;
        for (int i = 0; i < 4; i++) {
            game().canBuy(0);
        }
        BigInteger paid = game().getScore();
        // Two frames let the notice posted by the purchase reach the screen.
        idle(32);
        String faster = act.getString(R.string.doubled);
        assertNotNull(findText(faster));
        assertEquals(250, game().getBussiness().get(0).getTemps(), 0);
        // The half-done cycle ends at the new speed and is credited once; then a tap runs the next.
        assertEquals(paid, game().getScore());
        idle(150);
        assertEquals(paid.add(game().getGain(0)), game().getScore());
        click(R.id.progressBars);
        idle(300);
        assertEquals(paid.add(game().getGain(0).multiply(BigInteger.valueOf(2))), game().getScore());
        // Later, ten more levels reach 411, crossing no threshold, and the notice is not shown
        // again.
        idle(4100);
        game().nb = 10;
        game().canBuy(0);
        idle(32);
        assertNull(findText(faster));
    }

    @Test
    public void aSavedGameComesBackWhole() {
        start();
        setCounters(100);
        game().newStats(3, 4);
        game().getManager(2).setUnlock(true);
        game().getUpgrade().get(5).setUpgrade(true);
        game().lock2 = true;
        game().incrementMultiplier(4);
        game().save();

        // A second Game reads back what save just stored through Saver.
        Game restored = new Game(act);
        assertEquals(game().getScore(), restored.getScore());
        assertEquals(game().getNbFans(), restored.getNbFans());
        assertEquals(game().getLastStats().note, restored.getLastStats().note);
        assertTrue(restored.getManager(2).isUnlock());
        assertTrue(restored.getUpgrade().get(5).isUpgrade());
        assertTrue(restored.lock2);
        assertEquals(game().getGain(0), restored.getGain(0));
        Integer[][] notes = ReflectionHelpers.getField(game(), "tableau");
        Integer[][] restoredNotes = ReflectionHelpers.getField(restored, "tableau");
        assertEquals(notes[7][2], restoredNotes[7][2]);
        // The bar ratios were taken from the progress bars at save time.
        assertEquals(new ArrayList<>(game().current), restored.current);
    }
}
