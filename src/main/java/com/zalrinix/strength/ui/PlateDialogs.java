/*
 * Lets the user choose the bar weight, then the available plates, for the unit set now, storing
 * both under the preference keys that PlateCalculator reads back. The bar dialog comes first;
 * choosing a bar saves it at once and opens the plates dialog. The plates are saved only when OK
 * is pressed in that second dialog, so cancelling it keeps the bar just chosen with the earlier
 * plates.
 */
package com.zalrinix.strength.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.PrefKey;

/**
 * The available weights: the bar, then the plates, for the current unit. They are stored for
 * {@link PlateCalculator#fromPreferences}.
 */
public final class PlateDialogs {

    private PlateDialogs() {
    }

    public static void showWeightDialog(final Context context, final boolean cancelable, final boolean dark) {
        final boolean metric = PrefKey.isMetricUnit(context);
        final double[] bars = metric ? PlateCalculator.METRIC_BARS : PlateCalculator.IMPERIAL_BARS;
        // Falls back to the unit's first bar when none was saved, matching the default in
        // PlateCalculator.fromPreferences.
        float saved = PrefKey.getPrefs(context).getFloat(PlateCalculator.barKey(metric).prefName, (float) bars[0]);
        CharSequence[] labels = new CharSequence[bars.length];
        // Stays 0, the first bar, when the saved value matches no bar of the current unit.
        int selected = 0;
        for (int i = 0; i < bars.length; i++) {
            labels[i] = PlateCalculator.format(bars[i]);
            // Every bar value is a whole number and exact as a float, so the stored float compares
            // equal to its double.
            if (bars[i] == saved) {
                selected = i;
            }
        }
        new MaterialDialog.Builder(context)
                .title(R.string.bar_weight)
                .items(labels)
                .itemsCallbackSingleChoice(selected, (dialog, itemView, position, text) -> {
                    // The bar is stored before the plates dialog opens, so it stays saved even if
                    // that dialog is cancelled.
                    PrefKey.editPrefs(context).putFloat(PlateCalculator.barKey(metric).prefName, (float) bars[position]).apply();
                    showPlatesDialog(context, metric, cancelable, dark);
                    return true;
                })
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .cancelable(cancelable)
                .theme(dark ? Theme.DARK : Theme.LIGHT)
                .show();
    }

    private static void showPlatesDialog(final Context context, final boolean metric, boolean cancelable, boolean dark) {
        final double[] plates = PlateCalculator.allPlates(metric);
        // savedPlates returns every plate when nothing is saved yet, so on first use all boxes
        // start ticked.
        final double[] chosen = PlateCalculator.savedPlates(context, metric);
        CharSequence[] labels = new CharSequence[plates.length];
        final boolean[] checked = new boolean[plates.length];
        for (int i = 0; i < plates.length; i++) {
            labels[i] = PlateCalculator.format(plates[i]);
            for (double plate : chosen) {
                // A plate is ticked when any saved value equals it; parsed values such as 2.5 are
                // exact, so the comparison holds.
                checked[i] |= plate == plates[i];
            }
        }
        // The checked array is shared with the multi-choice listener, which keeps it in step with
        // the boxes until OK reads it.
        new AlertDialog.Builder(context, dark ? android.R.style.Theme_Material_Dialog_Alert
                : android.R.style.Theme_Material_Light_Dialog_Alert)
                .setTitle(R.string.available_plates)
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Joins the ticked plates in allPlates order with commas, e.g. 45, 25 and 2.5
                    // give "45.0,25.0,2.5"; with none ticked an empty string is stored, which
                    // parsePlates reads as no plates rather than all.
                    StringBuilder saved = new StringBuilder();
                    for (int i = 0; i < plates.length; i++) {
                        if (checked[i]) {
                            saved.append(saved.length() > 0 ? "," : "").append(plates[i]);
                        }
                    }
                    PrefKey.editPrefs(context).putString(PlateCalculator.platesKey(metric).prefName, saved.toString()).apply();
                })
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(cancelable)
                .show();
    }
}
