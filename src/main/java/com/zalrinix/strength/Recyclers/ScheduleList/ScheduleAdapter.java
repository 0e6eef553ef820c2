package com.zalrinix.strength.Recyclers.ScheduleList;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.Workout;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.Recyclers.base.ListDelegate;

/**
 * Schedule list with one header row per week followed by one row per distinct day.
 */
public class ScheduleAdapter extends DelegatingAdapter {
    private Workout workout;
    /**
     * Built lazily on first lookup and never rebuilt, so a later setWorkout keeps the old mapping.
     */
    private int[] positionToDay = null;

    public ScheduleAdapter(ListDelegate delegate, boolean animate) {
        super(delegate, animate);
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    // Maps each list position to a day index; week header positions take the index of the day after them.
    private void buildPositionIndex() {
        // Walks the same grouping as getItemCount: a day row maps to the first exercise of its
        // week and day.
        int position = -1;
        int week = -1;
        int weekDay = -1;
        positionToDay = new int[getItemCount()];
        for (int i = 0; i < workout.getExercises().length; ++i) {
            Exercise day = workout.getExercises()[i];
            if (day.getWeek() != week) {
                week = day.getWeek();
                weekDay = -1;
                position++;
            }
            if (day.getDay() != weekDay) {
                weekDay = day.getDay();
                positionToDay[++position] = i;
            }
        }
        // Fills empty slots, such as header positions, from the next slot so they resolve to the
        // following day; the walk stops above index 1.
        for (int i = positionToDay.length-1; i > 1; i--) {
            if (positionToDay[i] == 0) {
                positionToDay[i] = positionToDay[i+1];
            }
        }
    }


    @Override
    public int getItemCount() {
        // Counts one header for every change of week and one row for every change of day
        // within a week; the exercises are expected to be grouped by week and day.
        Exercise[] days = workout.getExercises();
        int week = -1;
        int weekDay = -1;
        int itemCount = 0;
        int weeks = 0;

        for (Exercise day : days) {
            if (day.getWeek() != week) {
                week = day.getWeek();
                weeks++;
                // The day is reset on a new week, so the same day in two weeks still counts
                // as two rows.
                weekDay = -1;
            }
            if (day.getDay() != weekDay) {
                weekDay = day.getDay();
                itemCount++;
            }
        }
        // For example two weeks with three days each give 6 + 2 = 8 rows.
        return itemCount + weeks;
    }

    // 1 for a week header, 0 for a day.
    @Override
    public int getItemViewType(int position) {
        // Walks the same grouping as getItemCount; positions past the end fall back to a day row.
        Exercise[] days = workout.getExercises();
        int week = -1;
        int weekDay = -1;
        int currentPosition = -1;
        for (Exercise day : days) {
            if (day.getWeek() != week) {
                week = day.getWeek();
                currentPosition++;
                if (currentPosition == position) {
                    return 1;
                }
                weekDay = -1;
            }
            if (day.getDay() != weekDay) {
                weekDay = day.getDay();
                currentPosition++;
                if (currentPosition == position) {
                    return 0;
                }
            }
        }
        return 0;
    }

    public int getDayIndex(int position) {
        // Negative positions map to day 0 without building the index.
        if (position >= 0) {
            if (positionToDay == null) {
                buildPositionIndex();
            }
            return positionToDay[position];
        }
        return 0;
    }

}
