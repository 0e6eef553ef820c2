/*
 * Binds GoogleFit.ViewHolder fields to views in an inflated layout; ButterKnife.inject and
 * ButterKnife.reset find this class by its name and call inject and reset.
 */
package com.zalrinix.strength.Activities.Auth.Frags;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrinix.strength.free.R;

public class GoogleFit$ViewHolder$$ViewInjector implements ButterKnife.Injector<GoogleFit.ViewHolder> {
  /**
   * Both lookups are required, so a layout lacking either id fails here, and the quoted field name
   * appears in the error.
   */
  @Override public void inject(ButterKnife.Finder finder, final GoogleFit.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_connect_fit, "field 'connectFitButton'");
    target.connectFitButton = finder.castView(view, R.id.button_connect_fit, "field 'connectFitButton'");
    view = finder.findRequiredView(source, R.id.textview_fit_connected_success, "field 'connectedFeedback'");
    target.connectedFeedback = finder.castView(view, R.id.textview_fit_connected_success, "field 'connectedFeedback'");
  }

  /**
   * Nulls both fields so the holder no longer references the views once the fragment's view is
   * destroyed.
   */
  @Override public void reset(GoogleFit.ViewHolder target) {
    target.connectFitButton = null;
    target.connectedFeedback = null;
  }
}
