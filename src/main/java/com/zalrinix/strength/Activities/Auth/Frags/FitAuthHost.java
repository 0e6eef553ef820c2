/*
 * Contract an activity fulfils to host the Fit login fragment: it forwards clicks, reports
 * connection state and registers a login listener.
 */
package com.zalrinix.strength.Activities.Auth.Frags;

import android.view.View;

import com.zalrinix.strength.Activities.Auth.LoginCallback;

public interface FitAuthHost {
  public void onClick(View v);
  public boolean isFitConnected();
  public boolean isFitAvailable();
  public void registerFitListener(LoginCallback callback);
}
