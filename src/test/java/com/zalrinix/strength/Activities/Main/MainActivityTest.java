package com.zalrinix.strength.Activities.Main;

import static com.zalrinix.strength.TestApp.idle;
import static com.zalrinix.strength.TestApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalrinix.strength.Activities.RoutineSetup.RoutineSetupActivity;
import com.zalrinix.strength.TestApp;
import com.zalrinix.strength.db.RoutineDatabaseTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void startShowsTheStoredRoutine() throws Exception {
        TestApp.storeActiveRoutine("My 5x5", 1000);
        MainActivity activity = start();
        assertTrue(shows(activity.findViewById(com.zalrinix.strength.free.R.id.container_main), "My 5x5"));
    }

    @Test
    public void startWithoutRoutineOpensSetup() throws Exception {
        RoutineDatabaseTest.freshDatabase();
        MainActivity activity = start();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoutineSetupActivity.class.getName(), next.getComponent().getClassName());
    }
}
