/*
 * Presents every RoutineType in a non-wrapping picker and keeps a hint text that describes the
 * routine at the picked index. The picker index and the RoutineType ordinal are the same number,
 * so the selection maps back through RoutineType.values(). The change listener refreshes the hint
 * when the user scrolls, and setSelected refreshes it directly.
 */
package com.zalrinix.strength.Activities.RoutineSetup.steps;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalrinix.model2.RoutineType;
import com.zalrinix.routines.RoutineBuilder;
import com.zalrinix.model2.Exercise;
import com.zalrinix.strength.free.R;

public class RoutinePickerView {

    private TextView hintView;

    private NumberPicker picker;

    final RoutinePickerFragment fragment;

    RoutinePickerView(RoutinePickerFragment fragment, View v) {
        String[] names = RoutineBuilder.getNames();

        this.fragment = fragment;

        hintView = (TextView) v.findViewById(R.id.textview_setup_routine_hint);
        picker = (NumberPicker) v.findViewById(R.id.picker_setup_routine_picker);
        setupPicker(names);

        updateHint(picker.getValue());
    }

    private void setupPicker(String[] entries) {
        picker.setMinValue(0);
        // The range runs from 0 to values().length - 1, so each index is a RoutineType ordinal;
        // the names array shows names[i] at index i.
        picker.setMaxValue(RoutineType.values().length - 1);
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(entries);
        picker.setOnValueChangedListener(new RoutinePickerChangeListener(this));

        // Blocks focus on the picker's inner text field, so the value changes only by scrolling or
        // tapping.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    final void updateHint(int routineIndex) {
        RoutineType routine = RoutineType.values()[routineIndex];

        String difficulty = fragment.getResources().getString(R.string.difficulty);
        String style = fragment.getResources().getString(R.string.style);
        String duration = fragment.getResources().getString(R.string.duration);
        String frequency = fragment.getResources().getString(R.string.frequency);
        String exercises = fragment.getResources().getString(R.string.exercises);
        String weeks = fragment.getResources().getString(R.string.weeks);
        String daysPerWeek = fragment.getResources().getString(R.string.daysPerWeek);

        Exercise[] exerciseInfo = RoutineBuilder.getExercises(routine);
        StringBuilder buffer = new StringBuilder();
        // Joins the labels with commas, so exercises A, B and C become "A, B, C". The loop stops
        // one short so the last label gets no trailing comma, which needs at least one exercise.
        for (int index = 0; index < exerciseInfo.length - 1; index++) {
            buffer.append(exerciseInfo[index].label).append(", ");
        }

        buffer.append(exerciseInfo[exerciseInfo.length - 1].label);
        String exerciseText = buffer.toString();

        // Writes one line each for difficulty, style, duration in weeks, sessions per week and
        // exercises, then a blank line and the description.
        hintView.setText(
                difficulty + ": " + RoutineBuilder.getLevel(routine) + "\n"
                + style + ": " + RoutineBuilder.getName(routine) + "\n"
                + duration + ": " + RoutineBuilder.getNumWeeks(routine) + " " + weeks + "\n"
                + frequency + ": " + RoutineBuilder.getSessionsPerWeek(routine) + daysPerWeek + "\n"
                + exercises + ": " + exerciseText + "\n\n"
                + RoutineBuilder.getDescription(routine));
    }

    public RoutineType getSelectedRoutine() {
        return RoutineType.values()[picker.getValue()];
    }

    public void setSelected(int index) {
        // setValue does not call the change listener, so the hint is updated here.
        picker.setValue(index);
        updateHint(index);
    }
}
