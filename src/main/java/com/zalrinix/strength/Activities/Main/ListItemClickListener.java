/*
 * Maps the row chosen in the single-choice routine list to its id, so ids must be in the same
 * order as the list rows.
 */
package com.zalrinix.strength.Activities.Main;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Makes the routine picked in the switch-routine list the active one.
 */
class ListItemClickListener implements MaterialDialog.ListCallbackSingleChoice {

    final MainActivity activity;
    final long[] ids;

    ListItemClickListener(MainActivity activity, long[] ids) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {
        // Returning true accepts the selection.
        activity.setActiveRoutine(ids[position]);
        return true;
    }
}
