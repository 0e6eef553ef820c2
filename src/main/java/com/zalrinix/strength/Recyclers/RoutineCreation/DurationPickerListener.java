/*
 * Receives the value picked in the duration dialog, writes it as the button's text and saves it as
 * the routine's duration.
 */
package com.zalrinix.strength.Recyclers.RoutineCreation;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;

class DurationPickerListener implements NumberPickerDialogFragment.NumberPickerDialogHandler {

    final DurationClickListener clickListenerOwner;

    DurationPickerListener(DurationClickListener owner) {
        clickListenerOwner = owner;
    }

    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
        String durationButtonText = clickListenerOwner.repeatLabel + " " + String.valueOf(number) + " ";
        // Plural is chosen from fullNumber while the shown number is number; both must agree for
        // the wording to match.
        durationButtonText = fullNumber > 1 ? durationButtonText + clickListenerOwner.timesLabel.toLowerCase() : durationButtonText + clickListenerOwner.timeLabel.toLowerCase();
        clickListenerOwner.durationButton.setText(durationButtonText);
        // A pick of 0 is stored and labelled with the singular word here. A later
        // bindRoutineMetadata shows the plain duration label instead, because it needs a duration
        // above 0.
        clickListenerOwner.adapter.getRoutine().setDuration(number);
    }

}
