package fr.telsazo.gamedevstudio;

import java.math.BigInteger;

/**
 * One released game: what it earned, its note out of 10, and how its revenue splits between
 * sales, derived products and subscriptions (percentages summing to 100).
 */
public class Stats {
	/**
	 * The release's score gain: every row's cycle gain, times 100, times the note.
	 */
	public BigInteger gain;
	/**
	 * From 0 to 10.
	 */
	public int note;
	/**
	 * Whole numbers from Game.newStats, so the three add to exactly 100.
	 */
	public float percentVente;
	public float percentDerives;
	public float percentAbos;

	public Stats(BigInteger gain, int note, float percentVente, float percentDerives, float percentAbos)
	{
		this.gain = gain;
		this.note = note;
		this.percentVente = percentVente;
		this.percentDerives = percentDerives;
		this.percentAbos = percentAbos;
	}
}
