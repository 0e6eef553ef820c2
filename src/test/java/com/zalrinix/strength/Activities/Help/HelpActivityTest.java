/*
 * Checks the help screen: the page its WebView loads, the action bar title, and each overflow menu
 * action. A menu action may open a dialog, queue a mail intent or start the libraries screen.
 * setUp builds a fresh activity for every test and idles, so the page load has been recorded
 * before any check.
 */
package com.zalrinix.strength.Activities.Help;

import static com.zalrinix.strength.TestApp.idle;
import static com.zalrinix.strength.TestApp.shows;
import static com.zalrinix.strength.TestApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.mikepenz.aboutlibraries.LibsActivity;
import com.zalrinix.strength.free.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    private HelpActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        idle();
    }

    /**
     * Clicks the menu item, idles, then searches the newest alert dialog's view tree for the text.
     * It returns false when the text is absent, and it relies on the item having shown a dialog.
     */
    private boolean dialogShows(int item, String part) {
        shadowOf(activity).clickMenuItem(item);
        idle();
        return shows(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), part);
    }

    @Test
    public void showsTheBundledPageAndItsMenu() {
        WebView page = activity.findViewById(R.id.webview_help);
        // getLastLoadedUrl reports the URL handed to the WebView; the page itself is not rendered.
        assertEquals("file:///android_asset/help.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("Help and feedback", activity.getActionBar().getTitle().toString());

        assertTrue(dialogShows(R.id.action_privacy, "keeps your routines"));
        assertTrue(dialogShows(R.id.action_disclaimer, "risk of injury"));
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        // getNextStartedActivity takes the intent queued by the click off the queue, so a second
        // call would not return it again.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }

    @Test
    public void aboutShowsTheTitleAndTheLibraries() {
        shadowOf(activity).clickMenuItem(R.id.action_about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(LibsActivity.class.getName(), about.getComponent().getClassName());
        // The libraries activity is built from the captured intent, so the title and description
        // checked below come from the extras the About action put in it.
        Activity screen = Robolectric.buildActivity(LibsActivity.class, about).setup().get();
        List<String> shown = texts(screen);
        // texts lists the screen's strings in view order, so the first one is expected to be the
        // title.
        assertEquals("About", shown.get(0));
        assertTrue(shown.toString().contains("Strength is a workout tracker."));
        assertTrue(shown.contains("materialdialogs"));
        assertTrue(shown.contains("hellocharts"));
    }
}
