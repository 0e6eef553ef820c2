/*
 * Handles the confirm button of the dialog shown when back is pressed on the first setup page. It
 * records setup as completed, returns RESULT_CANCELED and closes RoutineSetupActivity.
 */
package com.zalrinix.strength.Activities.RoutineSetup;

import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrinix.strength.util.PrefKey;

/**
 * Callback for the dialog that asks the user to confirm cancelling the routine setup.
 */
class CancelRoutineCallback extends MaterialDialog.ButtonCallback {

    final RoutineSetupActivity activity;

    CancelRoutineCallback(RoutineSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        activity.getSharedPreferences(PrefKey.MASTER.prefName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(PrefKey.ROUTINE_SETUP_COMPLETED.prefName, true)
                .apply();

        // RESULT_CANCELED lets the caller tell this exit from finishSetup's RESULT_OK; on this
        // path no routine is built or saved.
        activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
        activity.finish();
    }
}
