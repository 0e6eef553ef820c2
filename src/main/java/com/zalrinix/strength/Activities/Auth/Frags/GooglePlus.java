/*
 * Fragment that shows either a Plus sign-in button or a connected message, following the same
 * pattern as GoogleFit but working against PlusAuthHost. The host is attached and registered in
 * onAttach and queried in onCreateView and the ViewHolder, and it receives every button click.
 * onLoginReady flips the holder to the connected message. Views are bound in onCreateView and
 * released in onDestroyView, so viewHolder is null outside that span.
 */
package com.zalrinix.strength.Activities.Auth.Frags;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalrinix.strength.Activities.Auth.LoginCallback;
import com.zalrinix.strength.free.R;
import com.google.android.gms.common.SignInButton;

public class GooglePlus extends Fragment implements View.OnClickListener, LoginCallback {
  public GooglePlus() {
    // public empty ctor needed
  }

  public ViewHolder viewHolder;

  /**
   * Set in onAttach and cleared in onDetach, so code that reads it runs between those two calls.
   */
  PlusAuthHost host;

  public static GooglePlus newInstance() {
    return new GooglePlus();
  }

  /**
   * The host must implement PlusAuthHost. Here the fragment registers through registerListener,
   * not registerFitListener.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      host = (PlusAuthHost) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement interface");
    }
    host.registerListener(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    host = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.reset(viewHolder);
    viewHolder = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_log_in_plus, container, false);
    viewHolder = new ViewHolder(this, rootView);
    viewHolder.setClickListener(this);
    // The final visibility needs both isPlusAvailable and isPlusConnected to be true; otherwise
    // the sign-in button shows even if the constructor found a connection.
    viewHolder.setConnected(host.isPlusAvailable() && host.isPlusConnected());
    return rootView;
  }

  @Override
  public void onClick(View v) {
    host.onClick(v);
  }

  @Override
  public void onLoginReady() {
    // viewHolder is null when the callback arrives with no view, so the update is skipped.
    if (viewHolder != null)
      viewHolder.setConnected(true);
  }

  static class ViewHolder {
    final GooglePlus fragment;

    @InjectView(R.id.sign_in_plus_button)
    SignInButton googleSignInButton;
    @InjectView(R.id.textview_plus_connected_success)
    TextView connectedFeedback;

    ViewHolder(GooglePlus fragment, View view) {
      this.fragment = fragment;
      ButterKnife.inject(this, view);
      final boolean isPlusConnected = fragment.host.isPlusConnected();
      connectedFeedback.setVisibility(isPlusConnected ? View.VISIBLE : View.GONE);
      googleSignInButton.setVisibility(!isPlusConnected ? View.VISIBLE : View.GONE);
      // The wide size is applied once, at construction; setConnected later changes only
      // visibility.
      googleSignInButton.setSize(SignInButton.SIZE_WIDE);
    }

    public void setClickListener(View.OnClickListener listener) {
      googleSignInButton.setOnClickListener(listener);
    }

    /**
     * Exactly one of the two views is visible: true shows the message and hides the button, and
     * false does the reverse.
     */
    public void setConnected(boolean isPlusConnected) {
      connectedFeedback.setVisibility(isPlusConnected ? View.VISIBLE : View.GONE);
      googleSignInButton.setVisibility(!isPlusConnected ? View.VISIBLE : View.GONE);
    }
  }
}
