package com.zalrinix.strength.fitness;

import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.SessionReadResult;

/**
 * Defines a set of methods that receive the results of fitness reads.
 */
public interface FitnessResultListener {

    /**
     * Called with the result of a session read.
     * @param sessionReadResult Result of the session read.
     */
    void onSessionRead(SessionReadResult sessionReadResult);

    /**
     * Called with the result of a data read.
     * @param dataRead Result of the data read.
     */
    void onDataRead(DataReadResult dataRead);
}
