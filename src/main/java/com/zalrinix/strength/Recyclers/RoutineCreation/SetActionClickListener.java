/*
 * Handles a day card's add-set button and each set row's delete and edit buttons, acting on the
 * workout that the card's position maps to.
 */
package com.zalrinix.strength.Recyclers.RoutineCreation;

import android.view.View;

import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.ProgressiveSetBuilder;
import com.zalrinix.strength.Activities.RoutineCreator.SetCreatorDialog;
import com.zalrinix.strength.free.R;

class SetActionClickListener implements View.OnClickListener {

    final ViewHolder holder;
    final ExerciseSet set;

    SetActionClickListener(ViewHolder holder, ExerciseSet set) {
        this.holder = holder;
        this.set = set;
    }

    @Override
    public void onClick(View v) {
        // Card positions are two ahead of the workout keys
        int workoutKey = holder.getAdapterPosition() - 2;
        // Acts only on the card's action button and a set row's delete and edit buttons; other
        // views are ignored.
        switch(v.getId()) {
            case R.id.cardview_action_button:
                SetCreatorDialog dialog = new SetCreatorDialog();
                // The new set's index is one past the current count, so a workout with 2 sets
                // opens the dialog for set 3.
                dialog.showDialog(holder.adapter, workoutKey, holder.adapter.getSetCount(workoutKey) + 1);
                break;
            case R.id.button_list_item_routine_creator_action_delete:
                // Removes the set by its index from this card's workout, then rebinds the card so
                // its rows are rebuilt without it.
                holder.adapter.getRoutine().removeSet(set.getIndex(), workoutKey);
                holder.adapter.notifyChanged(holder.getAdapterPosition());
                break;
            case R.id.button_list_item_routine_creator_action_edit:
                // The set must be a ProgressiveSetBuilder or this cast throws.
                new SetCreatorDialog().showDialog(holder.adapter, workoutKey, (ProgressiveSetBuilder) set);
                break;
            default:
        }
    }

}
