/*
 * Runs a two-step sign-in wizard in which step 0 shows the GooglePlus fragment and step 1 shows
 * the GoogleFit fragment, each added to the back stack. Both API clients connect in onStart. A
 * sign-in tap sets the requested flag and connects, and the connection callbacks then call
 * completePlusLogin or completeFitLogin, which notify the registered LoginCallback, save the
 * enabled flag and advance the step when the user asked. Failures that have a resolution start it
 * with request code 101 or 102, and onActivityResult reconnects on success.
 */
package com.zalrinix.strength.Activities.Auth;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.zalrinix.strength.Activities.Auth.Frags.FitAuthHost;
import com.zalrinix.strength.Activities.Auth.Frags.GoogleFit;
import com.zalrinix.strength.Activities.Auth.Frags.GooglePlus;
import com.zalrinix.strength.Activities.Auth.Frags.PlusAuthHost;
import com.zalrinix.strength.apiclient.ApiClientFactory;
import com.zalrinix.strength.apiclient.ApiType;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.AppTheme;
import com.zalrinix.strength.util.PrefKey;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import io.fabric.sdk.android.Fabric;

public class AuthActivity extends AppCompatActivity implements FitAuthHost, PlusAuthHost {
    /**
     * Set through registerListener and registerFitListener; each complete*Login call does nothing
     * while its callback is null.
     */
    LoginCallback plusCallback;
    LoginCallback fitCallback;

    GoogleApiClient plusClient;
    /**
     * True while a Plus resolution activity is showing. It blocks a second resolution and is
     * cleared in onActivityResult.
     */
    boolean plusResolving;
    /**
     * Set only when the user taps the Plus sign-in button and never cleared; completePlusLogin
     * advances the step only once it is set.
     */
    boolean plusRequested;
    ConnectionResult plusConnectionResult;

    GoogleApiClient fitClient;
    boolean fitResolving;
    boolean fitRequested;
    ConnectionResult fitConnectionResult;

    /**
     * Mirror the PLUS_ENABLED and FIT_ENABLED preferences and change together with them through
     * savePlusEnabled and saveFitEnabled.
     */
    boolean plusEnabled;
    boolean fitEnabled;

    @InjectView(R.id.button_log_in_next)
    Button mButtonNext;

    @InjectView(R.id.button_log_in_back)
    Button mButtonBack;

    /**
     * 0 shows the Plus step and 1 the Fit step; the value is kept in line with the fragment back
     * stack.
     */
    private int step = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that views are inflated with it.
        setTheme(AppTheme.getPrimaryStyle(this));
        super.onCreate(savedInstanceState);

        // The resolving flags and the step survive recreation, so a resolution dialog already on
        // screen is not launched a second time.
        if (savedInstanceState != null) {
            plusResolving = savedInstanceState.getBoolean("plus_intent_in_progress");
            fitResolving = savedInstanceState.getBoolean("fit_intent_in_progress");
            step = savedInstanceState.getInt("step");
        }

        // Loaded before the clients are built, because their failure listeners read plusEnabled
        // and fitEnabled.
        loadEnabledFlags();

        initPlusClient();
        initFitClient();

        setContentView(R.layout.activity_log_in);
        // showStep runs before injection, but updateNavButtons needs the injected buttons, so it
        // must come after ButterKnife.inject. A recreated activity gets its step's fragment and
        // back stack back from the fragment manager.
        if (savedInstanceState == null) {
            showStep(step);
        }

        ButterKnife.inject(this);
        Fabric.with(this, new Crashlytics.Builder().build());

        updateNavButtons();
    }

    /**
     * Connects both clients each time the activity becomes visible. onConnected then completes the
     * login, but the step advances only if the user tapped sign-in.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (plusClient != null) {
            plusClient.connect();
        }

        if (fitClient != null) {
            fitClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the login as completed on every stop, including when the activity only goes to the
        // background.
        saveLoginCompleted(true);

        // Only connected clients are disconnected; a client that is still connecting is left as it
        // is.
        if (plusClient.isConnected()) {
            plusClient.disconnect();
        }

        if (fitClient.isConnected()) {
            fitClient.disconnect();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("step", step);
        outState.putBoolean("plus_intent_in_progress", plusResolving);
        outState.putBoolean("fit_intent_in_progress", fitResolving);
    }

    private void initPlusClient() {
        plusClient = ApiClientFactory.create(
                ApiType.PLUS,
                this,
                new PlusConnectionCallbacks(this),
                new PlusConnectionFailedListener(this));
    }

    private void initFitClient() {
        fitClient = ApiClientFactory.create(
                ApiType.FIT,
                this,
                new FitConnectionCallbacks(this),
                new FitConnectionFailedListener(this));
    }

    /**
     * The flag is raised before the resolution starts, so further failure callbacks skip it. It is
     * lowered again if the intent cannot be sent, so a later failure can retry. Request code 101
     * is the one onActivityResult matches.
     */
    final void resolvePlusFailure() {
        if (!plusResolving) {
            try {
                Log.d("PlusApiClient", "Attempting to resolve failed connection");
                plusResolving = true;
                plusConnectionResult.startResolutionForResult(this, 101);
            } catch (IntentSender.SendIntentException e) {
                Log.e("PlusApiClient", "Exception while starting resolution activity", e);
                plusResolving = false;
            }
        }
    }

    /**
     * Works like resolvePlusFailure but for the Fit client, with request code 102.
     */
    final void resolveFitFailure() {
        if (!fitResolving) {
            try {
                Log.d("FitApiClient", "Attempting to resolve failed connection");
                fitResolving = true;
                fitConnectionResult.startResolutionForResult(this, 102);
            } catch (IntentSender.SendIntentException e) {
                Log.e("FitApiClient", "Exception while starting resolution activity", e);
                fitResolving = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // The resolving flag is cleared whatever the result. A reconnect starts only on RESULT_OK
        // and only when the client is neither connecting nor connected, which avoids a duplicate
        // connect.
        if (requestCode == 101) {
            plusResolving = false;

            if (responseCode == RESULT_OK &&
                    !plusClient.isConnecting() &&
                    !plusClient.isConnected()) {
                plusClient.connect();
            }
        }

        if (requestCode == 102) {
            fitResolving = false;

            if (responseCode == RESULT_OK &&
                    !fitClient.isConnecting() &&
                    !fitClient.isConnected()) {
                fitClient.connect();
            }
        }
    }

    /**
     * Keeps the field and the stored preference equal; apply writes the preference asynchronously.
     */
    final void savePlusEnabled(boolean value) {
        plusEnabled = value;
        PrefKey.editPrefs(this).putBoolean(PrefKey.PLUS_ENABLED.prefName, value).apply();
    }

    final void saveFitEnabled(boolean value) {
        fitEnabled = value;
        PrefKey.editPrefs(this).putBoolean(PrefKey.FIT_ENABLED.prefName, value).apply();
    }

    private void saveLoginCompleted(boolean value) {
        PrefKey.editPrefs(this).putBoolean(PrefKey.LOGIN_COMPLETED.prefName, value).apply();
    }

    private void loadEnabledFlags() {
        SharedPreferences prefs = PrefKey.getPrefs(this);
        plusEnabled = prefs.getBoolean(PrefKey.PLUS_ENABLED.prefName, false);
        fitEnabled = prefs.getBoolean(PrefKey.FIT_ENABLED.prefName, false);
    }

    @Override
    public void onBackPressed() {
        // On step 1, Back pops to step 0; on step 0 it finishes the activity instead of popping
        // the first fragment.
        if (hasPreviousStep()) {
            goBack();
            updateNavButtons();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The requested flag is set even when Plus is already enabled, and in that case
            // nothing else happens. Otherwise a connected client completes at once, while an
            // unconnected one completes later in onConnected.
            case R.id.sign_in_plus_button:
                plusRequested = true;
                if (!plusEnabled) {
                    if (!plusClient.isConnected()) {
                        plusClient.connect();
                    } else {
                        completePlusLogin();
                    }
                }
                break;
            case R.id.button_connect_fit:
                fitRequested = true;
                if (!fitEnabled) {
                    if (!fitClient.isConnected()) {
                        fitClient.connect();
                    } else {
                        completeFitLogin();
                    }
                }
                break;
            default:
        }
    }

    final void completePlusLogin() {
        // Without a registered callback, the connection is ignored and the flag is not saved.
        if (plusCallback != null) {
            plusCallback.onLoginReady();
            savePlusEnabled(true);

            // Only a user request moves the wizard on, here from step 0 to step 1.
            if (plusRequested) {
                goNext();
                updateNavButtons();
            }
        }
    }

    final void completeFitLogin() {
        if (fitCallback != null) {
            fitCallback.onLoginReady();
            saveFitEnabled(true);
            // On step 1 there is no next step, so goNext finishes the activity.
            if (fitRequested) {
                goNext();
            }
        }
    }

    @OnClick({R.id.button_log_in_next, R.id.button_log_in_back})
    void onNavClick(View view) {
        switch (view.getId()) {
            case R.id.button_log_in_next:
                goNext();
                break;
            case R.id.button_log_in_back:
                goBack();
                break;
            default:
        }

        updateNavButtons();
    }

    private void updateNavButtons() {
        if (!hasPreviousStep()) {
            mButtonBack.setVisibility(View.GONE);
        } else {
            mButtonBack.setVisibility(View.VISIBLE);
        }

        if (!hasNextStep()) {
            String label = getResources().getString(R.string.finish);
            mButtonNext.setText(label);
        } else {
            String label = getResources().getString(R.string.next);
            mButtonNext.setText(label);
        }
    }

    private boolean hasNextStep() {
        // There are only two steps, 0 and 1, and showStep has no case for any other.
        return step < 1;
    }

    private boolean hasPreviousStep() {
        return step > 0;
    }

    private void goNext() {
        if (hasNextStep()) {
            showStep(step + 1);
        } else {
            finish();
        }
    }

    private void goBack() {
        if (hasPreviousStep()) {
            // The step is lowered together with the back stack pop, so the field matches the
            // fragment on screen.
            step--;
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    private void showStep(int stepNum) {
        this.step = stepNum;
        FragmentManager fManager = getSupportFragmentManager();

        switch (stepNum) {
            case 0:
                // Each step replaces the container and goes on the back stack, so popBackStack
                // brings back the previous step's fragment with the reverse slide animations.
                fManager.beginTransaction()
                        .setCustomAnimations(
                                R.anim.fragment_slide_in_right,
                                R.anim.fragment_slide_out_left,
                                R.anim.fragment_slide_in_left,
                                R.anim.fragment_slide_out_right)
                        .replace(R.id.fragment_log_in_container, GooglePlus.newInstance(), "com.e13.frag.log_in_plus")
                        .addToBackStack(null)
                        .commit();
                break;
            case 1:
                fManager.beginTransaction()
                        .setCustomAnimations(
                                R.anim.fragment_slide_in_right,
                                R.anim.fragment_slide_out_left,
                                R.anim.fragment_slide_in_left,
                                R.anim.fragment_slide_out_right)
                        .replace(R.id.fragment_log_in_container, GoogleFit.newInstance(), "com.e13.frag.log_in_fit")
                        .addToBackStack(null)
                        .commit();
                break;
            default:
        }
    }

    /**
     * The Connected methods report the live client state, while the Available methods report the
     * saved enabled flag.
     */
    @Override
    public boolean isPlusConnected() {
        return plusClient.isConnected();
    }

    @Override
    public boolean isPlusAvailable() {
        return plusEnabled;
    }

    @Override
    public boolean isFitConnected() {
        return fitClient.isConnected();
    }

    @Override
    public boolean isFitAvailable() {
        return fitEnabled;
    }

    /**
     * Replaces any earlier callback, so only one listener per client is kept.
     */
    @Override
    public void registerListener(LoginCallback loginCallback) {
        plusCallback = loginCallback;
    }

    @Override
    public void registerFitListener(LoginCallback loginCallback) {
        fitCallback = loginCallback;
    }
}
