/*
 * Writes the number picked for reps into the current reps button, where validateCurrentPage and
 * saveCurrentPage later parse it.
 */
package com.zalrinix.strength.Activities.RoutineSetup.steps;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;

class RepsPickerListener implements NumberPickerDialogFragment.NumberPickerDialogHandler {

    final RepsClickListener repsClick;

    RepsPickerListener(RepsClickListener listener) {
        repsClick = listener;
    }

    @Override
    public void onDialogNumberSet(int reference, int wholeNumber, double decimal, boolean isNegative, double fullNumber) {
        // fullNumber becomes a decimal string, so picking 5 shows 5.0.
        repsClick.views.repsButton.setText("" + fullNumber);
    }
}
