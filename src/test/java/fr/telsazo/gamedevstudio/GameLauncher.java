package fr.telsazo.gamedevstudio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the game on Robolectric, its host here: builds MainActivity, lets a few seconds of the
 * game run, prints the main screen and draws it to target/screen.png.
 * Run it with: mvn -q test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameLauncher {

    @Test
    public void start() throws Exception {
        // Host setup: Robolectric's media player plays what it is told it can.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Frames come as the clock moves, instead of running every animation out at once.
        ShadowChoreographer.setPaused(true);
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int frame = 0; frame < 3000 / 16; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }

        System.out.println("Score " + text(act, R.id.score) + "   bugs " + text(act, R.id.bug)
                + "   scenario " + text(act, R.id.scenario) + "   design " + text(act, R.id.design));
        Game game = act.getGame();
        for (int row = 0; row < 10; row++) {
            String n = Integer.toString(row + 1);
            System.out.println("Row " + n + ": level " + game.getBussiness().get(row).getNiveau()
                    + ", gain " + text(act, id("text2" + n)) + ", cost " + text(act, id("gain" + n))
                    + " " + text(act, id("multi" + n)));
        }

        View screen = act.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to " + file.getAbsolutePath());
    }

    private static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    private static String text(MainActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
