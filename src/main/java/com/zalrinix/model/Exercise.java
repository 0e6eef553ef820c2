package com.zalrinix.model;

public class Exercise {
    private ExerciseSet[] sets;
    private String name;
    private int day;
    private int week;
    private int id;
    private boolean done;

    public Exercise setId(int id) {
        this.id = id;
        return this;
    }

    public Exercise setWeek(int week) {
        this.week = week;
        return this;
    }

    public Exercise setDay(int day) {
        this.day = day;
        return this;
    }

    public Exercise setDone(boolean done) {
        this.done = done;
        return this;
    }

    public Exercise setName(String name) {
        this.name = name;
        return this;
    }

    public int getId() {
        return id;
    }

    public boolean isDone() {
        return done;
    }

    public int getWeek() {
        return week;
    }

    public int getDay() {
        return day;
    }

    public String getName() {
        return name;
    }

    public ExerciseSet[] getSets() {
        return sets;
    }

    /**
     * Grows the array by one copy per set; sets stays null until the first append.
     */
    private Exercise appendSet(ExerciseSet set) {
        if (sets != null) {
            ExerciseSet[] tmp = new ExerciseSet[sets.length + 1];
            System.arraycopy(sets, 0, tmp, 0, sets.length);
            tmp[tmp.length - 1] = set;
            sets = tmp;
        } else {
            sets = new ExerciseSet[]{set};
        }
        return this;
    }

    public Exercise addSets(ExerciseSet... sets) {
        for (ExerciseSet set : sets) {
            appendSet(set);
        }
        return this;
    }

    /**
     * Put a set into storage at the appropriate index or append to the end of the stored sets if the index is too big
     *
     * @param set a set to store at its index
     * @return this.
     */
    public Exercise putSet(ExerciseSet set) {
        int index = set.getIndex();
        // An index inside the array replaces the existing set; any larger index appends at the end
        // instead, so the stored position can differ from getIndex. A negative index throws.
        if (sets != null && index < sets.length) {
            sets[index] = set;
            return this;
        }
        return appendSet(set);
    }

    /**
     * This really just sums up the individual methods of estimating the duration of each set.
     *
     * @return the estimated number of minutes this exercise will take
     */
    public float getEstimatedMinutes() {
        float minutes = 0;
        // Throws if no sets have been added, because sets is still null.
        for (ExerciseSet set : sets) {
            minutes += set.getEstimatedMinutes();
        }
        return minutes;
    }

    /**
     * This is a less reliable method of tracking the time spent on an exercise
     *
     * @return the sum of the recorded set durations in minutes
     */
    public float getDurationMinutes() {
        float minutes = 0;
        for (ExerciseSet set : sets) {
            // Each set's minutes are already truncated to whole minutes before summing, so short
            // sets add 0.
            minutes += set.getDurationMinutes();
        }
        return minutes;
    }

    /**
     * Return the index of the first exercise set that is not marked completed yet
     *
     * @return the index of the current exercise set, or -1 if all are completed
     */
    public int getFirstIncompleteIndex() {
        // Throws if sets is null.
        for (int i = 0; i < sets.length; i++) {
            if (!sets[i].isCompleted()) {
                return i;
            }
        }
        return -1;
    }
}
