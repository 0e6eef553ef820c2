/*
 * Walks the routine setup wizard with its Next and Back buttons: routine choice, unit choice, one
 * record page per lift, and the closing pages. Afterwards it checks the result code, the
 * preference flags and the stored routine. Numbers are entered through a picker dialog that
 * enter() fills and confirms. Each test starts from an empty database, so any routine found
 * afterwards came from the wizard.
 */
package com.zalrinix.strength.Activities.RoutineSetup;

import static com.zalrinix.strength.TestApp.context;
import static com.zalrinix.strength.TestApp.idle;
import static com.zalrinix.strength.TestApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.zalrinix.model.Workout;
import com.zalrinix.model2.Exercise;
import com.zalrinix.model2.RoutineType;
import com.zalrinix.model2.WeightUnit;
import com.zalrinix.routines.RoutineBuilder;
import com.zalrinix.strength.TestApp;
import com.zalrinix.strength.db.RoutineDatabaseTest;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.PrefKey;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RoutineSetupActivityTest {

    private RoutineSetupActivity activity;

    @Before
    public void start() throws Exception {
        RoutineDatabaseTest.freshDatabase();
        activity = Robolectric.buildActivity(RoutineSetupActivity.class).setup().get();
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The open picker, or null. */
    private AlertDialog picker() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog stays the latest one, so isShowing is checked as well; otherwise a
        // closed picker would count as open.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the button, types the number into its picker and presses OK. */
    private void enter(int button, String number) {
        click(button);
        AlertDialog dialog = picker();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(number);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks the routine on page 0, then goes on to the unit choice of page 1. */
    private void toUnitPage(RoutineType routine) {
        ((NumberPicker) activity.findViewById(R.id.picker_setup_routine_picker)).setValue(routine.ordinal());
        click(R.id.button_setup_next);
        click(R.id.button_setup_next);
    }

    @Test
    public void setupSavesTheRoutineAndMakesItActive() {
        toUnitPage(RoutineType.STRONGLIFTS_5X5);
        click(R.id.radiobutton_unit_selection_metric);
        click(R.id.button_setup_next);
        Exercise[] lifts = RoutineBuilder.getExercises(RoutineType.STRONGLIFTS_5X5);
        HashMap<Exercise, double[]> records = new HashMap<>();
        for (int i = 0; i < lifts.length; i++) {
            // Record pages are numbered from 1: with n lifts the first reads "1/n" and the last
            // "n/n".
            assertTrue(shows(activity.getWindow().getDecorView(), (i + 1) + "/" + lifts.length));
            enter(R.id.button_custom_record_weight, String.valueOf(100 + i));
            enter(R.id.button_custom_record_reps, "5");
            // The weight is typed in kilograms under the metric unit, but the expected record
            // holds its pound value. The routine rebuilt from these records must match what the
            // wizard stored.
            records.put(lifts[i], new double[]{WeightUnit.kilogramsToPounds(100 + i), 5});
            click(R.id.button_setup_next);
        }
        click(R.id.button_setup_next);
        click(R.id.button_setup_next);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SharedPreferences prefs = PrefKey.getPrefs(context());
        assertTrue(prefs.getBoolean(PrefKey.ROUTINE_SETUP_COMPLETED.prefName, false));
        assertTrue(prefs.getBoolean(PrefKey.UNIT_METRIC.prefName, false));
        long id = prefs.getLong(PrefKey.ACTIVE_ROUTINE_ID.prefName, -1);
        Workout stored = TestApp.storedRoutine(id);
        assertEquals(RoutineType.STRONGLIFTS_5X5, stored.getCategory());
        assertEquals("Stronglifts 5x5", stored.getName());
        Workout expected = RoutineBuilder.builder().setType(RoutineType.STRONGLIFTS_5X5)
                .setName("x").setStartMillis(id).setRecords(records).build();
        assertEquals(expected.getExercises().length, stored.getExercises().length);
        // Only the first two days are compared set by set; the day count is checked in full above.
        for (int day = 0; day < 2; day++) {
            for (int set = 0; set < expected.getExercises()[day].getSets().length; set++) {
                assertEquals(expected.getExercises()[day].getSets()[set].getBaseWeight(),
                        stored.getExercises()[day].getSets()[set].getBaseWeight(), 0.01);
            }
        }
    }

    @Test
    public void recordsAreCheckedAndKeptWhenGoingBack() {
        toUnitPage(RoutineType.SMOLOV_JR);
        click(R.id.button_setup_next);
        // Pressing Next on the record page with no record entered opens a picker instead of moving
        // on.
        click(R.id.button_setup_next);
        assertTrue(picker() != null);
        picker().dismiss();
        enter(R.id.button_custom_record_weight, "100");
        // Zero reps is not accepted, so Next keeps the 1/1 page and opens the picker again.
        enter(R.id.button_custom_record_reps, "0");
        click(R.id.button_setup_next);
        assertTrue(picker() != null && shows(activity.getWindow().getDecorView(), "1/1"));
        enter(R.id.button_custom_record_reps, "3");
        click(R.id.button_setup_next);
        click(R.id.button_setup_next);
        // Going back and then forward again keeps the record already entered, so two more Next
        // presses finish the wizard.
        click(R.id.button_setup_back);
        click(R.id.button_setup_next);
        click(R.id.button_setup_next);
        assertTrue(activity.isFinishing());
        assertEquals(RoutineType.SMOLOV_JR, TestApp.storedRoutine(PrefKey.getPrefs(context())
                .getLong(PrefKey.ACTIVE_ROUTINE_ID.prefName, -1)).getCategory());
    }

    @Test
    public void backOnTheFirstPageAsksBeforeCancelling() {
        // On the first page Back asks for confirmation, and confirming finishes with
        // RESULT_CANCELED.
        activity.onBackPressed();
        idle();
        AlertDialog dialog = picker();
        assertTrue(shows(dialog.getWindow().getDecorView(), activity.getString(R.string.cancel_routine)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // ROUTINE_SETUP_COMPLETED is set even on cancel, while no routine is stored.
        assertTrue(PrefKey.getPrefs(context()).getBoolean(PrefKey.ROUTINE_SETUP_COMPLETED.prefName, false));
        assertTrue(TestApp.storedRoutines().isEmpty());
    }

}
