/*
 * Binds HelpActivity's toolbar field to the view with the toolbar id, failing if the content view
 * lacks it, and clears the field on reset.
 */
package com.zalrinix.strength.Activities.Help;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrinix.strength.free.R;

public class HelpActivity$$ViewInjector implements ButterKnife.Injector<HelpActivity> {
  @Override public void inject(ButterKnife.Finder finder, final HelpActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void reset(HelpActivity target) {
    target.toolbar = null;
  }
}
