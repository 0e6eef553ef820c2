// Stand-in for the Google Fit APIs: the client APIs and scopes, and the sessions, history,
// recording and config APIs. Fit is a server that can't be had here: these work on the
// in-process FitStore. A call on a client that is not connected does nothing and fails.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.SessionReadResult;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Fitness {

    public static final Api HISTORY_API = new Api("fitness.history");
    public static final Scope SCOPE_ACTIVITY_READ_WRITE = new Scope("fitness.activity.read_write");
    public static final Api SESSIONS_API = new Api("fitness.sessions");
    public static final Scope SCOPE_BODY_READ_WRITE = new Scope("fitness.body.read_write");
    public static final Api RECORDING_API = new Api("fitness.recording");
    public static final Scope SCOPE_LOCATION_READ = new Scope("fitness.location.read");

    public static final SessionsApi SessionsApi = new SessionsApi();
    public static final HistoryApi HistoryApi = new HistoryApi();
    public static final RecordingApi RecordingApi = new RecordingApi();
    public static final ConfigApi ConfigApi = new ConfigApi();

    private static final Status OK = new Status(Status.SUCCESS);
    private static final Status NOT_CONNECTED = new Status(Status.NOT_CONNECTED);

    private static PendingResult status(boolean done) {
        return new PendingResult(done ? OK : NOT_CONNECTED);
    }

    public static final class SessionsApi {

        /** Inserts a session with its data sets. */
        public PendingResult insertSession(GoogleApiClient client, SessionInsertRequest request) {
            if (client.isConnected()) FitStore.insert(request.session, request.dataSets);
            return status(client.isConnected());
        }

        /** Reads the sessions of the request's range. */
        public PendingResult readSession(GoogleApiClient client, SessionReadRequest request) {
            if (!client.isConnected()) {
                return new PendingResult(new SessionReadResult(NOT_CONNECTED, Collections.<Session>emptyList()));
            }
            return new PendingResult(new SessionReadResult(OK,
                    FitStore.sessions(request.startMillis, request.endMillis)));
        }

        /** Stops the running sessions with the identifier (null: every running session). */
        public PendingResult stopSession(GoogleApiClient client, String identifier) {
            if (client.isConnected()) FitStore.stopSessions(identifier);
            return status(client.isConnected());
        }
    }

    public static final class HistoryApi {

        /** Inserts a data set. */
        public PendingResult insertData(GoogleApiClient client, DataSet dataSet) {
            if (client.isConnected()) FitStore.insert(dataSet);
            return status(client.isConnected());
        }

        /** Reads one data set for each requested type, with its points in the range. */
        public PendingResult readData(GoogleApiClient client, DataReadRequest request) {
            Map<DataType, DataSet> sets = new LinkedHashMap<DataType, DataSet>();
            if (client.isConnected()) {
                for (DataType type : request.dataTypes) {
                    DataSet set = DataSet.create(new DataSource.Builder().setDataType(type).build());
                    for (DataPoint point : FitStore.points(type, request.startMillis, request.endMillis)) {
                        set.add(point);
                    }
                    sets.put(type, set);
                }
            }
            return new PendingResult(new DataReadResult(client.isConnected() ? OK : NOT_CONNECTED, sets));
        }

        /** Deletes what the request names in its range. */
        public PendingResult deleteData(GoogleApiClient client, DataDeleteRequest request) {
            if (client.isConnected()) {
                FitStore.delete(request.startMillis, request.endMillis, request.allData, request.allSessions);
            }
            return status(client.isConnected());
        }
    }

    public static final class RecordingApi {

        /** Subscribes to recording of a data type. */
        public PendingResult subscribe(GoogleApiClient client, DataType dataType) {
            if (client.isConnected()) FitStore.subscribe(dataType);
            return status(client.isConnected());
        }
    }

    public static final class ConfigApi {

        /** Disables Fit for the app: its subscriptions end and the client is disconnected. */
        public PendingResult disableFit(GoogleApiClient client) {
            if (!client.isConnected()) return status(false);
            FitStore.unsubscribeAll();
            client.disconnect();
            return status(true);
        }
    }
}
