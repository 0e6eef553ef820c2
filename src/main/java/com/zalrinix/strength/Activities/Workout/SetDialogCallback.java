package com.zalrinix.strength.Activities.Workout;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.l;
import com.zalrinix.strength.ui.PlateDialogs;

/**
 * Confirms a weight for a set. The weight is captured when the dialog is created, not read back
 * from the dialog.
 */
class SetDialogCallback extends l {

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
	public void a(MaterialDialog dialog) {
		super.a(dialog);
		// Applies the captured weight to the header view holder.
		activity.upperViewHolder.setWeight(weight);
	}

	@Override
	public void c(MaterialDialog dialog) {
		super.b(dialog);
		PlateDialogs.showWeightDialog(
			context,
			false,
			activity.useDarkTheme);
	}
}
