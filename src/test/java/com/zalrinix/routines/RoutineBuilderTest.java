/*
 * Checks the routine builders on the routines they produce: a StrongLifts template built from
 * equal records, the second base week of a Smolov routine, the error raised when the name is
 * missing, and a custom routine expanded from day entries and an everyday entry over several
 * weeks. It runs under Robolectric.
 */
package com.zalrinix.routines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.ProgressiveSetBuilder;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.IncrementType;
import com.zalrinix.model2.ProgressionInterval;
import com.zalrinix.model2.RoutineType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutineBuilderTest {

    @Test
    public void templateRoutineFollowsItsPlanAndRecords() {
        HashMap<com.zalrinix.model2.Exercise, double[]> records = new HashMap<>();
        // Every lift of the template gets the same record of 100 at 5.
        for (com.zalrinix.model2.Exercise lift : RoutineBuilder.getExercises(RoutineType.STRONGLIFTS_5X5)) {
            records.put(lift, new double[]{100, 5});
        }
        Workout routine = RoutineBuilder.builder().setType(RoutineType.STRONGLIFTS_5X5)
                .setName("Mine").setStartMillis(42).setRecords(records).build();

        // The template expands into 36 sessions.
        assertEquals(36, routine.getExercises().length);
        assertEquals(RoutineType.STRONGLIFTS_5X5, routine.getCategory());
        // The start millis become the routine's date, which the main screen uses as the routine
        // id.
        assertEquals(42, routine.getDate());
        // Day one: squat, bench, row at five sets each; 65% of the 5-rep weight for the squat.
        Exercise first = routine.getExercises()[0];
        // Three lifts of five sets each give 15 sets.
        assertEquals(15, first.getSets().length);
        // 65% of the 100 record gives 65.
        assertEquals(65.0, first.getSets()[0].getBaseWeight(), 0.01);
        // Day two: the squat goes up by 5 and the deadlift is a single set.
        Exercise second = routine.getExercises()[1];
        // Five plus five sets plus the single deadlift set give 11.
        assertEquals(11, second.getSets().length);
        // The squat rises from 65 by 5 to 70.
        assertEquals(70.0, second.getSets()[0].getBaseWeight(), 0.01);
        // Week two starts with the deadlift day, again with a single deadlift set.
        assertEquals(11, routine.getExercises()[3].getSets().length);
    }

    @Test
    public void smolovSecondBaseWeekEndsOnTenTriples() {
        HashMap<com.zalrinix.model2.Exercise, double[]> records = new HashMap<>();
        // Only the squat record is given for Smolov.
        records.put(com.zalrinix.model2.Exercise.SQUAT, new double[]{100, 5});
        Workout routine = RoutineBuilder.builder().setType(RoutineType.SMOLOV)
                .setName("Mine").setStartMillis(1).setRecords(records).build();

        // Sessions 10 to 13 are the second base week; its last day is ten sets of three.
        ExerciseSet[] sets = routine.getExercises()[13].getSets();
        assertEquals(10, sets.length);
        assertEquals(3, sets[0].getBaseReps(), 0);
    }

    @Test
    public void buildWithoutNameFails() {
        // type and records are set, yet without setName the build throws with this exact message.
        Exception e = assertThrows(Exception.class, () -> RoutineBuilder.builder()
                .setType(RoutineType.SMOLOV).setRecords(new HashMap()).build());
        assertEquals("Builder setName() was not called", e.getMessage());
    }

    @Test
    public void customRoutineExpandsDaysAndEverydaySetsOverDuration() {
        // Ids 0 and 1 are day entries and -1 is the everyday entry; a duration of 3 expands the
        // two days over three weeks.
        Workout routine = CustomRoutineBuilder.fromWorkouts(
                        new Exercise().setId(0).addSets(progressive("SQUAT", 100)),
                        new Exercise().setId(1).addSets(progressive("DEADLIFT", 120)),
                        new Exercise().setId(-1).addSets(progressive("Plank", 0)))
                .setName("Custom").setNum(7).setDuration(3).build();

        // Two days times three weeks give 6 sessions.
        assertEquals(6, routine.getExercises().length);
        Exercise lastDay = routine.getExercises()[5];
        // Counting from zero, session 5 is week 5 / 2 = 2 and day 5 % 2 = 1.
        assertEquals(5, lastDay.getId());
        assertEquals(2, lastDay.getWeek());
        assertEquals(1, lastDay.getDay());
        ExerciseSet[] sets = lastDay.getSets();
        // The day's deadlift set plus the everyday set.
        assertEquals(2, sets.length);
        assertEquals(com.zalrinix.model2.Exercise.DEADLIFT, sets[0].getType());
        // 120 plus 5 for each of the two weeks before the third gives 130.
        assertEquals(130.0, sets[0].getBaseWeight(), 0.01);
        // The set named DEADLIFT comes out as DEADLIFT, while the everyday set named Plank stays
        // CUSTOM.
        assertEquals(com.zalrinix.model2.Exercise.CUSTOM, sets[1].getType());
    }

    @Test
    public void removingTheEverydayEntryKeepsTheDays() {
        CustomRoutineBuilder builder = CustomRoutineBuilder.fromWorkouts(new Exercise().setId(-1),
                new Exercise().setId(0), new Exercise().setId(1)).removeWorkout(-1);
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), builder.getWorkouts().keySet());
    }

    private static ProgressiveSetBuilder progressive(String name, double weight) {
        ProgressiveSetBuilder builder = new ProgressiveSetBuilder(weight, 5, name);
        // A constant increment of 5, applied weekly by the next line, is what carries the deadlift
        // from 120 to 130.
        builder.setProgression(IncrementType.CONSTANT).setIncrement(5).setType(com.zalrinix.model2.Exercise.CUSTOM);
        builder.setFrequency(ProgressionInterval.WEEK);
        return builder;
    }
}
