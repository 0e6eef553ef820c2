/*
 * Runs one exercise of a routine during a workout. The workout is taken from the fragment manager
 * or loaded asynchronously, the exercise's sets are listed in a RecyclerView, and
 * UpperViewHolder's pickers edit the weight and reps of the active set. A press on the check
 * button records the active set and moves on. In the pro version the same press also starts a rest
 * countdown on the shared static TimerHandler and holds a partial wake lock while resting. When
 * the last set is done, when the save action is chosen, or when endWorkout is called, progress is
 * written through RoutineDatabase, a Fit session may be inserted, and the activity finishes with
 * RESULT_OK and a toast showing the duration. The workout, current exercise, start time and rest
 * handler are static and shared between instances, and the active set, start time and rest expiry
 * are carried through the saved instance state.
 */
package com.zalrinix.strength.Activities.Workout;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import at.markushi.ui.CircleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.WeightUnit;
import com.zalrinix.strength.Activities.Main.IntentExtraKey;
import com.zalrinix.strength.Recyclers.SetList.SetAdapter;
import com.zalrinix.strength.Recyclers.SetList.SetDataSource;
import com.zalrinix.strength.Recyclers.SetList.SetListener;
import com.zalrinix.strength.Recyclers.SetList.ViewHolder;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.db.RoutineCallback;
import com.zalrinix.strength.db.RoutineDatabase;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.analytics.Analytics;
import com.zalrinix.strength.apiclient.ApiClientFactory;
import com.zalrinix.strength.apiclient.ApiType;
import com.zalrinix.strength.fitness.FitnessHelper;
import com.zalrinix.strength.fragment.FragmentHelper;
import com.zalrinix.strength.ui.AdUtils;
import com.zalrinix.strength.ui.PlateCalculator;
import com.zalrinix.strength.ui.TimerNotifications;
import com.zalrinix.strength.util.AppTheme;
import com.zalrinix.strength.util.PrefKey;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import io.fabric.sdk.android.Fabric;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Serves as the set list adapter's data source and click listener and as the routine loading
 * callback, so every row and click is resolved against currentExercise and activeSet.
 */
public class WorkoutActivity extends AppCompatActivity implements SetDataSource, SetListener, RoutineCallback {


    @InjectView(R.id.recyclerview_in_workout_sets)
    RecyclerView mRecyclerView;
    /**
     * Saved and restored with the instance state and set to false by endWorkout.
     */
    private boolean inProgress;
    /**
     * Start of the workout in epoch milliseconds, used for the Fit session and the duration toast;
     * it is set in onCreate and then overwritten by the saved value when the activity is
     * recreated.
     */
    private static long startTime = -1;
    /**
     * Static, so every instance shares it; FragmentHelper keeps it across recreation.
     */
    private static Workout workout;
    /**
     * Both come from the launching intent extras; workoutIndex is an index into the workout's
     * exercise array, not a key.
     */
    long routineId = -1;
    int workoutIndex = -1;
    /**
     * The exercise at workoutIndex; every set lookup in this class indexes its sets array, so
     * loadWorkout must set it before the list or pickers are used.
     */
    private static Exercise currentExercise;
    SetAdapter setAdapter;
    /**
     * Index into currentExercise's sets of the set the pickers edit; loadWorkout treats 0 as not
     * chosen yet and then searches for the first incomplete set.
     */
    private int activeSet = 0;
    UpperViewHolder upperViewHolder;
    /**
     * Held only while a rest timer runs: startRest acquires it, and stopRest and onDestroy release
     * it when held.
     */
    PowerManager.WakeLock wakeLock;
    boolean fitEnabled;
    GoogleApiClient fitClient;
    /**
     * True while a Fit resolution activity is pending, so resolveFitConnection does not launch a
     * second one; it is kept across recreation.
     */
    boolean fitResolving;
    boolean useMetric;
    /**
     * resolveFitConnection calls this without a null check, so it must hold the failed result
     * before that call.
     */
    ConnectionResult fitConnectionResult;
    /**
     * Static, so a rest timer's pending messages are shared across instances until startRest
     * replaces the handler or stopRest or onDestroy clears its messages.
     */
    static TimerHandler restHandler;
    boolean useDarkTheme;

    /* Primary lifecycle methods */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView to apply to the
        // inflated views.
        setTheme(AppTheme.getPrimaryStyle(this));
        useDarkTheme = AppTheme.isDarkTheme(this);
        super.onCreate(savedInstanceState);

        // The two literals differ, so this test is false and the ad layout with its loaded AdView
        // is the one used.
        if ("free".equalsIgnoreCase("paid")) {
            setContentView(R.layout.activity_in_workout);
        } else {
            setContentView(R.layout.activity_in_workout_ads);
            AdUtils.loadAd((AdView) findViewById(R.id.adView), true);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Fabric.with(this, new Crashlytics.Builder().build());
        Tracker gaTracker = Analytics.getTracker(getApplication());
        Analytics.sendWorkoutScreen(gaTracker);

        // Without extras, both ids keep their -1 defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            routineId = extras.getLong(IntentExtraKey.KEY_ROUTINE_ID.key);
            workoutIndex = extras.getInt(IntentExtraKey.KEY_WORKOUT_ID.key);
        }

        // The lock is only created here; startRest is what acquires it.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                WorkoutStateKey.TIMER_WAKELOCK.key);

        // The workout is first taken from the fragment manager, where onSaveInstanceState stored
        // it. When it is null, the routines are loaded asynchronously and the workout arrives
        // through onRoutineLoaded.
        workout = FragmentHelper.getWorkout(getSupportFragmentManager());
        if (workout == null) {
            RoutineDatabase.loadRoutines(this, this);
        }

        // onRestoreInstanceState runs after onStart on recreation and replaces this with the saved
        // start time.
        startTime = new Date().getTime();

        // The client is created whether or not Fit is enabled, so onStart and onStop always have
        // one to use.
        fitEnabled = PrefKey.getPrefs(this).getBoolean(PrefKey.FIT_ENABLED.prefName, false);
        initFitClient();

        if (fitEnabled) {
            FitnessHelper.subscribe(fitClient);
        }
        // Weights on the sets are stored in pounds; this flag only decides whether the pickers
        // show kilograms, see completeSet and updateViews.
        useMetric = PrefKey.getPrefs(this).getBoolean(PrefKey.UNIT_METRIC.prefName, false);

        // Injection must follow setContentView. UpperViewHolder injects its own views from this
        // activity, so it is built after that, and before loadWorkout or onRestoreInstanceState
        // use it.
        ButterKnife.inject(this);
        upperViewHolder = new UpperViewHolder(this, this).setup();

        // The layout manager is set here, before loadWorkout attaches the adapter.
        initRecyclerView();
        // When the workout is not cached yet, loadWorkout runs later from onRoutineLoaded, and
        // the started event is not sent.
        if (workout != null) {
            loadWorkout(workout);
            Analytics.sendWorkoutStarted(gaTracker, workout.getName());
        }
    }

    /**
     * Back never finishes the activity directly; the dialog's callback decides how the workout
     * ends.
     */
    @Override
    public void onBackPressed() {
        // warn the user about ending before progress is saved
        new MaterialDialog.Builder(this)
                .title(R.string.end_workout_query)
                .content(R.string.end_workout_body)
                .positiveText(R.string.finish)
                .negativeText(R.string.discard)
                .neutralText(R.string.cancel)
                .callback(new WorkoutDialogCallback(this))
                .theme(useDarkTheme ? Theme.DARK : Theme.LIGHT)
                .build().show();
    }


    /**
     * The Fit flag, active set, start time and progress flag are always saved. Resting and the
     * timer expiry are saved only while resting, so restore then falls back to not resting and -1.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // store the workout with the fragment manager
        FragmentHelper.setWorkout(this, getSupportFragmentManager(), workout);
        // store current workout progress in case Activity is destroyed
        outState.putBoolean("fit_intent_in_progress", fitResolving);
        outState.putInt(WorkoutStateKey.ACTIVE_SET.key, activeSet);
        outState.putLong(WorkoutStateKey.START_TIME.key, startTime);
        outState.putBoolean(WorkoutStateKey.IN_PROGRESS.key, inProgress);
        if (upperViewHolder != null && upperViewHolder.isResting()) {
            outState.putBoolean(WorkoutStateKey.IS_RESTING.key, upperViewHolder.isResting());
            long endMillis = upperViewHolder.timerEnd.getTime();
            outState.putLong(WorkoutStateKey.TIMER_EXP.key, endMillis);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onStart on recreation, when upperViewHolder already exists from onCreate.
        fitResolving = savedInstanceState.getBoolean("fit_intent_in_progress");
        activeSet = savedInstanceState.getInt(WorkoutStateKey.ACTIVE_SET.key);
        startTime = savedInstanceState.getLong(WorkoutStateKey.START_TIME.key);
        inProgress = savedInstanceState.getBoolean(WorkoutStateKey.IN_PROGRESS.key);
        upperViewHolder.setResting(
                savedInstanceState.getBoolean(WorkoutStateKey.IS_RESTING.key, false));
        restoreTimer(savedInstanceState);
    }

    /**
     * Restarts the rest only when resting was restored and a positive expiry was saved; toggleRest
     * then sees resting true, collapses the pickers into the timer and starts the handler.
     */
    private void restoreTimer(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            long endMillis = savedInstanceState.getLong(WorkoutStateKey.TIMER_EXP.key, -1);
            if (upperViewHolder.isResting() && endMillis > 0) {
                Date timerEnd = new Date(endMillis);
                upperViewHolder.setTimerEnd(timerEnd);
                upperViewHolder.toggleRest();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fitClient != null) {
            fitClient.connect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Notifications are posted only while the activity is out of the foreground.
        upperViewHolder.setNotificationsEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back in the foreground, any countdown or done notification is removed.
        upperViewHolder.setNotificationsEnabled(false);
        TimerNotifications.cancelCountdown(this);
        TimerNotifications.cancelDoneNotification(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Fit sessions are cleared and the client disconnected only when it is connected; onStart
        // connects again.
        if (fitClient.isConnected()) {
            FitnessHelper.clearSessions(fitClient);
            fitClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the lock if a rest was still running, and drops the shared handler's pending
        // messages so no timer message reaches this destroyed instance.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (restHandler != null) {
            restHandler.removeCallbacksAndMessages(null);
        }
    }


    /* ActionBar Overrides */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_in_workout, menu);
        // Icons are assigned by menu position: item 0 gets the adjust icon and item 1 the save
        // icon, each in the white or black variant for the theme.
        menu.getItem(0).setIcon(ResourcesCompat.getDrawable(getResources(),
                useDarkTheme ? R.drawable.ic_adjust_white_24dp : R.drawable.ic_adjust_black_24dp, null));
        menu.getItem(1).setIcon(ResourcesCompat.getDrawable(getResources(),
                useDarkTheme ? R.drawable.ic_save_white_24dp : R.drawable.ic_save_black_24dp, null));
        // The toolbar title and back arrow are set once the menu exists.
        setupToolbar();
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.action_lpc:
                // The plate calculator dialog is for the pro version only; the free version shows
                // a toast instead.
                if  (AdUtils.isProVersion()) {
                    showWeightDialog();
                } else {
                    Toast.makeText(this, R.string.custom_pro_only, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_save:
                // Saving counts as completed: the Fit session is recorded and the exercise is
                // marked not fully done (done false).
                saveFitWorkout(true);
                finishWorkout(true, false);
                break;
            default:
                consumed = false;
                break;
        }
        return consumed;
    }

    /**
     * The navigation arrow has its own BackButtonListener, separate from onBackPressed.
     */
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.workout_in_progress);
        toolbar.setNavigationIcon(useDarkTheme ? R.drawable.ic_chevron_left_white_24dp :
                R.drawable.ic_chevron_left_black_24dp);
        toolbar.setNavigationOnClickListener(new BackButtonListener(this));
    }

    /**
     * Reached from onCreate when the workout was cached, or from onRoutineLoaded after the
     * asynchronous load.
     */
    public void loadWorkout(Workout workout) {
        this.workout = workout;
        // Throws if workoutIndex is still -1 or past the end of the exercise array, for example
        // when the intent had no extras.
        currentExercise = this.workout.getExercises()[workoutIndex];
        // A nonzero activeSet is kept as it is; only 0 starts the search.
        if (activeSet == 0) {
            // set active set to first not-done set, or first set if all done
            activeSet = currentExercise.getFirstIncompleteIndex();
            if (activeSet < 0) {
                activeSet = 0;
            }
        }
        // The adapter must exist before showSet, which does nothing without it, and bindCurrentSet
        // fills the pickers that showCheckButton has just made visible.
        setupAdapter();
        upperViewHolder.showCheckButton();
        bindCurrentSet();
        showSet(activeSet);
    }

    /**
     * Inserts a Fit session spanning startTime to now for the current exercise, but only when Fit
     * is enabled and completed is true.
     */
    private void saveFitWorkout(boolean completed) {
        if (this.fitEnabled && completed) {
            Date startdate = new Date(startTime);
            Date enddate = new Date();
            FitnessHelper.insertSession(this, fitClient, startdate, enddate,
                    workout, currentExercise);
        }
    }

    /**
     * Save workout progress and report workout duration to the user
     */
    private void finishWorkout(boolean updateProgress, boolean done) {
        // done is written to the exercise's done flag. It is true only when every set was
        // completed through advanceOrFinish.
        if (currentExercise != null && updateProgress) {
            currentExercise.setDone(done);
            RoutineDatabase.saveWorkout(this, workout, currentExercise);
        }

        // Rest is stopped whether or not progress is saved, which releases the wake lock and
        // clears the handler.
        upperViewHolder.stopRest();

        Date startdate = new Date(startTime);
        Date enddate = new Date();
        Toast.makeText(this,
                getResources().getString(R.string.workout_time) + " - " +
                        formatDuration(startdate, enddate), Toast.LENGTH_SHORT).show();

        setResult(RESULT_OK);
        finish();
    }

    /**
     * The first step of leaving the workout from the back or finish dialog: the Fit session is
     * recorded when the progress is kept, and nothing when the workout is discarded.
     */
    void cleanupWorkoutState(boolean keepProgress) {
        saveFitWorkout(keepProgress);
    }

    /**
     * Ends the workout: updateProgress saves the day's sets, done marks the day as done.
     */
    void endWorkout(boolean updateProgress, boolean done) {
        inProgress = false;
        finishWorkout(updateProgress, done);
    }

    /* Fit API Methods */

    private void initFitClient() {
        // The listener objects are given this activity so they can reach it when the connection
        // succeeds or fails.
        fitClient = ApiClientFactory.create(ApiType.FIT, this,
                new FitConnectionCallbacks(this), new FitConnectionFailedListener(this));
    }

    final void resolveFitConnection() {
        // Called typically when the app is not yet authorized, and an
        // authorization dialog is displayed to the user.
        if (!fitResolving) {
            try {
                Log.d("FitApiClient", "Attempting to resolve failed connection");
                fitResolving = true;
                // Request code 2 must match the check in onActivityResult.
                fitConnectionResult.startResolutionForResult(this, 2);
            } catch (
                    IntentSender.SendIntentException e)
            {

                Log.e("FitApiClient",
                        "Exception while starting resolution activity", e);
                // Clearing the flag lets a later failure try the resolution again.
                fitResolving = false;
            }
        }
    }

    /**
     * Called with the result of the connection resolution activity
     * @param requestCode passed along with the resolution activity to identify
     *                    the caller
     * @param responseCode Activity.RESULT_OK if successful
     * @param intent not used
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // Only the result of resolveFitConnection's request is handled; the pending flag is
        // cleared whether or not the user agreed.
        if (requestCode == 2) {
            fitResolving = false;
            if (responseCode == RESULT_OK) {
                if (!fitClient.isConnecting() && !fitClient.isConnected()) {
                    // make sure that onStart is not already doing this job for us
                    fitClient.connect();
                }
            }
        }
    }

    /* Activity helper methods */

    private void initRecyclerView() {
        // Tells RecyclerView that item changes do not alter its own size, so it can skip measuring
        // itself again.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
    }

    /**
     * Each loadWorkout builds a new adapter for the current exercise and replaces any earlier one.
     */
    private void setupAdapter() {
        setAdapter = new SetAdapter(this);
        setAdapter.setDay(currentExercise);
        mRecyclerView.setAdapter(setAdapter);
        mRecyclerView.setVerticalScrollBarEnabled(true);
    }

    /**
     * Subtracts the time-of-day fields with borrowing, so the result is always under 24 hours. For
     * example, start 10:50:40 and end 11:05:10 give 1 h, -45 min and -30 s, which borrow to 30 s
     * and 14 min and then 0 h, and print as 14 minutes 30 seconds using the unit strings.
     */
    private String formatDuration(Date start, Date end) {
        String duration = "";

        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        int sh = cal.get(Calendar.HOUR_OF_DAY);
        int sm = cal.get(Calendar.MINUTE);
        int ss = cal.get(Calendar.SECOND);
        cal.setTime(end);
        int eh = cal.get(Calendar.HOUR_OF_DAY);
        int em = cal.get(Calendar.MINUTE);
        int es = cal.get(Calendar.SECOND);

        int deltH = eh - sh;
        int deltM = em - sm;
        int deltS = es - ss;

        if (deltS < 0) {
            deltS = 60 + deltS;
            deltM--;
        }
        if (deltM < 0) {
            deltM = 60 + deltM;
            deltH--;
        }
        // An end earlier in the day than the start means midnight was crossed, e.g. 23:00 to 01:00
        // gives -2 + 24 = 2 hours.
        if (deltH < 0) {
            deltH = 24 + deltH;
        }
        String hours = getResources().getString(R.string.hours);
        String hour = getResources().getString(R.string.hour);
        String minutes = getResources().getString(R.string.minutes);
        String minute = getResources().getString(R.string.minute);
        String seconds = getResources().getString(R.string.seconds);
        String second = getResources().getString(R.string.second);
        // A unit is singular only for a count of exactly 1, and zero counts are left out, so equal
        // times give an empty string.
        duration = (deltH > 0 ? deltH + (deltH > 1 ? " " + hours + " " : " " + hour + " ") : "") +
                (deltM > 0 ? deltM + (deltM > 1 ? " " + minutes + " " : " " + minute + " ") : "") +
                (deltS > 0 ? deltS + (deltS > 1 ? " " + seconds : " " + second) : "");
        return duration;
    }

    /**
     * Checks every set without stopping early; an exercise with no sets counts as all done.
     */
    private boolean allSetsDone() {
        boolean result = true;
        for (ExerciseSet set : currentExercise.getSets()) {
            if (!set.isCompleted()) {
                result = false;
            }
        }
        return result;
    }

    /* Workout time helper methods */

    // Vibration pattern for rest interrupt
    final void vibrate() {
        // The pattern alternates off and on times in milliseconds, starting with no delay; repeat
        // index -1 plays it once.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        long[] pattern = {0, 300, 200, 300, 200, 400};
        vibrator.vibrate(pattern, -1);
    }

    /* Dialog Utils */

    private void showWeightDialog() {
        // Runs only once the exercise is loaded; the smallest load the plate calculator can make
        // for the picker weight is passed to SetDialogCallback.
        if (currentExercise != null) {
            double currWeight = upperViewHolder.getWeight();
            PlateCalculator calc = PlateCalculator.fromPreferences(this);

            double minLoad = calc.minimumLoad(currWeight);
            calc.showPlateBreakdown(this, getLayoutInflater(),
                    useDarkTheme, currWeight,
                    new SetDialogCallback(this, minLoad, this));
        }
    }

    /* Callback methods */

    @Override
    public void onRoutinesLoaded(HashMap routines) {
        // Ignored when loading failed or the map has no entry for routineId, so no sets are shown;
        // otherwise the matching entry is loaded in full with this activity as callback.
        if (routines == null || !routines.containsKey(routineId)) {
            return;
        }
        RoutineDatabase.loadRoutine(this, this,
                (Workout) routines.get(routineId));
    }

    @Override
    public void onRoutineLoaded(Workout workout) {
        WorkoutActivity.this.workout = workout;
        loadWorkout(workout);
    }


    // whether or not there are sets in this workout after the active one
    public boolean hasNextSet() {
        // With 3 sets, activeSet 0 or 1 gives true and 2 gives false.
        return (activeSet < currentExercise.getSets().length - 1);
    }


    /**
     * Called after each check-button press. It moves to the next set if one follows, asks before
     * ending when a set is still incomplete, and otherwise records the Fit session and saves the
     * exercise as done.
     */
    public void advanceOrFinish() {
        if (hasNextSet()) {
            showSet(activeSet + 1);
        } else if (!allSetsDone()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.finish_unfinished_title)
                    .content(R.string.finish_unfinished_content)
                    .positiveText(R.string.yes)
                    .negativeText(R.string.no)
                    .callback(new FinishDialogCallback(this))
                    .theme(useDarkTheme ? Theme.DARK : Theme.LIGHT).build()
                    .show();
        } else {
            saveFitWorkout(true);
            finishWorkout(true, true);
        }
    }


    /**
     * Turns a set index into its adapter position and selects it as a row click would, which
     * updates activeSet, the pickers and the marker.
     */
    private void showSet(int index) {
        if (setAdapter != null) {
            onItemClick(setAdapter.getPositionForSet(index));
        }
    }

    /**
     * Set rep and weight picker values according the next set to be completed
     */
    private void bindCurrentSet() {
        // A bad activeSet or a missing exercise is reported to Crashlytics, and the pickers keep
        // their old values.
        try {
            ExerciseSet nextSet = currentExercise.getSets()[activeSet];
            upperViewHolder.bindSet(nextSet);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    // Set the 'completed' flag in response to the user completing the Set
    public void completeSet() {
        // Writes the picker values into the active set and marks it completed; a metric weight is
        // converted to pounds first. A failure is only logged, and steps before it stay applied.
        try {
            currentExercise.getSets()[activeSet].setReps(upperViewHolder.getReps());
            double newWeight = upperViewHolder.getWeight();
            if (useMetric) {
                newWeight = WeightUnit.kilogramsToPounds(newWeight);
            }
            currentExercise.getSets()[activeSet].setWeight(newWeight);
            currentExercise.getSets()[activeSet].setCompleted(true);
        } catch (Exception e) {
            Log.e("Workout Activity", "Complete set", e);
        }
    }

    /* dataSource & DelegatingAdapter callbacks */

    @Override
    public boolean isEnabled(int position) {
        // Every row, header or set, can be clicked.
        return true;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.custom_list_item_main;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(DelegatingAdapter adapter, View v, int viewType) {
        // The adapter passed in is always cast to SetAdapter.
        return new ViewHolder((SetAdapter) adapter, this, v);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder target = (ViewHolder) viewHolder;
        // Header rows are also given the set that their position maps to.
        target.setSet(currentExercise.getSets()[setAdapter
                .getSetIndex(position)]);
        // View type 0 is a set row; type 1 (SetAdapter's header marker) is bound as a header.
        if (target.getItemViewType() == 0) {
            target.bindContent();
        } else {
            target.bindHeader();
        }
        // The marker image shows only on the active set's row, which is why onItemClick refreshes
        // both the old and the new row.
        if (position == setAdapter.getPositionForSet(activeSet)) {
            target.showLeftImage();
        } else {
            target.hideLeftImage();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    // Show the weight and reps selected for the current set at the top when a set is selected
    @Override
    public void onItemClick(int position) {
        // Clicks that arrive before loadWorkout has set up the adapter are ignored.
        if (setAdapter == null || mRecyclerView == null) {
            return;
        }
        int oldPosition = setAdapter.getPositionForSet(activeSet);
        // Pickers are bound again only when the selection changes, so tapping the active row keeps
        // values the user has edited.
        if (oldPosition != position) {
            activeSet = setAdapter.getSetIndex(position);
            bindCurrentSet();
        }
        // Selecting position 1 scrolls to position 0 instead, which brings row 0 into view as
        // well.
        int newPos = position == 1 ? 0 : position;
        mRecyclerView.scrollToPosition(newPos);
        // set positions are swapped - check one, uncheck the other
        setAdapter.notifyItemChanged(oldPosition);
        setAdapter.notifyItemChanged(position);
    }

    @Override
    public boolean isMetric() {
        return useMetric;
    }


    /**
     * Currently active set items from the recycler view
     */
    static class UpperViewHolder implements View.OnClickListener {

        @InjectView(R.id.picker_in_workout_weight)
        NumberPicker weightPicker;
        @InjectView(R.id.picker_in_workout_reps)
        NumberPicker repsPicker;
        @InjectView(R.id.textview_in_workout_rest_timer)
        TextView timer;
        @InjectView(R.id.circlebutton_in_workout_check)
        CircleButton checkButton;
        @InjectView(R.id.textview_in_workout_mult)
        TextView mult;
        @InjectView(R.id.textview_in_workout_weight_hint)
        TextView weightHint;
        @InjectView(R.id.textview_in_workout_reps_hint)
        TextView repsHint;
        @InjectView(R.id.relativelayout_in_workout_upper)
        View upperContainer;
        // animators
        Animator showAnimator;
        Animator hideAnimator;
        // measurements
        float collapsedTop;
        /**
         * Top of the check button in each state, recorded by animateTransition while still 0;
         * their difference is how far the button and the list slide.
         */
        float expandedTop;
        ExerciseSet currentSet;
        /**
         * Wall-clock end of the current rest, set by onClick or restoreTimer and read when the
         * countdown and its notification are formatted.
         */
        Date timerEnd;
        /**
         * Flipped by callers before toggleRest, which reads it to choose between expanding and
         * collapsing.
         */
        boolean resting;
        /**
         * True only between onPause and onResume, which gates both notification methods.
         */
        boolean notificationsEnabled;
        final WorkoutActivity activity;
        private Context context;

        /**
         * Views are injected from the activity's layout, so the content view must already be set,
         * and context must be an Activity for the cast.
         */
        UpperViewHolder(WorkoutActivity activity, Context context) {
            this.activity = activity;
            resting = false;
            notificationsEnabled = false;
            collapsedTop = 0;
            expandedTop = 0;
            ButterKnife.inject(this, (Activity) context);
            this.context = context;
            showAnimator = AnimatorInflater.loadAnimator(context,
                    R.animator.scale_in_center);
            hideAnimator = AnimatorInflater.loadAnimator(context,
                    R.animator.scale_out_center);
        }

        /**
         * Puts the panel into its collapsed starting state, with the check button hidden until
         * showCheckButton. The stopRest here posts nothing because notificationsEnabled is still
         * false. Blocking descendant focus keeps the pickers' inner text fields from taking focus.
         */
        public UpperViewHolder setup() {
            weightPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            repsPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            checkButton.setVisibility(View.INVISIBLE);
            checkButton.setOnClickListener(this);
            updateViews(false);
            setTimerVisible(false);
            animateTransition(false);
            stopRest();
            return this;
        }

        /**
         * Expands the panel and grows the check button from 1% to full size over 300 ms, scaling
         * both axes together.
         */
        public void showCheckButton() {
            updateViews(true);
            setTimerVisible(false);
            animateTransition(true);
            checkButton.setImageResource(R.drawable.ic_done_white_24dp);
            checkButton.setVisibility(View.VISIBLE);
            checkButton.setScaleX(0.01f);
            checkButton.setScaleY(0.01f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(checkButton, "scaleX",
                    0.01f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(checkButton, "scaleY",
                    0.01f, 1f);
            AnimatorSet scale = new AnimatorSet();
            scale.play(scaleX).with(scaleY);
            scale.setDuration(300);
            scale.start();
        }

        public boolean isResting() {
            return resting;
        }

        public void setNotificationsEnabled(boolean enabled) {
            this.notificationsEnabled = enabled;
        }

        public UpperViewHolder setResting(boolean resting) {
            this.resting = resting;
            return this;
        }

        /**
         * Resting true collapses the pickers into the timer and starts the rest; false expands
         * them again and stops it.
         */
        final void toggleRest() {
            animateTransition(!isResting());
            if (!isResting()) {
                stopRest();
            } else {
                startRest();
            }
        }

        /**
         * Can run with no rest active: the lock is released only if held, and handler messages are
         * cleared only if a handler exists. It also posts the done notification while the activity
         * is paused.
         */
        public void stopRest() {
            checkButton.setImageResource(R.drawable.ic_done_white_24dp);
            if (activity.wakeLock.isHeld()) {
                activity.wakeLock.release();
            }
            if (restHandler != null) {
                restHandler.removeCallbacksAndMessages(null);
            }
            TimerNotifications.cancelCountdown(context);
            scheduleResumeNotification();
        }

        /**
         * Replaces the shared handler with one bound to this holder and posts its first message
         * after 500 ms; the skip icon means the next press ends the rest.
         */
        public void startRest() {
            checkButton.setImageResource(R.drawable.ic_skip_next_white_24dp);
            restHandler = new TimerHandler(this);
            restHandler.sendEmptyMessageDelayed(0, 500);
            activity.wakeLock.acquire();
        }

        public UpperViewHolder setSet(ExerciseSet set) {
            currentSet = set;
            return this;
        }

        public int getReps() {
            return repsPicker.getValue();
        }

        /**
         * The picker's whole-number value, in kilograms when metric; completeSet does the
         * conversion.
         */
        public int getWeight() {
            return weightPicker.getValue();
        }

        /**
         * Negative once timerEnd has passed; timerEnd must be set.
         */
        private long getRemainingMillis() {
            Date now = new Date();
            Date end = getTimerEnd();
            return end.getTime() - now.getTime();
        }

        public boolean hasRestTimeLeft() {
            // True while time still remains, that is while the remaining milliseconds are zero or
            // more.
            return getRemainingMillis() >= 0;
        }

        /**
         * 95000 ms left gives 01:35; minutes are not capped at 59, so 3725000 ms gives 62:05.
         */
        final String formatRemaining() {
            long millis = getRemainingMillis();
            int seconds = (int) (millis / 1000) % 60;
            int minutes = (int) Math.floor(((millis / 1000) / 60));
            return String.format("%02d", minutes) + ":" +
                    String.format("%02d", seconds);
        }

        void setTimerText(String text) {
            timer.setText(text);
        }

        /**
         * Posts the countdown only while paused. Tapping it reopens this activity with the same
         * routine id and exercise index, and single-top reuses an instance that is already on top.
         */
        void scheduleRestNotification(String remaining) {
            if (!notificationsEnabled) {
                return;
            }
            Intent restoreIntent = new Intent(context, WorkoutActivity.class);
            restoreIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(IntentExtraKey.KEY_ROUTINE_ID.key, activity.routineId)
                    .putExtra(IntentExtraKey.KEY_WORKOUT_ID.key, activity.workoutIndex)
                    .setAction("ResumeWorkout");
            PendingIntent pendingRestore = PendingIntent.getActivity(context, 0,
                    restoreIntent, 0);
            TimerNotifications.showCountdown(context, remaining, getTimerEnd().getTime(), pendingRestore);
        }

        final void cancelNotifications() {
            TimerNotifications.cancelCountdown(context);
        }

        /**
         * Unlike the countdown, adds FLAG_ACTIVITY_NEW_TASK and FLAG_UPDATE_CURRENT, so an
         * existing matching pending intent takes these extras.
         */
        final void scheduleResumeNotification() {
            if (!notificationsEnabled) {
                return;
            }
            Intent restoreIntent = new Intent(context, WorkoutActivity.class);
            restoreIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(IntentExtraKey.KEY_ROUTINE_ID.key, activity.routineId)
                    .putExtra(IntentExtraKey.KEY_WORKOUT_ID.key, activity.workoutIndex)
                    .setAction("ResumeWorkout");
            PendingIntent pendingRestore = PendingIntent.getActivity(context, 0,
                    restoreIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            TimerNotifications.showDoneNotification(context, pendingRestore);
        }

        final void vibrate() {
            activity.vibrate();
        }

        /**
         * The set's duration is added straight to epoch milliseconds, e.g. 90000 ends the rest 90
         * s from now; currentSet must be bound.
         */
        private Date computeEndTime() {
            Date now = new Date();
            return new Date(now.getTime() + currentSet.getDuration());
        }

        public void setTimerEnd(Date end) {
            timerEnd = end;
        }

        public Date getTimerEnd() {
            return timerEnd;
        }

        /**
         * In the free version a press only records the set and advances, with no timer. In the pro
         * version a press while not resting takes the end time from the current set before
         * completeSet and advanceOrFinish move on, so the rest lasts as long as the set just done
         * requires; resting then flips and toggleRest collapses into the timer. A press while
         * resting flips back and expands, which skips the rest.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.circlebutton_in_workout_check:
                    if (!AdUtils.isProVersion()) {
                        activity.completeSet();
                        activity.advanceOrFinish();
                        break;
                    }
                    if (!isResting()) {
                        setTimerEnd(computeEndTime());
                        activity.completeSet();
                        activity.advanceOrFinish();
                    }
                    setResting(!isResting());
                    toggleRest();
                    break;
                default:
                    break;
            }
        }

        /**
         * Binding while resting ends the rest and expands the panel; otherwise the pickers are
         * refilled. onClick flips resting only after advanceOrFinish, so the next set is bound
         * while resting is still false.
         */
        public void bindSet(ExerciseSet nextSet) {
            setSet(nextSet);
            if (isResting()) {
                setResting(false);
                toggleRest();
            } else {
                updateViews(true);
            }
        }

        /**
         * Expanding shows the pickers and hides the timer, and collapsing does the reverse. The
         * button and the list slide by collapsedTop minus expandedTop, e.g. 400 - 250 = 150:
         * expanding slides from -150 to 0 at once, and collapsing holds at 150 for 300 ms and then
         * slides to 0.
         */
        private void animateTransition(boolean isExpanding) {
            // get the Y value of the button in both the expanded and collapsed states
            if (isExpanding) {
                // A top is read from the button's current layout only while its stored value is 0,
                // so a layout that has not been measured yet is read again on a later call.
                if (expandedTop == 0) {
                    expandedTop = checkButton.getTop();
                }
            } else {
                if (collapsedTop == 0) {
                    collapsedTop = checkButton.getTop();
                }
            }
            // reverse the states if collapsing instead of expanding
            float scaleStart = isExpanding ? 0f : 1f;
            float scaleEnd = isExpanding ? 1f : 0f;
            float alphaStart = isExpanding ? 0f : 1f;
            float alphaEnd = isExpanding ? 1f : 0f;
            long startDelay = isExpanding ? 0 : 300;
            float upperViewOffsetFactor = isExpanding ? 0f : 1f;
            float recyclerViewOffsetFactor = isExpanding ? -1f : 1f;

            float recyclerViewOffset = collapsedTop - expandedTop;
            float upperViewOffset = collapsedTop - expandedTop;

            checkButton.setTranslationY(upperViewOffsetFactor * upperViewOffset);
            ObjectAnimator buttonMove = ObjectAnimator.ofFloat(checkButton,
                    "translationY",
                    upperViewOffset * recyclerViewOffsetFactor,
                    0f);
            buttonMove.setStartDelay(startDelay);
            buttonMove.start();

            ObjectAnimator fadeWeightHint = ObjectAnimator.ofFloat(weightHint,
                    "alpha",
                    alphaStart,
                    alphaEnd);
            ObjectAnimator fadeRepsHint = ObjectAnimator.ofFloat(repsHint,
                    "alpha",
                    alphaStart,
                    alphaEnd);
            ObjectAnimator fadeMult = ObjectAnimator.ofFloat(mult,
                    "alpha",
                    alphaStart,
                    alphaEnd);
            ObjectAnimator fadeWeightPicker = ObjectAnimator.ofFloat(weightPicker,
                    "alpha",
                    alphaStart,
                    alphaEnd);
            ObjectAnimator fadeRepsPicker = ObjectAnimator.ofFloat(repsPicker,
                    "alpha",
                    alphaStart,
                    alphaEnd);
            // The timer's fade and scale run with start and end swapped, so it grows in as the
            // pickers shrink out, and the reverse.
            ObjectAnimator fadeTimer = ObjectAnimator.ofFloat(timer, "alpha", alphaEnd, alphaStart);

            ObjectAnimator weightHintX = ObjectAnimator.ofFloat(weightHint, "scaleX", scaleStart, scaleEnd);
            ObjectAnimator repsHintX = ObjectAnimator.ofFloat(repsHint, "scaleX", scaleStart, scaleEnd);
            ObjectAnimator multX = ObjectAnimator.ofFloat(mult, "scaleX", scaleStart, scaleEnd);
            ObjectAnimator weightPickerX = ObjectAnimator.ofFloat(weightPicker, "scaleX", scaleStart, scaleEnd);
            ObjectAnimator repsPickerX = ObjectAnimator.ofFloat(repsPicker, "scaleX", scaleStart, scaleEnd);
            ObjectAnimator timerX = ObjectAnimator.ofFloat(timer, "scaleX", scaleEnd, scaleStart);
            ObjectAnimator weightHintY = ObjectAnimator.ofFloat(weightHint, "scaleY", scaleStart, scaleEnd);
            ObjectAnimator repsHintY = ObjectAnimator.ofFloat(repsHint, "scaleY", scaleStart, scaleEnd);
            ObjectAnimator multY = ObjectAnimator.ofFloat(mult, "scaleY", scaleStart, scaleEnd);
            ObjectAnimator weightPickerY = ObjectAnimator.ofFloat(weightPicker, "scaleY", scaleStart, scaleEnd);
            ObjectAnimator repsPickerY = ObjectAnimator.ofFloat(repsPicker, "scaleY", scaleStart, scaleEnd);
            ObjectAnimator timerY = ObjectAnimator.ofFloat(timer, "scaleY", scaleEnd, scaleStart);

            AnimatorSet pickersFade = new AnimatorSet();
            pickersFade.play(weightHintX).with(weightHintY).with(fadeWeightHint)
                    .with(repsHintX).with(repsHintY).with(fadeRepsHint)
                    .with(multX).with(multY).with(fadeMult)
                    .with(weightPickerX).with(weightPickerY).with(fadeWeightPicker)
                    .with(repsPickerX).with(repsPickerY).with(fadeRepsPicker);
            AnimatorSet timerFade = new AnimatorSet();

            AnimatorSet dissolve = new AnimatorSet();
            timerFade.play(timerX).with(timerY).with(fadeTimer);
            if (isExpanding) {
                // When expanding, the timer dissolves first and the pickers grow in after it; when
                // collapsing, the order is reversed.
                dissolve.playSequentially(timerFade, pickersFade);
            } else {
                dissolve.playSequentially(pickersFade, timerFade);
            }
            // setDuration on the set gives each child 300 ms, so the two sequential stages take
            // 600 ms together.
            dissolve.setDuration(300);

            activity.mRecyclerView.setTranslationY(upperViewOffsetFactor * recyclerViewOffset);
            ObjectAnimator recyclerViewMove = ObjectAnimator.ofFloat(activity.mRecyclerView,
                    "translationY",
                    recyclerViewOffset * recyclerViewOffsetFactor,
                    0f);
            recyclerViewMove.setStartDelay(startDelay);

            // snap pickers & timer to new positions & visibilies
            updateViews(isExpanding);
            setTimerVisible(!isExpanding);

            dissolve.start();
            recyclerViewMove.start();
        }

        /**
         * Completed sets show what was recorded and others their base values, with pounds
         * converted for metric display; the labels come from the set type's two metrics.
         * Visibility is applied even when no set is bound.
         */
        private void updateViews(boolean activeSet) {
            int visibility = activeSet ? View.VISIBLE : View.GONE;
            if (currentSet != null && activeSet) {
                double targetWeight = currentSet.isCompleted() ? currentSet.getWeight() :
                        currentSet.getBaseWeight();
                double targetReps = currentSet.isCompleted() ? currentSet.getReps() :
                        currentSet.getBaseReps();
                if (activity.useMetric) {
                    targetWeight = WeightUnit.poundsToKilograms(targetWeight);
                }
                setWeight(targetWeight);
                setReps((int) targetReps);
                weightHint.setText(
                        currentSet.getType().firstMetric.label);
                repsHint.setText(
                        currentSet.getType().secondMetric.label);
            }
            weightPicker.setVisibility(visibility);
            repsPicker.setVisibility(visibility);
            mult.setVisibility(visibility);
            weightHint.setVisibility(visibility);
            repsHint.setVisibility(visibility);
        }


        /**
         * The range is 1 to 1000 and the value is truncated, e.g. 102.7 shows 102.
         */
        public void setWeight(double weight) {
            if (weightPicker != null) {
                weightPicker.setMinValue(1);
                weightPicker.setMaxValue(1000);
                weightPicker.setValue((int) weight);
                weightPicker.setWrapSelectorWheel(false);
            }
        }

        /**
         * The range is 1 to 50 reps.
         */
        public void setReps(int reps) {
            if (repsPicker != null) {
                repsPicker.setMinValue(1);
                repsPicker.setMaxValue(50);
                repsPicker.setValue(reps);
                repsPicker.setWrapSelectorWheel(false);
            }
        }

        /**
         * true shows the timer and false removes it from the layout with GONE.
         */
        private void setTimerVisible(boolean expanded) {
            int visiblity = expanded ? View.VISIBLE : View.GONE;
            timer.setVisibility(visiblity);
        }
    }
}
