/*
 * Drives the settings screen under Robolectric and checks that its list rows, dialogs and menu
 * change the stored preferences, start the right activities and reach the Fit and Drive code. Each
 * test starts with a new database helper and an empty FitStore, then builds and idles the
 * activity, so setUp must keep that order before any row is tapped. The private helpers find a row
 * by the start of its shown text and tap it or the latest dialog's items. They flush the main
 * looper after each tap so dialogs and posted work have run before the asserts.
 */
package com.zalrinix.strength.Activities.Settings;

import static com.zalrinix.strength.TestApp.idle;
import static com.zalrinix.strength.TestApp.shows;
import static com.zalrinix.strength.TestApp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.fitness.FitStore;
import com.google.android.gms.fitness.data.DataType;
import com.mikepenz.aboutlibraries.LibsActivity;
import com.zalrinix.model.Workout;
import com.zalrinix.strength.Activities.Auth.AuthActivity;
import com.zalrinix.strength.TestApp;
import com.zalrinix.strength.analytics.Analytics;
import com.zalrinix.strength.db.RoutineDatabase;
import com.zalrinix.strength.db.RoutineDatabaseTest;
import com.zalrinix.strength.fitness.FitnessHelper;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.PrefKey;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;
    /**
     * The same SharedPreferences the app reads through PrefKey, so the asserts see exactly what
     * the rows wrote.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so the activity's database work runs inline against a
        // new helper.
        RoutineDatabaseTest.freshDatabase();
        // Empties the stored fitness points so a point from an earlier test cannot change the
        // counts in the delete test.
        FitStore.clear();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Flushes work the activity posted while starting, before prefs are read or rows are
        // searched.
        idle();
        prefs = PrefKey.getPrefs(activity);
    }

    /** Taps the list row that shows this text. */
    private void clickRow(String label) {
        // Searches only the settings list, so text in a dialog or the toolbar with the same start
        // is not matched; a label that is not shown gives null and the loop below throws.
        View view = withText(activity.findViewById(R.id.recyclerview_fragment_settings), label);
        // Climbs from the matched text to the row item, the direct child of the RecyclerView, so
        // the click goes to the whole row as a user's tap would.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private Switch rowSwitch(String label) {
        View row = withText(activity.getWindow().getDecorView(), label);
        // Assumes the label sits two levels below the row layout that holds the switch; a change
        // to the row layout breaks this cast or gives null.
        return (Switch) ((View) row.getParent().getParent()).findViewById(R.id.switch_settings_list_item_switch);
    }

    /** Taps an item of the latest dialog's list; ok then presses its positive button. */
    private static void pick(String item, boolean ok) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View view = withText(dialog.getWindow().getDecorView(), item);
        // The matched text is a list item view, so its parent is the dialog's ListView and its
        // position there is the index the dialog's listener receives.
        ListView list = (ListView) view.getParent();
        list.performItemClick(view, list.getPositionForView(view), 0);
        // Single-choice dialogs need the positive button to commit; in a multi-choice list each
        // tap toggles one entry and the button is pressed once at the end, so ok is false there.
        if (ok) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    private String nextStarted() {
        // Takes the next unconsumed started intent, so repeated calls check launches in order;
        // with nothing started it fails with a null pointer.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsChangeThePreferencesAndOpenTheScreens() {
        assertTrue(shows(activity.getWindow().getDecorView(), "Restore from Drive"));
        // Unset, the Fit switch shows off and analytics on, as the app reads them; a tap stores it.
        Switch fit = rowSwitch("Record workouts in Google Fit");
        assertFalse(fit.isChecked());
        assertTrue(rowSwitch("Send anonymous usage data").isChecked());
        // The free build reports to the free tracker.
        assertSame(GoogleAnalytics.getInstance(activity).newTracker(R.xml.tracker_free), Analytics.getTracker(activity.getApplication()));
        fit.performClick();
        assertTrue(prefs.getBoolean(PrefKey.FIT_ENABLED.prefName, false));

        clickRow("Units");
        // Picks and confirms metric; isMetricUnit reads the same stored unit back.
        pick("Metric", true);
        assertTrue(PrefKey.isMetricUnit(activity));

        clickRow("Log in with Google");
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);
        clickRow("Open source licences");
        assertEquals(LibsActivity.class.getName(), nextStarted());
        // The version row opens the same libraries screen as the licences row.
        clickRow("Version");
        assertEquals(LibsActivity.class.getName(), nextStarted());

        clickRow("Theme");
        pick("Dark Indigo/Amber", true);
        // The theme is stored as an int; -1 as the default tells an unwritten key apart from the
        // stored 0.
        assertEquals(0, prefs.getInt(PrefKey.THEME.prefName, -1));
    }

    @Test
    public void aResolutionUnderWayIsNotStartedAgainAfterARotation() {
        // A separate activity is built here so recreate acts on it and not on the one from setUp.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Marks a Fit resolution as running; recreate must carry it through the saved state, or
        // the new activity would start the resolution again.
        controller.get().fitIntentInProgress = true;
        assertTrue(controller.recreate().get().fitIntentInProgress);
    }

    @Test
    public void availableWeightsStoreTheBarThenThePlates() {
        clickRow("Available weights");
        // The first dialog picks the bar and stores it in the imperial key on confirm, after which
        // the plates dialog opens.
        pick("35", true);
        assertEquals(35f, prefs.getFloat(PrefKey.SELECTED_BAR_WEIGHT_IMP.prefName, 0), 0);
        // Taps without confirm toggle entries in the multi-choice plate list; these two drop 2.5
        // and 45 from the stored list.
        pick("2.5", false);
        pick("45", false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Plates are stored as one comma-separated string, one decimal each, largest first.
        assertEquals("35.0,25.0,10.0,5.0", prefs.getString(PrefKey.SELECTED_PLATE_WEIGHTS_IMP.prefName, null));
    }

    @Test
    public void driveRestoreBringsBackTheBackedUpDatabase() throws Exception {
        // storeActiveRoutine makes its own fresh helper and saves routine 1000 named Kept.
        Workout kept = TestApp.storeActiveRoutine("Kept", 1000);
        // The backup is taken before the delete, so the copy still holds the routine while the
        // live database becomes empty.
        clickRow("Back up to Drive");
        RoutineDatabase.deleteRoutine(activity, kept);
        assertEquals(0, TestApp.storedRoutines().size());

        // Restore puts the backed-up database back; the map from storedRoutines is keyed by Long,
        // so 1000L is needed, since a plain 1000 would box to Integer and miss.
        clickRow("Restore from Drive");
        assertEquals("Kept", ((Workout) TestApp.storedRoutines().get(1000L)).getName());
    }


    @Test
    public void fitDataIsDeletedWhileConnectedAndDisconnectingEndsTheClients() {
        // Writes one weight point through the activity's own Fit client; the empty callback
        // ignores the result.
        FitnessHelper.insertWeight(activity, activity.fitApiClient, 80, result -> { });
        assertEquals(1, FitStore.points(DataType.TYPE_WEIGHT, 0, Long.MAX_VALUE).size());
        clickRow("Delete Google Fit data");
        // Nothing is deleted until the confirm dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(FitStore.points(DataType.TYPE_WEIGHT, 0, Long.MAX_VALUE).isEmpty());

        prefs.edit().putBoolean(PrefKey.FIT_ENABLED.prefName, true).commit();
        clickRow("Disconnect Google Fit");
        assertFalse(prefs.getBoolean(PrefKey.FIT_ENABLED.prefName, true));
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // With Fit disconnected, delete opens no new dialog and only shows a toast, so the latest
        // dialog is still the earlier one.
        clickRow("Delete Google Fit data");
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Must be logged in to remove data", ShadowToast.getTextOfLatestToast());

        prefs.edit().putBoolean(PrefKey.PLUS_ENABLED.prefName, true).commit();
        clickRow("Disconnect Google+");
        assertFalse(prefs.getBoolean(PrefKey.PLUS_ENABLED.prefName, true));
        // Disconnecting Google+ clears the flag and also disconnects its API client.
        assertFalse(activity.plusApiClient.isConnected());
    }

    @Test
    public void menuShowsTheLegalTextsAndOpensFeedbackAndAbout() {
        // The privacy and disclaimer items each show a dialog; their texts are matched by a part,
        // so the rest of the wording can change.
        shadowOf(activity).clickMenuItem(R.id.action_privacy);
        assertTrue(shows(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "keeps your routines"));
        shadowOf(activity).clickMenuItem(R.id.action_disclaimer);
        assertTrue(shows(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "risk of injury"));
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        // Feedback starts a SENDTO intent with an empty mailto address rather than opening a
        // screen of the app.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals(LibsActivity.class.getName(), nextStarted());
    }
}
