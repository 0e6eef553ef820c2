/*
 * Binds the activity's Next and Back buttons to mButtonNext and mButtonBack and gives each one a
 * debouncing click listener that forwards to onNavClick. reset clears both fields so the activity
 * stops holding the views.
 */
package com.zalrinix.strength.Activities.Auth;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrinix.strength.free.R;

public class AuthActivity$$ViewInjector implements ButterKnife.Injector<AuthActivity> {
    @Override
    public void inject(ButterKnife.Finder finder, final com.zalrinix.strength.Activities.Auth.AuthActivity target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks the id, and the text given here names the
        // field and method in that error.
        view = finder.findRequiredView(source, R.id.button_log_in_next, "field 'mButtonNext' and method 'onNavClick'");
        target.mButtonNext = finder.castView(view, R.id.button_log_in_next, "field 'mButtonNext'");
        view.setOnClickListener(new NextClickListener(this, target));
        view = finder.findRequiredView(source, R.id.button_log_in_back, "field 'mButtonBack' and method 'onNavClick'");
        target.mButtonBack = finder.castView(view, R.id.button_log_in_back, "field 'mButtonBack'");
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void reset(com.zalrinix.strength.Activities.Auth.AuthActivity target) {
        target.mButtonNext = null;
        target.mButtonBack = null;
    }
}
