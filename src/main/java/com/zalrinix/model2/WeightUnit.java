/*
 * Two weight units, each tied to a unit resource id and a measurement-system resource id, plus
 * static converters that scale a weight by a fixed factor and pass the product through
 * OneRepMaxFormulas.roundToHalf.
 */
package com.zalrinix.model2;

import com.zalrinix.app.ResourceIds;
import com.zalrinix.formulas.OneRepMaxFormulas;

public enum WeightUnit {
    LB (ResourceIds.lb, ResourceIds.imperial),
    KG (ResourceIds.kg, ResourceIds.metric);

    public final int unitId;
    public final int systemId;

    WeightUnit(int unitId, int systemId) {
        this.unitId = unitId;
        this.systemId = systemId;
    }

    public static double kilogramsToPounds(double kilograms) {
        return OneRepMaxFormulas.roundToHalf(2.20462 * kilograms);
    }

    public static double poundsToKilograms(double pounds) {
        return OneRepMaxFormulas.roundToHalf(0.45359290943563974 * pounds);
    }

}
