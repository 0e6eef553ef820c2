// Stand-in for Google Fit's Session builder.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class e {

    private String identifier;
    private String name;
    private String description;
    private long startMillis;
    private long endMillis;

    /** The identifier. */
    public e a(String identifier) {
        this.identifier = identifier;
        return this;
    }

    /** The name. */
    public e b(String name) {
        this.name = name;
        return this;
    }

    /** The description. */
    public e c(String description) {
        this.description = description;
        return this;
    }

    /** The start time. */
    public e a(long start, TimeUnit unit) {
        startMillis = unit.toMillis(start);
        return this;
    }

    /** The end time. */
    public e b(long end, TimeUnit unit) {
        endMillis = unit.toMillis(end);
        return this;
    }

    public Session a() {
        if (startMillis <= 0) throw new IllegalStateException("A session needs a start time");
        return new Session(identifier, name, description, startMillis, endMillis);
    }
}
