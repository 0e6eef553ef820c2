/*
 * Checks under Robolectric that a PlateCalculator read from saved preferences turns a wanted total
 * into the nearest load its bar and per-side plates can make, in pounds and then in kilograms.
 */
package com.zalrinix.strength.ui;

import static org.junit.Assert.assertEquals;

import com.zalrinix.strength.TestApp;
import com.zalrinix.strength.util.PrefKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlateCalculatorTest {

    @Test
    public void nearestLoadFromTheChosenBarAndPlates() {
        PrefKey.editPrefs(TestApp.context())
                .putFloat(PrefKey.SELECTED_BAR_WEIGHT_IMP.prefName, 45)
                .putString(PrefKey.SELECTED_PLATE_WEIGHTS_IMP.prefName, "45.0,25.0,2.5")
                .commit();
        PlateCalculator calc = PlateCalculator.fromPreferences(TestApp.context());

        // 55 over the bar is 27.5 a side, 25 plus 2.5, so 100 comes back exact.
        assertEquals(100, calc.minimumLoad(100), 0.001);
        // 28.5 a side: 27.5 is nearer than 30.
        assertEquals(100, calc.minimumLoad(102), 0.001);
        // 29 a side: 30 is nearer than 27.5.
        assertEquals(105, calc.minimumLoad(103), 0.001);
        // A target below the 45 bar is expected to give the bare bar.
        assertEquals(45, calc.minimumLoad(30), 0.001);

        PrefKey.setMetricUnit(TestApp.context(), true);
        // Nothing chosen yet for kilograms: a 20 bar and every plate.
        assertEquals(21.25 * 2 + 20, PlateCalculator.fromPreferences(TestApp.context()).minimumLoad(62.4), 0.001);
    }
}
