/*
 * Drives the two-step sign-in screen under Robolectric and checks three things after each tap: the
 * text in the window, the saved preference flags, and the visibility and label of the Back and
 * Next buttons. Each test builds the activity with setup() and then calls idle(), so work posted
 * during creation has run before the first assertion. The first test goes from Google+ to Fit,
 * back again, and then finishes. The second recreates the activity on the Fit step to check that
 * the step and its back stack survive.
 */
package com.zalrinix.strength.Activities.Auth;

import static com.zalrinix.strength.TestApp.idle;
import static com.zalrinix.strength.TestApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.PrefKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    /**
     * Idling the main looper after the click lets any callbacks posted by the click run before the
     * caller checks the screen.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void googlePlusThenFitWithNextBackAndFinish() {
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup();
        // Runs work queued during setup before the screen is read; otherwise the signed-in text
        // may not be there yet.
        idle();
        AuthActivity activity = controller.get();
        SharedPreferences prefs = PrefKey.getPrefs(activity);
        View screen = activity.getWindow().getDecorView();

        // Step 1: the stand-in client connects at once, so Google+ shows as signed in.
        assertTrue(shows(screen, "Signed in with Google"));
        // The false default makes this fail if the connection never wrote PLUS_ENABLED.
        assertTrue(prefs.getBoolean(PrefKey.PLUS_ENABLED.prefName, false));
        // On the first step Back is hidden and the forward button reads Next. On the last step
        // Back is visible and the button reads Finish.
        assertEquals(View.GONE, activity.mButtonBack.getVisibility());
        assertEquals("Next", activity.mButtonNext.getText().toString());

        click(activity.mButtonNext);
        assertTrue(shows(screen, "Connect Google Fit"));
        assertEquals(View.VISIBLE, activity.mButtonBack.getVisibility());
        assertEquals("Finish", activity.mButtonNext.getText().toString());

        // The system Back key returns to step 1, which still shows the sign-in.
        activity.onBackPressed();
        idle();
        assertTrue(shows(screen, "Signed in with Google"));
        // Coming back to step 1 keeps the earlier connection, so the sign-in button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.sign_in_plus_button).getVisibility());
        assertEquals(View.GONE, activity.mButtonBack.getVisibility());
        assertEquals("Next", activity.mButtonNext.getText().toString());

        // Step 2: connecting Fit saves it and finishes the last step.
        click(activity.mButtonNext);
        // Reaching the Fit step does not store FIT_ENABLED yet; only the connect button below
        // does.
        assertFalse(prefs.getBoolean(PrefKey.FIT_ENABLED.prefName, false));
        click(activity.findViewById(R.id.button_connect_fit));
        assertTrue(prefs.getBoolean(PrefKey.FIT_ENABLED.prefName, false));
        assertTrue(shows(screen, "Google Fit is connected"));
        assertTrue(activity.isFinishing());
        // LOGIN_COMPLETED is asserted only after pause() and stop() have taken the activity
        // through those lifecycle steps.
        controller.pause().stop();
        assertTrue(prefs.getBoolean(PrefKey.LOGIN_COMPLETED.prefName, false));
    }

    @Test
    public void recreatedOnTheFitStepStaysThere() {
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup();
        idle();
        click(controller.get().mButtonNext);

        // A rotation keeps the step and its back stack: Back still returns to step 1.
        AuthActivity activity = controller.recreate().get();
        idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "Connect Google Fit"));
        // Two entries remain on the fragment manager's back stack after recreate(), which is what
        // lets Back still return to step 1.
        assertEquals(2, activity.getFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, activity.mButtonBack.getVisibility());
        assertEquals("Finish", activity.mButtonNext.getText().toString());
    }
}
