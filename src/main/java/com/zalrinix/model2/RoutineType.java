/*
 * The six supported routines, each with a display name, which RoutineBuilder.getNames lists, and a
 * separate lookup key; RoutineBuilder.createRoutine maps each constant to its routine class.
 */
package com.zalrinix.model2;

public enum RoutineType {

    ICE_CREAM("Ice Cream Fitness", "ICE_CREAM"),
    MADCOW_5X5("Madcow 5x5", "MADCOW"),
    SMOLOV("Smolov", "SMOLOV"),
    SMOLOV_JR("Smolov Jr", "SMOLOVJR"),
    STRONGLIFTS_5X5("Stronglifts 5x5", "STRONGLIFTS"),
    WENDLER_531("Wendler's 5/3/1","WENDLERS")
    ;

    public final String displayName;
    public final String lookupKey;

    RoutineType(String displayName, String lookupKey) {
        this.displayName= displayName;
        this.lookupKey = lookupKey;
    }
}
