// Part of the Google Fit stand-in: the in-process store that stands in for the Fit server. It
// keeps what the app inserts (sessions, data points) and subscriptions for the whole process; the
// APIs in c read, delete and write here. Times are in milliseconds; a session or point is in a
// range [start, end] when its own interval overlaps it (ends included).
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class FitStore {

    private static final TimeUnit MS = TimeUnit.MILLISECONDS;
    private static final List<Session> sessions = new ArrayList<Session>();
    private static final List<DataPoint> points = new ArrayList<DataPoint>();
    private static final Set<DataType> subscriptions = new LinkedHashSet<DataType>();

    private FitStore() {
    }

    private static boolean inRange(long from, long to, long start, long end) {
        return from <= end && to >= start;
    }

    public static synchronized void insert(DataSet set) {
        points.addAll(set.getDataPoints());
    }

    public static synchronized void insert(Session session, List<DataSet> sets) {
        sessions.add(session);
        for (DataSet set : sets) insert(set);
    }

    /** Sessions in the range, by start time. A running session (end 0) lasts until now. */
    public static synchronized List<Session> sessions(long start, long end) {
        List<Session> found = new ArrayList<Session>();
        for (Session s : sessions) {
            long to = s.getEndTime(MS) == 0 ? System.currentTimeMillis() : s.getEndTime(MS);
            if (inRange(s.getStartTime(MS), to, start, end)) found.add(s);
        }
        Collections.sort(found, new Comparator<Session>() {
            @Override
            public int compare(Session x, Session y) {
                return Long.compare(x.getStartTime(MS), y.getStartTime(MS));
            }
        });
        return found;
    }

    /** Points of a type in the range, by time. */
    public static synchronized List<DataPoint> points(DataType type, long start, long end) {
        List<DataPoint> found = new ArrayList<DataPoint>();
        for (DataPoint p : points) {
            if (p.getDataType() == type && inRange(p.getStartTime(MS), p.getTimestamp(MS), start, end)) {
                found.add(p);
            }
        }
        Collections.sort(found, new Comparator<DataPoint>() {
            @Override
            public int compare(DataPoint x, DataPoint y) {
                return Long.compare(x.getTimestamp(MS), y.getTimestamp(MS));
            }
        });
        return found;
    }

    /** Deletes, in the range, the points (of every type) and/or the sessions. */
    public static synchronized void delete(long start, long end, boolean allData, boolean allSessions) {
        if (allData) {
            for (Iterator<DataPoint> it = points.iterator(); it.hasNext(); ) {
                DataPoint p = it.next();
                if (inRange(p.getStartTime(MS), p.getTimestamp(MS), start, end)) it.remove();
            }
        }
        if (allSessions) sessions.removeAll(sessions(start, end));
    }

    /** Ends the running sessions with the identifier (null: all of them) now; returns them. */
    public static synchronized List<Session> stopSessions(String identifier) {
        List<Session> stopped = new ArrayList<Session>();
        for (int i = 0; i < sessions.size(); i++) {
            Session s = sessions.get(i);
            if (s.getEndTime(MS) == 0 && (identifier == null || identifier.equals(s.getIdentifier()))) {
                sessions.set(i, s.endedAt(System.currentTimeMillis()));
                stopped.add(sessions.get(i));
            }
        }
        return stopped;
    }

    public static synchronized void subscribe(DataType type) {
        subscriptions.add(type);
    }

    public static synchronized void unsubscribeAll() {
        subscriptions.clear();
    }

    /** Empties the store. */
    public static synchronized void clear() {
        sessions.clear();
        points.clear();
        subscriptions.clear();
    }
}
