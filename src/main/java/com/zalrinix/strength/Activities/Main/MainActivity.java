/*
 * Hosts the main screen: a drawer switches between four sections and runs the routine actions,
 * while the activity keeps the loaded routines and the active one, and owns the Google+ and Fit
 * clients. Routines come from RoutineDatabase through onRoutinesLoaded, which loads the active
 * routine, and onRoutineLoaded then passes it to every registered populator. Fit results are
 * fanned out the same way to the registered listeners. Every screen opened with REQUEST_SCREEN
 * leads back to onActivityResult, which rereads the Plus and Fit flags, rebuilds the current
 * section and reloads the routines. The helper listeners in this package read and write the
 * package-private client fields directly.
 */
package com.zalrinix.strength.Activities.Main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import com.zalrinix.listeners.WorkoutPopulator;
import com.zalrinix.model.Workout;
import com.zalrinix.strength.Activities.Help.HelpActivity;
import com.zalrinix.strength.Activities.Main.cards.CardsFragment;
import com.zalrinix.strength.Activities.Main.cards.FitHistoryFragment;
import com.zalrinix.strength.Activities.Main.cards.FragmentTab;
import com.zalrinix.strength.Activities.Main.cards.OverviewFragment;
import com.zalrinix.strength.Activities.Main.cards.ScheduleFragment;
import com.zalrinix.strength.Activities.RoutineCreator.RoutineCreatorActivity;
import com.zalrinix.strength.Activities.RoutineSetup.RoutineSetupActivity;
import com.zalrinix.strength.Activities.Settings.SettingsActivity;
import com.zalrinix.strength.Activities.Auth.AuthActivity;
import com.zalrinix.strength.Activities.Workout.WorkoutActivity;
import com.zalrinix.strength.analytics.Analytics;
import com.zalrinix.strength.apiclient.ApiClientFactory;
import com.zalrinix.strength.apiclient.ApiType;
import com.zalrinix.strength.db.RoutineCallback;
import com.zalrinix.strength.db.RoutineDatabase;
import com.zalrinix.strength.fitness.FitnessHelper;
import com.zalrinix.strength.fitness.FitnessResultListener;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.AppTheme;
import com.zalrinix.strength.util.PrefKey;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The start: the drawer with the main sections and the routine actions, the active routine for
 * the sections, and the Google+ and Fit clients whose results reach the sections.
 */
public class MainActivity extends AppCompatActivity implements MainView, RoutineCallback, FitnessResultListener {
    /** A screen after which the main screen shows what is stored then. */
    static final int REQUEST_SCREEN = 1;
    /**
     * Request code for the Play services resolution started in resolvePlusConnection;
     * onActivityResult clears plusResolving on return and reconnects on RESULT_OK.
     */
    static final int REQUEST_PLUS = 2;
    /**
     * Request code for the Fit resolution started in resolveFitConnection; on return
     * onActivityResult clears fitResolving and, on RESULT_OK, goes through connectFit.
     */
    static final int REQUEST_FIT = 3;

    /**
     * The fields below are package-private so that the connection listeners in this package can
     * read and set them.
     */
    Drawer drawer;
    GoogleApiClient plusClient;
    boolean plusEnabled;
    /**
     * True while a resolution screen is open, so that a second failure does not start another one.
     */
    boolean plusResolving;
    /**
     * Set by the failure listener before resolvePlusConnection reads it; it is null until a
     * failure with a resolution has arrived.
     */
    ConnectionResult plusConnectionResult;
    GoogleApiClient fitClient;
    boolean fitEnabled;
    boolean fitResolving;
    ConnectionResult fitConnectionResult;

    /**
     * Raw map from a Long routine id to its Workout, replaced whole on each load; the code casts
     * keys to Long and values to Workout.
     */
    private HashMap routines = new HashMap();
    private Workout routine;
    /**
     * Index 0 to 3 of the section shown last; actions 4 to 7 leave it unchanged, so returning from
     * a screen rebuilds the same section.
     */
    private int section;
    /**
     * Populators of the sections shown now; cleared on every section switch, so each new fragment
     * must register again.
     */
    private final List<WorkoutPopulator> programListeners = new ArrayList<>();
    /**
     * Unlike programListeners, this list is never cleared here; listeners leave only through
     * removeFitResultListener.
     */
    private final List<FitnessResultListener> fitResultListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the views are
        // inflated with the manifest theme.
        setTheme(AppTheme.getDrawerStyle(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Fabric.with(this, new Crashlytics.Builder().build());
        Analytics.sendMainScreen(Analytics.getTracker(getApplication()));

        // Identifiers 0 to 7 equal the cases handled by selectDrawerItem; the footer items use 302
        // and 303.
        drawer = new Drawer.Builder(this)
                .withToolbar(toolbar)
                .addItems(item(R.string.drawer_overview, 0), item(R.string.drawer_fit_history, 1),
                        item(R.string.drawer_schedule, 2), item(R.string.drawer_upcoming, 3),
                        item(R.string.drawer_switch_routine, 4), item(R.string.drawer_delete_routine, 5),
                        item(R.string.drawer_new_routine, 6), item(R.string.drawer_custom_routine, 7))
                .addFooterItems(item(R.string.drawer_settings, 302), item(R.string.drawer_help, 303))
                .withOnItemClickListener(new DrawerItemClickListener(this))
                .build();
        toolbar.setNavigationIcon(isDarkTheme() ? R.drawable.ic_menu_white_24dp : R.drawable.ic_menu_black_24dp);
        toolbar.setNavigationOnClickListener(new OpenDrawerClickListener(this));

        // The flags are read here, before onStart, which connects only the clients that are
        // enabled.
        SharedPreferences prefs = PrefKey.getPrefs(this);
        plusEnabled = prefs.getBoolean(PrefKey.PLUS_ENABLED.prefName, false);
        fitEnabled = prefs.getBoolean(PrefKey.FIT_ENABLED.prefName, false);
        plusClient = ApiClientFactory.create(ApiType.PLUS, this,
                new PlusConnectionCallbacks(this), new PlusConnectionFailedListener(this));
        fitClient = ApiClientFactory.create(ApiType.FIT, this,
                new FitConnectionCallbacks(this), new FitConnectionFailedListener(this));

        // The overview is shown first, before any routine is loaded; it is populated later through
        // addProgramListener or onRoutineLoaded.
        selectDrawerItem(0);
        // On the first run the setup screen opens instead, and its return through REQUEST_SCREEN
        // loads the routines.
        if (!prefs.getBoolean(PrefKey.ROUTINE_SETUP_COMPLETED.prefName, false)) {
            startActivityForResult(new Intent(this, RoutineSetupActivity.class), REQUEST_SCREEN);
        } else {
            RoutineDatabase.loadRoutines(this, this);
        }
    }

    private PrimaryDrawerItem item(int name, int identifier) {
        return new PrimaryDrawerItem(getString(name), identifier);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (plusEnabled) {
            // Plus connects only when enabled; connectFit checks fitEnabled by itself.
            plusClient.connect();
        }
        connectFit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each client is disconnected only if connected, pairing with the connects in onStart.
        if (plusClient.isConnected()) {
            plusClient.disconnect();
        }
        if (fitClient.isConnected()) {
            fitClient.disconnect();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PLUS) {
            plusResolving = false;
            // A client already connected or connecting is not connected again.
            if (resultCode == RESULT_OK && !plusClient.isConnected() && !plusClient.isConnecting()) {
                plusClient.connect();
            }
        } else if (requestCode == REQUEST_FIT) {
            fitResolving = false;
            if (resultCode == RESULT_OK) {
                // connectFit skips the connect when Fit is off, connected or connecting.
                connectFit();
            }
        } else {
            // Back from a routine, a workout, the settings or the sign-in: show what is stored now.
            plusEnabled = PrefKey.getPrefs(this).getBoolean(PrefKey.PLUS_ENABLED.prefName, false);
            fitEnabled = PrefKey.getPrefs(this).getBoolean(PrefKey.FIT_ENABLED.prefName, false);
            selectDrawerItem(section);
            RoutineDatabase.loadRoutines(this, this);
        }
    }

    /* Drawer */

    /**
     * Rows 0 to 3 are the sections in {@link FragmentTab} order; the rows after them are the
     * routine actions.
     */
    final void selectDrawerItem(int position) {
        // Actions return early, so they neither replace the fragment nor change section.
        switch (position) {
            case 4:
                showRoutinePicker();
                return;
            case 5:
                confirmDeleteRoutine();
                return;
            case 6:
                startActivityForResult(new Intent(this, RoutineSetupActivity.class), REQUEST_SCREEN);
                return;
            case 7:
                startActivityForResult(new Intent(this, RoutineCreatorActivity.class), REQUEST_SCREEN);
                return;
            default:
                break;
        }
        section = position;
        // Positions 1 to 3 pick their sections; any other position reaching here gets the
        // overview.
        Fragment fragment = position == 1 ? FitHistoryFragment.newInstance()
                : position == 2 ? ScheduleFragment.newInstance()
                : position == 3 ? CardsFragment.newInstance()
                : OverviewFragment.newInstance();
        // The sections of the replaced fragment no longer want the routine.
        programListeners.clear();
        // The tag is taken from FragmentTab at the same index, so FragmentTab must list the
        // sections in drawer order; the fades apply on entry, exit and back.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out)
                .replace(R.id.container_main, fragment, FragmentTab.values()[position].tag).commit();
    }

    final void openSettings() {
        // Opened with REQUEST_SCREEN so that flags changed in settings are reread on return.
        startActivityForResult(new Intent(this, SettingsActivity.class), REQUEST_SCREEN);
    }

    final void openHelp() {
        // Started without a result, so returning from help reloads nothing.
        startActivity(new Intent(this, HelpActivity.class));
    }

    /* Routines */

    @Override
    public void onRoutinesLoaded(HashMap routines) {
        // The map is replaced before the lookup, so the active id is checked against the fresh
        // set.
        this.routines = routines;
        // The long is boxed to Long for containsKey, matching the Long keys; with no stored id
        // (-1) or a deleted one, nothing is loaded and the current routine stays.
        long activeId = PrefKey.getPrefs(this).getLong(PrefKey.ACTIVE_ROUTINE_ID.prefName, -1);
        if (routines.containsKey(activeId)) {
            // The map entry is passed so the database can load the full routine, which arrives in
            // onRoutineLoaded.
            RoutineDatabase.loadRoutine(this, this, (Workout) routines.get(activeId));
        }
    }

    @Override
    public void onRoutineLoaded(Workout routine) {
        this.routine = routine;
        setTitle(routine.getName());
        // Iterates a copy so that a populator registering another one during populate does not
        // modify the list being walked.
        for (WorkoutPopulator populator : new ArrayList<>(programListeners)) {
            populator.populate(routine);
        }
    }

    @Override
    public void addProgramListener(WorkoutPopulator populator) {
        // A populator registered after the routine is loaded gets it at once; otherwise it waits
        // for the next onRoutineLoaded.
        programListeners.add(populator);
        if (routine != null) {
            populator.populate(routine);
        }
    }

    /**
     * Returns the map keys in ascending order, e.g. keys 300, 100, 200 give [100, 200, 300]; an
     * empty map gives an empty array.
     */
    private long[] sortedRoutineIds() {
        long[] ids = new long[routines.size()];
        int i = 0;
        for (Object id : routines.keySet()) {
            ids[i++] = (Long) id;
        }
        Arrays.sort(ids);
        return ids;
    }

    private void showRoutinePicker() {
        long[] ids = sortedRoutineIds();
        CharSequence[] names = new CharSequence[ids.length];
        // Stays -1 when no routine is loaded or its id is not in the map, so the dialog preselects
        // no row.
        int selected = -1;
        for (int i = 0; i < ids.length; i++) {
            names[i] = ((Workout) routines.get(ids[i])).getName();
            // A routine's id is its date value, the same value deleteRoutine removes from the map.
            if (routine != null && ids[i] == routine.getDate()) {
                selected = i;
            }
        }
        new MaterialDialog.Builder(this)
                .title(R.string.drawer_switch_routine)
                .items(names)
                .itemsCallbackSingleChoice(selected, new ListItemClickListener(this, ids))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .show();
    }

    private void confirmDeleteRoutine() {
        // With no routine loaded there is nothing to name or delete, so no dialog opens.
        if (routine == null) {
            return;
        }
        new MaterialDialog.Builder(this)
                .title(R.string.drawer_delete_routine)
                .content(routine.getName())
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .callback(new DeleteRoutineCallback(this))
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .show();
    }

    final void setActiveRoutine(long id) {
        // apply() updates the in-memory preferences at once, so onRoutinesLoaded, reached through
        // the reload, already reads the new id.
        PrefKey.editPrefs(this).putLong(PrefKey.ACTIVE_ROUTINE_ID.prefName, id).apply();
        RoutineDatabase.loadRoutines(this, this);
    }

    /**
     * Deletes the active routine; the first routine left becomes the active one, and with none
     * left the routine setup opens.
     */
    final void deleteRoutine() {
        // The id is removed from the local map before sorting, so the deleted routine cannot be
        // picked as the next active one.
        RoutineDatabase.deleteRoutine(this, routine);
        routines.remove(routine.getDate());
        // Cleared so that the delete action does nothing until the next routine has loaded.
        routine = null;
        long[] ids = sortedRoutineIds();
        if (ids.length > 0) {
            // The lowest remaining id becomes active; for example, after deleting 200 from {100,
            // 200, 300}, 100 is chosen.
            setActiveRoutine(ids[0]);
        } else {
            // With no routines left, the stored id is removed and the title reset, then setup
            // opens.
            PrefKey.editPrefs(this).remove(PrefKey.ACTIVE_ROUTINE_ID.prefName).apply();
            setTitle(R.string.app_name);
            startActivityForResult(new Intent(this, RoutineSetupActivity.class), REQUEST_SCREEN);
        }
    }

    @Override
    public void startWorkout(long routineId, int workoutIndex) {
        // Opened with REQUEST_SCREEN, so returning from the workout reloads the routines and
        // rebuilds the section.
        startActivityForResult(new Intent(this, WorkoutActivity.class)
                .putExtra(IntentExtraKey.KEY_ROUTINE_ID.key, routineId)
                .putExtra(IntentExtraKey.KEY_WORKOUT_ID.key, workoutIndex), REQUEST_SCREEN);
    }

    /* Google+ and Fit */

    @Override
    public GoogleApiClient getApiClient(ApiType apiType) {
        // Any type other than PLUS gets the Fit client.
        return apiType == ApiType.PLUS ? plusClient : fitClient;
    }

    @Override
    public void connectFit() {
        if (fitEnabled && !fitClient.isConnected() && !fitClient.isConnecting()) {
            fitClient.connect();
        }
    }

    @Override
    public void requestFitAccess() {
        // Sign-in returns through REQUEST_SCREEN, where the Fit flag is read from preferences
        // again.
        startActivityForResult(new Intent(this, AuthActivity.class), REQUEST_SCREEN);
    }

    final void resolvePlusConnection() {
        // The flag is set before the resolution starts; if the start fails it is cleared and the
        // client simply retries connecting.
        if (!plusResolving) {
            try {
                plusResolving = true;
                plusConnectionResult.startResolutionForResult(this, REQUEST_PLUS);
            } catch (IntentSender.SendIntentException e) {
                Log.e("PlusApiClient", "Exception while starting resolution activity", e);
                plusResolving = false;
                plusClient.connect();
            }
        }
    }

    final void resolveFitConnection() {
        // Same pattern as resolvePlusConnection, with fitConnectionResult and REQUEST_FIT.
        if (!fitResolving) {
            try {
                fitResolving = true;
                fitConnectionResult.startResolutionForResult(this, REQUEST_FIT);
            } catch (IntentSender.SendIntentException e) {
                Log.e("FitApiClient", "Exception while starting resolution activity", e);
                fitResolving = false;
                fitClient.connect();
            }
        }
    }

    /**
     * Google+ is the sign-in; once it is connected the Fit client follows.
     */
    final void onPlusConnected() {
        connectFit();
    }

    /**
     * Reads the sessions of the last seven days.
     */
    final void syncFitHistory() {
        FitnessHelper.readSessions(fitClient, weekStart(), System.currentTimeMillis(), new SessionReadCallback(this));
    }

    /**
     * Reads the bodyweights of the last seven days.
     */
    final void syncFitWeights() {
        FitnessHelper.readWeights(fitClient, weekStart(), System.currentTimeMillis(), new DataReadCallback(this));
    }

    /**
     * Midnight six days back, in the device time zone, so the window is today plus six full days;
     * for example, on 3 March of a non-leap year it gives 25 February 00:00.
     */
    private static long weekStart() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -6);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Reads the Fit sessions and bodyweights; the results reach the listeners registered now.
     */
    @Override
    public void readFitSessions() {
        // When the client is not connected this call only starts connecting and reads nothing.
        if (fitClient.isConnected()) {
            syncFitHistory();
            syncFitWeights();
        } else {
            connectFit();
        }
    }

    /**
     * Loads the active routine again and hands it to the sections; with Fit on, reads the Fit
     * sessions and bodyweights again too.
     */
    @Override
    public void refreshData() {
        RoutineDatabase.loadRoutines(this, this);
        if (fitEnabled) {
            readFitSessions();
        }
    }

    @Override
    public void addFitResultListener(FitnessResultListener listener) {
        // Adding the same listener twice makes it receive each result twice; each removal takes
        // out one occurrence.
        fitResultListeners.add(listener);
    }

    @Override
    public void removeFitResultListener(FitnessResultListener listener) {
        fitResultListeners.remove(listener);
    }

    @Override
    public void onSessionRead(SessionReadResult sessionReadResult) {
        // Walks a copy so that listeners can remove themselves while being notified.
        for (FitnessResultListener listener : new ArrayList<>(fitResultListeners)) {
            listener.onSessionRead(sessionReadResult);
        }
    }

    @Override
    public void onDataRead(DataReadResult dataReadResult) {
        for (FitnessResultListener listener : new ArrayList<>(fitResultListeners)) {
            listener.onDataRead(dataReadResult);
        }
    }

    /* Display */

    @Override
    public boolean isHorizontalLayout() {
        // Only ORIENTATION_LANDSCAPE counts; portrait and undefined orientation give false.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public boolean isDarkTheme() {
        return AppTheme.isDarkTheme(this);
    }

    @Override
    public boolean isMetricUnits() {
        return PrefKey.isMetricUnit(this);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
