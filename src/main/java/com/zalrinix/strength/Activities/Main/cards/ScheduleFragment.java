/*
 * Lists the active routine's schedule as header rows and day rows in a vertical list, with at most
 * one day row expanded at a time. The host delivers the routine through populate, which builds a
 * ScheduleAdapter for it. The adapter calls back here to create and bind holders, and reports
 * clicks through onItemClick and onStartClick. Adapter positions are turned into days by asking
 * the adapter for the day index and reading the routine's exercise array. Starting a day shows a
 * confirm dialog whose callback opens the workout through the host.
 */
package com.zalrinix.strength.Activities.Main.cards;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.zalrinix.listeners.WorkoutPopulator;
import com.zalrinix.model.Exercise;
import com.zalrinix.model.Workout;
import com.zalrinix.strength.Activities.Main.MainView;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.Recyclers.base.ListDelegate;
import com.zalrinix.strength.Recyclers.ScheduleList.ScheduleAdapter;
import com.zalrinix.strength.Recyclers.ScheduleList.ScheduleListener;
import com.zalrinix.strength.Recyclers.ScheduleList.ViewHolder;
import com.zalrinix.strength.free.R;

/**
 * Lists the weeks and days of the active routine; a day expands to its sets and can be started.
 */
public class ScheduleFragment extends Fragment implements WorkoutPopulator,
        ScheduleListener, ListDelegate {

    /**
     * host and program are read by ScheduleStartDialogCallback, so they are package-visible.
     */
    MainView host;
    Workout program;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the expanded day row, or -1 for none; Java's default of 0 means row 0
     * starts expanded if it is a day row.
     */
    private int selectedPosition;

    public ScheduleFragment() {
    }

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_schedule, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_fragment_main_schedule);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        host.addProgramListener(this);
        host.connectFit();

        return view;
    }

    @Override
    public void populate(Workout workout) {
        program = workout;
        setupAdapter();
    }

    /**
     * Setup schedule adapter
     */
    private void setupAdapter() {
        // Without a routine no adapter is set, and getItemAt, which reads both program and the
        // adapter, must not be used.
        if (program != null) {
            ScheduleAdapter adapter = new ScheduleAdapter(this, true);
            adapter.setWorkout(program);
            recyclerView.setAdapter(adapter);
            recyclerView.setVerticalScrollBarEnabled(true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            host = (MainView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement interface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears any ButterKnife view bindings held for this fragment when its view goes away.
        ButterKnife.reset(this);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.custom_list_item_main;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(DelegatingAdapter parent, View view, int viewType) {
        return new ViewHolder((ScheduleAdapter) parent, this, view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each holder gets the day for its position before binding; view type 1 marks a header
        // row, and the other types are day rows.
        viewHolder.setDay(getItemAt(position));

        if (viewHolder.getItemViewType() == 1) {
            viewHolder.bindHeader();
        } else {
            viewHolder.updateStrikeThrough();
            if (position == selectedPosition) {
                viewHolder.bindContent();
            } else {
                viewHolder.bindCollapsed();
            }
        }
    }

    @Override
    public void onStartClick(int position) {
        Exercise day = getItemAt(position);

        // A null day is skipped and no dialog is shown.
        if (day != null) {
            showStartDialog(day);
        }
    }

    /**
     * Show start dialog
     */
    private void showStartDialog(Exercise day) {
        // Week and day are stored zero-based, so week 0, day 2 is shown as week 1, day 3.
        new MaterialDialog.Builder(getActivity())
                .title("Enter workout?")
                .content("You've selected week " + (day.getWeek() + 1) + ", day " + (day.getDay
                        () + 1)
                        + ". Start selected workout?")
                .positiveText("Enter")
                .negativeText("Cancel")
                .callback(new ScheduleStartDialogCallback(this, day))
                .theme(host.isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .show();
    }

    private Exercise getItemAt(int position) {
        // The adapter translates the list position into an index into the routine's exercise
        // array.
        int dayIndex = ((ScheduleAdapter) recyclerView.getAdapter()).getDayIndex(position);
        return program.getExercises()[dayIndex];
    }

    @Override
    public void onItemClick(int position) {
        // Both the old and the new positions are refreshed so the old row collapses and the new
        // one expands. With row 3 open, a click on 5 rebinds 3 collapsed and 5 expanded; a second
        // click on 5 sets -1, so no row matches.
        int previousPosition = selectedPosition;
        if (selectedPosition == position) {
            // Remove expansion from an open card
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }

        recyclerView.getAdapter().notifyItemChanged(previousPosition);
        recyclerView.getAdapter().notifyItemChanged(selectedPosition);
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean isMetric() {
        // The unit choice comes from the host setting.
        return host.isMetricUnits();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}
