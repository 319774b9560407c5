/*
 * Builds the main in-game menu: it inflates the fenetre layout, applies the shared fonts, and
 * wires each button to a call on the hosting MainActivity. Five button rows cover restarting,
 * managers, upgrades, the shop and launching a release. The icons open the social and info
 * screens, close the menu and toggle music. The fragment keeps no state beyond view references.
 * The music choice lives in Saver and is read again on each click, so the icon and the stored flag
 * stay in step.
 */
package fr.telsazo.gamedevstudio;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Menu2 extends Fragment {

    private MainActivity act;

    private Toolbar toolbar;

    private ImageView music;

    private ImageView music2;

    private Font font;

    private TextView title;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fenetre, container, false);

        // The cast assumes the host is MainActivity; every listener below goes through act.
        act = (MainActivity)getActivity();

        font = Font.getInstance(act);

        title = (TextView) view.findViewById(R.id.textTitle);
        title.setTypeface(font.fontTirre);

        LinearLayout buttons1 = (LinearLayout) view.findViewById(R.id.buttons1);
        LinearLayout buttons2 = (LinearLayout) view.findViewById(R.id.buttons2);
        LinearLayout buttons3 = (LinearLayout) view.findViewById(R.id.buttons3);
        LinearLayout buttons4 = (LinearLayout) view.findViewById(R.id.buttons4);
        LinearLayout buttons5 = (LinearLayout) view.findViewById(R.id.buttons5);

        TextView text = (TextView) view.findViewById(R.id.text1);
        TextView text2 = (TextView) view.findViewById(R.id.text2);
        TextView text3 = (TextView) view.findViewById(R.id.text3);
        TextView text4 = (TextView) view.findViewById(R.id.text4);
        TextView text5 = (TextView) view.findViewById(R.id.text5);

        text.setTypeface(font.fontTirre2);
        text2.setTypeface(font.fontTirre2);
        text3.setTypeface(font.fontTirre2);
        text4.setTypeface(font.fontTirre2);
        text5.setTypeface(font.fontTirre2);

        buttons1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restarting needs confirmation. The message is the restart2 text followed by the
                // current fan count, formatted by Formatter.format2, on its own line.
                new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.restart1))
                        .setContentText(getString(R.string.restart2)+"\n"+Formatter.format2(act.game.getNbFans()))
                        .setConfirmText(getString(R.string.restart3))
                        .setCancelText(getString(R.string.restart4))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // On confirm, the dialog is dismissed, the menu is hidden through
                                // act.hide(), and then the game restarts. Cancelling only
                                // dismisses the dialog.
                                sDialog.dismissWithAnimation();
                                act.hide();
                                act.getGame().restart();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).show();
            }
        });

        buttons2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.showFragmentManager();

            }
        });

        buttons3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.showFragmentUpgrades();
            }
        });

        buttons4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.showFragmentBoutique();
            }
        });

        buttons5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Game game = act.game;

                // Launching is gated by game.canLaunch(). When it is true, a new Choice screen is
                // shown through affiche2; otherwise only the cantlaunch message appears.
                if(game.canLaunch()) {
                    act.affiche2(new Choice());
                }
                else {
                    act.showMessage2(getString(R.string.cantlaunch));
                }
            }
        });

        // The Social and Infos screens are each created anew on every tap and shown through
        // affiche2.
        ImageView gamesButton = (ImageView) view.findViewById(R.id.games_controller_grey);
        gamesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.affiche2(new Social());
            }
        });

        // The hamburger icon only hides the menu through act.hide().
        ImageView back = (ImageView) view.findViewById(R.id.guillotine_hamburger);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.hide();
            }
        });

        music = (ImageView) view.findViewById(R.id.games_controller_grey2);


        // The icon follows the stored flag, which defaults to true when it has never been set.
        // True shows the musicoff drawable and false shows musicon.
        Boolean mus = Saver.getInstance(act).isMusic();

        if(mus) {
            music.setImageResource(R.drawable.musicoff);
        }
        else {
            music.setImageResource(R.drawable.musicon);
        }

        music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap reads the stored flag again instead of caching it. It then flips the
                // flag, swaps the icon to match the new value and calls act.play() in both
                // branches. For example, a stored true becomes false and the musicon icon is
                // shown.
                Boolean sound = Saver.getInstance(act).isMusic();

                if(sound) {

                    music.setImageResource(R.drawable.musicon);
                    Saver.getInstance(act).setMusic(false);
                    act.play();
                }
                else {
                    music.setImageResource(R.drawable.musicoff);
                    Saver.getInstance(act).setMusic(true);
                    act.play();
                }

            }
        });

        ImageView infos = (ImageView) view.findViewById(R.id.games_controller_grey3);
        infos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                act.affiche2(new Infos());

            }
        });


        return view;
    }

}
