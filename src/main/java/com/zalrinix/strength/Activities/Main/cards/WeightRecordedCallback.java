/*
 * Runs when Fit answers the bodyweight insert. It logs the weight, shows a long toast of the label
 * and the number as entered, then asks the host to read the data again.
 */
package com.zalrinix.strength.Activities.Main.cards;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Shows the recorded bodyweight once Fit has stored it, then refreshes the main screen.
 */
class WeightRecordedCallback implements ResultCallback {

    final BodyweightEntryListener entryListener;
    final double weight;

    WeightRecordedCallback(BodyweightEntryListener entryListener, double weight) {
        this.entryListener = entryListener;
        this.weight = weight;
    }

    @Override
    public void onResult(Result result) {
        onStatusResult((Status) result);
    }

    public void onStatusResult(Status status) {
        Log.d("Weight recorded", String.valueOf(weight));
        // The toast shows the number in the unit typed, for example the label followed by ":
        // 150.0" for a pound entry of 150, not the converted kilograms.
        Toast.makeText(entryListener.fragment.getActivity(), entryListener.label + ": " + String.valueOf(weight),
                Toast.LENGTH_LONG).show();
        entryListener.fragment.host.refreshData();
    }
}
