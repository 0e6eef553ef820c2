// Stand-in for Google Fit's Session: a named time interval of activity.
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
    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    /** The end time; 0 while the session is still running. */
    public long getEndTime(TimeUnit unit) {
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

    /** The session builder. */
    public static final class Builder {

        private String identifier;
        private String name;
        private String description;
        private long startMillis;
        private long endMillis;

        /** The identifier. */
        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        /** The name. */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /** The description. */
        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /** The start time. */
        public Builder setStartTime(long start, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            return this;
        }

        /** The end time. */
        public Builder setEndTime(long end, TimeUnit unit) {
            endMillis = unit.toMillis(end);
            return this;
        }

        public Session build() {
            // Only the start time is checked here, so an end time before the start passes; Google
            // Fit's builder also rejects an end time that is set but earlier than the start.
            if (startMillis <= 0) throw new IllegalStateException("A session needs a start time");
            return new Session(identifier, name, description, startMillis, endMillis);
        }
    }
}
