package com.zalrinix.strength.Activities.Auth.Frags;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalrinix.strength.free.R;

/**
 * Holds the connect button and the success message. Exactly one of them is visible at a time.
 */
class GoogleFit$ViewHolder {
  final GoogleFit fragment;

  @InjectView(R.id.button_connect_fit)
  Button connectFitButton;
  @InjectView(R.id.textview_fit_connected_success)
  TextView connectedFeedback;

  /**
   * Views are injected before use. The fragment's host must be non-null, or reading the connection
   * state throws.
   */
  GoogleFit$ViewHolder(GoogleFit fragment, View view) {
    this.fragment = fragment;
    ButterKnife.inject(this, view);
    final boolean isFitConnected = fragment.host.isFitConnected();
    connectedFeedback.setVisibility(isFitConnected ? View.VISIBLE : View.GONE);
    connectFitButton.setVisibility(!isFitConnected ? View.VISIBLE : View.GONE);
  }

  public void setClickListener(View.OnClickListener listener) {
    connectFitButton.setOnClickListener(listener);
  }

  /**
   * true shows the message and hides the button; false does the reverse.
   */
  public void setConnected(boolean isFitConnected) {
    connectedFeedback.setVisibility(isFitConnected ? View.VISIBLE : View.GONE);
    connectFitButton.setVisibility(!isFitConnected ? View.VISIBLE : View.GONE);
  }
}
