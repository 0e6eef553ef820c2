package com.zalrinix.strength.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalrinix.model.Workout;
import com.zalrinix.routines.CustomRoutineBuilder;
import com.zalrinix.strength.db.RoutineDatabase;

import java.util.HashMap;

/**
 * A {@link android.support.v4.app.Fragment} subclass that persists {@link HashMap}s and
 * {@link Workout}s.
 * <p/>
 * Used via {@link FragmentHelper}s convenience methods to keep data.
 */
public class DataFragment extends Fragment {

    /**
     * Static, so every DataFragment instance shares one context and the most recent newInstance or
     * setContext call replaces it for all of them.
     */
    private static Context context;
    private Workout workout;
    private HashMap map;
    private CustomRoutineBuilder options;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passes true so the fragment and its fields are meant to outlive the host activity being
        // recreated; that is what lets the stored data persist.
        setRetainInstance(true);
    }

    /**
     * Create a new DataFragment instance.
     *
     * @param c The {@link android.content.Context} to retain in the fragment.
     * @return A new {@link DataFragment}.
     */
    public static DataFragment newInstance(Context c) {
        DataFragment fragment = new DataFragment();
        fragment.setContext(c);
        return fragment;
    }

    /**
     * Set the context of the fragment.
     *
     * @param c The {@link android.content.Context} to retain in the fragment.
     */
    public void setContext(Context c) {
        context = c;
    }

    /**
     * Retrieve the persisted {@link Workout} from the fragment.
     * @return The persisted {@link Workout} from the fragment. May be null if a {@link Workout}
     *         was not stored.
     */
    public Workout getWorkout() {
        return workout;
    }

    /**
     * Persist a {@link Workout} in the fragment.
     * @param workout The {@link Workout} to persist.
     */
    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    /**
     * Retrieve the persisted {@link HashMap} from the fragment.
     * @return The persisted {@link HashMap} from the fragment. May be null if a {@link HashMap}
     *         was not stored.
     */
    public HashMap getMap() {
        return map;
    }

    /**
     * Persist a {@link HashMap} in the fragment.
     * @param map The {@link HashMap} to persist.
     */
    public void setMap(HashMap map) {
        this.map = map;
    }

    /**
     * Persist the {@link CustomRoutineBuilder} settings in the fragment.
     * @param options The {@link CustomRoutineBuilder} with settings to persist.
     */
    public void setOptions(CustomRoutineBuilder options) {
        this.options = options;
    }

    /**
     * Retrieve the persisted {@link CustomRoutineBuilder} settings from the fragment.
     * @return The persisted {@link CustomRoutineBuilder} settings from the fragment.
     *         Returns null if the settings were not stored.
     */
    public CustomRoutineBuilder getOptions() {
        return options;
    }

    /**
     * Clear out all of the data from the fragment.
     */
    public void clear() {
        // Only the references are dropped; whoever still holds the workout, map or options keeps
        // them.
        map = null;
        workout = null;
        options = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass step, with whatever workout is stored at that moment, which
        // may be null if clear was called or nothing was set.
        RoutineDatabase.saveRoutine(context, workout);
    }
}
