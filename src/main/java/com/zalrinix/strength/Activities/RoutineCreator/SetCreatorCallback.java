/*
 * Handles the set creator dialog's buttons. OK asks SetCreatorDialog to validate the inputs and
 * add or replace the set in the routine of the adapter's host. Only when that succeeds does it
 * close the dialog and refresh the changed day. Cancel just closes the dialog.
 */
package com.zalrinix.strength.Activities.RoutineCreator;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrinix.strength.Recyclers.RoutineCreation.RoutineCreationAdapter;
import com.zalrinix.strength.Recyclers.RoutineCreation.RoutineCreationHost;

class SetCreatorCallback extends MaterialDialog.ButtonCallback {

    final String nameError;
    final String weightError;
    final String repsError;
    final String constantError;
    final String percentageError;
    final SetCreatorDialog creator;
    final RoutineCreationAdapter routineAdapter;
    /**
     * Workout index in the routine builder, not the adapter row; the row is two further on.
     */
    final int position;
    final int setIndex;

    SetCreatorCallback(SetCreatorDialog creator, String nameError, String weightError, String repsError,
                                  String constantError, String percentageError,
                                  RoutineCreationAdapter routineAdapter, int position, int setIndex) {
        super();
        this.creator = creator;
        this.nameError = nameError;
        this.weightError = weightError;
        this.repsError = repsError;
        this.constantError = constantError;
        this.percentageError = percentageError;
        this.routineAdapter = routineAdapter;
        this.position = position;
        this.setIndex = setIndex;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // The adapter's delegate is cast to RoutineCreationHost, so it must be one, as
        // RoutineCreatorActivity is.
        boolean valid = creator.validateAndAdd(nameError, weightError, repsError, constantError, percentageError, (RoutineCreationHost) this.routineAdapter.getDelegate(), this.position, this.setIndex);
        if (valid) {
            // An invalid entry leaves the dialog open, with the field errors shown for correction.
            super.onPositive(dialog);
            dialog.dismiss();
            // Adding two skips the metadata and every-day rows, so workout 0 is row 2.
            routineAdapter.notifyChanged(position + 2);
        }
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        dialog.dismiss();
    }
}
