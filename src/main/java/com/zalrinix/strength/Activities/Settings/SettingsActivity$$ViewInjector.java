/*
 * Runs during ButterKnife.inject to fill the activity's toolbar field from the view with id
 * toolbar, failing if that view is absent. reset sets the field back to null.
 */
package com.zalrinix.strength.Activities.Settings;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrinix.strength.free.R;

public class SettingsActivity$$ViewInjector implements ButterKnife.Injector<SettingsActivity> {
  @Override public void inject(final ButterKnife.Finder finder, final SettingsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void reset(SettingsActivity target) {
    target.toolbar = null;
  }
}
