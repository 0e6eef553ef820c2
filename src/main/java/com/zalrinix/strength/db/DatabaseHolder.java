package com.zalrinix.strength.db;

/**
 * Holds the database reference shared by the background tasks.
 */
class DatabaseHolder {
    /**
     * Wraps the singleton so the tasks share a single helper reference.
     */
    RoutineDatabase database;

    public DatabaseHolder(RoutineDatabase database) {
        this.database = database;
    }
}
