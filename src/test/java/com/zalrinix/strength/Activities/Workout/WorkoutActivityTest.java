/*
 * Drives the workout screen for day 0 of a stored routine and checks how the check button, the
 * back dialog and the menu change what is saved. Each test first stores an active routine with id
 * 1000 through TestApp, then starts the screen with the extras the main screen uses, optionally
 * passing a saved state so it acts as a recreated screen. Every tap is followed by a looper flush
 * so dialogs, saves and finishing have run. Results are read back from the database rather than
 * from the screen's objects.
 */
package com.zalrinix.strength.Activities.Workout;

import static com.zalrinix.strength.TestApp.idle;
import static com.zalrinix.strength.TestApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.FitStore;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.Workout;
import com.zalrinix.strength.Activities.Main.IntentExtraKey;
import com.zalrinix.strength.TestApp;
import com.zalrinix.strength.apiclient.ApiClientFactory;
import com.zalrinix.strength.apiclient.ApiType;
import com.zalrinix.strength.fitness.FitnessHelper;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.PrefKey;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkoutActivityTest {

    /**
     * Id of the stored routine; storeActiveRoutine uses the same value as its start millis.
     */
    private static final long ID = 1000;

    /** Opens day 0 of the stored routine as MainActivity does; a saved state recreates it. */
    private WorkoutActivity start(Bundle state) {
        // The routine id and workout index 0 select the first day of the routine.
        Intent intent = new Intent(TestApp.context(), WorkoutActivity.class)
                .putExtra(IntentExtraKey.KEY_ROUTINE_ID.key, ID)
                .putExtra(IntentExtraKey.KEY_WORKOUT_ID.key, 0);
        ActivityController<WorkoutActivity> screen = Robolectric.buildActivity(WorkoutActivity.class, intent);
        // setup(state) hands the bundle over as the saved instance state, so the screen restores
        // from it instead of starting fresh.
        WorkoutActivity activity = (state == null ? screen.setup() : screen.setup(state)).get();
        idle();
        return activity;
    }

    private Exercise storedDay(int day) {
        // Loads the routine from the database on each call, so it shows what was saved and not the
        // screen's in-memory copy.
        return TestApp.storedRoutine(ID).getExercises()[day];
    }

    private static int picker(WorkoutActivity activity, int id) {
        return ((NumberPicker) activity.findViewById(id)).getValue();
    }

    private static void check(WorkoutActivity activity) {
        activity.findViewById(R.id.circlebutton_in_workout_check).performClick();
        idle();
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static int completed(Exercise day) {
        int count = 0;
        for (ExerciseSet set : day.getSets()) {
            count += set.isCompleted() ? 1 : 0;
        }
        return count;
    }

    @Test
    public void checkCompletesSetsInOrderAndFinishingSavesTheDay() throws Exception {
        ExerciseSet[] sets = TestApp.storeActiveRoutine("My 5x5", ID).getExercises()[0].getSets();
        WorkoutActivity activity = start(null);
        List<String> rows = texts(activity.mRecyclerView);
        // The first row shows the set type's label and the second the planned weight × reps; the
        // doubles print with a decimal, so 3 reps shows as 3.0.
        assertEquals(sets[0].getType().label, rows.get(0));
        assertEquals(sets[0].getBaseWeight() + " × " + sets[0].getBaseReps(), rows.get(1));
        // Pickers hold ints, so the planned values are truncated before being compared.
        assertEquals((int) sets[0].getBaseWeight(), picker(activity, R.id.picker_in_workout_weight));
        assertEquals((int) sets[0].getBaseReps(), picker(activity, R.id.picker_in_workout_reps));

        ((NumberPicker) activity.findViewById(R.id.picker_in_workout_reps)).setValue(3);
        // Check completes the current set with the picker values and moves to the next set, whose
        // planned reps then fill the picker.
        check(activity);
        assertEquals(sets[0].getBaseWeight() + " × 3.0", texts(activity.mRecyclerView).get(1));
        assertEquals((int) sets[1].getBaseReps(), picker(activity, R.id.picker_in_workout_reps));
        // Completes sets 1 to 4, leaving set 5 current, so the weight picker must now show its
        // planned weight.
        for (int i = 1; i < 5; i++) {
            check(activity);
        }
        assertEquals((int) sets[5].getBaseWeight(), picker(activity, R.id.picker_in_workout_weight));
        // Checking the last open set finishes the workout without asking, since no sets are left.
        for (int i = 5; i < sets.length; i++) {
            check(activity);
        }

        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Workout time - "));
        Exercise day = storedDay(0);
        assertTrue(day.isDone());
        // Every set is completed, the edited reps are kept, set 5 is stored at its planned weight,
        // and the next day is left undone.
        assertEquals(sets.length, completed(day));
        assertEquals(3.0, day.getSets()[0].getReps(), 0);
        assertEquals(sets[5].getBaseWeight(), day.getSets()[5].getWeight(), 0);
        assertFalse(storedDay(1).isDone());
    }

    @Test
    public void backOffersFinishDiscardOrCancel() throws Exception {
        TestApp.storeActiveRoutine("My 5x5", ID);
        WorkoutActivity activity = start(null);
        // One completed set gives the back dialog something to keep or drop.
        check(activity);
        activity.onBackPressed();
        // Neutral cancels, so the screen stays open.
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Negative discards: the screen closes and the completed set is not saved.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(0, completed(storedDay(0)));

        activity = start(null);
        check(activity);
        activity.onBackPressed();
        // Positive finishes: only the one checked set is stored as completed, yet the day is
        // marked done.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        Exercise day = storedDay(0);
        assertEquals(1, completed(day));
        assertTrue(day.getSets()[0].isCompleted());
        assertTrue(day.isDone());
    }

    @Test
    public void lastSetWithSetsLeftAsksBeforeFinishing() throws Exception {
        TestApp.storeActiveRoutine("My 5x5", ID);
        WorkoutActivity activity = start(null);
        // Tapping the last row makes the last set current while the earlier sets are still open.
        int last = activity.mRecyclerView.getChildCount() - 1;
        activity.mRecyclerView.getChildAt(last).performClick();
        check(activity);
        // Positive on this question keeps the workout going, so nothing is saved and the screen
        // stays.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(activity.isFinishing());
        assertEquals(0, completed(storedDay(0)));

        check(activity);
        // Negative ends the workout, saving the day as done with only the last set completed.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        Exercise day = storedDay(0);
        assertTrue(day.isDone());
        assertEquals(1, completed(day));
        assertTrue(day.getSets()[day.getSets().length - 1].isCompleted());
    }

    @Test
    public void menuPlateCalculatorIsProOnlyAndSaveStoresPoundsUndone() throws Exception {
        ExerciseSet first = TestApp.storeActiveRoutine("My 5x5", ID).getExercises()[0].getSets()[0];
        // Metric units make the screen show kilograms while the stored weights stay in pounds.
        PrefKey.editPrefs(TestApp.context()).putBoolean(PrefKey.UNIT_METRIC.prefName, true).commit();
        WorkoutActivity activity = start(null);
        // The free build only shows a toast for the plate calculator and does not leave the
        // screen.
        shadowOf(activity).clickMenuItem(R.id.action_lpc);
        assertEquals("Only in the pro version", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Planned pounds are multiplied by 0.4536 and truncated; 100 lb, for example, would show
        // as 45.
        assertEquals((int) (first.getBaseWeight() * 0.4536), picker(activity, R.id.picker_in_workout_weight));
        ((NumberPicker) activity.findViewById(R.id.picker_in_workout_weight)).setValue(57);
        check(activity);
        assertTrue(texts(activity.mRecyclerView).get(1).startsWith("57.0 × "));
        // Save stores the progress and closes without marking the day done.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();
        assertTrue(activity.isFinishing());
        Exercise day = storedDay(0);
        assertFalse(day.isDone());
        assertEquals(1, completed(day));
        // The 57 kg entered comes back converted to pounds, as 125.5.
        assertEquals(125.5, day.getSets()[0].getWeight(), 0);
    }

    @Test
    public void finishedWorkoutWithFitOnIsRecordedAsSession() throws Exception {
        // Clears the fitness store so only sessions from this test are read back.
        FitStore.clear();
        TestApp.storeActiveRoutine("My 5x5", ID);
        PrefKey.editPrefs(TestApp.context()).putBoolean(PrefKey.FIT_ENABLED.prefName, true).commit();
        WorkoutActivity activity = start(null);
        activity.onBackPressed();
        // This first run is discarded and must leave no session.
        answer(AlertDialog.BUTTON_NEGATIVE);

        // A recreated screen keeps the start time it saved: two hours ago.
        long began = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2);
        Bundle state = new Bundle();
        state.putLong(WorkoutStateKey.START_TIME.key, began);
        activity = start(state);
        activity.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        long ended = System.currentTimeMillis();
        // The finish toast reports the duration measured from the restored start time.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Workout time - 2 hours "));

        // A new Fit client reads the store apart from the finished screen.
        GoogleApiClient client = ApiClientFactory.create(ApiType.FIT, TestApp.context(), null, null);
        client.connect();
        // An array holds the result because a lambda can only capture effectively final locals;
        // the asserts use it right away, so the callback must run before readSessions returns.
        final SessionReadResult[] read = new SessionReadResult[1];
        // The window starts a second early so a session starting exactly at began falls inside it.
        FitnessHelper.readSessions(client, began - 1000, ended, result -> read[0] = (SessionReadResult) result);
        // Only the finished workout is there, not the discarded one.
        assertEquals(1, read[0].getSessions().size());
        Session session = read[0].getSessions().get(0);
        // The session is named after the routine with week and day counted from 1, so the first
        // day gives Week 1 Day 1.
        assertEquals("My 5x5 Week 1 Day 1", session.getName());
        assertEquals(began, session.getStartTime(TimeUnit.MILLISECONDS));
        assertTrue(session.getEndTime(TimeUnit.MILLISECONDS) <= ended);

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(began);
        // since is 0 when the start falls on today's day of month and 1 when two hours back
        // crosses midnight; only Calendar.DATE is compared.
        int since = start.get(Calendar.DATE) == Calendar.getInstance().get(Calendar.DATE) ? 0 : 1;
        // Expected minutes are the elapsed millis over 60000, about 120 here, allowed to differ by
        // one minute.
        assertEquals((ended - began) / 60000f, FitnessHelper.getSessionMinutes(since, read[0]), 1f);
    }
}
