package com.zalrinix.strength.Activities.Main;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Deletes the active routine when the delete dialog is confirmed.
 */
class DeleteRoutineCallback extends MaterialDialog.ButtonCallback {

    final MainActivity activity;

    DeleteRoutineCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Only the positive button is overridden here; cancel leaves the routine in place.
        super.onPositive(dialog);
        // The routine is deleted once the dialog calls back through this method.
        activity.deleteRoutine();
    }
}
