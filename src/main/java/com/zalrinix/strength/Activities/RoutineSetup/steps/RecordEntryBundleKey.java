/*
 * Names the Bundle keys under which the record-entry step saves its current page, its entered
 * values and its unit choice.
 */
package com.zalrinix.strength.Activities.RoutineSetup.steps;

enum RecordEntryBundleKey {

    CURRENT_PAGE("com.e13.activity_setup.record_entry.bundle.current_page"),
    RECORDS_MAP("com.e13.activity_setup.record_entry.bundle.records_map"),
    USE_METRIC("com.e13.activity_setup.record_entry.bundle.use_metric");

    String key;

    RecordEntryBundleKey(String key) {
        this.key = key;
    }
}
