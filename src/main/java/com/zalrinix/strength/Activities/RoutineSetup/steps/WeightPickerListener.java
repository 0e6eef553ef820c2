/*
 * Puts the number picked for weight into the current weight button as text, so 100 becomes 100.0.
 * saveCurrentPage later parses it and converts kilograms to pounds when metric is on.
 */
package com.zalrinix.strength.Activities.RoutineSetup.steps;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;

class WeightPickerListener implements NumberPickerDialogFragment.NumberPickerDialogHandler {

    final WeightClickListener weightClick;

    WeightPickerListener(WeightClickListener listener) {
        weightClick = listener;
    }

    @Override
    public void onDialogNumberSet(int reference, int wholeNumber, double decimal, boolean isNegative, double fullNumber) {
        weightClick.views.weightButton.setText("" + fullNumber);
    }
}
