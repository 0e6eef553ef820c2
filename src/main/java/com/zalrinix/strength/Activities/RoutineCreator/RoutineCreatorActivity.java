/*
 * Hosts the screen where a custom routine is assembled and saved. The routine is held by a
 * CustomRoutineBuilder. FragmentHelper restores it on create and gets it back when state is saved.
 * A RoutineCreationAdapter calls back into this activity for its layouts, view holders and
 * binding. Row 0 is the routine metadata card, whose action button saves the routine, row 1 is the
 * every-day card and each later row is one workout day. isEnabled on a day row offers to remove
 * it, and the menu's add item appends a day.
 */
package com.zalrinix.strength.Activities.RoutineCreator;

import io.fabric.sdk.android.Fabric;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.zalrinix.model.Exercise;
import com.zalrinix.model.Workout;
import com.zalrinix.routines.CustomRoutineBuilder;
import com.zalrinix.strength.Recyclers.RoutineCreation.RoutineCreationAdapter;
import com.zalrinix.strength.Recyclers.RoutineCreation.RoutineCreationHost;
import com.zalrinix.strength.Recyclers.RoutineCreation.ViewHolder;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.db.RoutineDatabase;
import com.zalrinix.strength.fragment.FragmentHelper;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.AppTheme;
import com.zalrinix.strength.util.PrefKey;

public class RoutineCreatorActivity extends AppCompatActivity implements View.OnClickListener, RoutineCreationHost {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Package-private so RemoveWorkoutCallback can change the routine. getRoutine creates an empty
     * builder if this is still null.
     */
    CustomRoutineBuilder routineBuilder;
    /**
     * Package-private so the dialog callbacks can remove and refresh rows.
     */
    RoutineCreationAdapter routineAdapter;
    @InjectView(R.id.recyclerview_routine_creator)
    RecyclerView mRecyclerView;

    /**
     * Read once in onCreate. It picks the light or dark icons and the dialog theme.
     */
    private boolean darkTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the views inflated below
        // use it.
        setTheme(AppTheme.getPrimaryStyle(this));
        darkTheme = AppTheme.isDarkTheme(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routine_creator);
        ButterKnife.inject(this);

        // Starts Crashlytics crash reporting through Fabric.
        Fabric.with(this, new Crashlytics.Builder().build());

        setSupportActionBar(toolbar);
        setupToolbar();
        // Restores the builder that FragmentHelper kept across recreation; onSaveInstanceState
        // stores it back.
        this.routineBuilder = FragmentHelper.getOptions(getSupportFragmentManager());
        this.setupRecycler();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the builder before the state is saved, so onCreate can pick it up again.
        FragmentHelper.setOptions(this, getSupportFragmentManager(), this.routineBuilder);
        super.onSaveInstanceState(outState);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        setupToolbar();

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_routine_creator, menu);
        // Item 0 gets the add icon in the colour that matches the theme.
        menu.getItem(0).setIcon(ResourcesCompat.getDrawable(getResources(), darkTheme ? R.drawable.ic_add_white_24dp : R.drawable.ic_add_black_24dp, null));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_add_workout) {
            // Before the recycler is set up there is no adapter, and the add is ignored.
            if (routineAdapter != null) {
                routineAdapter.addDay();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.create_routine);
        toolbar.setNavigationIcon(darkTheme ? R.drawable.ic_chevron_left_white_24dp : R.drawable.ic_chevron_left_black_24dp);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    private void setupRecycler() {

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_routine_creator);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        routineAdapter = new RoutineCreationAdapter(this, true);
        mRecyclerView.setAdapter(routineAdapter);
    }

    private void saveRoutine() {

        try {
            // Any failure while building, saving or storing the preference shows a toast and
            // leaves the screen open.
            Workout routine = routineBuilder.build();
            RoutineDatabase.saveRoutine(this, routine);

            // The new routine's date serves as its id and is stored as the active routine.
            getSharedPreferences(PrefKey.MASTER.prefName, MODE_PRIVATE).edit()
                    .putLong(PrefKey.ACTIVE_ROUTINE_ID.prefName, routine.getDate())
                    .apply();

            // Hands the launching intent back with RESULT_OK, so the caller can tell that a
            // routine was saved.
            setResult(RESULT_OK, getIntent());
            this.finish();
        } catch (Exception e) {
            Toast.makeText(this, "Error creating routine", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId(int viewType) {

        // View type 0 gets the plain card, and every other type gets the routine creator card.
        switch (viewType) {
            case 0:
                return R.layout.custom_cardview;

            default:
                return R.layout.custom_cardview_routine_creator;
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(DelegatingAdapter delegatingAdapter, View view, int viewType) {

        return new ViewHolder(delegatingAdapter, view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Row 0 binds the metadata with this activity as click listener, so its button reaches
        // onClick. Row 1 is the every-day card. Rows from 2 on are workout days, bound by their
        // row position.
        switch (position) {
            case 0:
                routineAdapter.bindRoutineMetadata(this, (ViewHolder) viewHolder, this);
                break;
            case 1:
                routineAdapter.bindEveryDay(this, (ViewHolder) viewHolder);
                break;
            default:
                routineAdapter.bindDay(this, (ViewHolder) viewHolder, position);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public CustomRoutineBuilder getRoutine() {
        // Creates an empty builder on first need, so callers never get null.
        if (routineBuilder == null) {
            routineBuilder = CustomRoutineBuilder.fromWorkouts(new Exercise[0]);
        }

        return routineBuilder;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only day rows, position 2 and up, can be removed: they show the confirm dialog and
        // return true. Rows 0 and 1 return false.
        if (position > 1) {
            new MaterialDialog.Builder(this)
                    .title(R.string.remove_workout)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .callback(new RemoveWorkoutCallback(this, position))
                    .theme(darkTheme ? Theme.DARK : Theme.LIGHT)
                    .show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The card action button, wired to this listener by bindRoutineMetadata, saves the
            // routine.
            case R.id.cardview_action_button:
                this.saveRoutine();
                break;
        }
    }
}
