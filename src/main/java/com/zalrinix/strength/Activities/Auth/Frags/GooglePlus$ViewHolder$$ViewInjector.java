/*
 * Binds GooglePlus.ViewHolder fields to the sign-in button and the connected message in an
 * inflated layout; ButterKnife.inject and ButterKnife.reset find this class by its name.
 */
package com.zalrinix.strength.Activities.Auth.Frags;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrinix.strength.free.R;

public class GooglePlus$ViewHolder$$ViewInjector implements ButterKnife.Injector<GooglePlus.ViewHolder> {
  /**
   * Both lookups are required, so a missing id fails here with the quoted field name in the
   * message.
   */
  @Override public void inject(ButterKnife.Finder finder, final GooglePlus.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_in_plus_button, "field 'googleSignInButton'");
    target.googleSignInButton = finder.castView(view, R.id.sign_in_plus_button, "field 'googleSignInButton'");
    view = finder.findRequiredView(source, R.id.textview_plus_connected_success, "field 'connectedFeedback'");
    target.connectedFeedback = finder.castView(view, R.id.textview_plus_connected_success, "field 'connectedFeedback'");
  }

  /**
   * Clearing both fields drops the holder's references to views of a destroyed layout.
   */
  @Override public void reset(GooglePlus.ViewHolder target) {
    target.googleSignInButton = null;
    target.connectedFeedback = null;
  }
}
