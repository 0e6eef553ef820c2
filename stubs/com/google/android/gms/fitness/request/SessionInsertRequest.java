// Stand-in for Google Fit's SessionInsertRequest: a session and the data sets recorded in it.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public final class SessionInsertRequest {

    public final Session session;
    public final List<DataSet> dataSets;

    SessionInsertRequest(Session session, List<DataSet> dataSets) {
        this.session = session;
        this.dataSets = dataSets;
    }

    /** The session insert request builder. */
    public static final class Builder {

        private Session session;
        private final List<DataSet> dataSets = new ArrayList<DataSet>();

        public Builder setSession(Session session) {
            this.session = session;
            return this;
        }

        public Builder addDataSet(DataSet dataSet) {
            dataSets.add(dataSet);
            return this;
        }

        public SessionInsertRequest build() {
            // Only a missing session fails here; Google Fit's builder also rejects a session with
            // no end time and null or repeated data sets.
            if (session == null) throw new IllegalStateException("A session insert needs a session");
            return new SessionInsertRequest(session, new ArrayList<DataSet>(dataSets));
        }
    }
}
