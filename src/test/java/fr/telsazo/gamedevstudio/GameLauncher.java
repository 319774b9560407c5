/*
 * GameTestBase.start builds the activity with its autosave stopped, and idle feeds the clock frame
 * by frame; after three seconds the score, the counters and each row's level, gain and cost labels
 * are read back, and the decor view is drawn into a bitmap the size of the whole window.
 */
package fr.telsazo.gamedevstudio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the game on Robolectric, its host here: builds MainActivity, lets a few seconds of the
 * game run, prints the main screen and draws it to target/screen.png.
 * Run it with: mvn -q test -Dtest=GameLauncher
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameLauncher extends GameTestBase {

    @Test
    public void launch() throws Exception {
        start();
        idle(3000);

        System.out.println("Score " + text(R.id.score) + "   bugs " + text(R.id.bug)
                + "   scenario " + text(R.id.scenario) + "   design " + text(R.id.design));
        for (int row = 0; row < 10; row++) {
            String n = Integer.toString(row + 1);
            System.out.println("Row " + n + ": level " + game().getBussiness().get(row).getNiveau()
                    + ", gain " + text(id("text2" + n)) + ", cost " + text(id("gain" + n))
                    + " " + text(id("multi" + n)));
        }

        View screen = act.getWindow().getDecorView();
        // With native graphics, drawing gives real pixels; the qualifiers make a 360 by 640 dp
        // window at xhdpi, two pixels per dp.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to " + file.getAbsolutePath());
    }

    /**
     * Row views carry their number 1 to 10 in their id names, so ids are looked up by name; an
     * unknown name throws with that name.
     */
    private static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }
}
