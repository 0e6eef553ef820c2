/*
 * Shows a fixed layout marking the end of setup; it holds no state and reads nothing from the
 * host.
 */
package com.zalrinix.strength.Activities.RoutineSetup.steps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrinix.strength.free.R;

public class SetupFinishedFragment extends Fragment {

    /**
     * The public no-argument constructor lets the framework re-create the fragment after a
     * configuration change or a process restart.
     */
    public SetupFinishedFragment() {

    }

    public static SetupFinishedFragment newInstance() {
        return new SetupFinishedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setup_finished, container, false);
    }
}
