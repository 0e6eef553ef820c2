/*
 * Fills one routine with its stored exercises and sets on a background thread, then hands that
 * same object to the callback on the main thread.
 */
package com.zalrinix.strength.db;

import android.os.AsyncTask;

import com.zalrinix.model.Workout;

/**
 * Loads a single program into memory
 */
class LoadRoutineTask extends AsyncTask<Workout, Integer, Workout> {
    final DatabaseHolder holder;
    RoutineCallback callback;

    @Override
    protected Workout doInBackground(Workout... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Workout routine) {
        deliverResult(routine);
    }

    LoadRoutineTask(DatabaseHolder holder, RoutineCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    protected Workout loadInBackground(Workout... params) {
        // populateRoutine adds exercises to the passed Workout in place and returns it; only the
        // first argument is loaded.
        return holder.database.populateRoutine(params[0]);
    }

    protected void deliverResult(Workout routine) {
        callback.onRoutineLoaded(routine);
    }
}
