package fr.telsazo.gamedevstudio;

import java.math.BigInteger;

/**
 * A manager runs one production row by itself once hired; its id is that row's.
 */
public class Manager {
	/**
	 * The row it runs; equal to its index in Game's list.
	 */
	private int id;
	private String name;
	/**
	 * A string resource id.
	 */
	private int effect;
	private BigInteger price;
	/**
	 * False until hired; a new game builds fresh, unhired managers.
	 */
	private boolean unlock;

	public Manager(int id, String name, int effect, BigInteger price)
	{
		this.id = id;
		this.name = name;
		this.effect = effect;
		this.price = price;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	/** A string resource id. */
	public int getEffect()
	{
		return effect;
	}

	public BigInteger getPrice()
	{
		return price;
	}

	public boolean isUnlock()
	{
		return unlock;
	}

	public void setUnlock(boolean unlock)
	{
		this.unlock = unlock;
	}
}
