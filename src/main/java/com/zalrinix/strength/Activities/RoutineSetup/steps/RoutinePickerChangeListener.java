/*
 * Refreshes the routine hint each time the user moves the routine picker to a new index.
 */
package com.zalrinix.strength.Activities.RoutineSetup.steps;

import android.widget.NumberPicker;

class RoutinePickerChangeListener implements NumberPicker.OnValueChangeListener {

    final RoutinePickerView view;

    RoutinePickerChangeListener(RoutinePickerView view) {
        this.view = view;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        view.updateHint(newVal);
    }
}
