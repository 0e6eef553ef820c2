// Stand-in for Google Fit's SessionInsertRequest: a session and the data sets recorded in it
// (built with f).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.List;

public final class SessionInsertRequest {

    public final Session session;
    public final List<DataSet> dataSets;

    SessionInsertRequest(Session session, List<DataSet> dataSets) {
        this.session = session;
        this.dataSets = dataSets;
    }
}
