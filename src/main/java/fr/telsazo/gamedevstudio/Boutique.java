/*
 * Shows a shop of four studio rooms. Each room sits behind an overlay layout, which is hidden once
 * the matching lock flag on the activity's game is true. A buy button first checks its flag and
 * canBuyStudio. If both pass, it sets the flag, unlocks the room, hides overlays, confirms, raises
 * the game multiplier and reloads gains; otherwise it shows a refusal message. Buttons and
 * overlays pair in reverse: unlock4 goes with lock1 and locks4, and unlock goes with lock4 and
 * locks1.
 */
package fr.telsazo.gamedevstudio;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigInteger;

public class Boutique extends Fragment {
	private TextView title;
	private TextView unlock;
	private TextView unlock2;
	private TextView unlock3;
	private TextView unlock4;
	private TextView prix;
	private TextView prix2;
	private TextView prix3;
	private TextView prix4;
	private Font font;
	private MainActivity act;
	private RelativeLayout locks1;
	private RelativeLayout locks2;
	private RelativeLayout locks3;
	private RelativeLayout locks4;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.boutique, container, false);
		act = (MainActivity)getActivity();
		font = Font.getInstance(act);
		locks1 = (RelativeLayout)view.findViewById(R.id.locks1);
		locks2 = (RelativeLayout)view.findViewById(R.id.locks2);
		locks3 = (RelativeLayout)view.findViewById(R.id.locks3);
		locks4 = (RelativeLayout)view.findViewById(R.id.locks4);
		// showCan runs here, after act and the four overlays are assigned, because it reads
		// act.game and hides those layouts; it needs none of the text views found below.
		showCan();
		
		unlock = (TextView)view.findViewById(R.id.unlock1);
		unlock2 = (TextView)view.findViewById(R.id.unlock2);
		unlock3 = (TextView)view.findViewById(R.id.unlock3);
		unlock4 = (TextView)view.findViewById(R.id.unlock4);
		prix = (TextView)view.findViewById(R.id.text1);
		prix2 = (TextView)view.findViewById(R.id.text2);
		prix3 = (TextView)view.findViewById(R.id.text3);
		prix4 = (TextView)view.findViewById(R.id.text4);
		// Prices are fixed constants passed through Formatter.format2 and prefixed with a dollar
		// sign; they are not read from the game.
		prix.setText("$"+Formatter.format2(BigInteger.valueOf(999999)));
		prix2.setText("$"+Formatter.format2(BigInteger.valueOf(99999999)));
		prix3.setText("$"+Formatter.format2(BigInteger.valueOf(999999999999L)));
		prix4.setText("$"+Formatter.format2(BigInteger.valueOf(99999999999999L)));
		ImageView back = (ImageView)view.findViewById(R.id.guillotine_hamburger);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				act.affiche(new Menu2());
			}
		});
		
		// Buys the room guarded by lock1. The flag is set before showCan, so the locks4 overlay
		// hides at once, and the multiplier is raised before reloadGain, so the new rate is used.
		// A second tap fails the lock1 check and shows the refusal message.
		unlock4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if((act.game.lock1==false)&&act.game.canBuyStudio(1))
				{
					act.game.lock1=true;
					act.unlockRoom();
					showCan();
					act.showMessage(getString(R.string.confoim));
					act.game.incrementMultiplier(2);
					act.reloadGain();
				}
				else
				{
					act.showMessage2(getString(R.string.confoim2));
				}
				
			}
		});
		
		// Same flow for lock2 and studio 2, adding 4 to the multiplier and hiding locks3.
		unlock3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if((act.game.lock2==false)&&act.game.canBuyStudio(2))
				{
					act.game.lock2=true;
					act.unlockRoom();
					showCan();
					act.showMessage(getString(R.string.confoim));
					act.game.incrementMultiplier(4);
					act.reloadGain();
				}
				else
				{
					act.showMessage2(getString(R.string.confoim2));
				}
				
			}
		});
		
		// Same flow for lock3 and studio 3, adding 6 and hiding locks2.
		unlock2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if((act.game.lock3==false)&&act.game.canBuyStudio(3))
				{
					act.game.lock3=true;
					act.unlockRoom();
					showCan();
					act.showMessage(getString(R.string.confoim));
					act.game.incrementMultiplier(6);
					act.reloadGain();
				}
				else
				{
					act.showMessage2(getString(R.string.confoim2));
				}
			}
		});
		
		// Same flow for lock4 and studio 4, adding 8 and hiding locks1.
		unlock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if((act.game.lock4==false)&&act.game.canBuyStudio(4))
				{
					act.game.lock4=true;
					act.unlockRoom();
					showCan();
					act.showMessage(getString(R.string.confoim));
					act.game.incrementMultiplier(8);
					act.reloadGain();
				}
				else
				{
					act.showMessage2(getString(R.string.confoim2));
				}
			}
		});
		
		
		return view;
	}
	
	
	/**
	 * Only ever hides overlays and never makes one visible, so calling it after each purchase
	 * hides just the newly bought room while earlier ones stay hidden.
	 */
	public void showCan()
	{
		Game game = act.game;
		if(game.lock4==true)
		{
			locks1.setVisibility(View.GONE);
		}
		if(game.lock3==true)
		{
			locks2.setVisibility(View.GONE);
		}
		if(game.lock2==true)
		{
			locks3.setVisibility(View.GONE);
		}
		if(game.lock1==true)
		{
			locks4.setVisibility(View.GONE);
		}
	}


}
