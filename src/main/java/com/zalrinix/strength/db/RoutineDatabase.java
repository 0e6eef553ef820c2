package com.zalrinix.strength.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.crashlytics.android.Crashlytics;
import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.RoutineType;

import java.util.ArrayList;

/**
 * Singleton wrapping an {@link SQLiteOpenHelper} that handles reading/writing routines.
 */
public class RoutineDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "com.zalrinix.strength.ROUTINES_DB";
    private static final int DATABASE_VERSION = 5;
    private static RoutineDatabase instance;

    /**
     * Lazily creates one shared helper. The check is unsynchronized, so two threads calling at
     * once could each build an instance.
     */
    public static RoutineDatabase getInstance(Context context) {
        if (instance == null) instance = new RoutineDatabase(context);

        return instance;
    }

    private RoutineDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Tests only that the database file exists on disk, without opening it or creating it.
     */
    public static boolean exists(ContextWrapper wrapper) {
        return wrapper.getDatabasePath(DATABASE_NAME).exists();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order in the table follows RoutineColumn declaration order. The insert statements
        // name their columns, so they do not depend on that order.
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(RoutineTable.ROUTINES.tableName).append(" (");
        for (RoutineColumn column : RoutineColumn.values()) {
            builder.append(column.columnName).append(" ").append(column.sqlType).append(",");
        }

        // One row per set. The composite key (routine, workout, set) lets INSERT OR REPLACE
        // overwrite an existing set in place instead of duplicating it.
        builder.append("PRIMARY KEY (")
                .append(RoutineColumn.ROUTINE_ID.columnName).append(",")
                .append(RoutineColumn.WORKOUT_ID.columnName).append(",")
                .append(RoutineColumn.SET_ID.columnName)
                .append(")");
        // The trailing comma after the last column is valid because the PRIMARY KEY clause follows
        // it.
        db.execSQL(builder.append(");").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        RoutineDatabaseUpgrader.upgrade(this, db, oldVersion, newVersion);
    }

    /**
     * Save a routine to the database
     *
     * @param context Context
     * @param routine Routine to save
     */
    public static void saveRoutine(Context context, Workout routine) {
        // Invalid or null routines are dropped silently, and the caller gets no signal.
        if (routine != null && routine.isValid())
            new SaveRoutineTask(new DatabaseHolder(getInstance(context))).execute(routine);
    }

    /**
     * Loads all stored routines
     *
     * @param context  Context
     * @param callback Callback
     */
    public static void loadRoutines(Context context, RoutineCallback callback) {
        new LoadRoutinesTask(new DatabaseHolder(getInstance(context)), callback).execute();
    }

    /**
     * Loads all workouts for a specific routine.
     *
     * @param context  Context
     * @param callback Callback
     * @param routine  Workout to populate
     */
    public static void loadRoutine(Context context, RoutineCallback callback, Workout routine) {
        new LoadRoutineTask(new DatabaseHolder(getInstance(context)), callback).execute(routine);
    }

    /**
     * Delete a routine from the database
     *
     * @param context Context
     * @param routine Routine to delete
     */
    public static void deleteRoutine(Context context, final Workout routine) {
        new DeleteRoutineTask(new DatabaseHolder(getInstance(context))).execute(routine);
    }

    /**
     * Save an individual exercise workout.
     *
     * @param context  Context
     * @param routine  The routine this exercise belongs to
     * @param exercise The exercise to save
     */
    public static void saveWorkout(Context context, Workout routine, Exercise exercise) {
        if (exercise != null) {
            // The routine must be set before execute, because bindSet reads its ID, type and name
            // for every row.
            new SaveWorkoutTask(new DatabaseHolder(getInstance(context))).setRoutine(routine).execute(exercise);
        }
    }

    /**
     * Create query to pull all stored routines
     *
     * @return Array of routines
     */
    Workout[] queryRoutines() {
        ArrayList<Workout> routines = new ArrayList<>();

        // DISTINCT over routine-level columns collapses the per-set rows into one entry per
        // routine. Routine rows with differing type or name would show up twice.
        Cursor cursor = getReadableDatabase().query(
                true,
                RoutineTable.ROUTINES.tableName,
                new String[]{
                        RoutineColumn.ROUTINE_ID.columnName,
                        RoutineColumn.ROUTINE_TYPE.columnName,
                        RoutineColumn.ROUTINE_NAME.columnName
                },
                null,
                null,
                null,
                null,
                RoutineColumn.ROUTINE_ID.columnName + " ASC",
                null);
        if (cursor.moveToFirst()) {
            do {
                // The routine ID is stored in the Workout's date field. RoutineType.valueOf throws
                // on any type name not in the enum.
                routines.add(new Workout().setDate(cursor.getLong(0))
                        .setCategory(RoutineType.valueOf(cursor.getString(1)))
                        .setName(cursor.getString(2)));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Returns null rather than an empty array when there are no rows, so callers must
        // null-check.
        return routines.size() > 0 ? routines.toArray(new Workout[routines.size()]) : null;
    }

    /**
     * Takes a given routine and fully populates it with it's exercise/set information
     *
     * @param routine Routine to populate
     * @return populated routine
     */
    Workout populateRoutine(Workout routine) {
        Exercise[] exercises = queryWorkouts(routine);
        // populate exercises
        if (exercises != null) {
            for (Exercise exercise : exercises) {
                ExerciseSet[] sets = querySets(routine, exercise);
                // populate exercise sets
                if (sets != null) for (ExerciseSet set : sets) exercise.putSet(set);
                // add exercises to routine
                routine.addExercise(exercise);
            }
        }
        return routine;
    }

    /**
     * Query for all unique workouts for the current routine
     *
     * @param routine Routine to retrieve workouts for
     * @return Array of workouts
     */
    Exercise[] queryWorkouts(Workout routine) {
        ArrayList<Exercise> exercises = new ArrayList<>();

        // DISTINCT over workout-level columns yields one Exercise per workout ID, provided those
        // columns agree across all of that workout's set rows.
        Cursor cursor = getReadableDatabase().query(
                true,
                RoutineTable.ROUTINES.tableName,
                new String[]{
                        RoutineColumn.WORKOUT_ID.columnName,
                        RoutineColumn.WORKOUT_FIT_ACTIVITY.columnName,
                        RoutineColumn.WORKOUT_WEEK.columnName,
                        RoutineColumn.WORKOUT_DAY.columnName,
                        RoutineColumn.WORKOUT_COMPLETE.columnName
                },
                RoutineColumn.ROUTINE_ID.columnName + " = ?",
                new String[]{String.valueOf(routine.getDate())},
                null,
                null,
                RoutineColumn.WORKOUT_ID.columnName + " ASC",
                null);
        if (cursor.moveToFirst()) {
            do {
                // Column mapping: workout_id goes to id and fit activity to name; week and day keep
                // their names. bindSet writes them back with the same mapping, so the two must
                // change together.
                exercises.add(new Exercise()
                        .setId(cursor.getInt(0))
                        .setName(cursor.getString(1))
                        .setWeek(cursor.getInt(2))
                        .setDay(cursor.getInt(3))
                        .setDone(cursor.getInt(4) > 0));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Returns null rather than an empty array when there are no rows.
        return exercises.size() > 0 ? exercises.toArray(new Exercise[exercises.size()]) : null;
    }

    /**
     * Query for the unique exercise sets for the current workout
     *
     * @param routine  Routine being querying
     * @param exercise Workout being queried for
     * @return Array of exercise sets
     */
    ExerciseSet[] querySets(Workout routine, Exercise exercise) {
        ArrayList<ExerciseSet> sets = new ArrayList<>();

        // The selection and order-by concatenate the enum constants themselves, so they rely on
        // each name() matching its columnName ("WORKOUT_ID" vs "workout_id"). SQLite identifiers
        // are case-insensitive, which is why this works.
        Cursor cursor = getReadableDatabase().query(
                true,
                RoutineTable.ROUTINES.tableName,
                new String[]{
                        RoutineColumn.SET_ID.columnName,
                        RoutineColumn.SET_TYPE.columnName,
                        RoutineColumn.SET_NAME.columnName,
                        RoutineColumn.SET_SCHEDULED_REPS.columnName,
                        RoutineColumn.SET_SCHEDULED_WEIGHT.columnName,
                        RoutineColumn.SET_REPS.columnName,
                        RoutineColumn.SET_WEIGHT.columnName,
                        RoutineColumn.SET_REST_TIME.columnName,
                        RoutineColumn.SET_COMPLETE.columnName
                },
                RoutineColumn.ROUTINE_ID.columnName + " = ? AND " + RoutineColumn.WORKOUT_ID + " = ?",
                new String[]{
                        String.valueOf(routine.getDate()),
                        String.valueOf(exercise.getId())
                },
                null,
                null,
                RoutineColumn.SET_ID + " ASC",
                null);
        if (cursor.moveToFirst()) {
            do {
                // The constructor takes the scheduled weight, scheduled reps and name. The actual
                // weight and reps are set afterward from separate columns.
                sets.add(new ExerciseSet(cursor.getDouble(4), cursor.getInt(3), cursor.getString(2))
                        .setIndex(cursor.getInt(0))
                        .setType(com.zalrinix.model2.Exercise.valueOf(cursor.getString(1)))
                        .setWeight(cursor.getDouble(6))
                        .setReps(cursor.getInt(5))
                        .setDuration(cursor.getLong(7))
                        .setCompleted(cursor.getInt(8) > 0));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Returns null rather than an empty array when there are no rows.
        return sets.size() > 0 ? sets.toArray(new ExerciseSet[sets.size()]) : null;
    }

    /**
     * Bind all workouts/sets of the routine to the supplied {@link SQLiteStatement} and
     * execute insert.
     *
     * @param statement {@link SQLiteStatement} with binding positions to read.
     * @param routine   Routine to obtain data from.
     */

    static void bindRoutine(SQLiteStatement statement, Workout routine) {
        // Inserts one row per set. An exercise with no sets writes nothing, so after a reload that
        // exercise will not appear at all.
        for (Exercise exercise : routine.getExercises())
            bindWorkout(statement, routine, exercise);
    }

    /**
     * Bind all sets of a {@link Exercise} to the given {@link SQLiteStatement}
     *
     * @param statement {@link SQLiteStatement} with binding positions to read.
     * @param routine   Routine to obtain data from.
     * @param exercise  Workout to obtain sets from.
     */
    static void bindWorkout(SQLiteStatement statement, Workout routine, Exercise exercise) {
        for (ExerciseSet set : exercise.getSets())
            bindSet(statement, routine, exercise, set);
    }

    /**
     * Binds the {@link Workout} data, combined with the routine ID to a given
     * {@link SQLiteStatement} to be executed.
     *
     * @param statement {@link SQLiteStatement} with binding positions to read.
     * @param routine   Routine to obtain data from.
     * @param exercise  Workout to obtain data from.
     * @param set       {@link ExerciseSet} to be inserted into the database.
     */
    static void bindSet(SQLiteStatement statement, Workout routine, Exercise exercise, ExerciseSet set) {
        // Bind indexes 1 to 17 follow the column list of compileInsertStatement, not the table's
        // declaration order.
        try {
            statement.bindLong(1, routine.getDate());
            statement.bindString(2, routine.getCategory().name());
            statement.bindString(3, routine.getName());
            // The exercise's id serves as the workout ID, which is the second part of the
            // primary key.
            statement.bindLong(4, exercise.getId());
            statement.bindString(5, exercise.getName());
            statement.bindLong(6, exercise.getWeek());
            statement.bindLong(7, exercise.getDay());
            statement.bindLong(8, exercise.isDone() ? 1 : 0);
            statement.bindLong(9, set.getIndex());
            statement.bindString(10, set.getType().name());
            statement.bindString(11, set.getName());
            statement.bindDouble(12, set.getBaseReps());
            statement.bindDouble(13, set.getBaseWeight());
            statement.bindDouble(14, set.getReps());
            statement.bindDouble(15, set.getWeight());
            statement.bindLong(16, set.getDuration());
            statement.bindLong(17, set.isCompleted() ? 1 : 0);

            // Clearing bindings after each insert keeps values from one set from leaking into the
            // next.
            statement.executeInsert();
            statement.clearBindings();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Delete all rows of a routine from the database table, matched by the routine ID and
     * name.
     *
     * @param routine Routine to delete
     */
    void deleteRow(Workout routine) {
        // Matches on both ID and name. If the routine was renamed in memory without being saved,
        // no rows match and nothing is deleted.
        getWritableDatabase().delete(
                RoutineTable.ROUTINES.tableName,
                RoutineColumn.ROUTINE_ID.columnName + "=? AND " + RoutineColumn.ROUTINE_NAME.columnName + "=?",
                new String[]{"" + routine.getDate(), routine.getName()});
    }

}
