/*
 * Groups game state into one object of public fields, filled once by the constructor. Each
 * argument is stored as given, not copied. The lists and the array are therefore the same objects
 * the caller holds, and a change made through either reference is seen by both. The Boolean lock
 * fields are boxed, so they hold whatever the caller passed.
 */
package fr.telsazo.gamedevstudio;

import java.math.BigInteger;
import java.util.ArrayList;

public class GameData {
	public BigInteger score;
    public ArrayList<Business> bussiness;
    public ArrayList<Upgrade> tmp;
    public ArrayList<Manager> managers;
    public int multiplier;
    public float multiplierAnges;
    public long bugs;
    public long quest;
    public long design;
    public Boolean lock1;
    public Boolean lock2;
    public Boolean lock3;
    public Boolean lock4;
    public int nb;
    public ArrayList<Float> current;
    public BigInteger nbFans;
    public ArrayList<Stats> stats;
    public Integer[][] tableau;
    
	public GameData(BigInteger score, ArrayList<Business> bussiness,
			ArrayList<Upgrade> tmp, ArrayList<Manager> managers,
			int multiplier, float multiplierAnges, long bugs, long quest, long design,
			Boolean lock1, Boolean lock2, Boolean lock3, Boolean lock4,int nb,ArrayList<Float> current,
			BigInteger nbFans,Integer[][] tableau,ArrayList<Stats> stats) {
		
		
		this.score = score;
		this.bussiness = bussiness;
		this.tmp = tmp;
		this.managers = managers;
		this.multiplier = multiplier;
		this.multiplierAnges = multiplierAnges;
		this.bugs = bugs;
		this.quest = quest;
		this.design = design;
		this.nb = nb;
		this.lock1 = lock1;
		this.lock2 = lock2;
		this.lock3 = lock3;
		this.lock4 = lock4;
		this.current = current;
		this.nbFans = nbFans;
		this.stats = stats;
		this.tableau = tableau;
		
		
	}
}
