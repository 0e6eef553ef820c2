/*
 * Hosts the step where the user picks a weight unit and then enters a weight and a rep count for
 * each exercise of the routine the host activity has selected. The fragment owns the data: the
 * exercise list, the entered values, the current page and the unit flag. RecordEntryViews owns the
 * widgets and moves between pages by reading and writing those fields directly. State survives
 * re-creation through the saved Bundle, and the host reads results through hasAllRecords,
 * getRecordValues and isUsingMetric.
 */
package com.zalrinix.strength.Activities.RoutineSetup.steps;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalrinix.model2.Exercise;
import com.zalrinix.model2.RoutineType;
import com.zalrinix.routines.RoutineBuilder;
import com.zalrinix.strength.Activities.RoutineSetup.RoutineSetupHost;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.AppTheme;
import com.zalrinix.strength.util.PrefKey;

import java.util.HashMap;

public class RecordEntryFragment extends Fragment implements View.OnClickListener {

    public RecordEntryViews views;
    RoutineSetupHost host;
    /**
     * Index of the shown page: -1 before any page, 0 for the unit page, 1..n for the record pages
     * of records[0..n-1], and n+1 (pages.size()) once every record page has been passed.
     */
    int currentPage = -1;

    Exercise[] records;
    /**
     * Maps each exercise to {weight in pounds, reps}. RecordEntryViews.buildPages creates the map,
     * and an entry appears only when its record page is saved.
     */
    HashMap<Exercise, double[]> recordValues;
    boolean useMetric;

    boolean darkTheme;

    public static RecordEntryFragment newInstance() {
        return new RecordEntryFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The activity must implement RoutineSetupHost; any other activity fails here with a
        // ClassCastException that names it.
        try {
            host = (RoutineSetupHost) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement interface");
        }

        darkTheme = AppTheme.isDarkTheme(activity);
        SharedPreferences store = PrefKey.getPrefs(activity);
        // Defaults to pounds when no unit preference is stored; a restored bundle value replaces
        // this later.
        useMetric = store.getBoolean(PrefKey.UNIT_METRIC.prefName, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        host = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_setup_record_entry, container, false);

        RoutineType routineType = host.getSelectedRoutine();
        records = RoutineBuilder.getExercises(routineType);
        views = new RecordEntryViews(this, v);

        views.setRoutineName(routineType != null ? routineType.displayName : null);
        views.setDescription(routineType != null ? RoutineBuilder.getLongDescription(routineType) : null);
        // Pages must be built before restoreState runs, because buildPages creates recordValues
        // and restoreState fills it.
        views.buildPages(routineType != null? RoutineBuilder.getExercises(routineType) : null);

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        // With no saved state currentPage is still -1, so this shows the need-info prompt and
        // binds the host's back button.
        views.showPage(currentPage, null);
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {

        state.putInt(RecordEntryBundleKey.CURRENT_PAGE.key, currentPage);

        for (int i = 0; i < recordValues.size(); i++) {
            // Each saved entry uses the RECORDS_MAP key with the exercise code appended, which
            // restoreState rebuilds for the lookup.
            state.putDoubleArray(RecordEntryBundleKey.RECORDS_MAP.key + records[i].code,
                    recordValues.get(records[i]));
        }

        state.putBoolean(RecordEntryBundleKey.USE_METRIC.key, useMetric);

        super.onSaveInstanceState(state);
    }

    private void restoreState(Bundle state) {

        currentPage = state.getInt(RecordEntryBundleKey.CURRENT_PAGE.key);

        for (Exercise record : records) {
            double[] values = state.getDoubleArray(RecordEntryBundleKey.RECORDS_MAP.key + record.code);
            // Records not yet entered were not saved and must stay absent
            if (values != null) {
                recordValues.put(record, values);
            }
        }

        useMetric = state.getBoolean(RecordEntryBundleKey.USE_METRIC.key);
    }

    public boolean hasAllRecords() {
        // Compares the number of stored entries with the number of exercises. For example, three
        // exercises with two saved entries gives false and shows a toast.
        boolean hasAll = records.length == recordValues.size();

        if (!hasAll) {
            Toast.makeText(getActivity(), "Not all required values have been entered", Toast.LENGTH_SHORT).show();
        }

        return hasAll;
    }

    public HashMap<Exercise, double[]> getRecordValues() {
        return recordValues;
    }

    public boolean isUsingMetric() {
        return useMetric;
    }

    final void unregisterFromHost() {
        host.getViewHolder().unregister(this);
    }

    final void registerWithHost() {
        host.getViewHolder().register(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.button_setup_next:
                // Next moves forward only once the current record page validates; back has no
                // check.
                if (views.canAdvance()) {
                    views.nextPage();
                }
                break;
            case R.id.button_setup_back:
                views.previousPage();
                break;
        }
    }
}
