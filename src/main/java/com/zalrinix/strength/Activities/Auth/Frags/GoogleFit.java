/*
 * Fragment that shows either a Fit connect button or a connected message, depending on its host
 * activity's state. onAttach casts the activity to FitAuthHost and registers the fragment as login
 * callback. onCreateView inflates the layout and builds a ViewHolder that reads host state and
 * toggles the two views. Button clicks go back to the host, and when the host reports login
 * through onLoginReady the holder switches to the connected message. Because onCreateView and the
 * holder read host, they rely on onAttach having run first.
 */
package com.zalrinix.strength.Activities.Auth.Frags;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalrinix.strength.Activities.Auth.LoginCallback;
import com.zalrinix.strength.free.R;

public class GoogleFit extends Fragment implements View.OnClickListener, LoginCallback {
  public GoogleFit() {
    // public empty ctor needed
  }

  public ViewHolder viewHolder;

  /**
   * Set in onAttach and cleared in onDetach, so code that reads it runs between those two calls.
   */
  FitAuthHost host;

  public static GoogleFit newInstance() {
    return new GoogleFit();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      host = (FitAuthHost) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement interface");
    }
    host.registerFitListener(this);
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
    View rootView = inflater.inflate(R.layout.fragment_log_in_fit, container, false);
      viewHolder = new ViewHolder(this, rootView);
    viewHolder.setClickListener(this);
    // The holder's constructor used isFitConnected alone, but this call decides the final state:
    // the message shows only when Fit is both available and connected. For example, available
    // false and connected true leaves the button showing.
    viewHolder.setConnected(host.isFitAvailable() && host.isFitConnected());
    return rootView;
  }

  @Override
  public void onClick(View v) {
    host.onClick(v);
  }

  @Override
  public void onLoginReady() {
    // The host may call this while no view exists, before onCreateView or after onDestroyView,
    // when viewHolder is null and the update is skipped.
    if (viewHolder != null)
      viewHolder.setConnected(true);
  }

  static class ViewHolder {
    final GoogleFit fragment;

    @InjectView(R.id.button_connect_fit)
    Button connectFitButton;
    @InjectView(R.id.textview_fit_connected_success)
    TextView connectedFeedback;

    ViewHolder(GoogleFit fragment, View view) {
      this.fragment = fragment;
      ButterKnife.inject(this, view);
      final boolean isFitConnected = fragment.host.isFitConnected();
      connectedFeedback.setVisibility(isFitConnected ? View.VISIBLE : View.GONE);
      connectFitButton.setVisibility(!isFitConnected ? View.VISIBLE : View.GONE);
    }

    public void setClickListener(View.OnClickListener listener) {
      connectFitButton.setOnClickListener(listener);
    }

    public void setConnected(boolean isFitConnected) {
      connectedFeedback.setVisibility(isFitConnected ? View.VISIBLE : View.GONE);
      connectFitButton.setVisibility(!isFitConnected ? View.VISIBLE : View.GONE);
    }
  }
}
