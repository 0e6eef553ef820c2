package com.zalrinix.strength.Recyclers.ScheduleList;

/**
 * Callbacks from the schedule list to its host; the ints passed are list positions.
 */
public interface ScheduleListener {
    boolean isMetric();

    void onStartClick(int position);
    void onItemClick(int position);
}
