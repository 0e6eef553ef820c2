/*
 * Exercises the main screen from launch onward. It covers the routine shown at start, the drawer
 * rows that open other screens or swap the main section, the next-workout card and the schedule
 * list. It also covers switching and deleting routines, and the Fit history charts with the
 * bodyweight picker. Each test seeds storage through TestApp or RoutineDatabaseTest before start()
 * builds the activity, because the activity reads the active routine during setup. Helpers click
 * and then idle so the section under container_main is updated before assertions, and
 * assertOpensWorkout reads the queue of intents filled by clicks that start other screens.
 */
package com.zalrinix.strength.Activities.Main;

import static com.zalrinix.strength.TestApp.context;
import static com.zalrinix.strength.TestApp.idle;
import static com.zalrinix.strength.TestApp.shows;
import static com.zalrinix.strength.TestApp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toolbar;

import com.google.android.gms.fitness.FitStore;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.zalrinix.model.Workout;
import com.zalrinix.strength.Activities.Main.cards.FitHistoryFragment;
import com.zalrinix.strength.Activities.Help.HelpActivity;
import com.zalrinix.strength.Activities.RoutineSetup.RoutineSetupActivity;
import com.zalrinix.strength.Activities.Settings.SettingsActivity;
import com.zalrinix.strength.Activities.Workout.WorkoutActivity;
import com.zalrinix.strength.TestApp;
import com.zalrinix.strength.apiclient.ApiType;
import com.zalrinix.strength.db.RoutineDatabase;
import com.zalrinix.strength.db.RoutineDatabaseTest;
import com.zalrinix.strength.fitness.FitnessHelper;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.PrefKey;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume, and the idle then runs posted
     * work, so fragments are in place when the test looks at the screen.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Section checks look only under this container, so matching text in the toolbar or drawer is
     * not counted.
     */
    private static View sections(MainActivity activity) {
        return activity.findViewById(R.id.container_main);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Opens the drawer from the toolbar and taps the row. */
    private static void drawer(MainActivity activity, String row) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The navigation button is found as an ImageButton child of the toolbar; every ImageButton
        // child gets clicked, so any other such child would be tapped too.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        View item = withText(activity.getWindow().getDecorView(), row);
        // A row inside a ListView goes through performItemClick, which fires the list's item
        // listener. Its position is taken as the child index, which equals the adapter position
        // only while the list is scrolled to its top. Any other view is clicked directly.
        if (item.getParent() instanceof ListView) {
            ListView list = (ListView) item.getParent();
            list.performItemClick(item, list.indexOfChild(item), 0);
            idle();
        } else {
            click(item);
        }
    }

    /**
     * Presses OK on whichever dialog was shown last, so each call must directly follow the step
     * that opened that dialog.
     */
    private static void pressPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void assertOpensWorkout(MainActivity activity, long routineId, int day) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), next.getComponent().getClassName());
        // The -1 defaults make a missing extra fail the comparison instead of passing as zero. The
        // day is a zero-based index, so Day 2 is passed as 1.
        assertEquals(routineId, next.getLongExtra(IntentExtraKey.KEY_ROUTINE_ID.key, -1));
        assertEquals(day, next.getIntExtra(IntentExtraKey.KEY_WORKOUT_ID.key, -1));
    }

    @Test
    public void startShowsTheStoredRoutine() throws Exception {
        // The number given here becomes the routine id that later workout intents are expected to
        // carry.
        TestApp.storeActiveRoutine("My 5x5", 1000);
        MainActivity activity = start();
        assertTrue(shows(sections(activity), "My 5x5"));
        // With a stored routine nothing is started at launch, unlike the empty-database case
        // below, which opens setup.
        assertNull(shadowOf(activity).getNextStartedActivity());

        drawer(activity, "Settings");
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer(activity, "Help");
        assertEquals(HelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithoutRoutineOpensSetup() throws Exception {
        RoutineDatabaseTest.freshDatabase();
        MainActivity activity = start();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoutineSetupActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void nextWorkoutCardNamesTheNextDayAndStartsIt() throws Exception {
        Workout routine = TestApp.storeActiveRoutine("My 5x5", 1000);
        // Marking the first day done and saving it moves the next workout to the second day. The
        // card should then read Day 2 and start workout index 1.
        routine.getExercises()[0].setDone(true);
        RoutineDatabase.saveWorkout(context(), routine, routine.getExercises()[0]);
        MainActivity activity = start();

        assertTrue(shows(sections(activity), "Next Workout: Week 1, Day 2."));
        click(withText(sections(activity), "Start Workout"));
        assertOpensWorkout(activity, 1000, 1);

        // The Upcoming row shows the same card again, so the same text must still be there after
        // navigating.
        drawer(activity, "Upcoming");
        assertTrue(shows(sections(activity), "Next Workout: Week 1, Day 2."));
    }

    @Test
    public void scheduleDayExpandsToItsSetsAndStartsIt() throws Exception {
        TestApp.storeActiveRoutine("My 5x5", 1000);
        MainActivity activity = start();
        drawer(activity, "Schedule");

        // A collapsed day hides its sets; the Overhead Press set appears only after the Day 2 row
        // is tapped.
        assertFalse(shows(sections(activity), "Overhead Press 50.0 x 5.0"));
        View row = (View) withText(sections(activity), "Day 2").getParent();
        // The label sits inside nested layouts, so the loop climbs to the first clickable
        // ancestor, which is the row that expands.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        click(row);
        assertTrue(shows(sections(activity), "Overhead Press 50.0 x 5.0"));

        click(row.findViewById(R.id.button_main_list_item_right_action));
        // The row's right action asks for confirmation first, so OK must be pressed before the
        // workout intent is queued.
        pressPositive();
        assertOpensWorkout(activity, 1000, 1);
    }

    @Test
    public void switchAndDeleteChangeTheActiveRoutine() throws Exception {
        TestApp.storeActiveRoutine("First", 1000);
        Workout second = TestApp.storeActiveRoutine("Second", 2000);
        MainActivity activity = start();
        // The routine stored last, Second, is the one shown as active at launch.
        assertTrue(shows(sections(activity), "Second"));

        drawer(activity, "Switch routine");
        ListView list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Item 0 in the switch list is the routine with id 1000, as the stored active id then
        // shows.
        shadowOf(list).performItemClick(0);
        pressPositive();
        assertEquals(1000, PrefKey.getPrefs(activity).getLong(PrefKey.ACTIVE_ROUTINE_ID.prefName, -1));
        assertTrue(shows(sections(activity), "First"));

        // Deleting the active routine First leaves Second as the active one, and no other screen
        // is started.
        drawer(activity, "Delete routine");
        pressPositive();
        assertEquals(2000, PrefKey.getPrefs(activity).getLong(PrefKey.ACTIVE_ROUTINE_ID.prefName, -1));
        assertTrue(shows(sections(activity), "Second"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Deleting the only remaining routine opens setup and resets the toolbar title to the app
        // name.
        drawer(activity, "Delete routine");
        pressPositive();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoutineSetupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Strength", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void fitHistoryChartsTheSessionsAndShowsANewBodyweightAtOnce() throws Exception {
        TestApp.storeActiveRoutine("My 5x5", 1000);
        // Clearing the shared fitness store keeps sessions and weights from other tests out of the
        // counts below.
        FitStore.clear();
        // commit() writes at once, so both flags are set before start() reads them.
        PrefKey.editPrefs(context()).putBoolean(PrefKey.FIT_ENABLED.prefName, true)
                .putBoolean(PrefKey.UNIT_METRIC.prefName, true).commit();
        MainActivity activity = start();
        Workout routine = new Workout().setDate(1000).setName("My 5x5");
        // Sessions are placed relative to now: one of 45 minutes ending now, and one of 30 minutes
        // ending two days (2 × 86,400,000 ms) earlier. Day offsets 0 and 2 should therefore report
        // 45 and 30 minutes.
        long now = System.currentTimeMillis(), day = 24 * 3600000L;
        FitnessHelper.insertSession(activity, activity.getApiClient(ApiType.FIT),
                new Date(now - 45 * 60000), new Date(now), routine, new com.zalrinix.model.Exercise());
        FitnessHelper.insertSession(activity, activity.getApiClient(ApiType.FIT),
                new Date(now - 2 * day - 30 * 60000), new Date(now - 2 * day), routine, new com.zalrinix.model.Exercise());

        drawer(activity, "Fit history");
        FitHistoryFragment history = (FitHistoryFragment) activity.getFragmentManager()
                .findFragmentById(R.id.container_main);
        assertEquals(45, FitnessHelper.getSessionMinutes(0, history.getSessionResult()), 0.01);
        assertEquals(30, FitnessHelper.getSessionMinutes(2, history.getSessionResult()), 0.01);
        // Cards are read by child position in the RecyclerView. The first holds the weekly line
        // chart; the second holds the pie and column charts.
        ViewGroup cards = (ViewGroup) sections(activity).findViewById(R.id.recyclerview_fragment_main_card_recycler);
        assertTrue(shows(cards.getChildAt(0), "Workout time this week"));
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.line_chart).getVisibility());
        assertTrue(shows(cards.getChildAt(1), "Where the time went"));
        assertEquals(View.VISIBLE, cards.getChildAt(1).findViewById(R.id.pie_chart).getVisibility());
        assertEquals(View.VISIBLE, cards.getChildAt(1).findViewById(R.id.column_chart).getVisibility());

        click(withText(sections(activity), "Last weight"));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The weight dialog's content view is a single EditText, and the value is typed into it.
        EditText input = (EditText) shadowOf(picker).getView();
        input.setText("80.5");
        pressPositive();
        // The window starts one minute before the test's now, and the cleared store holds no
        // earlier weight, so exactly one point, the one just entered, is expected.
        List<DataPoint> points = FitStore.points(DataType.TYPE_WEIGHT, now - 60000, System.currentTimeMillis());
        assertEquals(1, points.size());
        assertEquals(80.5f, points.get(0).getValue(Field.FIELD_WEIGHT).asFloat(), 0.01);
        // UNIT_METRIC set above is why the card shows the weight in kilograms.
        assertTrue(shows(sections(activity), "80.5 kg"));
    }
}
