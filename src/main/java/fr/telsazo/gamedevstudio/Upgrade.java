/*
 * A one-time gain multiplier for a production row: the game lists the upgrades not bought yet,
 * each shows its picture, effect text and formatted cost, and achat applies its factor to the row.
 */
package fr.telsazo.gamedevstudio;

import java.math.BigDecimal;

/**
 * Bought once: multiplies one production row's gain (Business.incrementBonus).
 */
public class Upgrade {
	public BigDecimal cost;
	private int business;
	private int affect;
	private int image;
	private boolean upgrade;

	public Upgrade(int business, int affect, BigDecimal cost, int image)
	{
		this.business = business;
		this.affect = affect;
		this.cost = cost;
		this.image = image;
	}

	/** A drawable id. */
	public int getImage()
	{
		return image;
	}

	public String getEffect(MainActivity act)
	{
		// Rows are numbered from 1 in the text, so row 0 reads as row 1.
		return act.getString(R.string.upgrade_effect, business+1, affect);
	}

	public String getCout()
	{
		return Formatter.format2(cost.toBigInteger());
	}

	public boolean isUpgrade()
	{
		return upgrade;
	}

	public void setUpgrade(boolean upgrade)
	{
		this.upgrade = upgrade;
	}

	public void achat(Game game)
	{
		game.getBussiness().get(business).incrementBonus(affect);
		game.act.reloadGain();
	}
}
