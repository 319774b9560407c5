/*
 * A fragment that shows one image and one line of text from the popup layout.
 */
package fr.telsazo.gamedevstudio;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class Popup extends Fragment {

    private MainActivity act;

    static String textValue;

    static int imageResource;

    /**
     * The values are stored in static fields, not in the instance. Every Popup therefore shows the
     * image and text from the latest newInstance call, including a Popup that is recreated later.
     */
    public static Popup newInstance(int imageResource, String text) {
        Popup myFragment = new Popup();

        textValue = text;
        Popup.imageResource = imageResource;

        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.popup, container, false);

        act = (MainActivity)getActivity();


        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setImageResource(imageResource);

        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(textValue);

        return view;
    }
}
