/*
 * Shows two cards for the active routine, progress and next workout, once the host has delivered
 * that routine. The fragment registers as program listener when its view is built and asks the
 * host to connect Fit. Each routine delivered through populate replaces the stored one and builds
 * a fresh StatsCardBinder adapter. The adapter calls back here for layout, holder creation and
 * binding, and the card's action button starts the next workout through the host.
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

import com.zalrinix.listeners.WorkoutPopulator;
import com.zalrinix.model.Workout;
import com.zalrinix.strength.Activities.Main.MainView;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.Recyclers.Card.CardActionListener;
import com.zalrinix.strength.Recyclers.Card.StatsCardBinder;
import com.zalrinix.strength.Recyclers.Card.ViewHolder;
import com.zalrinix.strength.Recyclers.fit.FitSource;
import com.zalrinix.strength.free.R;

/**
 * Shows the progress card and the next-workout card of the active routine.
 */
public class OverviewFragment extends Fragment implements WorkoutPopulator, CardActionListener, FitSource {

    /**
     * Null until a routine arrives; replaced on every populate.
     */
    private StatsCardBinder adapter;
    private MainView host;
    private RecyclerView recyclerView;
    /**
     * Null until populate runs with a routine; before then there is no adapter, and so no action
     * button.
     */
    private Workout program;

    public OverviewFragment() {
        // Required empty public constructor
    }

    public static OverviewFragment newInstance() {
        return new OverviewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_card_recycler, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_fragment_main_card_recycler);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(host.isHorizontalLayout() ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // host is set here because onAttach runs before the view is created.
        host.addProgramListener(this);
        host.connectFit();

        return view;
    }

    @Override
    public void populate(Workout workout) {
        program = workout;
        setupAdapter();
    }

    public void setupAdapter() {
        // A null routine leaves the current adapter, or no adapter, in place, so the cards never
        // bind without a routine.
        if (program != null) {
            adapter = new StatsCardBinder(this, true);
            // Two cards: position 0 is progress and position 1 is the next workout, matching
            // bindViewHolder.
            adapter.setItemCount(2);
            recyclerView.setAdapter(adapter);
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
        // Cleared so the fragment holds no reference to an activity that has gone.
        host = null;
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.custom_cardview;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(DelegatingAdapter parent, View view, int viewType) {
        return new ViewHolder(parent, this, view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case 0:
                adapter.bindProgress(getActivity(), this, (ViewHolder) holder);
                break;

            case 1:
                adapter.bindNextWorkout(getActivity(), this, (ViewHolder) holder);
                break;

            default:
                break;
        }
    }

    @Override
    public void onAction(View v) {
        switch (v.getId()) {
            case R.id.cardview_action_button:
                // program is non-null here because the card exists only once a routine has been
                // delivered. The routine's date serves as its id, and the next exercise's id
                // serves as the day index.
                host.startWorkout(program.getDate(), program.getNextExercise().getId());
                break;

            default:
                break;
        }
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public Workout getWorkout() {
        // Exposes the stored routine, possibly null, to the card binders.
        return program;
    }
}
