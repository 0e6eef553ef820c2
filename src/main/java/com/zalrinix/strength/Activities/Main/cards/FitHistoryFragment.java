/*
 * Shows Fit statistics cards on the main screen when the Fit preference is on, or only an enable
 * button when it is off. The host activity, cast to MainView in onAttach, supplies the Fit client,
 * the routine and the read results. This fragment registers with the host as program and
 * Fit-result listener, stores each result in a field and asks the StatsCardBinder adapter to
 * rebind the cards that depend on it. The adapter calls back into this fragment for layouts, view
 * holders and binding, and reads the stored routine and results through the getters. The
 * bodyweight card's button opens a number picker whose value is written to Fit.
 */
package com.zalrinix.strength.Activities.Main.cards;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;

import com.zalrinix.listeners.WorkoutPopulator;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.WeightUnit;
import com.zalrinix.strength.Activities.Main.MainView;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.Recyclers.Card.CardActionListener;
import com.zalrinix.strength.Recyclers.Card.StatsCardBinder;
import com.zalrinix.strength.Recyclers.Card.ViewHolder;
import com.zalrinix.strength.Recyclers.fit.FitReader;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.PrefKey;
import com.zalrinix.strength.fitness.FitnessResultListener;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.SessionReadResult;

/**
 * With Fit on, shows the weekly chart, the time breakdown and the bodyweight card from the Fit
 * sessions and bodyweights; with Fit off, only the button that enables it.
 */
public class FitHistoryFragment extends Fragment implements WorkoutPopulator, CardActionListener, FitReader, FitnessResultListener {

    /**
     * Read from preferences in onCreate and again each time the views are built, so a preference
     * change is picked up when the view is recreated.
     */
    boolean fitEnabled;
    /**
     * Created only when Fit is on; the result callbacks that use it are registered only after it
     * exists.
     */
    StatsCardBinder adapter;
    MainView host;
    RecyclerView recyclerView;
    Button enableFitButton;
    Workout program;
    /**
     * Latest Fit results, null until the first read arrives; the card binders read them through
     * the getters.
     */
    SessionReadResult sessionResult;
    DataReadResult dataResult;

    public FitHistoryFragment() {
        // Required empty public constructor
    }

    public static FitHistoryFragment newInstance() {
        FitHistoryFragment fragment = new FitHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // host is already set here because onAttach runs before onCreate.
        fitEnabled = PrefKey.getPrefs(host.getContext()).getBoolean(PrefKey.FIT_ENABLED
                .prefName, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_fit_history, container, false);
        initViews(view);

        return view;
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_fragment_main_card_recycler);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(host.isHorizontalLayout() ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        enableFitButton = (Button) view.findViewById(R.id.button_enable_fit);
        setupFitViews();
    }

    private void setupFitViews() {
        fitEnabled = PrefKey.getPrefs(host.getContext()).getBoolean(PrefKey.FIT_ENABLED.prefName,
                false);

        if (!fitEnabled) {
            enableFitButton.setOnClickListener(new EnableFitClickListener(this));
        } else {
            // With Fit on, the button is hidden, and the cards adapter must be set up before the
            // listeners below can deliver results that call into it.
            enableFitButton.setVisibility(View.GONE);
            setupAdapter();
            // This listener stays registered while the fragment is attached, so it gets results
            // that arrive later too; onDetach removes it.
            host.addFitResultListener(this);
            // Reads the routine and, with Fit on, the sessions and bodyweights.
            host.refreshData();
            host.addProgramListener(this);
            host.connectFit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            host = (MainView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering here stops late Fit results from reaching a detached fragment, whose host
        // is cleared next.
        host.removeFitResultListener(this);
        host = null;
    }

    @Override
    public void onSessionRead(SessionReadResult sessionReadResult) {
        sessionResult = sessionReadResult;
        // Sessions feed the weekly chart and the time breakdown, at positions 0 and 1.
        adapter.notifyItemRangeChanged(0, 2);
    }

    @Override
    public void onDataRead(DataReadResult dataReadResult) {
        dataResult = dataReadResult;
        // Bodyweight readings affect only the card at position 2.
        adapter.notifyItemChanged(2);
    }

    @Override
    public void populate(Workout workout) {
        program = workout;
        // The routine changes only the first two cards.
        adapter.notifyItemRangeChanged(0, 2);
    }

    private void setupAdapter() {
        adapter = new StatsCardBinder(this, true);
        // Card count: weekly chart, time breakdown and bodyweight, matching the cases in
        // bindViewHolder.
        adapter.setItemCount(3);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Workout getWorkout() {
        return program;
    }

    @Override
    public SessionReadResult getSessionResult() {
        return sessionResult;
    }

    @Override
    public DataReadResult getDataResult() {
        return dataResult;
    }

    /**
     * All three cards share the same card layout; the position matters only in bindViewHolder.
     */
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
        ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled between card types, so each one is reset before binding.
        viewHolder.reset();

        switch (position) {
            case 0:
                adapter.bindWeeklyChart(getActivity(), this, viewHolder);
                break;

            case 1:
                adapter.bindTimeBreakdown(getActivity(), this, viewHolder);
                break;

            case 2:
                adapter.bindBodyweight(getActivity(), this, viewHolder);
                break;

            default:
                break;
        }
    }

    @Override
    public void onAction(View v) {
        boolean darkTheme = host.isDarkTheme();
        boolean metric = host.isMetricUnits();
        int unitId = 0;

        // The host's unit setting picks the kilogram or pound label string; the same flag later
        // decides whether the entered value is converted.
        if (metric) {
            unitId = WeightUnit.KG.unitId;
        } else {
            unitId = WeightUnit.LB.unitId;
        }

        String bodyweight = getResources().getString(R.string.bodyweight);
        String weightUnits = getResources().getString(unitId);

        switch (v.getId()) {
            case R.id.button_bodyweight_entry:
                Log.d("Button clicked", "clicky");

                // The picker accepts 0 to 1000 in the shown unit, follows the host theme and is
                // labelled with the bodyweight text followed by the unit in parentheses. If
                // showing it throws IllegalStateException, the tap is ignored.
                try {
                    new NumberPickerBuilder()
                            .setLabelText(bodyweight + " (" + weightUnits + ")")
                            .setMinNumber(0)
                            .setMaxNumber(1000)
                            .setFragmentManager(getChildFragmentManager())
                            .setStyleResId(darkTheme ?
                                    R.style.BetterPickersDialogFragment :
                                    R.style.BetterPickersDialogFragment_Light)
                            .addNumberPickerDialogHandler(new BodyweightEntryListener(this, metric, bodyweight))
                            .show();
                } catch (IllegalStateException e) {

                }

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
        // The context comes from the hosting activity, so it is null once the fragment is
        // detached.
        return getActivity();
    }
}
