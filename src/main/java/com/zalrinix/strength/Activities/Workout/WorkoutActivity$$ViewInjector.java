/*
 * Binds WorkoutActivity's set-list RecyclerView by view id during ButterKnife injection and fails
 * when the id is absent; reset clears the field so the activity no longer holds the view.
 */
package com.zalrinix.strength.Activities.Workout;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrinix.strength.free.R;

public class WorkoutActivity$$ViewInjector implements ButterKnife.Injector<WorkoutActivity> {
  @Override
  public void inject(ButterKnife.Finder finder, WorkoutActivity target, Object source) {
    View view;
    target.mRecyclerView = finder.castView((view = finder.findRequiredView(source, R.id.recyclerview_in_workout_sets, "field 'mRecyclerView'")), R.id.recyclerview_in_workout_sets, "field 'mRecyclerView'");
  }

  @Override
  public void reset(WorkoutActivity target) {
    target.mRecyclerView = null;
  }
}
