// Stand-in for Google Fit's SessionInsertRequest builder.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public final class f {

    private Session session;
    private final List<DataSet> dataSets = new ArrayList<DataSet>();

    public f a(Session session) {
        this.session = session;
        return this;
    }

    public f a(DataSet dataSet) {
        dataSets.add(dataSet);
        return this;
    }

    public SessionInsertRequest a() {
        if (session == null) throw new IllegalStateException("A session insert needs a session");
        return new SessionInsertRequest(session, new ArrayList<DataSet>(dataSets));
    }
}
