package com.zalrinix.strength.fitness;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.zalrinix.model.Exercise;
import com.zalrinix.model.Workout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.SessionReadResult;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FitnessHelper {

    /**
     * Gets the weights during the last 7 days
     * @param result The {@link DataReadResult} to get the data from
     * @return A double array of size 7 that contains an array for every day
     *         over the last 7 of the weights for that day
     */
    public static double[][] getWeeklyWeights(DataReadResult result) {
        Calendar cal = Calendar.getInstance();
        // Slot 0 is six days ago and slot 6 is today, giving 7 days in total.
        cal.add(Calendar.DAY_OF_YEAR, -6);

        int year = cal.get(Calendar.YEAR);
        int day = cal.get(Calendar.DAY_OF_YEAR);

        double[][] weights = new double[7][];

        // One pass over all weight points is made for each of the 7 slots, so the work is 7 times
        // the number of points.
        List<DataPoint> points = result.getDataSet(DataType.TYPE_WEIGHT).getDataPoints();

        for (int loc = 0; loc < 7; loc++) {
            double[] dayWeights = new double[0];
            for (DataPoint point : points) {
                cal.setTimeInMillis(point.getTimestamp(TimeUnit.MILLISECONDS));

                int pointYear = cal.get(Calendar.YEAR);
                int pointDay = cal.get(Calendar.DAY_OF_YEAR);

                // roll the day over into the next year; leap years are taken to have 365 days
                int checkYear;
                int checkDay = day + loc;
                if (checkDay > 365) {
                    checkYear = year + 1;
                    checkDay -= 365;
                } else {
                    checkYear = year;
                }

                float weight = point.getValue(Field.FIELD_WEIGHT).asFloat();

                if (checkDay == pointDay && checkYear == pointYear) {
                    // The array grows by one for each match, which keeps the points in their
                    // original order. A slot with no points stays an empty array, never null.
                    double[] temp = new double[dayWeights.length+1];

                    System.arraycopy(dayWeights, 0, temp, 0, dayWeights.length);

                    temp[dayWeights.length] = weight;

                    dayWeights = temp;
                }
            }

            weights[loc] = dayWeights;
        }

        return weights;
    }

    /**
     * Returns the minutes of sessions that started on the day {@code since} days ago
     * @param since The number of days back of the day to count sessions for
     * @param result The {@link SessionReadResult} to get the data from
     * @return The minutes of sessions whose start falls on the same day of the month
     *         as the day {@code since} days ago
     */
    public static float getSessionMinutes(int since, SessionReadResult result) {
        Calendar today = Calendar.getInstance();
        // Only the day of the month is compared below, so a session from the same date in another
        // month also counts.
        today.add(Calendar.DAY_OF_YEAR, -since);

        long totalMinutes = 0;
        for (Session session : result.getSessions()) {
            Calendar cal = Calendar.getInstance();
            Date start = new Date();
            start.setTime(session.getStartTime(TimeUnit.MILLISECONDS));
            cal.setTime(start);

            if (cal.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                // Whole minutes are used on both ends, so a session shorter than a minute can
                // count as 0. A negative span is clamped to 0.
                long duration = session.getEndTime(TimeUnit.MINUTES) - session.getStartTime(TimeUnit.MINUTES);

                if (duration < 0) duration = 0;
                totalMinutes += duration;
            }
        }

        // The long total is widened to float on return.
        return totalMinutes;
    }

    /**
     * Inserts a weightlifting session for a completed workout
     * @param context The {@link Context} used to get the app's package name
     * @param client The API client used to connect to Google services
     * @param startDate The start of the workout
     * @param endDate The end of the workout
     * @param workout The workout the user was using
     * @param exercise The {@link Exercise} that they completed a session for.
     */
    public static void insertSession(Context context, GoogleApiClient client, Date startDate,
                                     Date endDate, Workout workout, Exercise exercise) {
        // Nothing is sent while the client is disconnected.
        if (client.isConnected()) {
            String sessionIdentifier = "Strength Session";
            try {
                // If any part is null, the default identifier is kept. The name built below still
                // uses workout and exercise, so it can throw anyway.
                sessionIdentifier = workout.getName()+exercise.getWeek()+exercise.getDay();
            } catch (NullPointerException e) {
                Crashlytics.logException(e);
            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);

            long startTime = cal.getTimeInMillis();
            cal.setTime(endDate);

            long endTime = cal.getTimeInMillis();

            Session session = new Session.Builder()
                    .setIdentifier(sessionIdentifier)
                    .setName(workout.getName()+" Week "+(exercise.getWeek()+1)+
                            " Day "+(exercise.getDay()+1))
                    .setDescription(exercise.getName())
                    .setStartTime(startTime, TimeUnit.MILLISECONDS)
                    .setEndTime(endTime, TimeUnit.MILLISECONDS)
                    .build();

            DataSource linearSource = new DataSource.Builder()
                    .setAppPackageName(context.getApplicationContext().getPackageName())
                    .setDataType(DataType.TYPE_ACTIVITY_SEGMENT)
                    .setType(0)
                    .setStreamName(sessionIdentifier+"ds")
                    .build();

            DataSet linearSet = DataSet.create(linearSource);

            DataPoint dp = linearSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);

            dp.getValue(Field.FIELD_ACTIVITY).setActivity("weightlifting");

            linearSet.add(dp);

            SessionInsertRequest request = new SessionInsertRequest.Builder()
                    .setSession(session)
                    .addDataSet(linearSet)
                    .build();

            // The insert is asynchronous and its result is only logged. The clearSessions call
            // below is sent without waiting for it.
            Fitness.SessionsApi.insertSession(client, request).setResultCallback(new SessionInsertCallback());

            // clear out the current sessions
            clearSessions(client);
        }
    }

    /**
     * Inserts a weight measurement
     * @param context The {@link Context} used to get the app's package name
     * @param client The API client used to connect to Google services
     * @param kilograms The weight of the user in kilograms
     * @param callback The callback notified of the status of the weight insert
     */
    public static void insertWeight(Context context, GoogleApiClient client,
                                    double kilograms, ResultCallback callback) {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);

        DataSource weightSource = new DataSource.Builder()
                .setAppPackageName(context.getApplicationContext().getPackageName())
                .setDataType(DataType.TYPE_WEIGHT)
                .setType(0)
                .setStreamName("weight-ds")
                .build();

        DataSet weightSet = DataSet.create(weightSource);

        DataPoint weightPoint =
                weightSet.createDataPoint().setTimeInterval(cal.getTimeInMillis(),
                        cal.getTimeInMillis(), TimeUnit.MILLISECONDS);

        // The value is stored in the weight field exactly as given, narrowed to float; no unit
        // conversion is done here.
        weightPoint.getValue(Field.FIELD_WEIGHT).setFloat((float)kilograms);

        weightSet.add(weightPoint);

        // Unlike insertSession, there is no connection check here; the caller's callback receives
        // the status.
        Fitness.HistoryApi.insertData(client, weightSet).setResultCallback(callback);
    }

    /**
     * Subscribes to recording of the user's data
     * @param client The API client used to connect to Google services
     */
    public static void subscribe(GoogleApiClient client) {
        Fitness.RecordingApi.subscribe(client, DataType.TYPE_ACTIVITY_SAMPLE);
    }

    /**
     * Clears out the current sessions
     * @param client The API client used to connect to Google services
     */
    public static void clearSessions(GoogleApiClient client) {
        if (client.isConnected()) {
            // A null identifier is passed on purpose.
            Fitness.SessionsApi.stopSession(client, null);
        }
    }

    /**
     * Reads sessions during a period of time
     * @param client The API client used to connect to Google services
     * @param start The start time of when to retrieve sessions
     * @param end The end time of when to retrieve sessions
     * @param callback The callback that receives the result of the session read
     */
    public static void readSessions(GoogleApiClient client, long start, long end,
                                    ResultCallback callback) {
        SessionReadRequest request = new SessionReadRequest.Builder()
                .setTimeInterval(start, end, TimeUnit.MILLISECONDS)
                .read(DataType.AGGREGATE_ACTIVITY_SUMMARY)
                .enableServerQueries()
                .build();

        Fitness.SessionsApi.readSession(client, request).setResultCallback(callback);
    }

    /**
     * Reads weights during a period of time
     * @param client The API client used to connect to Google services
     * @param start The start time of when to retrieve weights
     * @param end The end time of when to retrieve weights
     * @param callback The callback that receives the result of the weight read
     */
    public static void readWeights(GoogleApiClient client, long start, long end,
                                   ResultCallback callback) {
        DataReadRequest request = new DataReadRequest.Builder()
                .setTimeRange(start, end, TimeUnit.MILLISECONDS)
                .read(DataType.TYPE_WEIGHT)
                .enableServerQueries()
                .build();

        Fitness.HistoryApi.readData(client, request).setResultCallback(callback);
    }
}
