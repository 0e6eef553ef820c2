package com.zalrinix.strength.Activities.Auth.Frags;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalrinix.strength.free.R;
import com.google.android.gms.common.SignInButton;

/**
 * Holds the sign-in button and the success message. Exactly one of them is visible at a time.
 */
class GooglePlus$ViewHolder {
  final GooglePlus fragment;

  @InjectView(R.id.sign_in_plus_button)
  SignInButton googleSignInButton;
  @InjectView(R.id.textview_plus_connected_success)
  TextView connectedFeedback;

  /**
   * Requires a fragment whose host is already set. The views are injected before their visibility
   * is set.
   */
  GooglePlus$ViewHolder(GooglePlus fragment, View view) {
    this.fragment = fragment;
    ButterKnife.inject(this, view);
    final boolean isPlusConnected = fragment.host.isPlusConnected();
    connectedFeedback.setVisibility(isPlusConnected ? View.VISIBLE : View.GONE);
    googleSignInButton.setVisibility(!isPlusConnected ? View.VISIBLE : View.GONE);
    // Uses the wide button style, which has room for text.
    googleSignInButton.setSize(SignInButton.SIZE_WIDE);
  }

  public void setClickListener(View.OnClickListener listener) {
    googleSignInButton.setOnClickListener(listener);
  }

  public void setConnected(boolean isPlusConnected) {
    connectedFeedback.setVisibility(isPlusConnected ? View.VISIBLE : View.GONE);
    googleSignInButton.setVisibility(!isPlusConnected ? View.VISIBLE : View.GONE);
  }
}
