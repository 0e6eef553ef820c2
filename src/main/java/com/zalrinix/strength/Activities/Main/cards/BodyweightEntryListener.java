/*
 * Takes the number chosen in the bodyweight picker and inserts it into Fit through FitnessHelper,
 * using the host's Fit client. WeightRecordedCallback handles the outcome.
 */
package com.zalrinix.strength.Activities.Main.cards;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.zalrinix.model2.WeightUnit;
import com.zalrinix.strength.apiclient.ApiType;
import com.zalrinix.strength.fitness.FitnessHelper;

/**
 * Stores the bodyweight entered in the picker in Fit.
 */
class BodyweightEntryListener implements NumberPickerDialogFragment.NumberPickerDialogHandler {

    final FitHistoryFragment fragment;
    final boolean metric;
    final String label;

    BodyweightEntryListener(FitHistoryFragment fragment, boolean metric, String label) {
        this.fragment = fragment;
        this.metric = metric;
        this.label = label;
    }

    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
        // Fit is always given kilograms. With metric off, an entry such as 150 is taken as pounds
        // and converted first, while the callback keeps the number as typed.
        FitnessHelper.insertWeight(fragment.getActivity(),
                fragment.host.getApiClient(ApiType.FIT),
                metric ? fullNumber : WeightUnit.poundsToKilograms(fullNumber),
                new WeightRecordedCallback(this, fullNumber));
    }
}
