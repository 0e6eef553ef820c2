package com.zalrinix.strength.Activities.Main;

import com.afollestad.materialdialogs.l;

/**
 * Deletes the active routine when the delete dialog is confirmed.
 */
class DeleteRoutineCallback extends l {

    final MainActivity activity;

    DeleteRoutineCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super.a(dialog);
        // The routine is deleted once the dialog calls back through this method.
        activity.deleteRoutine();
    }
}
