package com.zalrinix.strength;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrinix.model.Workout;
import com.zalrinix.model2.RoutineType;
import com.zalrinix.routines.RoutineBuilder;
import com.zalrinix.strength.db.RoutineCallback;
import com.zalrinix.strength.db.RoutineDatabase;
import com.zalrinix.strength.db.RoutineDatabaseTest;
import com.zalrinix.strength.util.PrefKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the screen tests: a stored routine, the looper, and the views on screen. */
public final class TestApp {

    private TestApp() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        // Runs everything queued on the main looper now, so callbacks posted there have run before
        // a caller reads their results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a Stronglifts routine with 100 x 5 for every lift and makes it the active one. */
    public static Workout storeActiveRoutine(String name, long id) throws Exception {
        // Drops any helper another test left and makes the database tasks run inline.
        RoutineDatabaseTest.freshDatabase();
        HashMap<com.zalrinix.model2.Exercise, double[]> records = new HashMap<>();
        for (com.zalrinix.model2.Exercise lift : RoutineBuilder.getExercises(RoutineType.STRONGLIFTS_5X5)) {
            records.put(lift, new double[]{100, 5});
        }
        Workout routine = RoutineBuilder.builder().setType(RoutineType.STRONGLIFTS_5X5)
                .setName(name).setStartMillis(id).setRecords(records).build();
        RoutineDatabase.saveRoutine(context(), routine);
        PrefKey.editPrefs(context())
                .putBoolean(PrefKey.ROUTINE_SETUP_COMPLETED.prefName, true)
                .putLong(PrefKey.ACTIVE_ROUTINE_ID.prefName, id)
                .commit();
        return routine;
    }

    /** Reads the database the way the screens do. */
    private static final class Loader implements RoutineCallback {
        HashMap routines;
        Workout routine;

        @Override
        public void onRoutinesLoaded(HashMap routines) {
            this.routines = routines;
        }

        @Override
        public void onRoutineLoaded(Workout routine) {
            this.routine = routine;
        }
    }

    /** The stored routines by id. */
    public static HashMap storedRoutines() {
        Loader loader = new Loader();
        RoutineDatabase.loadRoutines(context(), loader);
        idle();
        // Null if the callback has not run.
        return loader.routines;
    }

    /** The stored routine with this id, filled in with its days and sets; null when there is none. */
    public static Workout storedRoutine(long id) {
        HashMap routines = storedRoutines();
        // id is boxed to a Long, so this finds only Long keys.
        if (!routines.containsKey(id)) {
            return null;
        }
        Loader loader = new Loader();
        RoutineDatabase.loadRoutine(context(), loader, (Workout) routines.get(id));
        idle();
        return loader.routine;
    }

    /** Every text shown under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> found) {
        // A hidden view hides its whole subtree, so none of its texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Whether some shown text contains the given part. */
    public static boolean shows(View view, String part) {
        for (String text : texts(view)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The first visible view whose text starts with the given text. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Unlike collect, this does not skip empty texts: an empty search text matches the first
        // visible TextView.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View match = withText(((ViewGroup) view).getChildAt(i), text);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }
}
