package tyrantgit.explosionfield;

import android.app.Activity;
import android.view.View;

/**
 * Small replacement for the ExplosionField effect library, which no registry reachable here
 * serves: explode(view) shrinks and fades the view away.
 */
public class ExplosionField {

    private static final long DURATION = 400;

    private ExplosionField() {
    }

    public static ExplosionField attach2Window(Activity activity) {
        return new ExplosionField();
    }

    public void explode(View view) {
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION).start();
    }
}
