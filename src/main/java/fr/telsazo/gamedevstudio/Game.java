package fr.telsazo.gamedevstudio;

import android.widget.ProgressBar;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Random;

/**
 * The studio's state and rules: the ten production rows, the money and the three counters, the
 * managers, upgrades and rooms, the released games and the fans. Whatever changes on screen goes
 * through the activity.
 */
public class Game {

	/**
	 * Indexed by row id, as are COEFFS, TEMPS, IMAGES, MANAGERS and EFFECTS; all ten must stay the
	 * same length.
	 */
	private static final String[] NOMS = {"Stagiaire", "Technicien", "Game designer", "Commercial",
			"Designer 3D", "Serveur", "Graphiste", "Testeur", "Développeur", "PDG"};
	/** Price growth per level: each row's a little gentler than the one before. */
	private static final float[] COEFFS = {1.0703125f, 1.1484375f, 1.140625f, 1.1328125f, 1.125f,
			1.1171875f, 1.109375f, 1.1015625f, 1.09375f, 1.0859375f};
	/** Seconds per cycle. */
	private static final double[] TEMPS = {1, 3, 6, 12, 24, 48, 96, 192, 384, 768};
	/**
	 * Drawable ids, one per row, handed to that row's upgrade.
	 */
	private static final int[] IMAGES = {R.drawable.stagiaire, R.drawable.technicien,
			R.drawable.gamedesing, R.drawable.commercial, R.drawable.designer3d, R.drawable.servor,
			R.drawable.graphiste, R.drawable.testeur, R.drawable.dev, R.drawable.pdg};
	/**
	 * String resource ids, resolved through the activity when the managers are built.
	 */
	private static final int[] MANAGERS = {R.string.manager1, R.string.manager2, R.string.manager3,
			R.string.manager4, R.string.manager5, R.string.manager6, R.string.manager7,
			R.string.manager8, R.string.manager9, R.string.manager10};
	private static final int[] EFFECTS = {R.string.manager_effect1, R.string.manager_effect2,
			R.string.manager_effect3, R.string.manager_effect4, R.string.manager_effect5,
			R.string.manager_effect6, R.string.manager_effect7, R.string.manager_effect8,
			R.string.manager_effect9, R.string.manager_effect10};
	/** canBuyStudio(1) to canBuyStudio(4), as Boutique's reversed buttons ask them. */
	private static final BigInteger[] STUDIOS = {new BigInteger("99999999999999"),
			new BigInteger("999999999999"), new BigInteger("99999999"), new BigInteger("999999")};
	/**
	 * A release earns a hundred cycles of every row per point of note.
	 */
	private static final BigInteger CENT = BigInteger.valueOf(100);

	/**
	 * Package-visible so Upgrade.achat can reach the activity.
	 */
	final MainActivity act;
	private final Random random = new Random();
	private BigInteger score;
	private ArrayList<Business> bussiness;
	private ArrayList<Upgrade> upgrades;
	private ArrayList<Manager> managers;
	/**
	 * Rooms' multiplier, summed by incrementMultiplier and reset to 0 by newGame.
	 */
	private int multiplier;
	/**
	 * Fans' bonus, set only by restart; newGame leaves it, so it lasts across restarts.
	 */
	private float multiplierAnges;
	private long bugs;
	private long quest;
	private long design;
	public Boolean lock1;
	public Boolean lock2;
	public Boolean lock3;
	public Boolean lock4;
	/**
	 * Levels bought per canBuy; newGame never resets it, so it survives restart.
	 */
	public int nb;
	/** The ten bars' fill ratios, as saved. */
	public ArrayList<Float> current;
	/**
	 * Kept across restart, like stats and tableau.
	 */
	private BigInteger nbFans;
	private Integer[][] tableau;
	public ArrayList<Stats> stats;
	/**
	 * Not among the saved fields: a restored game starts with it false.
	 */
	public boolean doubleD;

	/** Restores the saved game, or starts a new one. */
	public Game(MainActivity act)
	{
		this.act = act;
		// Null means nothing is saved yet, so a new game starts.
		GameData data = Saver.getInstance(act).getGame();
		if(data==null)
		{
			nb = 1;
			nbFans = BigInteger.ZERO;
			stats = new ArrayList<Stats>();
			// The note (0 to 10) of each genre and theme pair.
			tableau = new Integer[10][10];
			// nextInt(11) gives 0 to 10 inclusive.
			for(int i=0;i<10;i++)
				for(int j=0;j<10;j++)
					tableau[i][j] = random.nextInt(11);
			// Runs after fans, stats and tableau are set because newGame never touches them.
			newGame();
		}
		else
		{
			score = data.score;
			bussiness = data.bussiness;
			upgrades = data.tmp;
			managers = data.managers;
			multiplier = data.multiplier;
			multiplierAnges = data.multiplierAnges;
			bugs = data.bugs;
			quest = data.quest;
			design = data.design;
			lock1 = data.lock1;
			lock2 = data.lock2;
			lock3 = data.lock3;
			lock4 = data.lock4;
			nb = data.nb;
			current = data.current;
			nbFans = data.nbFans;
			tableau = data.tableau;
			stats = data.stats;
		}
	}

	/**
	 * Ten rows, each costlier, slower and richer than the one before; row 0 is owned at level 1,
	 * its initial cost of 5 already paid.
	 */
	private void newGame()
	{
		// Resets money, counters, rooms, rows, managers and upgrades only; nb, nbFans,
		// multiplierAnges, stats and tableau carry over.
		score = BigInteger.ZERO;
		multiplier = 0;
		bugs = 0;
		quest = 0;
		design = 0;
		lock1 = false;
		lock2 = false;
		lock3 = false;
		lock4 = false;
		bussiness = new ArrayList<Business>();
		managers = new ArrayList<Manager>();
		upgrades = new ArrayList<Upgrade>();
		current = new ArrayList<Float>();
		for(int i=0;i<10;i++)
		{
			// 12^i sets every row's scale: row 1 costs 60, gains 12, its manager 12,000 and its
			// upgrade 1,200,000. 12^9 still fits in a long.
			BigInteger base = BigInteger.valueOf(12).pow(i);
			bussiness.add(new Business(i, NOMS[i], base.multiply(BigInteger.valueOf(5)), COEFFS[i],
					TEMPS[i], base.longValue(), i==0 ? 1 : 0));
			managers.add(new Manager(i, act.getString(MANAGERS[i]), EFFECTS[i],
					base.multiply(BigInteger.valueOf(1000))));
			// Every upgrade triples its row.
			upgrades.add(new Upgrade(i, 3, new BigDecimal(base.multiply(BigInteger.valueOf(100000))),
					IMAGES[i]));
			current.add(0f);
		}
	}

	public BigInteger getScore()
	{
		return score;
	}

	public long getBugs()
	{
		return bugs;
	}

	public long getQuest()
	{
		return quest;
	}

	public long getDesign()
	{
		return design;
	}

	public BigInteger getNbFans()
	{
		return nbFans;
	}

	public ArrayList<Business> getBussiness()
	{
		return bussiness;
	}

	public ArrayList<Manager> getManager()
	{
		return managers;
	}

	/**
	 * Ids run 0 to 9; any other id throws.
	 */
	public Manager getManager(int id)
	{
		return managers.get(id);
	}

	/** The managers not hired yet. */
	public ArrayList<Manager> getManagerBuy()
	{
		ArrayList<Manager> list = new ArrayList<Manager>();
		for(Manager manager : managers)
			if(!manager.isUnlock())
				list.add(manager);
		return list;
	}

	public ArrayList<Upgrade> getUpgrade()
	{
		return upgrades;
	}

	/** The upgrades not bought yet. */
	public ArrayList<Upgrade> getUpgradeBuy()
	{
		ArrayList<Upgrade> list = new ArrayList<Upgrade>();
		for(Upgrade upgrade : upgrades)
			if(!upgrade.isUpgrade())
				list.add(upgrade);
		return list;
	}

	public Stats getLastStats()
	{
		// Throws while no game has been released.
		return stats.get(stats.size()-1);
	}

	/** One cycle's gain of a row, with the rooms' multiplier, the fans' bonus and the reward. */
	public BigInteger getGain(int id)
	{
		// Example: 100 fans give multiplierAnges 1.0, which doubles a level-1 row's gain.
		return bussiness.get(id).getGain(multiplier, BigDecimal.valueOf(multiplierAnges), doubleD);
	}

	/** The price of n more levels of a row. */
	public BigInteger getPrix(int id, int n)
	{
		return bussiness.get(id).getPrix2(n);
	}

	/** Buys nb levels of a row when the score pays for them. */
	public boolean canBuy(int id)
	{
		// Buys nb levels at once, not one.
		BigInteger price = getPrix(id, nb);
		// Short by any amount fails and leaves the score untouched.
		if(score.compareTo(price)<0)
			return false;
		score = score.subtract(price);
		Business business = bussiness.get(id);
		// Unlike buy, no actScore here; the row gets the activity itself.
		business.incrementLevel(nb, business.current.add(price), act);
		return true;
	}

	/** Takes the money when there is enough. */
	public boolean buy(BigInteger price)
	{
		// A score equal to the price is enough.
		if(score.compareTo(price)<0)
			return false;
		score = score.subtract(price);
		act.actScore(score, bugs, quest, design);
		return true;
	}

	public boolean canBuyStudio(int i)
	{
		// Rooms are numbered 1 to 4; any other value throws.
		return buy(STUDIOS[i-1]);
	}

	public void incrementMultiplier(int n)
	{
		multiplier += n;
	}

	/** A finished cycle: its gain, and a point for bugs, scenario or design, by row. */
	public void incrementScore(BigInteger gain, int id)
	{
		score = score.add(gain);
		// Rows 0, 3, 6, 9 feed bugs, rows 1, 4, 7 quest, and rows 2, 5, 8 design.
		if(id%3==0)
			bugs++;
		else if(id%3==1)
			quest++;
		else
			design++;
		act.actScore(score, bugs, quest, design);
	}

	public boolean canLaunch()
	{
		return bugs>=100 && quest>=100 && design>=100;
	}

	/**
	 * Releases a game: it spends 100 of each counter, is rated out of 10 by the genre and theme
	 * table, earns its note times a hundred cycles of every row, and brings ten fans a point.
	 */
	public void newStats(int genre, int theme)
	{
		// Nothing is checked here; callers ask canLaunch first.
		bugs -= 100;
		quest -= 100;
		design -= 100;
		int note = tableau[genre][theme];
		BigInteger earnings = BigInteger.ZERO;
		for(int i=0;i<bussiness.size();i++)
			earnings = earnings.add(getGain(i));
		// Example: only row 0 at level 1 (gain 1), note 7: 1 × 100 × 7 = 700.
		BigInteger gain = earnings.multiply(CENT).multiply(BigInteger.valueOf(note));
		// Sales take 40 to 70; derived products take 0 to what is left; subscriptions take the
		// rest, so the three sum to 100 and none is negative.
		int vente = 40+random.nextInt(31);
		int derives = random.nextInt(101-vente);
		// A note of 0 brings no fans.
		nbFans = nbFans.add(BigInteger.valueOf(note*10));
		score = score.add(gain);
		stats.add(new Stats(gain, note, vente, derives, 100-vente-derives));
		act.actScore(score, bugs, quest, design);
	}

	/** A new studio that keeps the fans, who now raise every gain by 1% each. */
	public void restart()
	{
		// Must be computed before newGame; 100 fans make 1.0, that is +100%.
		multiplierAnges = nbFans.floatValue()/100f;
		newGame();
		act.prestige();
	}

	public void save()
	{
		ProgressBar[] barres = {act.barre1, act.barre2, act.barre3, act.barre4, act.barre5,
				act.barre6, act.barre7, act.barre8, act.barre9, act.barre10};
		// The +0.0f forces float division, giving a fill ratio from 0 to 1.
		current = new ArrayList<Float>();
		for(ProgressBar barre : barres)
			current.add(barre.getProgress()/(barre.getMax()+0.0f));
		Saver.getInstance(act).save(new GameData(score, bussiness, upgrades, managers, multiplier,
				multiplierAnges, bugs, quest, design, lock1, lock2, lock3, lock4, nb, current, nbFans,
				tableau, stats));
	}
}
