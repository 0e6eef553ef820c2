package com.zalrinix.model;

import com.zalrinix.model2.RoutineType;
import java.util.ArrayList;

/**
 * Holds a dated, named workout; exercises stay null until the first addExercise call.
 */
public class Workout {
    private long date;
    private RoutineType category;
    private String name;
    private Exercise[] exercises;

    /**
     * @param date workout date.
     * @return this.
     */
    public Workout setDate(long date) {
        this.date = date;
        return this;
    }

    /**
     * @param category workout category.
     * @return this.
     */
    public Workout setCategory(RoutineType category) {
        this.category = category;
        return this;
    }

    /**
     * @param name of workout.
     * @return this.
     */
    public Workout setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * @return workout date.
     */
    public long getDate() {
        return date;
    }

    /**
     * @return workout category.
     */
    public RoutineType getCategory() {
        return category;
    }

    /**
     * @return workout name.
     */
    public String getName() {
        return name;
    }

    /**
     * @return workout array of exercises.
     */
    public Exercise[] getExercises() {
        return exercises;
    }

    /**
     * Copies into a new array one longer on every call, so adding n exercises costs O(n squared)
     * copying.
     */
    public Workout addExercise(Exercise exercise) {
        if (exercises != null) {
            Exercise[] tmp = new Exercise[exercises.length + 1];
            System.arraycopy(exercises, 0, tmp, 0, exercises.length);
            tmp[tmp.length - 1] = exercise;
            exercises = tmp;
        } else {
            exercises = new Exercise[]{exercise};
        }
        return this;
    }

    /**
     * @return The progress of the workout as a float between 0 and 1.
     */
    public float getProgress() {
        // With no exercises the progress is 0; an empty array gives 0/0, which is NaN rather than
        // 0.
        float progress = 0.f;
        if (exercises != null) {
            int done = 0, total = 0;
            for (Exercise exercise : exercises) {
                if (exercise.isDone()) {
                    done++;
                }
                total++;
            }
            // Cast before dividing so integer division does not truncate, e.g. 2 done of 3 gives
            // 0.6667, not 0.
            progress = (float) done / total;
        }
        return progress;
    }

    /**
     * @return the most recently completed exercise
     */
    public Exercise getLastCompletedExercise() {
        if (exercises != null) {
            // Covers the case where the final exercise is done; an empty array throws here when
            // reading index -1.
            if (exercises[exercises.length - 1].isDone()) {
                return exercises[exercises.length - 1];
            }
            // Otherwise the last done exercise is the one directly followed by an undone one,
            // scanning from the end; stops at 1 so i - 1 stays in range.
            for (int i = exercises.length - 1; i > 0; i--) {
                if (exercises[i - 1].isDone() && !exercises[i].isDone()) {
                    return exercises[i - 1];
                }
            }
        }
        return null;
    }

    /**
     * @return The next incomplete exercise
     */
    public Exercise getNextExercise() {
        if (exercises != null) {
            for (Exercise exercise : exercises) {
                if (!exercise.isDone()) {
                    return exercise;
                }
            }
        }
        return null;
    }

    public Exercise[] getExercisesByWeek(int week) {
        ArrayList<Exercise> matches = new ArrayList<>();
        if (exercises != null) {
            for (Exercise ex : exercises) {
                if (ex.getWeek() == week) {
                    matches.add(ex);
                }
            }
        }
        // Returns an empty array, never null, when nothing matches or there are no exercises.
        return matches.toArray(new Exercise[matches.size()]);
    }

    /**
     * A workout is valid only with a non-negative date, a name, a category and at least one
     * exercise.
     */
    public boolean isValid() {
        return date >= 0 &&
                name != null &&
                category != null &&
                exercises != null &&
                exercises.length > 0;
    }
}
