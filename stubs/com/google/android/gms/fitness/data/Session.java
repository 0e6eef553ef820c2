// Stand-in for Google Fit's Session: a named time interval of activity (built with e).
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {

    private final String identifier;
    private final String name;
    private final String description;
    private final long startMillis;
    private final long endMillis;

    Session(String identifier, String name, String description, long startMillis, long endMillis) {
        this.identifier = identifier;
        this.name = name;
        this.description = description;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    /** The start time. */
    public long a(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    /** The end time; 0 while the session is still running. */
    public long b(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** This session ended at the given time. */
    public Session endedAt(long endMillis) {
        return new Session(identifier, name, description, startMillis, endMillis);
    }
}
