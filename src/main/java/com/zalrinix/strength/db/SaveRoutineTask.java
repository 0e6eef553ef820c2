/*
 * Writes each set of a routine as its own row, inside one transaction, off the main thread.
 */
package com.zalrinix.strength.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;

import com.zalrinix.model.Workout;

/**
 * Saves a routine in a background thread.
 */
class SaveRoutineTask extends AsyncTask<Workout, Integer, Void> {
    final DatabaseHolder holder;

    SaveRoutineTask(DatabaseHolder holder) {
        this.holder = holder;
    }

    @Override
    protected Void doInBackground(Workout... params) {
        return saveInBackground(params);
    }

    protected Void saveInBackground(Workout... params) {
        SQLiteDatabase db = holder.database.getWritableDatabase();
        db.beginTransaction();
        // INSERT OR REPLACE, so saving again overwrites rows with the same routine, workout and
        // set IDs.
        SQLiteStatement statement = RoutineDatabaseUpgrader.getInsertStatement(db);

        // bindSet catches and logs each row's failure, so one bad set does not stop the rest.
        RoutineDatabase.bindRoutine(statement, params[0]);

        db.setTransactionSuccessful();
        db.endTransaction();

        statement.close();
        return null;
    }
}
