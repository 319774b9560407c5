/*
 * Inflates an information screen and applies the shared fonts to its title, back label and body
 * text; tapping the back label closes it through the activity's hide method.
 */
package fr.telsazo.gamedevstudio;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Infos extends Fragment {
	private TextView title;
	private Font font;
	private MainActivity act;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.infos, container, false);
		act = (MainActivity)getActivity();
		// Font.getInstance returns the shared cached typefaces, creating them on first use.
		font = Font.getInstance(act);
		title = (TextView)view.findViewById(R.id.choix);
		title.setTypeface(font.fontTirre);
		TextView back = (TextView) view.findViewById(R.id.validate);
		back.setTypeface(font.fontTirre);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				act.hide();
			}
		});

		TextView text = (TextView) view.findViewById(R.id.apropos);
		text.setTypeface(font.fontTirre2);

		return view;
	}
}
