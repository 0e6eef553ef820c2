package com.zalrinix.routines;

import android.util.Log;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.ProgressiveSetBuilder;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.RoutineType;

import java.util.HashMap;

/**
 * Collects per-day template exercises keyed by their id, plus optional key -1 for sets
 * added to every day, then expands them over a number of weeks in build().
 */
public class CustomRoutineBuilder {

    /**
     * number becomes the built routine's date; -1 and null mean not yet set.
     */
    private long number = -1;
    private String name = null;
    private int duration = -1;
    /**
     * Keys are the Integer ids of the stored exercises; build() reads days 0..n-1 and the
     * optional -1 entry.
     */
    private HashMap workouts = new HashMap();

    /**
     * Instances come only from fromWorkouts().
     */
    private CustomRoutineBuilder() {
    }

    /**
     * Each exercise is stored under its own id, so with repeated ids the last one wins. With no
     * arguments build() makes no sessions.
     */
    public static CustomRoutineBuilder fromWorkouts(Exercise... workouts) {
        CustomRoutineBuilder routineBuilder = new CustomRoutineBuilder();
        for (Exercise workout : workouts) {
            routineBuilder.addWorkout(workout);
        }
        return routineBuilder;
    }

    public CustomRoutineBuilder addWorkout(Exercise workout) {
        // An exercise with the same id replaces the one already stored under that key.
        workouts.put(workout.getId(), workout);
        return this;
    }

    /**
     * Returns the live map, not a copy. removeWorkout() swaps in a new map, so a reference taken
     * before that no longer follows the builder.
     */
    public HashMap getWorkouts() {
        return workouts;
    }

    /**
     * Removes the day at index and shifts every later day down by one so the keys stay contiguous.
     * Example: keys {-1,0,1,2}, remove 1 gives {-1,0,1} with the old day 2 now id 1.
     */
    public CustomRoutineBuilder removeWorkout(int index) {
        Log.d("Removing Workout", String.valueOf(index));
        if (workouts.containsKey(index)) {
            workouts.remove(index);
            // Renumbered entries go into a fresh map so the map being iterated is never changed
            // under its key set iterator.
            HashMap newWorkouts = new HashMap();
            for (Object key : workouts.keySet()) {
                int id = (int) key;
                Exercise currWorkout = (Exercise) workouts.get(id);
                // The -1 everyday entry is never renumbered, and removing it moves no day; only
                // day keys above the removed day move.
                if (index > -1 && id > index) {
                    // The exercise's own id changes too, so it stays equal to its key.
                    currWorkout.setId(--id);
                }
                newWorkouts.put(id, currWorkout);
            }
            workouts = newWorkouts;
        }
        return this;
    }

    /**
     * Throws if no exercise is stored under workoutIndex, since the map lookup returns null.
     */
    public CustomRoutineBuilder addSet(ProgressiveSetBuilder setBuilder, int workoutIndex) {
        Log.d("Adding SetBuilder", String.valueOf(workoutIndex));
        ((Exercise) workouts.get(workoutIndex)).addSets(setBuilder);
        return this;
    }

    /**
     * Removes the set numbered setIndex from the day; the day's later sets move up one number.
     */
    public CustomRoutineBuilder removeSet(int setIndex, int workoutIndex) {
        // Only the id and the kept sets move to the replacement exercise, which addWorkout()
        // stores over the old one.
        Exercise day = new Exercise().setId(workoutIndex);
        for (ExerciseSet set : ((Exercise) workouts.get(workoutIndex)).getSets()) {
            if (set.getIndex() != setIndex) {
                // Example: sets 1, 2 and 3 with setIndex 2 leave sets 1 and 2, and the old set 3
                // is now numbered 2.
                day.addSets(set.getIndex() > setIndex ? set.setIndex(set.getIndex() - 1) : set);
            }
        }
        return addWorkout(day);
    }

    /**
     * Puts the set in place of the day's set with the same number (numbered from 1).
     */
    public CustomRoutineBuilder replaceSet(ProgressiveSetBuilder setBuilder, int workoutIndex) {
        ((Exercise) workouts.get(workoutIndex)).getSets()[setBuilder.getIndex() - 1] = setBuilder;
        return this;
    }


    public CustomRoutineBuilder setNum(long number) {
        this.number = number;
        return this;
    }

    public CustomRoutineBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public CustomRoutineBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Expands the templates into duration times daysPerWeek sessions, each numbered consecutively
     * through id. Example: 3 days, duration 4 gives 12 sessions with id 0..11.
     */
    public Workout build() {
        Workout builtWorkout;
        Exercise currentWorkout;
        ExerciseSet[] currentSets;
        // name, number and duration must all be set first; negative number or duration counts as
        // unset.
        if (name == null) {
            throw new IllegalStateException("Builder setName() was not called");
        } else if (number < 0) {
            throw new IllegalStateException("Builder setNum() was not called");
        } else if (duration < 0) {
            throw new IllegalStateException("Routine duration not set, call setDuration()");
        } else if (workouts == null) {
            throw new IllegalStateException("Builder has no Workouts");
        }
        // The category is always WENDLER_531 whatever the templates hold.
        builtWorkout = new Workout().setCategory(RoutineType.WENDLER_531).setDate(number).setName(name);

        // The -1 entry adds its sets only when it has at least one; it is never a day itself.
        boolean hasEveryday = workouts.containsKey(-1) &&
                ((Exercise) workouts.get(-1)).getSets() != null &&
                ((Exercise) workouts.get(-1)).getSets().length > 0;

        // Day keys are assumed to be 0..daysPerWeek-1; a gap leaves workouts.get(j) null and the
        // loop throws.
        int daysPerWeek = workouts.containsKey(-1) ? workouts.size() - 1 : workouts.size();
        // index keeps counting across weeks, so session ids are unique over the whole routine.
        int index = 0;
        for (int i = 0; i < duration; i++) {
            for (int j = 0; j < daysPerWeek; j++) {
                // Week and day are both counted from 0.
                currentWorkout = new Exercise().setWeek(i).setDay(j).setId(index++).setName("weightlifting");
                // These logs run once per session, at error level.
                Log.e("Has everyday", String.valueOf(hasEveryday));
                Log.e("Days in week", String.valueOf(daysPerWeek));
                Log.e("Day", String.valueOf(j));
                currentSets = ((Exercise) workouts.get(j)).getSets();
                // Stored sets must be ProgressiveSetBuilder instances, each built for week i.
                for (ExerciseSet setBuilder: currentSets) {
                    currentWorkout.addSets(((ProgressiveSetBuilder) setBuilder).build(i));
                }
                if (hasEveryday) {
                    currentSets = ((Exercise) workouts.get(-1)).getSets();
                    for (ExerciseSet setBuilder: currentSets) {
                        // Numbered after the day's sets, on a copy: a set without progression
                        // builds as the one builder shared by every day.
                        ExerciseSet set = ((ProgressiveSetBuilder) setBuilder).build(i);
                        currentWorkout.addSets(new ExerciseSet(set.getBaseWeight(), set.getBaseReps(),
                                set.getName()).setType(set.getType())
                                .setIndex(currentWorkout.getSets().length + 1));
                    }
                }
                builtWorkout.addExercise(currentWorkout);
            }
        }
        return builtWorkout;
    }
}
