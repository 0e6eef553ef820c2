/*
 * On confirm, asks the host to open the chosen day, passing the routine's date as its id and the
 * day's id as the workout index; cancel does nothing beyond the base class.
 */
package com.zalrinix.strength.Activities.Main.cards;

import com.afollestad.materialdialogs.MaterialDialog;

import com.zalrinix.model.Exercise;

/**
 * Opens the chosen day's workout when the start dialog is confirmed.
 */
class ScheduleStartDialogCallback extends MaterialDialog.ButtonCallback {

    final ScheduleFragment fragment;
    final Exercise day;

    ScheduleStartDialogCallback(ScheduleFragment fragment, Exercise day) {
        this.fragment = fragment;
        this.day = day;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        fragment.host.startWorkout(fragment.program.getDate(), day.getId());
    }
}
