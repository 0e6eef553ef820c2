package com.zalrinix.strength.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Handles upgrading of {@link RoutineDatabase}.
 */
public abstract class RoutineDatabaseUpgrader {

    /**
     * Checks the supplied version against the versions known to this class.
     *
     * @param db         SQLiteDatabase to be upgraded.
     * @param oldVersion Version of SQLiteDatabase before upgrading
     * @param newVersion Latest version of SQLiteDatabase.
     */
    public static void upgrade(RoutineDatabase helper, SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the 2→4, 2→5 and 4→5 paths are handled. Any other old version, such as 1 or 3,
        // falls through and leaves the existing table as it is.
        switch (oldVersion) {
            case 2:
                switch (newVersion) {
                    case 4:
                        migrateV2ToV4(db, helper);
                        break;
                    case 5:
                        migrateV2ToV5(db, helper);
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                switch (newVersion) {
                    case 5:
                        migrateV4ToV5(db, helper);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Migrates version 2 databases to the version 4 format.
     *
     * @param db     {@link SQLiteDatabase} to be upgraded.
     * @param helper {@link RoutineDatabase} to be upgraded.
     */
    private static void migrateV2ToV4(SQLiteDatabase db, RoutineDatabase helper) {
        // rename our current table
        db.execSQL("ALTER table " + RoutineTable.ROUTINES.tableName +
                " RENAME TO 'old_" + RoutineTable.ROUTINES.tableName + "'");

        // After the rename this table name is free, so the drop does nothing unless a leftover
        // exists.
        db.execSQL("DROP TABLE IF EXISTS " + RoutineTable.ROUTINES.tableName);
        // Recreates the table with the current RoutineColumn layout, which includes set_name. The
        // legacy insert statement simply leaves that column NULL.
        helper.onCreate(db);

        // Old columns are read by position, so this relies on the version 2 layout: no fit
        // activity and no set name, with set_type at index 8 and rest at 11.
        Cursor cursor = db.rawQuery("SELECT * FROM old_" + RoutineTable.ROUTINES.tableName, null);
        // The rename and the create run outside this transaction. Only the copy and the final drop
        // are atomic together.
        db.beginTransaction();
        SQLiteStatement statement = compileLegacyInsertStatement(db);
        try {
            if (cursor.moveToFirst()) {
                do {
                    statement.bindLong(1, cursor.getLong(0));       // routine_id
                    statement.bindString(2, cursor.getString(1));   // routine_type
                    statement.bindString(3, cursor.getString(2));   // routine_name
                    statement.bindLong(4, cursor.getLong(3));       // workout_id
                    // Version 2 had no activity column, so every migrated workout gets this fixed
                    // value.
                    statement.bindString(5, "weightlifting");       // workout_fit_activity
                    statement.bindLong(6, cursor.getLong(4));       // workout_week
                    statement.bindLong(7, cursor.getLong(5));       // workout_day
                    statement.bindLong(8, cursor.getLong(6));       // workout_complete
                    statement.bindLong(9, cursor.getLong(7));       // set_id
                    statement.bindString(10, cursor.getString(8));  // set_type
                    statement.bindDouble(11, cursor.getDouble(9));  // scheduled_reps
                    statement.bindDouble(12, cursor.getDouble(10)); // scheduled_weight
                    // Version 2 stored no separate actual values, so actual reps and weight start
                    // equal to the scheduled ones. For example, 5 scheduled reps at 100 gives
                    // rep_count 5 and weight 100.
                    statement.bindDouble(13, cursor.getDouble(9));  // rep_count
                    statement.bindDouble(14, cursor.getDouble(10)); // weight
                    statement.bindLong(15, cursor.getLong(11));     // rest_time
                    statement.bindLong(16, cursor.getLong(12));     // set_complete

                    statement.executeInsert();
                    statement.clearBindings();

                } while (cursor.moveToNext());
            }

            // The old table is dropped inside the transaction, so a failed copy also keeps it.
            db.execSQL("DROP TABLE IF EXISTS old_" + RoutineTable.ROUTINES.tableName);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
            cursor.close();
        }
    }

    /**
     * Migrates version 2 databases to the version 5 format.
     *
     * @param db     {@link SQLiteDatabase} to be upgraded.
     * @param helper {@link RoutineDatabase} to be upgraded.
     */
    private static void migrateV2ToV5(SQLiteDatabase db, RoutineDatabase helper) {
        // rename our current table
        db.execSQL("ALTER table " + RoutineTable.ROUTINES.tableName +
                " RENAME TO 'old_" + RoutineTable.ROUTINES.tableName + "'");

        // After the rename this table name is free, so the drop does nothing unless a leftover
        // exists.
        db.execSQL("DROP TABLE IF EXISTS " + RoutineTable.ROUTINES.tableName);
        // Recreates the table with the current layout, including set_name.
        helper.onCreate(db);

        // Reads the version 2 layout by position: set_type is at index 8, the scheduled values are
        // at 9 and 10, and rest is at 11.
        Cursor cursor = db.rawQuery("SELECT * FROM old_" + RoutineTable.ROUTINES.tableName, null);
        db.beginTransaction();
        SQLiteStatement statement = compileInsertStatement(db);
        try {
            if (cursor.moveToFirst()) {
                do {
                    statement.bindLong(1, cursor.getLong(0));       // routine_id
                    statement.bindString(2, cursor.getString(1));   // routine_type
                    statement.bindString(3, cursor.getString(2));   // routine_name
                    statement.bindLong(4, cursor.getLong(3));       // workout_id
                    // Version 2 had no activity column, so every migrated workout gets this fixed
                    // value.
                    statement.bindString(5, "weightlifting");       // workout_fit_activity
                    statement.bindLong(6, cursor.getLong(4));       // workout_week
                    statement.bindLong(7, cursor.getLong(5));       // workout_day
                    statement.bindLong(8, cursor.getLong(6));       // workout_complete
                    statement.bindLong(9, cursor.getLong(7));       // set_id
                    statement.bindString(10, cursor.getString(8));  // set_type
                    // Version 2 had no set name, so the set type string is copied into it.
                    statement.bindString(11, cursor.getString(8));  // set_name
                    statement.bindDouble(12, cursor.getDouble(9));  // scheduled_reps
                    statement.bindDouble(13, cursor.getDouble(10)); // scheduled_weight
                    // Actual reps and weight are seeded from the scheduled values at 9 and 10,
                    // because version 2 kept only one pair.
                    statement.bindDouble(14, cursor.getDouble(9));  // rep_count
                    statement.bindDouble(15, cursor.getDouble(10)); // weight
                    statement.bindLong(16, cursor.getLong(11));     // rest_time
                    statement.bindLong(17, cursor.getLong(12));     // set_complete

                    statement.executeInsert();
                    statement.clearBindings();

                } while (cursor.moveToNext());
            }

            // The old table is dropped inside the transaction, so a failed copy also keeps it.
            db.execSQL("DROP TABLE IF EXISTS old_" + RoutineTable.ROUTINES.tableName);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
            cursor.close();
        }
    }

    /**
     * Migrates version 4 databases to the version 5 format.
     *
     * @param db     {@link SQLiteDatabase} to be upgraded.
     * @param helper {@link RoutineDatabase} to be upgraded.
     */
    private static void migrateV4ToV5(SQLiteDatabase db, RoutineDatabase helper) {
        // rename our current table
        db.execSQL("ALTER table " + RoutineTable.ROUTINES.tableName +
                " RENAME TO 'old_" + RoutineTable.ROUTINES.tableName + "'");

        db.execSQL("DROP TABLE IF EXISTS " + RoutineTable.ROUTINES.tableName);
        helper.onCreate(db);

        // Reads the version 4 layout by position: it has fit activity at 4 and no set name, so
        // every later index is one higher than in version 2.
        Cursor cursor = db.rawQuery("SELECT * FROM old_" + RoutineTable.ROUTINES.tableName, null);
        db.beginTransaction();
        SQLiteStatement statement = compileInsertStatement(db);
        try {
            if (cursor.moveToFirst()) {
                do {
                    statement.bindLong(1, cursor.getLong(0));       // routine_id
                    statement.bindString(2, cursor.getString(1));   // routine_type
                    statement.bindString(3, cursor.getString(2));   // routine_name
                    statement.bindLong(4, cursor.getLong(3));       // workout_id
                    statement.bindString(5, cursor.getString(4));   // workout_fit_activity
                    statement.bindLong(6, cursor.getLong(5));       // workout_week
                    statement.bindLong(7, cursor.getLong(6));       // workout_day
                    statement.bindLong(8, cursor.getLong(7));       // workout_complete
                    statement.bindLong(9, cursor.getLong(8));       // set_id
                    statement.bindString(10, cursor.getString(9));  // set_type
                    // Version 4 had no set name either, so the set type string is copied into it.
                    statement.bindString(11, cursor.getString(9));  // set_name
                    statement.bindDouble(12, cursor.getDouble(10));  // scheduled_reps
                    statement.bindDouble(13, cursor.getDouble(11));  // scheduled_weight
                    statement.bindDouble(14, cursor.getDouble(12));  // rep_count
                    statement.bindDouble(15, cursor.getDouble(13)); // weight
                    statement.bindLong(16, cursor.getLong(14));     // rest_time
                    statement.bindLong(17, cursor.getLong(15));     // set_complete

                    statement.executeInsert();
                    statement.clearBindings();

                } while (cursor.moveToNext());
            }

            // The old table is dropped inside the transaction, so a failed copy also keeps it.
            db.execSQL("DROP TABLE IF EXISTS old_" + RoutineTable.ROUTINES.tableName);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
            cursor.close();
        }
    }

    /**
     * Compiles the default insert statement.
     *
     * @param db {@link SQLiteDatabase} to be used.
     * @return {@link SQLiteStatement} to be executed against the supplied table.
     */
    static SQLiteStatement getInsertStatement(SQLiteDatabase db) {
        // Compiled per call, and the caller must close it. Its 17 bind positions match bindSet.
        return compileInsertStatement(db);
    }

    /**
     * Compiles an insert statement for the legacy table layout, which has no set name column.
     *
     * @param db {@link SQLiteDatabase} to be used.
     * @return {@link SQLiteStatement} to be executed against the supplied table.
     */
    @Deprecated
    private static SQLiteStatement compileLegacyInsertStatement(SQLiteDatabase db) {
        // Sixteen placeholders: this is the current column list minus set_name, matching the 16
        // binds in migrateV2ToV4.
        return db.compileStatement("INSERT OR REPLACE INTO " + RoutineTable.ROUTINES.tableName + " (" +
                RoutineColumn.ROUTINE_ID.columnName + ", " +
                RoutineColumn.ROUTINE_TYPE.columnName + ", " +
                RoutineColumn.ROUTINE_NAME.columnName + ", " +
                RoutineColumn.WORKOUT_ID.columnName + ", " +
                RoutineColumn.WORKOUT_FIT_ACTIVITY.columnName + ", " +
                RoutineColumn.WORKOUT_WEEK.columnName + ", " +
                RoutineColumn.WORKOUT_DAY.columnName + ", " +
                RoutineColumn.WORKOUT_COMPLETE.columnName + ", " +
                RoutineColumn.SET_ID.columnName + ", " +
                RoutineColumn.SET_TYPE.columnName + ", " +
                RoutineColumn.SET_SCHEDULED_REPS.columnName + ", " +
                RoutineColumn.SET_SCHEDULED_WEIGHT.columnName + ", " +
                RoutineColumn.SET_REPS.columnName + ", " +
                RoutineColumn.SET_WEIGHT.columnName + ", " +
                RoutineColumn.SET_REST_TIME.columnName + ", " +
                RoutineColumn.SET_COMPLETE.columnName +
                ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
    }

    /**
     * Compiles an insert statement for the current table layout, covering every routine,
     * workout and set column.
     *
     * @param db {@link SQLiteDatabase} to be used.
     * @return {@link SQLiteStatement} to be executed against the supplied table.
     */
    private static SQLiteStatement compileInsertStatement(SQLiteDatabase db) {
        // Seventeen placeholders, matching binds 1 to 17 in bindSet and the v5 migrations. Adding
        // a column means updating all three.
        return db.compileStatement("INSERT OR REPLACE INTO " + RoutineTable.ROUTINES.tableName + " (" +
                RoutineColumn.ROUTINE_ID.columnName + ", " +
                RoutineColumn.ROUTINE_TYPE.columnName + ", " +
                RoutineColumn.ROUTINE_NAME.columnName + ", " +
                RoutineColumn.WORKOUT_ID.columnName + ", " +
                RoutineColumn.WORKOUT_FIT_ACTIVITY.columnName + ", " +
                RoutineColumn.WORKOUT_WEEK.columnName + ", " +
                RoutineColumn.WORKOUT_DAY.columnName + ", " +
                RoutineColumn.WORKOUT_COMPLETE.columnName + ", " +
                RoutineColumn.SET_ID.columnName + ", " +
                RoutineColumn.SET_TYPE.columnName + ", " +
                RoutineColumn.SET_NAME.columnName + ", " +
                RoutineColumn.SET_SCHEDULED_REPS.columnName + ", " +
                RoutineColumn.SET_SCHEDULED_WEIGHT.columnName + ", " +
                RoutineColumn.SET_REPS.columnName + ", " +
                RoutineColumn.SET_WEIGHT.columnName + ", " +
                RoutineColumn.SET_REST_TIME.columnName + ", " +
                RoutineColumn.SET_COMPLETE.columnName +
                ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
    }
}
