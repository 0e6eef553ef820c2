/*
 * Names each column of the routines table and its declared SQL type, and onCreate emits them in
 * declaration order with routine, workout and set IDs as the primary key.
 */
package com.zalrinix.strength.db;

enum RoutineColumn {
    /**
     * The insert statement and bindSet's positions 1 to 17 follow this order, so adding or moving
     * a column means changing them too.
     */
    ROUTINE_ID("routine_id", "INT"),
    ROUTINE_TYPE("routine_type", "TEXT"),
    ROUTINE_NAME("routine_name", "TEXT"),
    WORKOUT_ID("workout_id", "INT"),
    WORKOUT_FIT_ACTIVITY("workout_fit_activity", "TEXT"),
    WORKOUT_WEEK("workout_week", "INT"),
    WORKOUT_DAY("workout_day", "INT"),
    WORKOUT_COMPLETE("workout_complete", "BOOLEAN"),
    SET_ID("set_id", "INT"),
    SET_TYPE("set_type", "TEXT"),
    SET_NAME("set_name", "TEXT"),
    SET_SCHEDULED_REPS("scheduled_reps", "DOUBLE"),
    SET_SCHEDULED_WEIGHT("scheduled_weight", "DOUBLE"),
    SET_REPS("rep_count", "DOUBLE"),
    SET_WEIGHT("weight", "DOUBLE"),
    SET_REST_TIME("rest_time", "LONG"),
    SET_COMPLETE("set_complete", "BOOLEAN");
    public String columnName;
    public String sqlType;
    RoutineColumn(String name, String sqlType) {
        columnName = name;
        this.sqlType = sqlType;
    }
}
