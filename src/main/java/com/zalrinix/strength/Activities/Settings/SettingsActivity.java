/*
 * Shows the app's settings as a vertical list and performs each row's action: theme and unit
 * pickers, weight dialog, Fit data deletion, Drive backup and restore, sign-in, and Google+ or Fit
 * disconnect. onCreate applies the saved theme and creates the Google+ and Fit clients with this
 * package's callback classes. It then builds the row array and attaches an adapter, which calls
 * back into this activity to create and bind rows. The clients connect in onStart and disconnect
 * in onStop. A failure with a resolution is stored here and resolved by startResolutionForResult,
 * and request codes 101 and 102 come back through onActivityResult.
 */
package com.zalrinix.strength.Activities.Settings;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.backup.drive.billing.BillingHelper;
import com.backup.drive.billing.BillingListener;
import com.crashlytics.android.Crashlytics;
import com.zalrinix.model2.WeightUnit;
import com.zalrinix.strength.Activities.Auth.AuthActivity;
import com.zalrinix.strength.Activities.about.AboutLauncher;
import com.zalrinix.strength.Recyclers.settings.PositionListener;
import com.zalrinix.strength.Recyclers.settings.SettingsAdapter;
import com.zalrinix.strength.Recyclers.settings.SettingsViewHolder;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.Recyclers.base.ListDelegate;
import com.zalrinix.strength.analytics.Analytics;
import com.zalrinix.strength.apiclient.ApiClientFactory;
import com.zalrinix.strength.apiclient.ApiDisconnector;
import com.zalrinix.strength.apiclient.ApiType;
import com.zalrinix.strength.db.RoutineDatabase;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.ui.AdUtils;
import com.zalrinix.strength.ui.LegalDialogs;
import com.zalrinix.strength.ui.PlateDialogs;
import com.zalrinix.strength.util.AppTheme;
import com.zalrinix.strength.util.PrefKey;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import io.fabric.sdk.android.Fabric;

/**
 * Serves as the list's delegate: getLayoutResId, createViewHolder, bindViewHolder and isEnabled
 * supply the rows, and onItemClick receives a tapped row's position.
 */
public class SettingsActivity extends AppCompatActivity
        implements BillingListener, PositionListener, ListDelegate {

    /**
     * Package-private so SettingsActivity$$ViewInjector can assign it; it stays null until
     * ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.toolbar) Toolbar toolbar;
    /**
     * Read once in onCreate. A theme change recreates the activity, so this never goes stale while
     * the screen is shown.
     */
    private boolean darkTheme;

    /**
     * Kept as the shown version if the package lookup in onCreate throws.
     */
    private String appVersion = "unknown";
    /**
     * Created on the first backup or restore tap and reused by both afterwards.
     */
    private BillingHelper billingHelper;
    /**
     * Replaced with a new array after every row tap; position N in the list binds settingItems[N].
     */
    private SettingItem[] settingItems;
    private SettingsAdapter settingsAdapter;
    private RecyclerView recyclerView;

    // Tracker needs package access for the dialog callbacks
    Tracker analyticsTracker;

    // Google+ client and whether Google+ is enabled in the preferences
    GoogleApiClient plusApiClient;
    /**
     * Both enabled flags are loaded by loadPreferences during onCreate, before onStart connects
     * the clients. The failure listeners therefore read the saved values when deciding whether to
     * resolve a failure automatically.
     */
    boolean plusEnabled;
    // Is there a ConnectionResult resolution in progress?
    boolean plusIntentInProgress;
    // This ConnectionResult is needed for login
    ConnectionResult plusConnectionResult;

    // Google Fit client and whether Fit is enabled in the preferences
     GoogleApiClient fitApiClient;
     boolean fitEnabled;
    // Is there a ConnectionResult resolution in progress?
     boolean fitIntentInProgress;
    // This ConnectionResult is needed for login
     ConnectionResult fitConnectionResult;

    /**
     * Order matters: setTheme must come before super.onCreate and setContentView for the style to
     * apply to inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Apply chosen theme before being created
        setTheme(AppTheme.getPrimaryStyle(this));
        darkTheme = AppTheme.isDarkTheme(this);
        super.onCreate(savedInstanceState);
        // Present only when the activity is recreated, e.g. after rotation; on a first launch both
        // in-progress flags stay false.
        if (savedInstanceState != null) {
            plusIntentInProgress = savedInstanceState.getBoolean("plus_intent_in_progress");
            fitIntentInProgress = savedInstanceState.getBoolean("fit_intent_in_progress");
        }
        setContentView(R.layout.activity_settings);
        // Must follow setContentView, because injection looks up R.id.toolbar in the inflated
        // layout.
        ButterKnife.inject(this);
        Fabric.with(this, new Crashlytics.Builder().build());
        // The tracker is package-visible so ThemePickerCallback and UnitPickerCallback can send
        // events through it.
        analyticsTracker = Analytics.getTracker(getApplication());

        // The clients are only built here; connect happens in onStart.
        initPlusClient();
        initFitClient();

        // Get version name to display in the settings list
        try {
            // Must run before setupRecyclerView, since buildSettingItems puts appVersion into the
            // last row.
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        loadPreferences();
        setupRecyclerView();
        // Done after injection, because toolbar is null before that.
        setSupportActionBar(toolbar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null checks cover a client that ApiClientFactory did not supply.
        if (plusApiClient != null) plusApiClient.connect();
        if (fitApiClient != null) fitApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Each client disconnects only if connected. A null client raises a
            // NullPointerException, which is caught and logged to Crashlytics instead of crashing
            // onStop.
            if (plusApiClient.isConnected()) plusApiClient.disconnect();
            if (fitApiClient.isConnected()) fitApiClient.disconnect();
        } catch (NullPointerException npe) {
            Crashlytics.logException(npe);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Save whether the current connect intent is in progress
        bundle.putBoolean("plus_intent_in_progress", plusIntentInProgress);
        // Keys must match those read in onCreate, so a resolution dialog that is already open is
        // not started again after recreation.
        bundle.putBoolean("fit_intent_in_progress", fitIntentInProgress);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar is styled here, after onCreate has made it the support action bar. Returning
        // true shows the inflated help menu.
        setupToolbar();
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_feedback:
                sendFeedback();
                break;
            case R.id.action_privacy:
                LegalDialogs.showPrivacy(this);
                break;
            case R.id.action_disclaimer:
                LegalDialogs.showDisclaimer(this);
                break;
            case R.id.action_about:
                AboutLauncher.show(this);
                break;
            default:
                // Unrecognised ids go to the superclass, and its result is returned as handled.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.action_settings);
        toolbar.setBackgroundColor(AppTheme.getPrimaryColor(this));
        // A white chevron is used on dark themes and a black one otherwise, to contrast with the
        // primary colour.
        toolbar.setNavigationIcon(darkTheme ?
                R.drawable.ic_chevron_left_white_24dp : R.drawable.ic_chevron_left_black_24dp);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    private void loadPreferences() {
        // Get the shared preferences
        SharedPreferences preferences = getSharedPreferences(PrefKey.MASTER.prefName, MODE_PRIVATE);
        // Whether Google+ and Fit are enabled
        plusEnabled = preferences.getBoolean(PrefKey.PLUS_ENABLED.prefName, false);
        // Both flags default to false when the key has never been written.
        fitEnabled = preferences.getBoolean(PrefKey.FIT_ENABLED.prefName, false);
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_fragment_settings);
        // The row count never changes while the screen is shown, so the RecyclerView can skip
        // remeasuring for size changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Must run before setupAdapter, which reads settingItems.length.
        buildSettingItems();
        setupAdapter();
    }

    /**
     * Builds a new 17-entry array from string resources and appVersion on each call. Only the
     * version row sets a value; the other rows keep an empty value string.
     */
    private void buildSettingItems() {
        Resources resources = getResources();
        // General settings
        String generalSettings = resources.getString(R.string.settings_header_general);
        String theme = resources.getString(R.string.settings_item_theme);
        String customWeights = resources.getString(R.string.settings_item_available_weights);
        String units = resources.getString(R.string.units);

        // Data settings
        String dataSettings = resources.getString(R.string.settings_header_data);
        String storeInFit = resources.getString(R.string.settings_item_fit);
        String removeFitData = resources.getString(R.string.settings_item_delete_fit);
        String backupToDrive = resources.getString(R.string.settings_item_backup_to_drive);
        String restoreFromDrive = resources.getString(R.string.settings_item_restore_from_drive);

        // Account settings
        String accountSettings = resources.getString(R.string.settings_header_account);
        String loginToGoogle = resources.getString(R.string.settings_item_log_in_google);
        String disconnectPlus = resources.getString(R.string.settings_item_disconnect_plus);
        String disconnectFit = resources.getString(R.string.settings_item_disconnect_fit);

        // Miscellaneous settings
        String otherSettings = resources.getString(R.string.settings_header_misc);
        String sendUsageData = resources.getString(R.string.settings_analytics);
        String openSourceLicenses = resources.getString(R.string.settings_item_oss);
        String version = resources.getString(R.string.settings_item_version);

        // Array order is the contract with onItemClick: headers at 0, 4, 9 and 13, and the version
        // row at 16. Inserting a row shifts every later case.
        settingItems = new SettingItem[] {
                new SettingItem().setType(SettingItemType.HEADER).setTitle(generalSettings),
                new SettingItem().setType(SettingItemType.PICKER)
                        .setDescription(theme).setPrefKey(PrefKey.THEME),
                new SettingItem().setType(SettingItemType.PICKER).setDescription(customWeights),
                new SettingItem().setType(SettingItemType.PICKER).setDescription(units),
                new SettingItem().setType(SettingItemType.HEADER).setTitle(dataSettings),
                new SettingItem().setType(SettingItemType.SWITCH)
                        .setDescription(storeInFit).setPrefKey(PrefKey.FIT_ENABLED),
                new SettingItem().setType(SettingItemType.TWO_TEXT).setDescription(removeFitData),
                new SettingItem().setType(SettingItemType.TWO_TEXT).setDescription(backupToDrive),
                new SettingItem().setType(SettingItemType.TWO_TEXT).setDescription(restoreFromDrive),
                new SettingItem().setType(SettingItemType.HEADER).setTitle(accountSettings),
                new SettingItem().setType(SettingItemType.TWO_TEXT).setDescription(loginToGoogle),
                new SettingItem().setType(SettingItemType.TWO_TEXT).setDescription(disconnectPlus),
                new SettingItem().setType(SettingItemType.TWO_TEXT).setDescription(disconnectFit),
                new SettingItem().setType(SettingItemType.HEADER).setTitle(otherSettings),
                new SettingItem().setType(SettingItemType.SWITCH)
                        .setDescription(sendUsageData).setPrefKey(PrefKey.ANALYTICS_ENABLED),
                new SettingItem().setType(SettingItemType.TWO_TEXT).setDescription(openSourceLicenses),
                new SettingItem().setType(SettingItemType.TWO_TEXT)
                        .setDescription(version).setValue(appVersion),
        };
    }

    private void setupAdapter() {
        // The adapter's item count must equal settingItems.length, because bindViewHolder indexes
        // the array directly and a larger count would overflow it.
        settingsAdapter = new SettingsAdapter(this);
        // One item per setting row (17 rows).
        settingsAdapter.setItemCount(settingItems.length);
        recyclerView.setAdapter(settingsAdapter);
    }

    private void sendFeedback() {
        Intent feedback = new Intent(Intent.ACTION_SENDTO);
        feedback.setType("*/*");
        // An ACTION_SENDTO intent with a bare mailto: URI targets email apps, with recipient and
        // subject prefilled. startActivity throws ActivityNotFoundException if no app can handle
        // it.
        feedback.setData(Uri.parse("mailto:"));
        feedback.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        feedback.putExtra(Intent.EXTRA_SUBJECT, "Feedback from Strength for Android");
        startActivity(feedback);
    }

    /**
     * Each client gets its own callback and failure-listener instances, which hold this activity
     * and write its fields.
     */
    private void initPlusClient() {
        plusApiClient = ApiClientFactory.create(ApiType.PLUS, this,
                new PlusConnectionCallbacks(this), new PlusConnectionFailedListener(this));
    }

    private void initFitClient() {
        fitApiClient = ApiClientFactory.create(ApiType.FIT, this,
                new FitConnectionCallbacks(this), new FitConnectionFailedListener(this));
    }

    /* Helper methods that resolve a failed connection using the stored ConnectionResult */

    final void resolvePlusConnection() {
        // Precondition: plusConnectionResult has been stored by PlusConnectionFailedListener. The
        // flag is set before starting so a second failure callback does not stack another dialog.
        // It is reset on SendIntentException so a later failure can try again, and the result
        // returns to onActivityResult as code 101.
        if (!plusIntentInProgress) {
            try {
                Log.d("PlusApiClient", "Attempting to resolve failed connection");
                plusIntentInProgress = true;
                plusConnectionResult.startResolutionForResult(this, 101);
            } catch (IntentSender.SendIntentException e) {
                Log.e("PlusApiClient", "Exception while starting resolution activity", e);
                plusIntentInProgress = false;
            }
        }
    }

    /**
     * Same flow as resolvePlusConnection, for the Fit client and request code 102.
     */
    final void resolveFitConnection() {
        if (!fitIntentInProgress) {
            try {
                Log.d("FitApiClient", "Attempting to resolve failed connection");
                fitIntentInProgress = true;
                fitConnectionResult.startResolutionForResult(this, 102);
            } catch (IntentSender.SendIntentException e) {
                Log.e("FitApiClient", "Exception while starting resolution activity", e);
                fitIntentInProgress = false;
            }
        }
    }

    /**
     * Request code 100 from logIn has no branch here. For 101 and 102 the in-progress flag is
     * cleared whatever the response, and reconnect happens only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        if (requestCode == 101) {
            plusIntentInProgress = false;
            if (responseCode == RESULT_OK) {
                // Make sure the app is not already connected or attempting to connect
                if (!plusApiClient.isConnecting() && !plusApiClient.isConnected()) plusApiClient.connect();
            }
        }
        if (requestCode == 102) {
            fitIntentInProgress = false;
            if (responseCode == RESULT_OK) {
                if (!fitApiClient.isConnecting() && !fitApiClient.isConnected()) fitApiClient.connect();
            }
        }
    }

    /**
     * Preselects the saved theme index; ThemePickerCallback stores the chosen position and
     * recreates the activity.
     */
    private void showThemeDialog() {
        // Get the title for the picker dialog
        String themeDialogTitle = getResources().getString(R.string.settings_item_theme);
        String positiveButtonText = getResources().getString(R.string.ok);
        String negativeButtonText = getResources().getString(R.string.cancel);

        new MaterialDialog.Builder(this)
            .title(themeDialogTitle)
            .items(AppTheme.getLabels())
            .positiveText(positiveButtonText)
            .negativeText(negativeButtonText)
            .itemsCallbackSingleChoice(AppTheme.getSavedIndex(this), new ThemePickerCallback(this, this))
            .theme(darkTheme ? Theme.DARK : Theme.LIGHT)
            .show();
    }

    private void showUnitsDialog() {
        // Get the title for the picker dialog
        String unitsDialogTitle = getResources().getString(R.string.units);
        String positiveButtonText = getResources().getString(R.string.ok);
        String negativeButtonText = getResources().getString(R.string.cancel);
        String weightKg = getResources().getString(WeightUnit.KG.systemId);
        String weightLb = getResources().getString(WeightUnit.LB.systemId);
        // Kilograms is index 0 and pounds is index 1, matching UnitPickerCallback, which treats
        // position 0 as metric.
        final String[] names = new String[] {weightKg, weightLb};

        // Preselection example: UNIT_METRIC true gives index 0 (kg); unset or false gives index 1
        // (lb).
        new MaterialDialog.Builder(this)
           .title(unitsDialogTitle)
           .items(names)
           .positiveText(positiveButtonText)
           .negativeText(negativeButtonText)
           .itemsCallbackSingleChoice(PrefKey.getPrefs(this).getBoolean(PrefKey.UNIT_METRIC.prefName, false) ? 0 : 1,
                   new UnitPickerCallback(this, this))
           .theme(darkTheme ? Theme.DARK : Theme.LIGHT)
           .show();
    }

    private void showDeleteFitDialog() {
        // Only the Delete button has an action, in DeleteFitDataDialogCallback.onPositive; Cancel
        // just closes the dialog.
        new MaterialDialog.Builder(this)
            .title("Delete fitness data?")
            .positiveText("Delete")
            .negativeText("Cancel")
            .content("Removing fitness data is permanent and irreversable. Would you like to continue?")
            .callback(new DeleteFitDataDialogCallback(this, this))
            .theme(darkTheme ? Theme.DARK : Theme.LIGHT)
            .show();
    }

    private void backupToDrive() {
        if (AdUtils.isFreeVersion()) {
            // One helper is shared by backup and restore and gets this activity as its
            // BillingListener.
            if (billingHelper == null) {
                billingHelper = BillingHelper.create(this, RoutineDatabase.getInstance(this), this)
                        .setEnabled(true);
            }
            // Any exception from the backup is logged to Crashlytics, and the user sees no
            // message.
            try {
                billingHelper.backup();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            Toast.makeText(this, R.string.custom_pro_only, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same lazy helper setup as backupToDrive, followed by a restore call.
     */
    private void restoreFromDrive() {
        if (AdUtils.isFreeVersion()) {
            if (billingHelper == null) {
                billingHelper = BillingHelper.create(this, RoutineDatabase.getInstance(this), this)
                        .setEnabled(true);
            }
            try {
                billingHelper.restore();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            Toast.makeText(this, R.string.custom_pro_only, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The disconnect work is done in ApiDisconnector. The toast is shown immediately after that
     * call returns.
     */
    private void disconnectPlus() {
        ApiDisconnector.disablePlus(this, plusApiClient);
        // Show a message to the user that they have logged out
        Toast.makeText(this, "Disconnected from G+", Toast.LENGTH_SHORT).show();
    }

    private void disconnectFit() {
        ApiDisconnector.disableFit(this, fitApiClient);
        // Show a message to the user that they have logged out
        Toast.makeText(this, "Disconnected from Fit", Toast.LENGTH_SHORT).show();
    }

    private void logIn() {
        Intent intent = new Intent(this, AuthActivity.class);
        // Request code 100 is distinct from the resolution codes 101 and 102.
        startActivityForResult(intent, 100);
    }

    private void openAbout() {
        AboutLauncher.show(this);
    }

    /**
     * Every row uses the same layout whatever its viewType.
     */
    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.custom_list_item_settings;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(
            DelegatingAdapter adapter, View itemView, int viewType) {
        return new SettingsViewHolder(adapter, this, itemView);
    }

    /**
     * The position indexes settingItems directly; update runs after bind so the holder shows the
     * new item.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SettingsViewHolder) holder)
                .bind(settingItems[position])
                .update();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Both billing callbacks are empty, so nothing on this screen changes when a backup or restore
     * finishes.
     */
    @Override
    public void onBackupComplete() {
    }

    @Override
    public void onRestoreComplete() {
    }

    /**
     * Cases must track the array order in buildSettingItems. Positions 0, 4, 9 and 13 (headers)
     * and 5 and 14 (switch rows) fall to default and do nothing here. Rows 15 and 16 both open the
     * About screen.
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 1: // Theme selection
                showThemeDialog();
                break;
            case 2: // Available weights
                PlateDialogs.showWeightDialog(this, false, darkTheme);
                break;
            case 3: // Unit selection
                showUnitsDialog();
                break;
            case 6: // Remove fitness data
                // Deleting Fit data needs a connected Fit client, since
                // DeleteFitDataDialogCallback sends its request through it.
                if (fitApiClient.isConnected()) {
                    showDeleteFitDialog();
                } else {
                    Toast.makeText(this, "Must be logged in to remove data", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case 7: // Backup to Drive
                backupToDrive();
                break;
            case 8: // Restore from Drive
                restoreFromDrive();
                break;
            case 10: // Login to G+ and Fit
                logIn();
                break;
            case 11: // Disconnect G+
                disconnectPlus();
                break;
            case 12: // Disconnect Fit
                disconnectFit();
                break;
            case 15:
                openAbout();
                break;
            case 16:
                openAbout();
                break;
            default:
                break;
        }
        // Runs after every tap, including default positions, so the rows rebind from a fresh
        // array. This happens right away, not after a dialog closes.
        buildSettingItems();
        settingsAdapter.notifyDataSetChanged();
    }

    /**
     * Every row reports enabled, headers included.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
