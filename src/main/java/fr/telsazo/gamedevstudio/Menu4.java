/*
 * Lists the upgrades returned by the game's getUpgradeBuy() and lets the player buy them. up()
 * fetches that list and installs a new InvestissementAdapter. Each row shows the upgrade's image,
 * effect text and cost, with the name hidden. A successful purchase explodes the buy button, shows
 * a popup with the effect and image, marks the upgrade bought, applies it to the game through
 * achat and calls up() to rebuild the list. The back icon returns to a new Menu2.
 */
package fr.telsazo.gamedevstudio;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tyrantgit.explosionfield.ExplosionField;

public class Menu4 extends Fragment {

    private ListView listview;

    private ArrayList<Upgrade> upgrades;

    private InvestissementAdapter adapter;

    private MainActivity act;

    private TextView title;

    private Font font;

    private ExplosionField mExplosionField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fenetre3, container, false);

        act = (MainActivity)getActivity();
        font = Font.getInstance(act);
        mExplosionField = ExplosionField.attach2Window(act);

        listview = (ListView) view.findViewById(R.id.listview);

        title = (TextView) view.findViewById(R.id.textTitle);

        title.setTypeface(font.fontTirre);


        // up() runs only after act and listview are set, because it uses both.
        up();

        ImageView back = (ImageView) view.findViewById(R.id.guillotine_hamburger);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.affiche(new Menu2());
            }
        });

        return view;
    }

    private void reloadArgent() {
    }

    /**
     * Each call builds a fresh adapter over a freshly fetched list, so the adapter's position maps
     * match the current upgrades.
     */
    public void up()
    {

        upgrades = act.getGame().getUpgradeBuy();

        adapter = new InvestissementAdapter(this.getActivity().getApplicationContext(), R.layout.element_upragde, upgrades, this.getActivity().getLayoutInflater());

        listview.setAdapter(adapter);

    }

    public class InvestissementAdapter extends ArrayAdapter<Upgrade> {
        private List<Upgrade> s;
        private Context c;
        HashMap<Upgrade, Integer> mIdMap = new HashMap<Upgrade, Integer>();
        HashMap<Integer, Upgrade> mIdMap2 = new HashMap<Integer, Upgrade>();
        private LayoutInflater inflater = null;


        public InvestissementAdapter(Context context, int textViewResourceId, List<Upgrade> objects, LayoutInflater infl) {
            super(context, textViewResourceId, objects);
            this.s = objects;
            mIdMap = new HashMap<Upgrade, Integer>();
            mIdMap2 = new HashMap<Integer, Upgrade>();

            // Positions are captured once here. Any later change to the list needs a new adapter,
            // which up() supplies.
            for (int i = 0; i < objects.size(); ++i) {

                mIdMap.put(objects.get(i), i);
                mIdMap2.put(i, objects.get(i));
            }

            c = context;
            inflater = infl;
        }

        @Override
        public long getItemId(int position) {

            Upgrade item = getItem(position);
            return mIdMap.get(item);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        public View getView(final int position,
                            View convertView,
                            ViewGroup parent)

        {

            View vi = convertView;
            // A recycled row keeps its old content. The image, the effect and price texts, the
            // name visibility and the listener are all set again below.
            if (vi == null)
                vi = inflater.inflate(R.layout.element_upragde, null);

            ImageView imageView = (ImageView) vi.findViewById(R.id.image);

            final LinearLayout shake = (LinearLayout) vi.findViewById(R.id.shake);

            final Upgrade upgrade = mIdMap2.get(position);


            TextView nameView = (TextView) vi.findViewById(R.id.name);
            TextView effectView = (TextView) vi.findViewById(R.id.effect);
            TextView priceView = (TextView) vi.findViewById(R.id.prix);

            nameView.setTypeface(font.fontTirre2);
            effectView.setTypeface(font.fontTirre2);
            priceView.setTypeface(font.fontTirre2);

            final ImageView buyButton = (ImageView) vi.findViewById(R.id.image2);

            imageView.setImageResource(upgrade.getImage());
            // The name field is hidden, so the effect string from getEffect(act) is the row's only
            // description.
            nameView.setVisibility(View.GONE);
            effectView.setText(upgrade.getEffect(act));
            priceView.setText(upgrade.getCout());

            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The cost is passed through toBigInteger() to buy(). Because of
                    // short-circuiting, an upgrade already bought never reaches buy(), and the row
                    // shakes instead.
                    if(!upgrade.isUpgrade() && act.game.buy(upgrade.cost.toBigInteger())) {
                        mExplosionField.explode(buyButton);
                        act.affichePopup(upgrade.getEffect(act), upgrade.getImage());

                        // up() runs last, so the list is rebuilt only after the upgrade has been
                        // marked and applied.
                        upgrade.setUpgrade(true);
                        upgrade.achat(act.game);
                        up();

                    }
                    else {

                        shake.startAnimation(AnimationUtils.loadAnimation(act, R.anim.shake4));
                    }
                }
            });

            return vi;
        }
    }
}
