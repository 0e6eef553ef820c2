package com.zalrinix.strength.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.PrefKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Works out which load the bar and the available plates, loaded in pairs, can make.
 */
public class PlateCalculator {
    /**
     * The first bar in each list is the default when none has been saved, here and in
     * PlateDialogs.
     */
    static final double[] IMPERIAL_BARS = {45, 35, 15};
    static final double[] METRIC_BARS = {20, 15, 10};
    static final double[] IMPERIAL_PLATES = {45, 35, 25, 10, 5, 2.5};
    static final double[] METRIC_PLATES = {25, 20, 15, 10, 5, 2.5, 1.25};

    private final boolean metric;
    private final double bar;
    /** Smallest first. */
    private final double[] plates;

    PlateCalculator(boolean metric, double bar, double[] plates) {
        this.metric = metric;
        this.bar = bar;
        // allPlates hands out the shared constant arrays, so sorting without the copy would
        // reorder them for every other caller.
        this.plates = plates.clone();
        Arrays.sort(this.plates);
    }

    /**
     * The bar and plates chosen in the settings for the current unit; all plates when none were
     * chosen yet.
     */
    public static PlateCalculator fromPreferences(Context context) {
        boolean metric = PrefKey.isMetricUnit(context);
        SharedPreferences prefs = PrefKey.getPrefs(context);
        // Stored as a float; every listed bar converts to float exactly.
        double bar = prefs.getFloat(barKey(metric).prefName, (float) (metric ? METRIC_BARS : IMPERIAL_BARS)[0]);
        return new PlateCalculator(metric, bar, savedPlates(context, metric));
    }

    static double[] savedPlates(Context context, boolean metric) {
        String saved = PrefKey.getPrefs(context).getString(platesKey(metric).prefName, null);
        // Null means nothing was ever saved, so all plates are offered; an empty string means the
        // user unchecked every plate.
        return saved == null ? allPlates(metric) : parsePlates(saved);
    }

    static PrefKey barKey(boolean metric) {
        return metric ? PrefKey.SELECTED_BAR_WEIGHT_MET : PrefKey.SELECTED_BAR_WEIGHT_IMP;
    }

    static PrefKey platesKey(boolean metric) {
        return metric ? PrefKey.SELECTED_PLATE_WEIGHTS_MET : PrefKey.SELECTED_PLATE_WEIGHTS_IMP;
    }

    static double[] allPlates(boolean metric) {
        return metric ? METRIC_PLATES : IMPERIAL_PLATES;
    }

    static double[] parsePlates(String saved) {
        // "".split(",") yields one empty part, which parseDouble would reject, so no plates is
        // handled here.
        if (saved.isEmpty()) {
            return new double[0];
        }
        String[] parts = saved.split(",");
        double[] values = new double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Double.parseDouble(parts[i]);
        }
        return values;
    }

    /**
     * The load nearest to the asked weight, never less than the bar; of two equally near loads
     * the lighter one.
     */
    public double minimumLoad(double weight) {
        // Weight for one side, e.g. bar 20 and weight 63 give 21.5.
        double side = (weight - bar) / 2;
        // At or below the bar, or with no plates, only the bar can be offered.
        if (side <= 0 || plates.length == 0) {
            return bar;
        }
        // below is the greedy fill that stays under the side weight; above adds one smallest
        // plate. With metric plates, a side of 21.5 gives 21.25 and 22.5, so the load is 20 + 2 *
        // 21.25 = 62.5.
        double below = sum(platesPerSide(side));
        double above = below + plates[0];
        // The strict comparison makes a tie go to the lighter load.
        return bar + 2 * (above - side < side - below ? above : below);
    }

    /**
     * The plates for one side, largest first, adding up to at most the given weight.
     */
    List<Double> platesPerSide(double side) {
        List<Double> chosen = new ArrayList<>();
        double left = side;
        for (int i = plates.length - 1; i >= 0; i--) {
            // The small tolerance lets a remainder such as 2.4999999999 still take a 2.5 plate.
            // Plates are sorted smallest first, so walking down from the end fills the largest
            // first.
            while (left >= plates[i] - 1e-9) {
                chosen.add(plates[i]);
                left -= plates[i];
            }
        }
        return chosen;
    }

    private static double sum(List<Double> values) {
        double total = 0;
        for (double value : values) {
            total += value;
        }
        return total;
    }

    /**
     * Shows the load nearest to the weight and the plates on each side. The callback's buttons
     * take the load (positive), close (negative) or open the available weights (neutral).
     */
    public void showPlateBreakdown(Context context, LayoutInflater inflater, boolean dark, double weight, MaterialDialog.ButtonCallback callback) {
        double load = minimumLoad(weight);
        String unit = context.getString(metric ? R.string.kg : R.string.lb);
        StringBuilder content = new StringBuilder()
                .append(format(load)).append(' ').append(unit).append('\n')
                .append(context.getString(R.string.bar_weight)).append(": ").append(format(bar)).append('\n')
                .append(context.getString(R.string.plates_per_side)).append(':');
        // The plates are worked out again for the chosen load, which can be above the asked
        // weight.
        for (double plate : platesPerSide((load - bar) / 2)) {
            content.append(' ').append(format(plate));
        }
        new MaterialDialog.Builder(context)
                .title(R.string.plate_calculator)
                .content(content)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .neutralText(R.string.settings_item_available_weights)
                .callback(callback)
                .theme(dark ? Theme.DARK : Theme.LIGHT)
                .show();
    }

    static String format(double weight) {
        // Whole weights print without ".0", e.g. 45.0 gives "45", while 2.5 stays "2.5".
        return weight == Math.rint(weight) ? String.valueOf((long) weight) : String.valueOf(weight);
    }
}
