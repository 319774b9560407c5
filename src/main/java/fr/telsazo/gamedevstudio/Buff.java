/*
 * Holds a single private double field with no methods.
 */
package fr.telsazo.gamedevstudio;

public class Buff  {
	private double affect;
}
