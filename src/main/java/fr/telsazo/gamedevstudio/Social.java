/*
 * Lets the player sign in to Play Games from a fragment: onCreateView inflates the social layout,
 * styles its texts with the shared fonts, wires the sign-in and close buttons to the activity,
 * then check() fills in the state. check() reads the activity and both views kept in fields, so it
 * works only once onCreateView has run.
 */
package fr.telsazo.gamedevstudio;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Play Games screen: says whether the player is signed in, and offers sign-in while not.
 */
public class Social extends Fragment {

    private MainActivity act;

    private TextView state;

    private TextView signIn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.social, container, false);

        act = (MainActivity)getActivity();
        Font font = Font.getInstance(act);

        TextView title = (TextView) view.findViewById(R.id.choix);
        title.setTypeface(font.fontTirre);
        state = (TextView) view.findViewById(R.id.state);
        state.setTypeface(font.fontTirre2);

        signIn = (TextView) view.findViewById(R.id.signin);
        signIn.setTypeface(font.fontTirre);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the sign-in; the state text changes when check() runs again.
                act.beginUserInitiatedSignIn();
            }
        });

        TextView close = (TextView) view.findViewById(R.id.validate);
        close.setTypeface(font.fontTirre);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.hide3();
            }
        });

        check();

        return view;
    }

    /** Shows the activity's sign-in state. */
    public void check() {
        if (act.isSignedIn()) {
            state.setText(R.string.signed_in);
            signIn.setVisibility(View.GONE);
        } else {
            // A failed attempt is told apart from never having tried, and either way the button
            // stays offered.
            state.setText(act.hasSignInError() ? R.string.signin_failed : R.string.signed_out);
            signIn.setVisibility(View.VISIBLE);
        }
    }
}
