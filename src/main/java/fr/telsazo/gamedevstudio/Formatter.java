package fr.telsazo.gamedevstudio;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Short readable amounts: 1,234 below a million, then 1.23 million, 4.56 billion and so on, and
 * 7.89e+36 past the last name.
 */
public class Formatter {

	private static final BigInteger MILLION = BigInteger.valueOf(1000000);
	private static final String[] NAMES = {"million", "billion", "trillion", "quadrillion",
			"quintillion", "sextillion", "septillion", "octillion", "nonillion", "decillion"};

	public static String format2(BigInteger value)
	{
		// Negative amounts are measured by their absolute value, so -999,999 is still written in
		// full with US grouping commas.
		if(value.abs().compareTo(MILLION)<0)
			return String.format(Locale.US, "%,d", value);
		// Thousands groups above the units: 2 for millions, 3 for billions...
		int groups = (value.abs().toString().length()-1)/3;
		// 36 digits is the last name (11 groups, "decillion"); 37 digits and up falls back to
		// scientific notation.
		if(groups-2>=NAMES.length)
			return String.format(Locale.US, "%.2e", new BigDecimal(value));
		// DOWN truncates toward zero: 1,239,999 shows "1.23 million", never "1.24".
		BigDecimal shown = new BigDecimal(value).movePointLeft(groups*3).setScale(2, RoundingMode.DOWN);
		return shown.toPlainString()+" "+NAMES[groups-2];
	}
}
