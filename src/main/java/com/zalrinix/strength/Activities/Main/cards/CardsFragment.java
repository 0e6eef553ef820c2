/*
 * Shows one card for the host's current workout in a recycler view. The fragment must be attached
 * to an activity that implements MainView. That host sets the list orientation, takes the fragment
 * as a listener and connects fit once the view exists. When populate hands over a workout, a
 * StatsCardBinder is built that calls back into this fragment for the layout, the view holder and
 * the binding of its one row. The card's action button asks the host to start that workout at its
 * next exercise.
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

import com.zalrinix.listeners.WorkoutPopulator;
import com.zalrinix.model.Workout;
import com.zalrinix.strength.Activities.Main.MainView;
import com.zalrinix.strength.Recyclers.Card.CardActionListener;
import com.zalrinix.strength.Recyclers.Card.StatsCardBinder;
import com.zalrinix.strength.Recyclers.fit.FitSource;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.free.R;

public class CardsFragment extends Fragment implements WorkoutPopulator, CardActionListener, FitSource {

    private RecyclerView recyclerView;
    /**
     * Set in onAttach and cleared in onDetach. onCreateView and onAction use it without a null
     * check, so they rely on the fragment being attached.
     */
    private MainView host;
    private StatsCardBinder adapter;
    /**
     * Stays null until populate runs. While it is null, setupAdapter builds nothing, so the card
     * exists only once a workout is known.
     */
    private Workout workout;

    public CardsFragment() {
    }

    public static CardsFragment newInstance() {
        return new CardsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_card_recycler, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_fragment_main_card_recycler);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Orientation follows the host at view creation, so host must already be set by
        // attach before this runs.
        layoutManager.setOrientation(host.isHorizontalLayout() ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Registers this fragment with the host. populate needs recyclerView, which is assigned
        // above.
        host.addProgramListener(this);

        host.connectFit();
        return rootView;
    }

    @Override
    public void populate(Workout workout) {
        this.workout = workout;
        setupAdapter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The cast ties the fragment to a MainView host. Any other activity makes attach fail
            // with a ClassCastException that names the activity.
            this.host = (MainView) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement interface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding on to the detached activity.
        this.host = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears any views ButterKnife bound into this fragment, so they are not kept past the
        // view's life.
        ButterKnife.reset(this);
    }


    /**
     * Every row uses the same card layout, whatever its view type.
     */
    @Override public int getLayoutResId(int viewType) {
        return R.layout.custom_cardview;
    }

    @Override public RecyclerView.ViewHolder createViewHolder(DelegatingAdapter delegatingAdapter, View view, int viewType) {
        // Passes this fragment as the holder's action listener, so clicks on the card's button
        // arrive at onAction.
        return new com.zalrinix.strength.Recyclers.Card.ViewHolder(delegatingAdapter, this, view);
    }

    @Override public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only row 0 is filled; a holder at any other position is left as inflated.
        switch (position)
        {
            case 0 : adapter.bindNextWorkout(getActivity(), this, (com.zalrinix.strength.Recyclers.Card.ViewHolder) viewHolder); break;
        }
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override public void onAction(View view) {
        switch (view.getId()) {
            // workout is non-null here, because the card and its button exist only after
            // setupAdapter ran with a workout. The host gets the workout's date and the id of its
            // next exercise.
            case R.id.cardview_action_button : host.startWorkout(workout.getDate(), workout.getNextExercise().getId()); break;
        }
    }

    public void setupAdapter() {
        // Runs on each populate, so a new workout replaces the adapter instead of updating the old
        // one. recyclerView must already be set by onCreateView.
        if (workout != null) {
            adapter = new StatsCardBinder(this, true);
            // An item count of 1 makes the binder show a single card, which is position 0 in
            // bindViewHolder.
            adapter.setItemCount(1);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override public boolean isEnabled(int position) {
        // Every row reports itself as enabled.
        return true;
    }

    @Override public Workout getWorkout() {
        return workout;
    }
}
