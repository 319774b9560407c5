/*
 * Models one business line whose level drives its income, its cycle time and the cost of further
 * levels. Income is base revenue times level, times optional global and own multipliers, plus a
 * fractional bonus, optionally doubled. Level costs follow a geometric series in coeff. Milestones
 * at 400, 500, 600, 700, 900, 1000, 1100, 1200, 1400 and 2000 divide the cycle time. The first
 * time each milestone is reached, it raises a popup and has the activity shorten this business's
 * bar.
 */
package fr.telsazo.gamedevstudio;

import android.graphics.Point;
import android.util.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;

public class Business {
	
	private String nom;
	private BigInteger initCost;
	public BigInteger current;
	private double initTime;
	private int multiplier;
	private float coeff;
	private long initRevenus;
	private int niveau;
	private int id;
	private Point point;
	/**
	 * One flag per milestone, index 0 for 400 up to 9 for 2000, set once that milestone's popup
	 * has been shown.
	 */
	private ArrayList<Boolean> show;
	
	public Business(int id,String nom,BigInteger initCost,float coefficeint,double initTime,long initRevenu,int niveau)
	{
		this.initCost=initCost;
		this.initTime=initTime;
		multiplier=0;
		coeff=coefficeint;
		initRevenus=initRevenu;
		this.niveau=niveau;
		this.id=id;
		point = new Point(0,0);
		this.nom=nom;
		current = BigInteger.ZERO;
		// Business 0 starts with current at 5, every other at zero.
		if(id==0)current = BigInteger.valueOf(5);
		show = new ArrayList<Boolean>();
		for(int i=0;i<10;i++)
		{
			show.add(false);
		}
		
	}
	
	
	//recupere le temps
	public double getTemps()
	{
		// The divisor quadruples per milestone up to 1000 (4, 16, 64, 256, 1024, 4096), then
		// doubles up to 65536. Example: initTime 2.0 at level 450 gives 2.0/4*1000 = 500.0; below
		// 400 it stays 1.
		int multi = 1;
		if(niveau>=2000)multi = 65536;
		else if(niveau>=1400)multi = 32768;
		else if(niveau>=1200)multi = 16384;
		else if(niveau>=1100)multi = 8192;
		else if(niveau>=1000)multi = 4096;
		else if(niveau>=900) multi=1024;
		else if(niveau>=700) multi=256;
		else if(niveau>=600) multi=64;
		else if(niveau>=500) multi=16;
		else if(niveau>=400) multi=4;
		return initTime/multi*1000;
	}
	
	//gain (actualisé avec les changements)
	public BigInteger getGain(int multiplierGlobal,BigDecimal bonus,Boolean doubled)
	{
		
		// Example: revenue 10, level 3, global 2 and own multiplier 0 give 60, because a zero
		// multiplier is skipped rather than applied. A bonus of 0.5 adds 30 for 90, and doubled
		// makes 180. Any fraction is dropped by toBigInteger.
		BigDecimal tmp = new BigDecimal(initRevenus);
		tmp = tmp.multiply(BigDecimal.valueOf(niveau));
		if(multiplierGlobal>0) tmp=tmp.multiply(BigDecimal.valueOf(multiplierGlobal));
		if(multiplier>0) tmp= tmp.multiply(BigDecimal.valueOf(multiplier));
		if(id==0)Log.v("gan sans",tmp.toString());
		
		
		BigDecimal temp = tmp.multiply(bonus);
		tmp = tmp.add(temp);
		
		// doubled is a Boolean that is unboxed here, so a null value throws NullPointerException.
		if(doubled)
		{
			if(id==0)Log.v("gan avec",tmp.toString());
			tmp=tmp.multiply(BigDecimal.valueOf(2));
		}
		return tmp.toBigInteger();
	}
	//prix en prenons en compte un nombre indefinie d'achats
	public BigInteger getPrix(int nbNiveau)
	{
		// Computes initCost*(1-coeff^n)/(1-coeff) with n = niveau+nbNiveau, the total cost of all
		// levels from zero to n. Example with coeff 2, initCost 4, niveau 1, nbNiveau 2:
		// (1-8)*4/(1-2) = 28 = 4+8+16. The result is rounded to three significant digits, so 12345
		// becomes 12300. A coeff of exactly 1 makes the divisor zero, and divide throws
		// ArithmeticException.
		BigDecimal tmpC = new BigDecimal(coeff);
		BigDecimal tmp = tmpC.pow(niveau+nbNiveau);
		
		tmp=BigDecimal.ONE.subtract(tmp);
		tmp=tmp.multiply(new BigDecimal(initCost));
		BigDecimal tmp2 = BigDecimal.ONE.subtract(BigDecimal.valueOf(coeff));
		return tmp.divide(tmp2,new MathContext(3, RoundingMode.HALF_DOWN)).toBigInteger();
	}
	
	//prix en prenons en compte UN SEUL achat
	public BigInteger getPrix2(int i)
	{
		// Cost of the next i levels: the two series sums differ by levels niveau to niveau+i-1,
		// and the current term cancels out. Example with coeff 2, initCost 4, niveau 1, i 1: 12 -
		// 4 = 8.
		return calculate1(niveau + i).subtract(calculate1(niveau));
	}
		
	private BigInteger calculate1(int nb)
	{
		// The same series sum as getPrix, but the division keeps the dividend's scale instead of
		// rounding to three digits, and current is subtracted from the sum.
		double d1 = 1-coeff;
		BigDecimal tmpC = new BigDecimal(coeff);
		BigDecimal tmpC2 = tmpC.pow(nb);
		BigDecimal tmp =BigDecimal.ONE.subtract(tmpC2);
		tmp=tmp.multiply(new BigDecimal(initCost));
		tmp=tmp.divide(BigDecimal.valueOf(d1),RoundingMode.HALF_DOWN);
		return tmp.subtract(new BigDecimal(current)).toBigInteger();
	}

	
	public int getNiveau()
	{
		return niveau;
	}
	
	public void incrementLevel(int i,BigInteger tmp, MainActivity act)
	{
		// current is replaced with the passed amount, not added to.
		niveau+=i;
		current = tmp;
		calculatePoint();
		int pos = -1;
		// Only the highest milestone reached is checked, so jumping from level 350 to 650 flags
		// index 2 (600) and leaves 0 and 1 unflagged.
		if(niveau>=2000)pos=9;
		else if(niveau>=1400)pos=8;
		else if(niveau>=1200)pos=7;
		else if(niveau>=1100)pos=6;
		else if(niveau>=1000)pos=5;
		else if(niveau>=900) pos=4;
		else if(niveau>=700) pos=3;
		else if(niveau>=600) pos=2;
		else if(niveau>=500) pos=1;
		else if(niveau>=400) pos=0;
		
		Log.v("position",Integer.toString(pos));
		
		if((pos!=-1)&&(show.get(pos)==false))
		{

			show.set(pos, true);
			// Id 0, and any id outside 1 to 9, keeps this default drawable.
			int tmpS = R.drawable.stagiaire;
			
			if(this.id==1)
			{
				tmpS = R.drawable.technicien;
			}
			else if(this.id==2)
			{
				tmpS = R.drawable.gamedesing;
			}
			else if(this.id==3)
			{
				tmpS = R.drawable.commercial;
			}
			else if(this.id==4)
			{
				tmpS = R.drawable.designer3d;
			}
			else if(this.id==5)
			{
				tmpS = R.drawable.servor;
			}
			else if(this.id==6)
			{
				tmpS = R.drawable.graphiste;
			}
			else if(this.id==7)
			{
				tmpS = R.drawable.testeur;
			}
			else if(this.id==8)
			{
				tmpS = R.drawable.dev;
			}
			else if(this.id==9)
			{
				tmpS = R.drawable.pdg;
			}
			
			act.affichePopup(act.getString(R.string.doubled),tmpS);
			
			// Adding 0.0f forces float division, so progress 30 of max 120 gives 0.25 rather than
			// 0; only the fraction for this business's id is passed on.
			Float nb1 = act.barre1.getProgress()/(act.barre1.getMax()+0.0f);
			Float nb2 = act.barre2.getProgress()/(act.barre2.getMax()+0.0f);
			Float nb3 = act.barre3.getProgress()/(act.barre3.getMax()+0.0f);
			Float nb4 = act.barre4.getProgress()/(act.barre4.getMax()+0.0f);
			Float nb5 = act.barre5.getProgress()/(act.barre5.getMax()+0.0f);
			Float nb6 = act.barre6.getProgress()/(act.barre6.getMax()+0.0f);
			Float nb7 = act.barre7.getProgress()/(act.barre7.getMax()+0.0f);
			Float nb8 = act.barre8.getProgress()/(act.barre8.getMax()+0.0f);
			Float nb9 = act.barre9.getProgress()/(act.barre9.getMax()+0.0f);
			Float nb10 = act.barre10.getProgress()/(act.barre10.getMax()+0.0f);
			if(this.id==0)
				act.decreaseTime1(nb1);
			else if(this.id==1)
				act.decreaseTime2(nb2);
			else if(this.id==2)
				act.decreaseTime3(nb3);
			else if(this.id==3)
				act.decreaseTime4(nb4);
			else if(this.id==4)
				act.decreaseTime5(nb5);
			else if(this.id==5)
				act.decreaseTime6(nb6);
			else if(this.id==6)
				act.decreaseTime7(nb7);
			else if(this.id==7)
				act.decreaseTime8(nb8);
			else if(this.id==8)
				act.decreaseTime9(nb9);
			else if(this.id==9)
				act.decreaseTime10(nb10);
		}
	}
	
	private void calculatePoint()
	{
		// x is the level and y the milestone at or below it, or 400 while below the first
		// milestone; for example, level 650 gives (650, 600).
		Point p = new Point();
		p.x=niveau;
		if(niveau>=2000)p.y=2000;
		else if(niveau>=1400)p.y=1400;
		else if(niveau>=1200)p.y=1200;
		else if(niveau>=1100)p.y=1100;
		else if(niveau>=1000)p.y=1000;
		else if(niveau>=900) p.y=900;
		else if(niveau>=700) p.y=700;
		else if(niveau>=600) p.y=600;
		else if(niveau>=500) p.y=500;
		else p.y=400;
		point = p;
	}
	
	public void incrementBonus(int affect)
	{
		// getGain skips a zero multiplier, so a first bonus of 3 turns the rate into x3, and a
		// later bonus of 2 makes it x5, not x6.
		multiplier+=affect;
	}
	
	/**
	 * Returns the point built by the last incrementLevel, or (0, 0) before any call.
	 */
	public Point getBarre()
	{
		Log.v("poittttn xxxx",Integer.toString(point.x));
		Log.v("poittttn yyyy",Integer.toString(point.y));
		return point;
	}
}
