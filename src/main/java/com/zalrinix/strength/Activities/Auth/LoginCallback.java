/*
 * AuthActivity calls this when a client has connected, before the enabled flag is saved.
 */
package com.zalrinix.strength.Activities.Auth;

public interface LoginCallback {
    void onLoginReady();
}
