/*
 * Names of the intent extras that carry a routine or workout id, held in key.
 */
package com.zalrinix.strength.Activities.Main;

public enum IntentExtraKey {
    KEY_ROUTINE_ID("com.e13.routine.KEY"), KEY_WORKOUT_ID("com.e13.workout.KEY");

    public String key;

    private IntentExtraKey(String key) {
        this.key = key;
    }
}
