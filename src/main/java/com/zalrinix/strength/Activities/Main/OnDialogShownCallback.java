package com.zalrinix.strength.Activities.Main;

import com.afollestad.materialdialogs.l;

/**
 * OnDialogShownCallback
 */
class OnDialogShownCallback extends l {

    final MainActivity activity;

    OnDialogShownCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super.a(dialog);
        // The routine is deleted once the dialog calls back through this method.
        activity.deleteRoutine();
    }
}
