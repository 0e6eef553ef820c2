/*
 * Removes all stored rows of one routine off the main thread, matching rows by both the routine's
 * date-based ID and its name.
 */
package com.zalrinix.strength.db;

import android.os.AsyncTask;

import com.zalrinix.model.Workout;

/**
 * Deletes a routine in the background.
 */
class DeleteRoutineTask extends AsyncTask<Workout, Integer, Void> {
    final DatabaseHolder holder;

    DeleteRoutineTask(DatabaseHolder holder) {
        this.holder = holder;
    }

    @Override
    protected Void doInBackground(Workout... params) {
        return deleteInBackground(params);
    }

    protected Void deleteInBackground(Workout... params) {
        // Only the first argument is deleted.
        holder.database.deleteRow(params[0]);
        return null;
    }
}
