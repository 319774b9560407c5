/*
 * Lists the managers not yet bought and lets the player buy them. onCreateView inflates fenetre2,
 * attaches an ExplosionField to the window and calls update(). update() asks MainActivity for the
 * unbought managers and installs a new InvestissementAdapter on the list. A successful purchase
 * marks the manager unlocked, has the activity initialise it by id, explodes the buy button and
 * calls update() again, so the bought manager drops out of the list. The back icon swaps in a new
 * Menu2.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tyrantgit.explosionfield.ExplosionField;

public class Menu3 extends Fragment {

    private ListView listview;

    private ArrayList<Manager> managers;

    private InvestissementAdapter adapter;

    private MainActivity act;

    private TextView argent;

    private TextView title;

    private Font font;

    private ExplosionField mExplosionField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fenetre2, container, false);

        listview = (ListView) view.findViewById(R.id.listview);

        // act and listview must both be assigned before update() below, because update reads both.
        act = (MainActivity)getActivity();
        font = Font.getInstance(act);
        mExplosionField = ExplosionField.attach2Window(act);


        update();

        title = (TextView) view.findViewById(R.id.textTitle);
        title.setTypeface(font.fontTirre);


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
     * Rebuilds the list from scratch on each call, using a fresh list from getManagerNotBuy() and
     * a fresh adapter. Because the old adapter is not reused, every row's position maps are
     * recomputed.
     */
    public void update() {

        managers = act.getManagerNotBuy();

        adapter = new InvestissementAdapter(this.getActivity().getApplicationContext(), R.layout.element_upragde, managers, this.getActivity().getLayoutInflater());

        listview.setAdapter(adapter);
    }

    public void up() {

    }


    /**
     * Adapter for manager rows on the element_upragde layout. Its two maps pair each manager with
     * its position in the constructor's list, in both directions.
     */
    public class InvestissementAdapter extends ArrayAdapter<Manager> {
        private List<Manager> s;
        private Context c;
        HashMap<Manager, Integer> mIdMap = new HashMap<Manager, Integer>();
        HashMap<Integer, Manager> mIdMap2 = new HashMap<Integer, Manager>();
        private LayoutInflater inflater = null;

        public InvestissementAdapter(Context context, int textViewResourceId, List<Manager> objects, LayoutInflater infl) {
            super(context, textViewResourceId, objects);
            this.s = objects;
            mIdMap = new HashMap<Manager, Integer>();
            mIdMap2 = new HashMap<Integer, Manager>();

            // Positions are fixed here, once, so the adapter must be replaced whenever the list
            // changes, as update() does. If one manager appeared twice, mIdMap would keep its last
            // position.
            for (int i = 0; i < objects.size(); ++i) {

                mIdMap.put(objects.get(i), i);
                mIdMap2.put(i, objects.get(i));
            }

            c = context;
            inflater = infl;
        }

        @Override
        public long getItemId(int position) {

            Manager item = getItem(position);
            // The id is the item's position at construction time. Together with hasStableIds, this
            // lets the ListView track rows by it.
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
            // Rows are recycled, so a reused convertView keeps its old content. Its texts,
            // typefaces and click listener are set again on every call.
            if (vi == null)
                vi = inflater.inflate(R.layout.element_upragde, null);


            final LinearLayout shake = (LinearLayout) vi.findViewById(R.id.shake);
            ImageView imageView = (ImageView) vi.findViewById(R.id.image);

            // The manager is taken from mIdMap2 by position instead of from getItem(). Both give
            // the same manager while the list is unchanged.
            final Manager manager = mIdMap2.get(position);

            // The portrait is chosen by manager id: ids 0 to 9 map to perso1 to perso10, so id 3
            // shows perso4. Any other id sets no image.
            if(manager.getId() == 0) {
                imageView.setImageResource(R.drawable.perso1);
            }

            else if(manager.getId() == 1) {
                imageView.setImageResource(R.drawable.perso2);
            }

            else if(manager.getId() == 2) {
                imageView.setImageResource(R.drawable.perso3);
            }

            else if(manager.getId() == 3) {
                imageView.setImageResource(R.drawable.perso4);
            }

            else if(manager.getId() == 4) {
                imageView.setImageResource(R.drawable.perso5);
            }

            else if(manager.getId() == 5) {
                imageView.setImageResource(R.drawable.perso6);
            }


            else if(manager.getId() == 6) {
                imageView.setImageResource(R.drawable.perso7);
            }

            else if(manager.getId() == 7) {
                imageView.setImageResource(R.drawable.perso8);
            }

            else if(manager.getId() == 8) {
                imageView.setImageResource(R.drawable.perso9);
            }

            else if(manager.getId() == 9) {
                imageView.setImageResource(R.drawable.perso10);
            }

            final TextView nameView = (TextView) vi.findViewById(R.id.name);
            TextView effectView = (TextView) vi.findViewById(R.id.effect);
            TextView priceView = (TextView) vi.findViewById(R.id.prix);

            nameView.setTypeface(font.fontTirre2);
            effectView.setTypeface(font.fontTirre2);
            priceView.setTypeface(font.fontTirre2);

            final ImageView buyButton = (ImageView) vi.findViewById(R.id.image2);


            nameView.setText(manager.getName());
            effectView.setText(getString(manager.getEffect()));
            priceView.setText(Formatter.format2(manager.getPrice()));

            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A purchase needs the manager to be still locked and game.buy() to accept its
                    // price. The check short-circuits, so buy() is never tried for an unlocked
                    // manager. On failure, the shake4 animation plays on the row.
                    if(!manager.isUnlock() && act.game.buy(manager.getPrice())) {

                        manager.setUnlock(true);
                        act.initManagers(manager.getId());
                        // The explosion runs on this row's button before update() replaces the
                        // adapter and the row disappears.
                        mExplosionField.explode(buyButton);
                        update();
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
