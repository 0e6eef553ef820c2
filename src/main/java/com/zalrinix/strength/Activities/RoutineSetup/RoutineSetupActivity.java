/*
 * Runs a three-page routine setup wizard: a routine picker, a record-entry page and a finish page,
 * each shown as a fragment in one container. Next and back clicks, the system back key and the
 * page fragments all move currentPage. Before a page is left, its fragment's choices are copied
 * into the activity's fields, which onSaveInstanceState and restoreState carry across recreation.
 * Finishing the last page builds and saves the routine, writes completion and unit preferences and
 * returns RESULT_OK, while a confirmed cancel on the first page goes through
 * CancelRoutineCallback. ViewHolder owns the two buttons, their fades and which listener gets
 * their clicks.
 */
package com.zalrinix.strength.Activities.RoutineSetup;

import io.fabric.sdk.android.Fabric;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.zalrinix.model2.Exercise;
import com.zalrinix.model2.RoutineType;
import com.zalrinix.routines.RoutineBuilder;
import com.zalrinix.strength.Activities.RoutineSetup.steps.RecordEntryFragment;
import com.zalrinix.strength.Activities.RoutineSetup.steps.RoutinePickerFragment;
import com.zalrinix.strength.Activities.RoutineSetup.steps.SetupFinishedFragment;
import com.zalrinix.strength.analytics.Analytics;
import com.zalrinix.strength.db.RoutineDatabase;
import com.zalrinix.strength.ui.DateUtils;
import com.zalrinix.strength.util.AppTheme;
import com.zalrinix.strength.util.PrefKey;
import com.zalrinix.strength.free.R;

import com.google.android.gms.analytics.Tracker;

import java.util.Date;
import java.util.HashMap;

public class RoutineSetupActivity extends AppCompatActivity
        implements View.OnClickListener, RoutineSetupHost {

    /* Fields */
    private RoutineType selectedRoutine;
    /**
     * Records keyed by exercise, copied from the record-entry fragment; stays null until that page
     * is left or a saved state holding at least one record is restored.
     */
    HashMap<Exercise, double[]> records;
    /**
     * Index of the page on screen, 0 to getPageCount() - 1; goToNextPage leaves it at
     * getPageCount() when setup finishes.
     */
    private int currentPage = 0;
    private boolean metricUnit;
    private boolean driveEnabled;
    private ViewHolder viewHolder;
    /**
     * Read before ViewHolder is built, because its constructor picks white or black chevrons from
     * it; it also sets the cancel dialog's theme.
     */
    boolean darkTheme;
    private Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sp = getSharedPreferences(PrefKey.MASTER.prefName, Context.MODE_PRIVATE);
            //Have to set the theme before calling super.
        setTheme(AppTheme.getPrimaryStyle(this));
        darkTheme = AppTheme.isDarkTheme(this);

        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics.Builder().build());
        tracker = Analytics.getTracker(getApplication());
        Analytics.sendSetupScreen(tracker);

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        setContentView(R.layout.activity_setup);
        // Defaults to true when the preference has never been written.
        driveEnabled = sp.getBoolean(PrefKey.DRIVE_ENABLED.prefName, true);

        // The activity is passed twice: once as the owner whose darkTheme and onClick the holder
        // uses, and once as the Context for view lookup and animator loading.
        viewHolder = new ViewHolder(this, this);
        viewHolder.setClickListeners(this);

            //Initialize first page if necessary
        if (savedInstanceState == null) {
            // On recreation the FragmentManager restores the shown fragment and its back stack by
            // itself, so a page is committed only on a fresh start.
            showPage(currentPage);
        }
    }

    /**
     * Parses the Bundle provided in onCreate to restore the current state of the activity.
     */
    private void restoreState(Bundle savedInstanceState) {
        // A missing key reads as 0 and selects the first RoutineType; onSaveInstanceState skips
        // this key while no routine is chosen.
        selectedRoutine = RoutineType.values()
                [savedInstanceState.getInt(SetupBundleKey.SELECTED_ROUTINE.key)];
        metricUnit = savedInstanceState.getBoolean(SetupBundleKey.WEIGHT_UNIT.key);

        // Records are stored as numbered pairs. For two records, RECORDS_KEY.key + 0 holds an
        // Exercise ordinal and RECORDS_VALUE.key + 0 its values, and index 1 follows the same way.
        int recordCount = savedInstanceState.getInt(SetupBundleKey.RECORD_COUNT.key);
        if (recordCount > 0) {
            Exercise key;
            double[] value;
            for (int i = 0; i < recordCount; i++) {
                key = Exercise.values()[savedInstanceState.getInt(SetupBundleKey.RECORDS_KEY.key + i)];
                value = savedInstanceState.getDoubleArray(SetupBundleKey.RECORDS_VALUE.key + i);
                if (records == null) {
                    records = new HashMap<>();
                }
                records.put(key, value);
            }
        }

        // Written only when above 0, so a missing key correctly reads as the first page.
        currentPage = savedInstanceState.getInt(SetupBundleKey.CURRENT_PAGE.key);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Pulls the latest values from the visible page's fragment first, so edits made on that
        // page reach the bundle.
        saveFragmentState(currentPage);

        if (selectedRoutine != null) {
            savedInstanceState.putInt(SetupBundleKey.SELECTED_ROUTINE.key, selectedRoutine.ordinal());

        }
        savedInstanceState.putBoolean(SetupBundleKey.WEIGHT_UNIT.key, metricUnit);

        if (records != null) {
            int size = records.size();
            if (size > 0) {
                savedInstanceState.putInt(SetupBundleKey.RECORD_COUNT.key, size);
                // Keys are copied into an array once, so index i pairs each key with its own value
                // in both writes.
                Exercise[] keys = records.keySet().toArray(new Exercise[records.keySet().size()]);
                for (int i = 0; i < size; i++) {
                    savedInstanceState.putInt(SetupBundleKey.RECORDS_KEY.key + i, keys[i].ordinal());
                    savedInstanceState.putDoubleArray(SetupBundleKey.RECORDS_VALUE.key + i, records.get(keys[i]));
                }
            }
        }

        if (currentPage > 0) {
            savedInstanceState.putInt(SetupBundleKey.CURRENT_PAGE.key, currentPage);
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // On the first page, back asks for confirmation; on later pages it steps back one page
        // like the back button.
        if (currentPage == 0) {
            new MaterialDialog.Builder(this)
                    .title(R.string.cancel_routine)
                    .content(R.string.cancel_routine_confirmation)
                    .positiveText(R.string.yes)
                    .negativeText(R.string.cancel)
                    .callback(new CancelRoutineCallback(this))
                    .theme(darkTheme ? Theme.DARK : Theme.LIGHT)
                    .show();
        } else {
            goToPreviousPage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_setup_next:
                goToNextPage();
                break;
            case R.id.button_setup_back:
                goToPreviousPage();
                break;
        }
    }

    /**
     * @return The number of pages in the setup activity.
     */
    public int getPageCount() {
        // Pages are indexed 0 to 2; goToNextPage treats reaching 3 as finishing.
        return 3;
    }

    public void goToPreviousPage() {
        currentPage--;
        // Stepping below page 0 is clamped back without a pop, so the first page's transaction
        // stays on the back stack.
        if (currentPage < 0) {
            currentPage = 0;
        } else {
            // Each showPage commit is added to the back stack, so one pop undoes exactly one page
            // change and plays the pop animations.
            getSupportFragmentManager().popBackStack();
                //Before the transaction has commited existing, we need to hide whatever buttons
                //are approiate based on the previous page.
            if (currentPage == SetupPage.PAGE0.pageIndex) {
                viewHolder.hideBackButton();
            }
            // When the page reached is not page 1, the activity takes back both button listeners;
            // page 1 keeps whatever listeners are set and only gets its visibility and labels
            // reset.
            if (currentPage != SetupPage.PAGE1.pageIndex) {                
                    //Currently backing out of the page.
                bindBackButton();
                bindNextButton();
            }

            // Page 1 is reached from page 2, whose next button reads lets_go, so its label is set
            // back to next.
            if (currentPage == SetupPage.PAGE1.pageIndex) {
                viewHolder.showBackButton();
                viewHolder.showNextButton();
                viewHolder.setBackText(getResources().getString(R.string.back));
                viewHolder.setNextText(getResources().getString(R.string.next));
            }
        }
    }

    public void goToNextPage() {
        // A page that fails isPageValid keeps the wizard where it is, and nothing is copied out.
        if (isPageValid(currentPage)) {
            int nextPage = currentPage + 1;

            // The current page's values are copied out before its fragment is replaced.
            saveFragmentState(currentPage);
            // From page 2, nextPage is 3, which equals getPageCount(), so setup finishes instead
            // of showing another page.
            if (nextPage >= getPageCount()) {
                finishSetup();
            } else {
                showPage(nextPage);
            }
            // Also runs after finishSetup, leaving currentPage at 3 while the activity finishes.
            currentPage = nextPage;
        }
    }

    /**
     * Loads the appropiate fragment to display based on the provided page index.
     */
    public void showPage(int pageIndex) {
        // Each page replaces the container's fragment under its SetupPage tag, which isPageValid
        // and saveFragmentState later use to find it. The four animations are enter, exit,
        // pop-enter and pop-exit.
        FragmentManager fm = getSupportFragmentManager();
        switch (pageIndex) {
            case (0): {
                fm.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_right)
                        .replace(R.id.fragment_setup_container, RoutinePickerFragment.newInstance(), SetupPage.PAGE0.fragmentTag)
                        .addToBackStack(null)
                        .commit();

                // Page 0 has no earlier page, so only next is shown.
                viewHolder.hideBackButton();
                viewHolder.showNextButton();
                viewHolder.setNextText(getResources().getString(R.string.next));

                bindBackButton();
                bindNextButton();
                break;
            }
            case (1): {
                fm.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_right)
                        .replace(R.id.fragment_setup_container, RecordEntryFragment.newInstance(), SetupPage.PAGE1.fragmentTag)
                        .addToBackStack(null)
                        .commit();

                // No listeners are bound for page 1; whichever were set last stay on the buttons.
                viewHolder.showBackButton();
                viewHolder.showNextButton();
                viewHolder.setBackText(getResources().getString(R.string.back));
                viewHolder.setNextText(getResources().getString(R.string.next));
                break;
            }
            case (2): {
                fm.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_right)
                        .replace(R.id.fragment_setup_container, SetupFinishedFragment.newInstance(), SetupPage.PAGE2.fragmentTag)
                        .addToBackStack(null)
                        .commit();

                viewHolder.showBackButton();
                viewHolder.showNextButton();
                viewHolder.setBackText(getResources().getString(R.string.back));
                // On the last page, next carries the lets_go label because pressing it finishes
                // setup.
                viewHolder.setNextText(getResources().getString(R.string.lets_go));
                bindBackButton();
                bindNextButton();

                break;
            }
            // Indexes outside 0 to 2 change nothing.
            default: {
                break;
            }
        }
    }

    /**
     * Pages with no case, such as page 1, are valid. On page 2 the fragment tagged as page 1 must
     * return true from hasAllRecords, and on page 0 the picker must return true from canAdvance.
     */
    public boolean isPageValid(int currentPage) {
        FragmentManager fm = getSupportFragmentManager();
        boolean isValid = true;

        switch (currentPage) {
            case (0): {
                isValid = ((RoutinePickerFragment) fm.findFragmentByTag(SetupPage.PAGE0.fragmentTag)).canAdvance();
                break;
            }
            case (2): {
                isValid = ((RecordEntryFragment) fm.findFragmentByTag(SetupPage.PAGE1.fragmentTag)).hasAllRecords();
                break;
            }
            default: {
                break;
            }
        }
        return isValid;
    }

    /**
     * Only pages 0 and 1 carry data. When no fragment is found under the page's tag, the earlier
     * values stay as they were.
     */
    public void saveFragmentState(int page) {
        FragmentManager fm = getSupportFragmentManager();

        switch (page) {
            case (0): {
                RoutinePickerFragment pickerFragment = (RoutinePickerFragment) fm.findFragmentByTag(SetupPage.PAGE0.fragmentTag);
                if (pickerFragment != null) {
                    selectedRoutine = pickerFragment.getSelectedRoutine();
                }
                break;
            }
            case (1): {
                RecordEntryFragment recordsFragment = (RecordEntryFragment) fm.findFragmentByTag(SetupPage.PAGE1.fragmentTag);
                if (recordsFragment != null) {
                    records = recordsFragment.getRecordValues();
                    metricUnit = recordsFragment.isUsingMetric();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Exceptions while reporting, building or saving the routine are printed and otherwise
     * ignored, so the completion flag, unit, result and finish below run either way.
     */
    private void finishSetup() {
        try {
            Analytics.sendSetupWorkoutPicked(tracker, selectedRoutine.displayName);
            Analytics.sendSettingsEvent(tracker, "Unit change", metricUnit ? "Metric" : "Imperial");

            // One timestamp serves as the routine's start time and as the ACTIVE_ROUTINE_ID
            // preference, so the two match.
            long startMillis = DateUtils.now();

            RoutineDatabase.saveRoutine(this,
                    RoutineBuilder.builder()
                            .setType(selectedRoutine)
                            .setName(selectedRoutine.displayName)
                            .setStartMillis(startMillis)
                            .setRecords(records)
                            .build());

            getSharedPreferences(PrefKey.MASTER.prefName, Context.MODE_PRIVATE)
                    .edit()
                    .putLong(PrefKey.ACTIVE_ROUTINE_ID.prefName, startMillis)
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Time of this write, stored as PREF_LAST_DB_UPDATE in milliseconds.
        Date now = new Date();
        getSharedPreferences(PrefKey.MASTER.prefName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(PrefKey.ROUTINE_SETUP_COMPLETED.prefName,true)
                .putBoolean(PrefKey.UNIT_METRIC.prefName, metricUnit)
                .putLong(PrefKey.PREF_LAST_DB_UPDATE.prefName, now.getTime())
                .apply();

        // The launching intent is returned unchanged as the result data.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public RoutineType getSelectedRoutine() {
        return selectedRoutine;
    }

    @Override
    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void bindBackButton() {
        viewHolder.setBackListener(this);
    }
    
    @Override
    public void bindNextButton() {
        viewHolder.setNextListener(this);
    }

    /**
     * Holds the two wizard buttons; ButterKnife fills back and next in the constructor, so every
     * other method needs an activity whose layout holds both ids.
     */
    public static class ViewHolder {

        final RoutineSetupActivity activity;

        @InjectView(R.id.button_setup_back)
        Button back;
        @InjectView(R.id.button_setup_next)
        Button next;
        private AnimatorSet fadeInAnimator;
        private AnimatorSet fadeOutAnimator;

        public ViewHolder(RoutineSetupActivity activity, Context context) {
            this.activity = activity;
            ButterKnife.inject(this, (Activity) context);
            // The left chevron goes before back's text and the right chevron after next's text,
            // white on the dark theme and black otherwise.
            back.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(activity.getResources(), activity.darkTheme ? R.drawable.ic_chevron_left_white_24dp : R.drawable.ic_chevron_left_black_24dp, null), null, null, null);
            next.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(activity.getResources(), activity.darkTheme ? R.drawable.ic_chevron_right_white_24dp : R.drawable.ic_chevron_right_black_24dp, null), null);

            // Loaded once and shared; each show or hide call retargets the animator to the button
            // it affects.
            fadeInAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(context, R.animator.fade_in);
            fadeOutAnimator  = (AnimatorSet)AnimatorInflater.loadAnimator(context, R.animator.fade_out);
        }

        final void setClickListeners(View.OnClickListener clickListener) {
            back.setOnClickListener(clickListener);
            next.setOnClickListener(clickListener);
        }

        /**
         * While a record entry page is registered, back and next go to it; unregistered, to the
         * activity.
         */
        public void register(RecordEntryFragment fragment) {
            setClickListeners(fragment);
        }

        /**
         * Sends both buttons' clicks back to the activity's onClick.
         */
        public void unregister(RecordEntryFragment fragment) {
            setClickListeners(activity);
        }

        public void setBackListener(View.OnClickListener clickListener) {
            back.setOnClickListener(clickListener);
        }

        public void setNextListener(View.OnClickListener clickListener) {
            next.setOnClickListener(clickListener);
        }

        /**
         * Hides with INVISIBLE rather than GONE, so the layout keeps the button's space; the
         * visibility check stops repeated calls from replaying the fade.
         */
        public void hideBackButton() {
            if (back.getVisibility() == View.VISIBLE) {
                fadeOutAnimator.setTarget(back);
                fadeOutAnimator.start();
                back.setClickable(false);
                back.setVisibility(View.INVISIBLE);
            }
        }

        public void showBackButton() {
            // Acts only on an INVISIBLE button, the state hideBackButton leaves; a GONE button
            // stays hidden.
            if (back.getVisibility() == View.INVISIBLE) {
                back.setVisibility(View.VISIBLE);
                fadeInAnimator.setTarget(back);
                fadeInAnimator.start();
                back.setClickable(false);
            }
        }

        public void showNextButton() {
            if (next.getVisibility() == View.INVISIBLE) {
                next.setVisibility(View.VISIBLE);
                fadeInAnimator.setTarget(next);
                fadeInAnimator.start();
                next.setClickable(false);
            }
        }

        public void setBackText(String text) {
            // Skips setText when the label already matches.
            if (!text.equals(back.getText())) {
                back.setText(text);
            }
        }

        public void setNextText(String text) {
            if (!text.equals(next.getText())) {
                next.setText(text);
            }
        }
    }
}
