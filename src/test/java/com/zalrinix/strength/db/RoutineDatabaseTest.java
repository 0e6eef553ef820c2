/*
 * Checks that routines saved through RoutineDatabase load back with their days and sets, that
 * saving one day rewrites only that day, and that tables written at schema versions 2 and 4 are
 * upgraded on first open. freshDatabase is shared with the screen tests. It must run before any
 * database call so tasks run inline and the helper is reopened. Reads go through TestApp, which
 * loads the way the screens do and flushes the looper.
 */
package com.zalrinix.strength.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.RoutineType;
import com.zalrinix.routines.RoutineBuilder;
import com.zalrinix.strength.TestApp;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RoutineDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the database tasks at once and drops the helper left from an earlier test. */
    public static void freshDatabase() throws Exception {
        // Runs each AsyncTask's background work on the calling thread, so a load's callback has
        // fired once the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The helper is a static singleton held in the field instance, which is not accessible,
        // hence the reflection.
        Field instance = RoutineDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Closing first releases the old open database before the reference is dropped.
        if (instance.get(null) != null) {
            ((RoutineDatabase) instance.get(null)).close();
        }
        // With the field null, the next database call creates a new helper.
        instance.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        freshDatabase();
    }

    @Test
    public void savedRoutineLoadsBackAndSaveWorkoutRewritesOneDay() {
        HashMap<com.zalrinix.model2.Exercise, double[]> records = new HashMap<>();
        records.put(com.zalrinix.model2.Exercise.SQUAT, new double[]{100, 5});
        Workout routine = RoutineBuilder.builder().setType(RoutineType.SMOLOV_JR)
                .setName("Squats").setStartMillis(1234).setRecords(records).build();
        // With the inline executor the save has finished before the load below starts.
        RoutineDatabase.saveRoutine(context, routine);

        Workout back = TestApp.storedRoutine(1234);
        // The save yields exactly one routine, keyed by its start millis 1234.
        assertEquals(1, TestApp.storedRoutines().size());
        assertEquals("Squats", back.getName());
        assertEquals(RoutineType.SMOLOV_JR, back.getCategory());
        assertEquals(routine.getExercises().length, back.getExercises().length);
        ExerciseSet savedSet = routine.getExercises()[0].getSets()[0];
        ExerciseSet loadedSet = back.getExercises()[0].getSets()[0];
        assertEquals(routine.getExercises()[0].getSets().length, back.getExercises()[0].getSets().length);
        assertEquals(savedSet.getBaseWeight(), loadedSet.getBaseWeight(), 0.01);
        assertEquals(savedSet.getType(), loadedSet.getType());

        Exercise day = back.getExercises()[0];
        day.setDone(true);
        day.getSets()[0].setReps(3).setWeight(90).setCompleted(true);
        // saveWorkout takes the routine and one day; the checks below show that day 1 keeps its
        // unfinished state.
        RoutineDatabase.saveWorkout(context, back, day);

        // Reloaded from the database rather than reusing the edited objects.
        Workout again = TestApp.storedRoutine(1234);
        assertTrue(again.getExercises()[0].isDone());
        assertFalse(again.getExercises()[1].isDone());
        assertEquals(3.0, again.getExercises()[0].getSets()[0].getReps(), 0.01);
        assertEquals(90.0, again.getExercises()[0].getSets()[0].getWeight(), 0.01);
        assertTrue(again.getExercises()[0].getSets()[0].isCompleted());
    }

    @Test
    public void versionTwoTableMigratesToVersionFive() {
        // Writes the old table into the file the helper opens, before any helper exists, so
        // opening it runs the upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath("com.zalrinix.strength.ROUTINES_DB"), null);
        old.execSQL("CREATE TABLE routines (routine_id INT, routine_type TEXT, routine_name TEXT,"
                + " workout_id INT, workout_week INT, workout_day INT, workout_complete BOOLEAN,"
                + " set_id INT, set_type TEXT, scheduled_reps DOUBLE, scheduled_weight DOUBLE,"
                + " rest_time LONG, set_complete BOOLEAN)");
        // One old row: routine 5, week 0 day 0 done, set 0 of SQUAT with 5 reps at 100 and rest
        // 180000, completed.
        old.execSQL("INSERT INTO routines VALUES (5, 'SMOLOV', 'Old', 0, 0, 0, 1, 0, 'SQUAT', 5, 100, 180000, 1)");
        old.setVersion(2);
        // Closed so the helper can open the file itself.
        old.close();

        Exercise day = TestApp.storedRoutine(5).getExercises()[0];
        // The version 2 table has no activity column, so the day is given the name weightlifting.
        assertEquals("weightlifting", day.getName());
        assertTrue(day.isDone());
        ExerciseSet set = day.getSets()[0];
        assertEquals("SQUAT", set.getName());
        // The scheduled weight and reps become the set's values, and rest_time becomes its
        // duration.
        assertEquals(100.0, set.getWeight(), 0.01);
        assertEquals(5.0, set.getReps(), 0.01);
        assertEquals(180000, set.getDuration());
    }

    @Test
    public void versionFourTableKeepsItsActivityAndActuals() throws Exception {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath("com.zalrinix.strength.ROUTINES_DB"), null);
        old.execSQL("CREATE TABLE routines (routine_id INT, routine_type TEXT, routine_name TEXT,"
                + " workout_id INT, workout_fit_activity TEXT, workout_week INT, workout_day INT,"
                + " workout_complete BOOLEAN, set_id INT, set_type TEXT, scheduled_reps DOUBLE,"
                + " scheduled_weight DOUBLE, rep_count DOUBLE, weight DOUBLE, rest_time LONG,"
                + " set_complete BOOLEAN)");
        // Row values in column order: routine 6, workout 2 with activity running, week 1, day 2,
        // not done; set 3 of DEADLIFT planned at 5 × 140, done as 4 × 135, rest 60000, not
        // completed.
        old.execSQL("INSERT INTO routines VALUES (6, 'MADCOW_5X5', 'Four', 2, 'running', 1, 2, 0, 3, 'DEADLIFT', 5, 140, 4, 135, 60000, 0)");
        old.setVersion(4);
        old.close();

        Exercise day = TestApp.storedRoutine(6).getExercises()[0];
        // The activity column becomes the day's name, and the id, week and day carry over
        // unchanged.
        assertEquals("running", day.getName());
        assertEquals(2, day.getId());
        assertEquals(1, day.getWeek());
        assertEquals(2, day.getDay());
        ExerciseSet set = day.getSets()[0];
        assertEquals(3, set.getIndex());
        assertEquals("DEADLIFT", set.getName());
        // The planned 140 stays as the base weight, while the actual 135 and 4 reps are kept
        // separately.
        assertEquals(140.0, set.getBaseWeight(), 0.01);
        assertEquals(135.0, set.getWeight(), 0.01);
        assertEquals(4.0, set.getReps(), 0.01);
        assertFalse(set.isCompleted());
    }
}
