/*
 * Names the routines table used by creation, queries, inserts and migrations.
 */
package com.zalrinix.strength.db;

enum RoutineTable {
    ROUTINES("routines");
    public String tableName;
    RoutineTable(String name) {
        tableName = name;
    }
}
