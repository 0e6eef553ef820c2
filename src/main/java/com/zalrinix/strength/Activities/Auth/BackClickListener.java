/*
 * Relays a debounced click on the Back button to AuthActivity.onNavClick, which decides the step
 * change; it also keeps the injector that created it.
 */
package com.zalrinix.strength.Activities.Auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final AuthActivity$$ViewInjector injector;
    final AuthActivity activity;

    BackClickListener(final AuthActivity$$ViewInjector injector,
                      final AuthActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onNavClick(view);
    }
}
