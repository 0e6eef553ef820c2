/*
 * Exposes routine metadata through static helpers, each building a throwaway routine with
 * createRoutine, and assembles a full plan through a fluent builder. The setters store a routine
 * type, a name, a start number and a records map. build checks these, copies the records for the
 * routine's exercises into a loads map, configures a fresh BaseRoutine and returns what its
 * buildRoutine produces.
 */
package com.zalrinix.routines;

import com.zalrinix.model.Workout;
import com.zalrinix.model2.Exercise;
import com.zalrinix.model2.RoutineType;
import java.util.ArrayList;
import java.util.HashMap;
import lombok.SneakyThrows;

public class RoutineBuilder {

    // == Static functions ==

    public static String[] getNames() {
        ArrayList<String> names= new ArrayList<>();
        for (RoutineType routineType: RoutineType.values()) {
            names.add(routineType.displayName);
        }
        return names.toArray(new String[names.size()]);
    }

    public static String getDescription(RoutineType routine) {
        return createRoutine(routine).getDescription();
    }

    public static String getLongDescription(RoutineType routine) {
        return createRoutine(routine).getLongDescription();
    }

    public static Exercise[] getExercises(RoutineType routine) {
        return createRoutine(routine).getExercises();
    }

    public static String getLevel(RoutineType routine) {
        int level = createRoutine(routine).getLevel();
        // Level 0 gives Novice, 1 gives Intermediate and any other value gives Expert;
        // IceCreamRoutine reports 0 and MadcowRoutine reports 1.
        return level == 0 ? "Novice" : level == 1 ? "Intermediate" : "Expert";
    }

    public static String getName(RoutineType routine) {
        return createRoutine(routine).getName();
    }

    public static String getNumWeeks(RoutineType routine) {
        return createRoutine(routine).getNumWeeks();
    }

    public static String getSessionsPerWeek(RoutineType routine) {
        return createRoutine(routine).getSessionsPerWeek();
    }

    // == Instance Fields ==

    private RoutineBuilder() {}

    private RoutineType routine;
    private String name;
    private long startMillis;
    private HashMap records;

    // == Setters ==

    public RoutineBuilder setType(RoutineType routine) {
        this.routine= routine;
        return this;
    }

    public RoutineBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public RoutineBuilder setStartMillis(long startMillis) {
        this.startMillis = startMillis;
        return this;
    }

    public RoutineBuilder setRecords(HashMap records) {
        this.records= records;
        return this;
    }

    // == Builder ==

    public static RoutineBuilder builder() {
        return new RoutineBuilder();
    }

    @SneakyThrows
    public Workout build() {
        if (name == null) throw new Exception("Builder setName() was not called");
        if (startMillis < 0) throw new Exception("Builder setNum() was not called");
        if (records == null) throw new Exception("Bulider setRecords() was not called");

        // Get stats
        HashMap loads= new HashMap();
        // routine is not checked; a null routine makes the switch in createRoutine throw
        // NullPointerException. Every exercise gets a key even when records has no value for it,
        // so containsKey in buildSession still succeeds.
        for (Exercise exercise: getExercises(routine)) {
            loads.put(exercise, records.get(exercise));
        }

        // Create routine from stats
        BaseRoutine rtn = createRoutine(routine);
        rtn.setLoads(loads);
        rtn.setRoutineName(name);
        rtn.setRoutineNumber(startMillis);

        return rtn.buildRoutine();
    }

    // == Routine factory ==

    public static BaseRoutine createRoutine(RoutineType routine) {
        BaseRoutine rtn;
        // Each of the six RoutineType constants has its own case, so the default branch is reached
        // only by a constant outside this list.
        switch(routine) {
            case SMOLOV:
                rtn = new SmolovRoutine();
                break;
            case SMOLOV_JR:
                rtn = new SmolovJrRoutine();
                break;
            case MADCOW_5X5:
                rtn = new MadcowRoutine();
                break;
            case ICE_CREAM:
                rtn = new IceCreamRoutine();
                break;
            case STRONGLIFTS_5X5:
                rtn= new StrongliftsRoutine();
                break;
            case WENDLER_531:
                rtn= new Wendler531Routine();
                break;
            default:
                throw new IllegalArgumentException("Triaging routine that does not exist");
        }
        return rtn;
    }
}
