/*
 * Lazily builds and caches one shared set of typefaces loaded from asset font files. The Context
 * given to the first getInstance call is the one used and kept; later contexts are ignored.
 */
package fr.telsazo.gamedevstudio;

import android.content.Context;
import android.graphics.Typeface;

public class Font {
	public static Font font;

	public static Font getInstance(Context c) {
		if (font == null) {
			font = new Font(c);
		}
		return font;
	}

	public final Typeface fontTirre;
	public final Typeface fontTexte;
	public final Typeface fontTirre2;
	private final Context context;
	
    public Font(Context c) {
    	context = c;
    	fontTirre = Typeface.createFromAsset(c.getAssets(),"crewniverse_font.otf");
        fontTexte = Typeface.createFromAsset(c.getAssets(),"crewniverse_font.otf");
        fontTirre2 = Typeface.createFromAsset(c.getAssets(),"caviar.ttf");
    }
}
