/*
 * Drives the routine creator screen through its RecyclerView cards. Card 0 holds the routine name
 * and repeat count, day cards are added from the menu, and each day card has an Add set dialog
 * whose text fields, drop-downs and OK button the helpers fill in. Cards are found by child
 * position, so the tests rely on the cards keeping their order on screen. Pressing card 0's action
 * button finishes the activity with RESULT_OK, and the first test then reads the saved routine
 * back through the active routine id.
 */
package com.zalrinix.strength.Activities.RoutineCreator;

import static com.zalrinix.strength.TestApp.context;
import static com.zalrinix.strength.TestApp.idle;
import static com.zalrinix.strength.TestApp.shows;
import static com.zalrinix.strength.TestApp.texts;
import static com.zalrinix.strength.TestApp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.IncrementType;
import com.zalrinix.model2.ProgressionInterval;
import com.zalrinix.strength.TestApp;
import com.zalrinix.strength.db.RoutineDatabaseTest;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.PrefKey;

import java.util.Arrays;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RoutineCreatorActivityTest {

    private RoutineCreatorActivity activity;

    @Before
    public void start() throws Exception {
        // Starting from an empty database makes the active id read later belong to the routine
        // created in the test.
        RoutineDatabaseTest.freshDatabase();
        activity = Robolectric.buildActivity(RoutineCreatorActivity.class).setup().get();
        idle();
    }

    private View card(int position) {
        // getChildAt counts only the views laid out right now, which matches card order while the
        // list sits at its top.
        return ((ViewGroup) activity.findViewById(R.id.recyclerview_routine_creator)).getChildAt(position);
    }

    private AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void addDay() {
        shadowOf(activity).clickMenuItem(R.id.action_add_workout);
        idle();
    }

    /** Picks the item at this index from the dialog's drop-down. */
    private void pick(AlertDialog dialog, int id, int index) {
        dialog.findViewById(id).performClick();
        idle();
        // The drop-down opens as a ListPopupWindow. The item is picked from the latest one the
        // application has recorded, with the index used as both position and id.
        ListView list = shadowOf(activity.getApplication()).getLatestListPopupWindow().getListView();
        list.performItemClick(list.getChildAt(index), index, index);
        idle();
    }

    /** Adds a set through the card's Add set button, with a weekly percentage if given. */
    private AlertDialog addSet(int position, String name, String weight, String reps, String... percent) {
        card(position).findViewById(R.id.cardview_action_button).performClick();
        idle();
        AlertDialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.edittext_exercise_type)).setText(name);
        ((TextView) dialog.findViewById(R.id.edittext_record_weight)).setText(weight);
        ((TextView) dialog.findViewById(R.id.edittext_record_reps)).setText(reps);
        // Percentage progression is set only when a value is given. Both spinners are set by enum
        // ordinal, so their items must follow the order of IncrementType and ProgressionInterval.
        if (percent.length > 0) {
            pick(dialog, R.id.spinner_progression_type, IncrementType.PERCENTAGE.ordinal());
            ((TextView) dialog.findViewById(R.id.edittext_progression_constant)).setText(percent[0]);
            pick(dialog, R.id.spinner_progression_interval, ProgressionInterval.WEEK.ordinal());
        }
        ok(dialog);
        // The dialog is returned so callers can check whether it stayed open after OK, as it does
        // on bad input.
        return dialog;
    }

    @Test
    public void createdRoutineIsStoredAndMadeActive() {
        ((EditText) card(0).findViewById(R.id.edittext_routine_name)).setText("My plan");
        card(0).findViewById(R.id.button_routine_duration).performClick();
        idle();
        AlertDialog picker = dialog();
        ((EditText) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).setText("3");
        ok(picker);
        assertTrue(shows(card(0), "Repeat 3 times"));
        addDay();
        // The dropdown's label picks the lift.
        addSet(2, "Squat", "100", "5");
        addSet(2, "Curl", "20", "10", "110");
        // Set rows read as index, name, then weight x reps, with numbers shown as doubles.
        assertTrue(texts(card(2)).contains("2 Curl 20.0 x 10.0"));
        addSet(1, "Plank", "0", "60");

        card(0).findViewById(R.id.cardview_action_button).performClick();
        idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Workout stored = TestApp.storedRoutine(PrefKey.getPrefs(context()).getLong(PrefKey.ACTIVE_ROUTINE_ID.prefName, -1));
        assertEquals("My plan", stored.getName());
        assertEquals(3, stored.getExercises().length);
        // A 110 percent weekly progression from 20 adds 10 percent of the base each week: week 0
        // is 20, week 1 is 22 and week 2 is 24, not a compounded 24.2. That is why the expected
        // weight is looked up by getWeek.
        double[] curls = {20, 22, 24};
        for (Exercise day : stored.getExercises()) {
            ExerciseSet[] sets = day.getSets();
            assertEquals(3, sets.length);
            // Squat is matched by its lift type, while Curl and Plank are matched by the names
            // typed in.
            assertEquals(com.zalrinix.model2.Exercise.SQUAT, sets[0].getType());
            assertEquals(100, sets[0].getBaseWeight(), 0.01);
            assertEquals(5, sets[0].getBaseReps(), 0.01);
            assertEquals("Curl", sets[1].getName());
            assertEquals(curls[day.getWeek()], sets[1].getBaseWeight(), 0.01);
            assertEquals("Plank", sets[2].getName());
        }
    }

    @Test
    public void badSetAddsNothingAndALongClickRemovesADay() {
        addDay();
        addDay();
        // "heavy" is not a number, so OK leaves the dialog open with the numeric error on the
        // weight field and adds no row.
        AlertDialog bad = addSet(2, "SQUAT", "heavy", "5");
        assertTrue(bad.isShowing());
        assertEquals(activity.getString(R.string.numeric_input_error),
                ((TextView) bad.findViewById(R.id.edittext_record_weight)).getError().toString());
        bad.dismiss();
        assertFalse(shows(card(2), "SQUAT"));

        assertFalse(addSet(3, "Row", "50", "5").isShowing());
        // Long-clicking a day card asks to remove it. After confirming, the remaining day moves up
        // to position 2 and is renumbered Day 1, keeping its Row set.
        card(2).performLongClick();
        idle();
        AlertDialog remove = dialog();
        assertTrue(shows(remove.getWindow().getDecorView(), activity.getString(R.string.remove_workout)));
        ok(remove);
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.recyclerview_routine_creator)).getChildCount());
        assertTrue(texts(card(2)).contains("Day 1"));
        assertTrue(texts(card(2)).contains("1 Row 50.0 x 5.0"));
    }

    /** Taps the card's set row that starts with this text, then the row's button. */
    private void rowButton(int position, String row, int button) {
        View rowView = (View) withText(card(position), row).getParent();
        rowView.performClick();
        // The row is tapped before its button is pressed, and the looper is idled only once, after
        // both clicks.
        rowView.findViewById(button).performClick();
        idle();
    }

    @Test
    public void aSetRowDeletesAndEditsItsSet() {
        addDay();
        addSet(2, "SQUAT", "100", "5");
        addSet(2, "Row", "50", "5");
        // Deleting the first set renumbers Row to 1, so the Curl added next is listed as 2.
        rowButton(2, "1 SQUAT", R.id.button_list_item_routine_creator_action_delete);
        addSet(2, "Curl", "20", "10", "110");
        // subList(1, 3) skips the card's first text and takes the two set rows.
        assertEquals(Arrays.asList("1 Row 50.0 x 5.0", "2 Curl 20.0 x 10.0"), texts(card(2)).subList(1, 3));

        rowButton(2, "2 Curl", R.id.button_list_item_routine_creator_action_edit);
        AlertDialog edit = dialog();
        // The edit dialog is filled from the stored set, so the percentage comes back as the
        // double 110.0.
        assertEquals("110.0", ((TextView) edit.findViewById(R.id.edittext_progression_constant)).getText().toString());
        ((TextView) edit.findViewById(R.id.edittext_record_weight)).setText("25");
        ok(edit);
        // The Add set label follows directly after the set rows in the card's text order.
        assertEquals(Arrays.asList("1 Row 50.0 x 5.0", "2 Curl 25.0 x 10.0", activity.getString(R.string.add_set)), texts(card(2)).subList(1, 4));
    }

}
