package com.zalrinix.strength.Recyclers.ScheduleList;

/**
 * Callbacks from the schedule list to its host; the ints passed are day indexes.
 */
public interface ScheduleListener {
    boolean isMetric();

    void onStartClick(int day);
    void onItemClick(int day);
}
