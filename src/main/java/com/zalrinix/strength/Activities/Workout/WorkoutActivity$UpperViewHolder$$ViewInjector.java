/*
 * Binds the upper panel's views for WorkoutActivity.UpperViewHolder from the source that
 * ButterKnife's Finder searches, which is the activity passed in by the holder's constructor, so
 * that activity's content view must already be set. Each lookup uses findRequiredView, which fails
 * the injection when an id is absent. Seven of the views are cast to their field types, while
 * upperContainer is stored as a plain View without a cast. The ids are the same ones named in the
 * holder's @InjectView annotations. reset puts all eight fields back to null, and the holder
 * cannot be used again until it is injected again.
 */
package com.zalrinix.strength.Activities.Workout;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrinix.strength.free.R;

public class WorkoutActivity$UpperViewHolder$$ViewInjector implements ButterKnife.Injector<WorkoutActivity.UpperViewHolder> {
  @Override
  public void inject(ButterKnife.Finder finder, WorkoutActivity.UpperViewHolder target, Object source) {
    View view;
    target.weightPicker = finder.castView((view = finder.findRequiredView(source, R.id.picker_in_workout_weight, "field 'weightPicker'")), R.id.picker_in_workout_weight, "field 'weightPicker'");
    target.repsPicker = finder.castView((view = finder.findRequiredView(source, R.id.picker_in_workout_reps, "field 'repsPicker'")), R.id.picker_in_workout_reps, "field 'repsPicker'");
    target.timer = finder.castView((view = finder.findRequiredView(source, R.id.textview_in_workout_rest_timer, "field 'timer'")), R.id.textview_in_workout_rest_timer, "field 'timer'");
    target.checkButton = finder.castView((view = finder.findRequiredView(source, R.id.circlebutton_in_workout_check, "field 'checkButton'")), R.id.circlebutton_in_workout_check, "field 'checkButton'");
    target.mult = finder.castView((view = finder.findRequiredView(source, R.id.textview_in_workout_mult, "field 'mult'")), R.id.textview_in_workout_mult, "field 'mult'");
    target.weightHint = finder.castView((view = finder.findRequiredView(source, R.id.textview_in_workout_weight_hint, "field 'weightHint'")), R.id.textview_in_workout_weight_hint, "field 'weightHint'");
    target.repsHint = finder.castView((view = finder.findRequiredView(source, R.id.textview_in_workout_reps_hint, "field 'repsHint'")), R.id.textview_in_workout_reps_hint, "field 'repsHint'");
    target.upperContainer = view = finder.findRequiredView(source, R.id.relativelayout_in_workout_upper, "field 'upperContainer'");
  }

  @Override
  public void reset(WorkoutActivity.UpperViewHolder target) {
    target.weightPicker = null;
    target.repsPicker = null;
    target.timer = null;
    target.checkButton = null;
    target.mult = null;
    target.weightHint = null;
    target.repsHint = null;
    target.upperContainer = null;
  }
}
