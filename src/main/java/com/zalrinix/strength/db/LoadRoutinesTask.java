/*
 * Reads the distinct ID, type and name of each stored routine in the background, then gives them
 * to the callback as a map keyed by date.
 */
package com.zalrinix.strength.db;

import android.os.AsyncTask;

import com.zalrinix.model.Workout;

import java.util.HashMap;

/**
 * Loads all stored routines into memory
 */
class LoadRoutinesTask extends AsyncTask<Void, Integer, Workout[]> {
    final DatabaseHolder holder;
    RoutineCallback callback;

    @Override
    protected Workout[] doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Workout[] routines) {
        deliverResult(routines);
    }

    LoadRoutinesTask(DatabaseHolder holder, RoutineCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    protected Workout[] loadInBackground(Void... params) {
        return holder.database.queryRoutines();
    }

    protected void deliverResult(Workout[] routines) {
        HashMap<Long, Workout> map = new HashMap<>();
        // queryRoutines returns null rather than an empty array when nothing is stored, so the
        // callback then gets an empty map.
        if (routines != null && routines.length > 0) {
            // Routines sharing a date overwrite each other, and the last in ID order stays.
            for (Workout routine : routines)
                map.put(routine.getDate(), routine);
        }
        callback.onRoutinesLoaded(map);
    }
}
