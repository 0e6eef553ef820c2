/*
 * Bundle keys under which RoutineSetupActivity saves and restores its state. RECORDS_KEY and
 * RECORDS_VALUE act as prefixes, each followed by a record's index, so every record gets its own
 * pair of entries.
 */
package com.zalrinix.strength.Activities.RoutineSetup;

enum SetupBundleKey{
    CURRENT_PAGE("com.e13.activity_setup.bundle.current_page"),
    SELECTED_ROUTINE("com.e13.activity_setup.bundle.selected_routine"),
    WEIGHT_UNIT("com.e13.activity_setup.bundle.weight_unit"),
    RECORD_COUNT("com.e13.activity_setup.bundle.record_count"),
    RECORDS_KEY("com.e13.activity_setup.bundle.records_key"),
    RECORDS_VALUE("com.e13.activity_setup.bundle.records_value");

    public String key;

    SetupBundleKey(String key) {
        this.key = key;
    }
}
