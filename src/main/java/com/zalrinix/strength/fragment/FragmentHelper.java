package com.zalrinix.strength.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.crashlytics.android.Crashlytics;
import com.zalrinix.model.Workout;
import com.zalrinix.routines.CustomRoutineBuilder;

import java.util.HashMap;

/**
 * Helper class to handle {@link DataFragment}s.
 */
public class FragmentHelper {

    /**
     * Check if the fragment manager has a {@link DataFragment}
     * @param manager The fragment manager to check for the {@link DataFragment}.
     * @return True if the manager has the {@link DataFragment}.
     *         False if the manager does not have the {@link DataFragment}.
     */
    public static boolean hasFragment(FragmentManager manager) {
        // The fragment is found only by this tag; addFragment must use the same string or this
        // always returns false.
        return manager.findFragmentByTag("com.e13.frag.data") != null;
    }

    /**
     * Add a {@link DataFragment} to the fragment manager.
     * @param context The {@link android.content.Context} retained in the {@link DataFragment}.
     * @param manager The fragment manager to add the {@link DataFragment} to.
     */
    public static void addFragment(Context context, FragmentManager manager) {
        // The add is skipped when the manager check is true, so the fragment may still be absent
        // afterwards.
        if (!manager.isDestroyed()) {
            try {
                // The transaction is committed and then the manager call that follows runs, so a
                // lookup right after this call can see the new fragment.
                manager.beginTransaction().add(DataFragment.newInstance(context), "com.e13.frag.data").commit();
                manager.executePendingTransactions();
            } catch (Exception e) {
                // Failures are only logged, so callers can continue with no fragment present.
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Set the {@link Workout} in {@link DataFragment}.
     * @param context The {@link android.content.Context} to retain in the {@link DataFragment}.
     * @param manager The fragment manager with the {@link DataFragment}
     *                to add the {@link Workout} to.
     * @param workout The {@link Workout} to persist.
     */
    public static void setWorkout(Context context, FragmentManager manager, Workout workout) {
        // Adds the fragment on first use. This depends on the fragment being findable as soon as
        // addFragment returns.
        if (!hasFragment(manager)) {
            addFragment(context, manager);
        }
        // Null if addFragment skipped or failed; the workout is then not kept.
        DataFragment fragment = (DataFragment)manager.findFragmentByTag("com.e13.frag.data");
        if (fragment != null) fragment.setWorkout(workout);
    }

    /**
     * Retrieve the {@link Workout} in {@link DataFragment}.
     * @param manager The fragment manager with the {@link DataFragment}
     *                to retrieve the {@link Workout} from.
     * @return The {@link Workout} that the {@link DataFragment} has persisted.
     *         Will return null if the fragment didn't have the {@link Workout} persisted.
     */
    public static Workout getWorkout(FragmentManager manager) {
        // Returns null both when the fragment is absent and when no workout was stored; callers
        // cannot tell these cases apart.
        return hasFragment(manager) ?
                ((DataFragment)manager.findFragmentByTag("com.e13.frag.data")).getWorkout() : null;
    }

    /**
     * Set the {@link java.util.HashMap} in {@link DataFragment}.
     * @param context The {@link android.content.Context} to retain in the {@link DataFragment}.
     * @param manager The fragment manager with the {@link DataFragment}
     *                to add the {@link java.util.HashMap} to.
     * @param map The {@link java.util.HashMap} to persist.
     */
    public static void setMap(Context context, FragmentManager manager, HashMap map) {
        // Same add-then-lookup pattern as setWorkout; the map is not kept if the add did not take
        // place.
        if (!hasFragment(manager)) {
            addFragment(context, manager);
        }
        if (hasFragment(manager)) ((DataFragment)manager.findFragmentByTag("com.e13.frag.data")).setMap(map);
    }

    /**
     * Retrieve the {@link java.util.HashMap} in {@link DataFragment}.
     * @param manager The fragment manager with the {@link DataFragment}
     *                to retrieve the {@link java.util.HashMap} from.
     * @return The {@link java.util.HashMap} that the {@link DataFragment} has persisted.
     *         Will return null if the fragment didn't have the {@link java.util.HashMap} persisted.
     */
    public static HashMap getMap(FragmentManager manager) {
        return hasFragment(manager) ?
                ((DataFragment)manager.findFragmentByTag("com.e13.frag.data")).getMap() : null;
    }

    /**
     * Clear out the {@link DataFragment}.
     * @param manager The fragment manager with the {@link DataFragment} to clear.
     */
    public static void clearFragment(FragmentManager manager) {
        // Does nothing when there is no fragment, and the fragment itself stays attached.
        if (hasFragment(manager)) ((DataFragment)manager.findFragmentByTag("com.e13.frag.data")).clear();
    }

    /**
     * Set the {@link CustomRoutineBuilder} settings in {@link DataFragment}.
     * @param context The {@link android.content.Context} to retain in the {@link DataFragment}.
     * @param manager The fragment manager with the {@link DataFragment}
     *                to add the settings to.
     * @param options The {@link CustomRoutineBuilder} to persist.
     */
    public static void setOptions(Context context, FragmentManager manager, CustomRoutineBuilder options) {
        // Same add-then-lookup pattern as setWorkout.
        if (!hasFragment(manager)) {
            addFragment(context, manager);
        }
        if (hasFragment(manager)) ((DataFragment)manager.findFragmentByTag("com.e13.frag.data")).setOptions(options);
    }

    /**
     * Retrieve the {@link CustomRoutineBuilder} settings in {@link DataFragment}.
     * @param manager The fragment manager with the {@link DataFragment}
     *                to retrieve the settings from.
     * @return The {@link CustomRoutineBuilder} settings that the {@link DataFragment} has persisted.
     *         Will return null if the fragment didn't have the settings persisted.
     */
    public static CustomRoutineBuilder getOptions(FragmentManager manager) {
        return hasFragment(manager) ?
                ((DataFragment)manager.findFragmentByTag("com.e13.frag.data")).getOptions() : null;
    }
}
