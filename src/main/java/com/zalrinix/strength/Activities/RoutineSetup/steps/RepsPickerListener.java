package com.zalrinix.strength.Activities.RoutineSetup.steps;

import com.doomonafireball.betterpickers.numberpicker.g;

/**
 * Writes the picked reps into the current page's reps button.
 */
class RepsPickerListener implements g {

    final RepsClickListener repsClick;

    RepsPickerListener(RepsClickListener listener) {
        repsClick = listener;
    }

    @Override
    public void a(int reference, int wholeNumber, double decimal, boolean isNegative, double fullNumber) {
        // Stores the text only; it is checked later by validateCurrentPage.
        repsClick.views.repsButton.setText("" + fullNumber);
    }
}
