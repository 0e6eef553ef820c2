/*
 * Contract for an activity hosting the Plus login fragment: it forwards clicks, checks connection
 * and availability, and registers a listener.
 */
package com.zalrinix.strength.Activities.Auth.Frags;

import android.view.View;

import com.zalrinix.strength.Activities.Auth.LoginCallback;

public interface PlusAuthHost {
  public void onClick(View v);
  public boolean isPlusConnected();
  public boolean isPlusAvailable();
  public void registerListener(LoginCallback callback);
}
