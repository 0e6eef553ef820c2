/*
 * Toolbar navigation listener that sends each click to the help activity's back handling.
 */
package com.zalrinix.strength.Activities.Help;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
  final HelpActivity activity;

  BackButtonListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
