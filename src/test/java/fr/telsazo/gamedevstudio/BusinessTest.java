/*
 * Checks a Business row on its own, built like the second production row (cost 60, growth 1.125,
 * 3-second cycle, 12 per level): how its cycle shortens with level, how its gain combines the
 * multipliers, and that buying levels one by one or together costs the same.
 */
package fr.telsazo.gamedevstudio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.BigInteger;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    private static Business row(int level) {
        return new Business(1, "Technicien", BigInteger.valueOf(60), 1.125f, 3, 12, level);
    }

    @Test
    public void theCycleShortensAtEachLevelThreshold() {
        // Cycles are in milliseconds: 3000 up to level 399, quartered to 750 at 400, 3000/16 by
        // 599 and 3000/4^8 by 2000.
        assertEquals(3000, row(399).getTemps(), 0);
        assertEquals(750, row(400).getTemps(), 0);
        assertEquals(187.5, row(599).getTemps(), 0);
        assertEquals(3000.0 / 65536, row(2000).getTemps(), 0);
    }

    @Test
    public void theGainTakesTheMultipliersThenTheBonusThenTheDoubling() {
        Business business = row(10);
        assertEquals(BigInteger.valueOf(120), business.getGain(0, BigDecimal.ZERO, false));
        assertEquals(BigInteger.valueOf(360), business.getGain(2, new BigDecimal("0.5"), false));
        assertEquals(BigInteger.valueOf(720), business.getGain(2, new BigDecimal("0.5"), true));
        business.incrementBonus(3);
        assertEquals(BigInteger.valueOf(360), business.getGain(0, BigDecimal.ZERO, false));
    }

    @Test
    public void levelsCostTheSameBoughtOneByOneOrTogether() {
        Business business = row(0);
        assertEquals(BigInteger.valueOf(60), business.getPrix2(1));
        // Two levels cost 60 plus 60 × 1.125 = 67.5 kept as 67, the price the next single level
        // has once one is bought.
        assertEquals(BigInteger.valueOf(127), business.getPrix2(2));
        business.incrementLevel(1, business.current.add(BigInteger.valueOf(60)), null);
        assertEquals(BigInteger.valueOf(67), business.getPrix2(1));
        assertEquals(1, business.getBarre().x);
        assertEquals(400, business.getBarre().y);
    }
}
