/*
 * Hosts the first setup step, where the user chooses a routine from a picker. The host's current
 * selection is shown first, and getSelectedRoutine reports what the picker shows. The fragment
 * holds only the host reference, while RoutinePickerView owns the picker and the hint text.
 */
package com.zalrinix.strength.Activities.RoutineSetup.steps;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrinix.model2.RoutineType;
import com.zalrinix.strength.Activities.RoutineSetup.RoutineSetupHost;
import com.zalrinix.strength.free.R;

public class RoutinePickerFragment extends Fragment {

    private RoutineSetupHost host;

    public RoutinePickerView routineView;

    public static RoutinePickerFragment newInstance() {
        return new RoutinePickerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The activity must implement RoutineSetupHost; otherwise attaching fails with a
            // ClassCastException.
            host = (RoutineSetupHost) activity;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_setup_routine_picker, container, false);

        RoutineType routineType = host.getSelectedRoutine();
        routineView = new RoutinePickerView(this, v);
        // When no routine is selected yet, the first routine (index 0) is shown.
        routineView.setSelected(routineType != null ? routineType.ordinal() : 0);

        return v;
    }

    public boolean canAdvance() {
        // Any routine is a valid choice, so this step never blocks advancing.
        return true;
    }

    public RoutineType getSelectedRoutine() {
        // Valid only after onCreateView has created routineView.
        return routineView.getSelectedRoutine();
    }
}
