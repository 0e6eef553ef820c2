/*
 * Runs when the user confirms the delete-fitness-data dialog. It builds one Google Fit history
 * request for all data types and all sessions over a window ending now, and passes it to the
 * activity's fitApiClient. The activity opens this dialog only while that client is connected.
 */
package com.zalrinix.strength.Activities.Settings;

import android.content.Context;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.request.DataDeleteRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

class DeleteFitDataDialogCallback extends MaterialDialog.ButtonCallback {
    final SettingsActivity settingsActivity;
    final Context context;
    DeleteFitDataDialogCallback(SettingsActivity settingsActivity,
                                Context context) {
        super();
        this.settingsActivity = settingsActivity;
        this.context = context;
    }
    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);

        // Delete everything from the epoch up to now
        Calendar calendar = Calendar.getInstance();
        // One Date object supplies both bounds, so endTime must be read before setTime(1L)
        // overwrites it; read afterwards, both bounds would be 1 ms.
        Date date = new Date();
        calendar.setTime(date);
        long endTime = calendar.getTimeInMillis();
        date.setTime(1L);
        calendar.setTime(date);
        long startTime = calendar.getTimeInMillis();

        DataDeleteRequest request = new DataDeleteRequest.Builder()
                .deleteAllData()
                .deleteAllSessions()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        // The PendingResult from deleteData is not awaited, so the toast appears as soon as the
        // request is handed over, whatever its outcome.
        Fitness.HistoryApi.deleteData(settingsActivity.fitApiClient, request);
        Toast.makeText(context, "Fitness data deleted", Toast.LENGTH_SHORT).show();
    }
}
