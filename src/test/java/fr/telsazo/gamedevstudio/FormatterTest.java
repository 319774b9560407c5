/*
 * Checks Formatter.format2 on both sides of its cut-offs: full figures with commas below a
 * million, names with two decimals rounded down above.
 */
package fr.telsazo.gamedevstudio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigInteger;

public class FormatterTest {

    private static String format(String value) {
        return Formatter.format2(new BigInteger(value));
    }

    @Test
    public void amountsBelowAMillionAreWrittenInFull() {
        assertEquals("0", format("0"));
        assertEquals("999,999", format("999999"));
    }

    @Test
    public void largerAmountsAreNamedAndCutToTwoDecimals() {
        assertEquals("1.00 million", format("1000000"));
        assertEquals("1.23 million", format("1239999"));
        assertEquals("12.34 billion", format("12345678901"));
        assertEquals("999.99 decillion", format("999999999999999999999999999999999999"));
        // 37 digits make (37-1)/3 = 12 groups, past decillion's 11, so scientific notation takes
        // over.
        assertEquals("1.00e+36", format("1000000000000000000000000000000000000"));
    }
}
