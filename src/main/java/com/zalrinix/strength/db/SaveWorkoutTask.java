/*
 * Writes the sets of one exercise as rows under a given routine, off the main thread, in one
 * transaction.
 */
package com.zalrinix.strength.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.Workout;

/**
 * Saves a workout to the database
 */
class SaveWorkoutTask extends AsyncTask<Exercise, Integer, Void> {
    final DatabaseHolder holder;
    /**
     * Set it through setRoutine before execute, because each row takes its routine ID, type and
     * name from it.
     */
    Workout routine;

    SaveWorkoutTask(DatabaseHolder holder) {
        this.holder = holder;
    }

    @Override
    protected Void doInBackground(Exercise... params) {
        return saveInBackground(params);
    }

    /**
     * Returns this so the call can chain into execute, as RoutineDatabase.saveWorkout does.
     */
    SaveWorkoutTask setRoutine(Workout routine) {
        this.routine = routine;
        return this;
    }

    protected Void saveInBackground(Exercise... params) {
        SQLiteDatabase db = holder.database.getWritableDatabase();
        db.beginTransaction();
        SQLiteStatement statement = RoutineDatabaseUpgrader.getInsertStatement(db);

        RoutineDatabase.bindWorkout(statement, routine, params[0]);

        db.setTransactionSuccessful();
        db.endTransaction();

        statement.close();
        return null;
    }
}
