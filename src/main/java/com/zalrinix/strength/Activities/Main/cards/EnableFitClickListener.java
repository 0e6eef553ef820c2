package com.zalrinix.strength.Activities.Main.cards;

import android.view.View;

/**
 * Asks the host for Fit access when the enable button is tapped.
 */
class EnableFitClickListener implements View.OnClickListener {

    final FitHistoryFragment fragment;

    EnableFitClickListener(FitHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The Fit access request goes to the host; this fragment does not enable Fit itself.
        fragment.host.requestFitAccess();
    }
}
