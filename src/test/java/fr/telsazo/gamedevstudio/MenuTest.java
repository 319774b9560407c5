/*
 * Opens each menu screen from the main view and checks what its buttons do to the game: hiring
 * managers, buying upgrades and rooms, releasing a game and reading its charts, restarting with
 * fans, toggling music, the about screen and Play Games sign-in. List screens are driven through
 * their adapter's row views, and the score, counters and notes are set through reflection first.
 */
package fr.telsazo.gamedevstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigInteger;
import java.util.List;

/** The menu's jobs. */
public class MenuTest extends GameTestBase {

    @Test
    public void aHiredManagerRunsItsRowByItself() {
        start();
        idle(1100);
        openMenu();
        click(R.id.buttons2);
        row(0).findViewById(R.id.image2).performClick();
        // Row 0's manager costs 1 × 1000, so with the score below that the tap changes nothing.
        assertFalse(game().getManager(0).isUnlock());

        setScore(1000);
        row(0).findViewById(R.id.image2).performClick();
        assertTrue(game().getManager(0).isUnlock());
        assertEquals("0", text(R.id.score));
        // The hired manager leaves the list of those for hire, 9 of 10.
        assertEquals(9, ((ListView) act.findViewById(R.id.listview)).getAdapter().getCount());
        idle(3100);
        // Row 0 now cycles by itself each second at 1 a cycle, so 3.1 seconds credit 3.
        assertEquals("3", text(R.id.score));
    }

    @Test
    public void anUpgradeMultipliesItsRowsGain() {
        start();
        openMenu();
        click(R.id.buttons3);
        TextView effect = row(0).findViewById(R.id.effect);
        // Every upgrade triples its row, and row 0 shows as row 1 in the text.
        assertEquals(act.getString(R.string.upgrade_effect, 1, 3), effect.getText().toString());
        row(0).findViewById(R.id.image2).performClick();
        assertEquals("1", text(R.id.text21));

        setScore(100000);
        row(0).findViewById(R.id.image2).performClick();
        // Bought at 1 × 100000, row 0's shown gain goes from 1 to 3.
        assertEquals("3", text(R.id.text21));
        assertEquals("0", text(R.id.score));
        assertEquals(9, ((ListView) act.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void aRoomChangesTheBackgroundAndMultipliesTheGains() {
        start();
        openMenu();
        click(R.id.buttons4);
        // The cheapest room, 999,999, is written in full since it is below a million.
        assertNotNull(findText("$999,999"));
        click(R.id.unlock1);
        assertFalse(game().lock4);
        assertNotNull(findText(act.getString(R.string.confoim2)));

        setScore(999999);
        click(R.id.unlock1);
        assertTrue(game().lock4);
        ImageView background = act.findViewById(R.id.background);
        assertEquals(R.drawable.chambre, shadowOf(background.getDrawable()).getCreatedFromResId());
        // With the room, row 0's gain reads 8 instead of 1.
        assertEquals("8", text(R.id.text21));
        assertEquals(View.GONE, act.findViewById(R.id.locks1).getVisibility());
    }

    @Test
    public void launchingAGameNeedsTheCountersThenAGenreAndATheme() {
        start();
        openMenu();
        click(R.id.buttons5);
        assertNotNull(findText(act.getString(R.string.cantlaunch)));
        // Without 100 of each counter the screen only says so and offers no validate button.
        assertNull(act.findViewById(R.id.validate));

        setCounters(100);
        for (int release = 0; release < 12; release++) {
            // Twelve earlier releases, so the bar chart then holds thirteen, the new one last.
            game().stats.add(new Stats(BigInteger.ONE, 1, 50, 25, 25));
        }
        Integer[][] notes = ReflectionHelpers.getField(game(), "tableau");
        notes[2][4] = 7;
        click(R.id.buttons5);
        click(R.id.validate);
        // Genre row 2 then theme row 4 pick tableau[2][4], set to 7 above; the results need both
        // choices.
        choose(R.id.listview, 2);
        click(R.id.validate);
        assertNull(act.findViewById(R.id.chart1));
        choose(R.id.listview2, 4);
        click(R.id.validate);

        PieChart pie = act.findViewById(R.id.chart1);
        View results = (View) pie.getParent();
        // The new game's rows earn 1 a cycle in all, so the release gives 1 × 100 × 7 = 700 and 7
        // × 10 = 70 fans.
        assertEquals(act.getString(R.string.resultat1) + "700", text(results, R.id.gain));
        assertEquals(act.getString(R.string.resultat2) + " : 7/10", text(results, R.id.gain2));
        float shares = 0;
        for (Entry entry : pie.getData().getDataSets().get(0).getYVals()) {
            shares += entry.getVal();
        }
        // The pie's three shares sum to 100.
        assertEquals(100f, shares, 0f);
        BarChart bars = act.findViewById(R.id.chart12);
        List<? extends Entry> gains = bars.getData().getDataSets().get(0).getYVals();
        assertEquals(13, gains.size());
        assertEquals(700f, gains.get(12).getVal(), 0f);
        assertEquals(13, bars.getData().getXValCount());
        assertEquals("700", text(R.id.score));
        assertEquals(BigInteger.valueOf(70), game().getNbFans());
        assertEquals("0", text(R.id.bug));
    }

    @Test
    public void restartingKeepsTheFansAsABonus() {
        start();
        setScore(100);
        click(R.id.b2);
        // 100 fans set before the confirm become a 1.0 bonus after the restart, so row 0's gain of
        // 1 reads 2.
        ReflectionHelpers.setField(game(), "nbFans", BigInteger.valueOf(100));
        openMenu();
        click(R.id.buttons1);
        // The restart asks for confirmation in a dialog, whose confirm button is pressed here.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle(32);

        assertEquals("0", text(R.id.text2));
        assertEquals("1", text(R.id.text1));
        assertEquals(BigInteger.valueOf(100), game().getNbFans());
        assertEquals("2", text(R.id.text21));
    }

    @Test
    public void theMenuIconStopsAndRestartsTheMusic() {
        start();
        MediaPlayer music = ReflectionHelpers.getField(ReflectionHelpers.getField(act, "play"), "player");
        // The music already plays once the activity is started.
        assertTrue(music.isPlaying());
        openMenu();
        click(R.id.games_controller_grey2);
        assertFalse(music.isPlaying());
        ImageView icon = act.findViewById(R.id.games_controller_grey2);
        // Paused, the icon switches to the musicon drawable.
        assertEquals(R.drawable.musicon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(R.id.games_controller_grey2);
        assertTrue(music.isPlaying());
    }

    @Test
    public void theAboutScreenOpensFromTheMenuAndCloses() {
        start();
        openMenu();
        click(R.id.games_controller_grey3);
        assertEquals(act.getString(R.string.apropos), text(R.id.apropos));
        click(R.id.validate);
        assertNull(act.findViewById(R.id.apropos));
    }

    @Test
    public void signingInSubmitsTheScoreOrSaysWhyNot() {
        start();
        openMenu();
        click(R.id.games_controller_grey);
        assertEquals(act.getString(R.string.signed_out), text(R.id.state));
        click(R.id.signin);
        // With no account on the device the attempt fails and the state says so.
        assertEquals(act.getString(R.string.signin_failed), text(R.id.state));

        shadowOf(AccountManager.get(act)).addAccount(new Account("player@example.com", "com.google"));
        setScore(1234);
        click(R.id.signin);
        assertEquals(act.getString(R.string.signed_in), text(R.id.state));
        assertEquals(View.GONE, act.findViewById(R.id.signin).getVisibility());
        // Once signed in, the current score of 1234 is submitted under the leaderboard key the
        // activity uses.
        assertEquals(Long.valueOf(1234), act.getApiClient().getSubmittedScores().get("YOUR_LEADERBOARD_ID"));
    }

    private void choose(int list, int position) {
        ListView view = act.findViewById(list);
        // A row built with no view to reuse still gets the listeners the adapter sets, so clicking
        // its text makes the choice.
        view.getAdapter().getView(position, null, view).findViewById(R.id.text).performClick();
    }

    /**
     * Searches only under the given view, here the results panel around the pie chart.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
