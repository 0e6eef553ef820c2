/*
 * Button handling for a suggested set weight: positive copies the stored weight into the
 * activity's upper view holder; neutral runs the parent's negative handling, then opens the
 * PlateDialogs weight dialog using the activity's dark-theme flag.
 */
package com.zalrinix.strength.Activities.Workout;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrinix.strength.ui.PlateDialogs;

class SetDialogCallback extends MaterialDialog.ButtonCallback {

	final WorkoutActivity activity;
	final double weight;
	final Context context;

	SetDialogCallback(
		WorkoutActivity activity, double weight, Context context) {

		this.activity = activity;
		this.weight = weight;
		this.context = context;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		super.onPositive(dialog);
		activity.upperViewHolder.setWeight(weight);
	}

	@Override
	public void onNeutral(MaterialDialog dialog) {
		super.onNegative(dialog);
		PlateDialogs.showWeightDialog(
			context,
			false,
			activity.useDarkTheme);
	}
}
