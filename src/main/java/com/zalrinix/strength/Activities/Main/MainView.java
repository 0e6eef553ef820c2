package com.zalrinix.strength.Activities.Main;

import android.content.Context;

import com.zalrinix.listeners.WorkoutPopulator;
import com.zalrinix.strength.apiclient.ApiType;
import com.zalrinix.strength.fitness.FitnessResultListener;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Host contract that every main-screen fragment casts its activity to in onAttach.
 */
public interface MainView {

    void addProgramListener(WorkoutPopulator populator);

    void addFitResultListener(FitnessResultListener listener);

    void removeFitResultListener(FitnessResultListener listener);

    void requestFitAccess();

    void connectFit();

    void readFitSessions();

    void refreshData();

    /**
     * Returns the client for the given API type; here ApiType.FIT supplies the client for
     * bodyweight writes.
     */
    GoogleApiClient getApiClient(ApiType apiType);

    boolean isHorizontalLayout();

    boolean isDarkTheme();

    boolean isMetricUnits();

    /**
     * Opens the workout screen for the routine with this id (its date) and the day at this index
     * of its exercises.
     */
    void startWorkout(long routineId, int workoutIndex);

    Context getContext();
}
