/*
 * Binds the routine creator's toolbar and recycler view from the given source into the activity's
 * fields. It fails with the quoted field name if either required view is absent. reset sets both
 * fields back to null.
 */
package com.zalrinix.strength.Activities.RoutineCreator;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalrinix.strength.free.R;

public class RoutineCreatorActivity$$ViewInjector implements Injector<RoutineCreatorActivity> {
  @Override
  public void inject(Finder finder, final RoutineCreatorActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerview_routine_creator, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview_routine_creator, "field 'mRecyclerView'");
  }

  @Override
  public void reset(RoutineCreatorActivity target) {
    target.toolbar = null;
    target.mRecyclerView = null;
  }
}
