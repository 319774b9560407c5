/*
 * Lets the player pick one genre and one theme from two lists of ten localized strings, then opens
 * a result screen. Both lists share the select1 and select2 fields. Tapping a row stores its text
 * in select1 if it is among the genres, otherwise in select2, then refreshes both adapters so the
 * picked rows turn red. Validating maps the two texts back to indexes with indexOf, passes them to
 * game.newStats and shows Resulat. If either pick is empty, it shows an alert instead.
 */
package fr.telsazo.gamedevstudio;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Choice extends Fragment {
	private TextView title;
	private TextView valider;
	private ListView listview;
	private ListView listview2;
	private MainActivity act;
	private String select1;
	private String select2;
	private Font font;
	private InvestissementAdapter2 adapter;
	private ArrayList<String> genres;
	private InvestissementAdapter2 adapter2;
	private ArrayList<String> themes;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
	    // Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.choice, container, false);
		act = (MainActivity)getActivity();
		font = Font.getInstance(act);
		
		// Empty strings mean nothing is picked yet; the validate check relies on this.
		select1 = "";
		select2 = "";
		
		
			     
		listview = (ListView)view.findViewById(R.id.listview);
		listview2 = (ListView)view.findViewById(R.id.listview2);
		title = (TextView)view.findViewById(R.id.choix);
		valider = (TextView)view.findViewById(R.id.validate);
		title.setTypeface(font.fontTirre2);
		valider.setTypeface(font.fontTirre);
		
	    // Must run before any row is tapped, since the row listener reads genres and refreshLists
	    // needs both adapters to exist.
	    update();
	    
	    update2();
	    
	    valider.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if((!select1.equals(""))&&(!select2.equals("")))
				{
					// indexOf returns the first match, so each pick becomes its position 0 to 9 in
					// the order the strings were added.
					int nb1 =  genres.indexOf(select1);
					int nb2 =  themes.indexOf(select2);
					
					act.game.newStats(nb1,nb2);
					act.affiche2(new Resulat());
				}
				else
				{
					act.showMessage2(getString(R.string.alert));
				}
			}
		});
	    
	    
		return view;
	}
	private void update2()
	{
		
		themes = new ArrayList<String>();
		themes.add(getString(R.string.elements1));
		themes.add(getString(R.string.elements2));
		themes.add(getString(R.string.elements3));
		themes.add(getString(R.string.elements4));
		themes.add(getString(R.string.elements5));
		themes.add(getString(R.string.elements6));
		themes.add(getString(R.string.elements7));
		themes.add(getString(R.string.elements8));
		themes.add(getString(R.string.elements9));
		themes.add(getString(R.string.elements10));
		
		 adapter2 = new InvestissementAdapter2(getActivity().getApplicationContext(),R.layout.element_choix,themes,getActivity().getLayoutInflater());
		    listview2.setAdapter(adapter2);
	}
	
	/**
	 * Repaints both lists so each row's colour reflects the current picks.
	 */
	public void refreshLists()
	{
		adapter.notifyDataSetChanged();
		adapter2.notifyDataSetChanged();
	}
	public void update()
	{
		genres = new ArrayList<String>();
		genres.add(getString(R.string.element1));
		genres.add(getString(R.string.element2));
		genres.add(getString(R.string.element3));
		genres.add(getString(R.string.element4));
		genres.add(getString(R.string.element5));
		genres.add(getString(R.string.element6));
		genres.add(getString(R.string.element7));
		genres.add(getString(R.string.element8));
		genres.add(getString(R.string.element9));
		genres.add(getString(R.string.element10));
		
		 adapter = new InvestissementAdapter2(getActivity().getApplicationContext(),R.layout.element_choix,genres,getActivity().getLayoutInflater());
		    listview.setAdapter(adapter);
	}
	
	public class InvestissementAdapter2 extends ArrayAdapter<String> {
		/**
		 * mIdMap2 maps position to text and is what getView reads; mIdMap maps text to position,
		 * with a duplicate text keeping its last index.
		 */
		HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();
		HashMap<Integer, String> mIdMap2 = new HashMap<Integer, String>();
		
		private LayoutInflater inflater=null;
		private Context c;
		private List<String> s;
	    public InvestissementAdapter2(Context context, int textViewResourceId,
	        List<String> objects,LayoutInflater infl) {
	            super(context, textViewResourceId, objects);
	            s = objects;
	            mIdMap = new HashMap<String, Integer>();
	    		mIdMap2 = new HashMap<Integer, String>();
	    		// Both maps are filled once from objects here, so getView only sees the items
	    		// present at construction.
	    		for (int i = 0; i < objects.size(); ++i) {
	    			mIdMap.put(objects.get(i), i);
	    			mIdMap2.put(i, objects.get(i));
	    		}
	    		c=context;
	    		inflater = infl;
	    }
	    @Override
	    public boolean hasStableIds() {
	    return true;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    // A recycled row is reused; its text and click listener are set again below for the new
	    // position.
	    View vi=convertView;
	    if(vi==null)
        vi = inflater.inflate(R.layout.element_choix, null);
	    TextView txt = (TextView) vi.findViewById(R.id.text);
	    final String text = mIdMap2.get(position);
	    txt.setText(text);
	    txt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A text found in genres always goes to select1, whichever list it was tapped in;
				// genre and theme strings are told apart only by membership in genres.
				if(genres.contains(text))
				{
					select1=text;
				}
				else
				{
					select2=text;
				}
				refreshLists();
			}
		});
	    txt.setTypeface(font.fontTirre2);
	    // A position missing from mIdMap2 gives null and skips colouring; a picked text is shown
	    // red, the rest grey.
	    if(text!=null)
	    {
	    	if((text.equals(select1))||(text.equals(select2)))
	    	{
	    		txt.setTextColor(Color.parseColor("#D83D42"));
	    	}
	    	else
	    	{
	    		txt.setTextColor(Color.parseColor("#3B4543"));
	    	}
	    }
	    
	return vi;
	}

	}
}
