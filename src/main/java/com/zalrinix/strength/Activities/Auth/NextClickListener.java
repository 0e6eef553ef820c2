/*
 * Relays a debounced click on the Next button to AuthActivity.onNavClick, which advances the step
 * or finishes; it also keeps the injector that created it.
 */
package com.zalrinix.strength.Activities.Auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
    final AuthActivity$$ViewInjector injector;
    final AuthActivity activity;

    NextClickListener(final AuthActivity$$ViewInjector injector,
                  final AuthActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onNavClick(view);
    }
}
