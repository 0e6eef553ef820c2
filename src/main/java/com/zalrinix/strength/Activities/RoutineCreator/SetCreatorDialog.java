/*
 * Builds and runs the dialog where one progressive set of a routine day is entered or edited.
 * showDialog opens a MaterialDialog with a custom view and keeps its input widgets in fields. It
 * wires the progression-type spinner to a ProgressionTypeListener, which shows or hides the amount
 * and interval inputs. On OK, SetCreatorCallback calls validateAndAdd, which marks each bad input
 * with an error. When every input passes, it builds a ProgressiveSetBuilder through createSet and
 * adds it to, or replaces it in, the host's routine at the given workout. The fields hold the
 * widgets of the dialog opened last.
 */
package com.zalrinix.strength.Activities.RoutineCreator;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ArrayAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.zalrinix.model.ProgressiveSetBuilder;
import com.zalrinix.model2.Exercise;
import com.zalrinix.model2.IncrementType;
import com.zalrinix.model2.ProgressionInterval;
import com.zalrinix.strength.Recyclers.RoutineCreation.RoutineCreationAdapter;
import com.zalrinix.strength.Recyclers.RoutineCreation.RoutineCreationHost;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.AppTheme;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class SetCreatorDialog {

    private MaterialAutoCompleteTextView exerciseTypeInput;
    private MaterialEditText weightInput;
    private MaterialEditText repsInput;
    private MaterialBetterSpinner progressionTypeSpinner;
    /**
     * Package-private so ProgressionTypeListener can show, hide, clear and label these two inputs.
     */
    MaterialEditText progressionConstantInput;
    MaterialBetterSpinner progressionIntervalSpinner;
    /**
     * Set only by the overload that takes an existing set. When it is set, validateAndAdd replaces
     * the set at the workout instead of adding one.
     */
    private boolean editing;

    /**
     * Opens the dialog filled with the set's values; OK then puts the changed set in its place.
     */
    public void showDialog(RoutineCreationAdapter adapter, int position, ProgressiveSetBuilder set) {
        // Set before the dialog opens, since the OK callback reads it.
        editing = true;
        // The plain overload builds the dialog and binds the widgets, which must exist before they
        // are filled below. The set's own index is passed on, so the edited set keeps it.
        showDialog(adapter, position, set.getIndex());
        exerciseTypeInput.setText(set.getName());
        weightInput.setText(String.valueOf(set.getBaseWeight()));
        repsInput.setText(String.valueOf(set.getBaseReps()));
        progressionTypeSpinner.setText(set.getProgression().label);
        // The type's listener shows and labels the progression fields as a pick would.
        progressionTypeSpinner.getOnItemClickListener().onItemClick(null, null, set.getProgression().ordinal(), 0);
        // A percentage is shown as typed (102 for a factor of 1.02); float drops the digits the
        // factor's division left.
        progressionConstantInput.setText(String.valueOf((float) (set.getProgression() == IncrementType.PERCENTAGE ? set.getIncrement() * 100 : set.getIncrement())));
        // The interval is shown by its label, as the spinner lists them.
        progressionIntervalSpinner.setText(set.getFrequency().label);
    }

    public void showDialog(RoutineCreationAdapter adapter, int position, int setIndex) {
        // The context, the theme and all strings come from the adapter's host.
        Context context = adapter.getDelegate().getContext();
        final boolean darkTheme = AppTheme.isDarkTheme(context);

        Resources resources = context.getResources();
        String okButtonText = resources.getString(R.string.ok);
        String cancelButtonText = resources.getString(R.string.cancel);

        String exerciseNameHint = resources.getString(R.string.set_name);
        String exerciseNameErrorMessage = resources.getString(R.string.name_input_error);

        String weightHint = resources.getString(R.string.weight);
        String weightErrorMessage = resources.getString(R.string.numeric_input_error);

        String repsHint = resources.getString(R.string.reps);
        String repsErrorMessage = resources.getString(R.string.numeric_input_error);

        String progressionTypeHint = resources.getString(R.string.progression_hint);
        String progressionConstantHint = resources.getString(R.string.progression_constant_hint);
        String progressionLinearHint = resources.getString(R.string.progression_linear_hint);
        String progressionIntervalHint = resources.getString(R.string.progression_interval_hint);

        // cancelable(false) blocks dismissing by back or outside touch, leaving closing to
        // SetCreatorCallback. The constant and linear hints are passed in as the error texts for
        // the amount.
        View dialogView = new MaterialDialog.Builder(context).title("Add Exercise")
                .customView(R.layout.custom_dialog_set_creator, true)
                .positiveText(okButtonText).negativeText(cancelButtonText)
                .callback(new SetCreatorCallback(this, exerciseNameErrorMessage, weightErrorMessage, repsErrorMessage,
                        progressionConstantHint, progressionLinearHint, adapter, position, setIndex)
                )
                .cancelable(false)
                .theme(darkTheme ? Theme.DARK : Theme.LIGHT)
                .show().getCustomView();

        // Widgets are found and set up only when the custom view exists; otherwise the fields keep
        // their earlier values or stay null.
        if (dialogView != null) {

            exerciseTypeInput = (MaterialAutoCompleteTextView) dialogView.findViewById(R.id.edittext_exercise_type);
            // The name field suggests the Exercise labels but accepts free text, which createSet
            // maps to a type.
            exerciseTypeInput.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, Exercise.getLabels()));
            exerciseTypeInput.setFloatingLabelText(exerciseNameHint);
            exerciseTypeInput.setHint(exerciseNameHint);

            weightInput = (MaterialEditText) dialogView.findViewById(R.id.edittext_record_weight);
            weightInput.setFloatingLabelText(weightHint);
            weightInput.setHint(weightHint);

            repsInput = (MaterialEditText) dialogView.findViewById(R.id.edittext_record_reps);
            repsInput.setFloatingLabelText(repsHint);
            repsInput.setHint(repsHint);

            progressionTypeSpinner = (MaterialBetterSpinner) dialogView.findViewById(R.id.spinner_progression_type);
            progressionTypeSpinner.setFloatingLabelText(progressionTypeHint);
            progressionTypeSpinner.setHint(progressionTypeHint);
            progressionTypeSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, IncrementType.getLabels()));

            progressionConstantInput = (MaterialEditText) dialogView.findViewById(R.id.edittext_progression_constant);
            // Both progression inputs start hidden until a progression type is picked.
            progressionConstantInput.setVisibility(View.GONE);

            progressionIntervalSpinner = (MaterialBetterSpinner) dialogView.findViewById(R.id.spinner_progression_interval);
            progressionIntervalSpinner.setFloatingLabelText(progressionIntervalHint);
            progressionIntervalSpinner.setHint(progressionIntervalHint);
            progressionIntervalSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, ProgressionInterval.getLabels()));
            progressionIntervalSpinner.setVisibility(View.GONE);

            // Installed last, after the widgets it changes have been bound.
            progressionTypeSpinner.setOnItemClickListener(new ProgressionTypeListener(this, context, progressionConstantHint, progressionLinearHint));
        }
    }

    final boolean validateAndAdd(String exerciseNameErrorMessage, String weightErrorMessage, String repsErrorMessage,
                           String progressionConstantHint, String progressionLinearHint,
                           RoutineCreationHost host, int position, int setIndex) {
        // If any widget is unbound, nothing is checked or added, and returning true lets the
        // callback close the dialog.
        if ((exerciseTypeInput == null) || (weightInput == null) || (repsInput == null) || (progressionTypeSpinner == null) || (progressionConstantInput == null) || (progressionIntervalSpinner == null))
            return true;

        boolean valid = true;

        // Only an empty or null name is an error; the name is not checked against the exercise
        // list.
        String exerciseName = (exerciseTypeInput.getText() == null) ? null : exerciseTypeInput.getText().toString();
        if (exerciseName == null || exerciseName.isEmpty()) {
            exerciseTypeInput.setError(exerciseNameErrorMessage);
            valid = false;
        }


        String weightText = (weightInput.getText() == null) ? null : weightInput.getText().toString();
        String repsText = (repsInput.getText() == null) ? null : repsInput.getText().toString();

        // A null text marks the field here, and parseDouble below then fails on it and marks it
        // again.
        if (weightText == null) {
            weightInput.setError(weightErrorMessage);
            valid = false;
        }

        if (repsText == null) {
            repsInput.setError(repsErrorMessage);
            valid = false;
        }

        // -1 remains when parsing fails, which falls outside the ranges below, so those checks
        // mark the field too.
        double weight = -1;
        double reps = -1;

        // An empty or non-numeric entry such as "" or "5kg" throws here, and the catch turns it
        // into a field error.
        try {
            weight = Double.parseDouble(weightText);
        } catch (Exception e) {
            weightInput.setError(weightErrorMessage);
            valid = false;
        }

        try {
            reps = Double.parseDouble(repsText);
        } catch (Exception e) {
            repsInput.setError(repsErrorMessage);
            valid = false;
        }

        // The bounds include their ends: weight 0 to 2000 and reps 0 to 500. So 2000 passes and
        // 2000.5 fails, and reps may be fractional.
        if (weight < 0 || weight > 2000) {
            weightInput.setError(weightErrorMessage);
            valid = false;
        }

        if (reps < 0 || reps > 500) {
            repsInput.setError(repsErrorMessage);
            valid = false;
        }

        // An empty type means no progression. Otherwise the shown label is mapped back with
        // fromLabel.
        IncrementType incrementType = ((progressionTypeSpinner.getText() == null) || (progressionTypeSpinner.getText().toString().isEmpty())) ? IncrementType.NONE : IncrementType.fromLabel(progressionTypeSpinner.getText().toString());
        double constant = 0;

        // The amount is read only when there is a progression; with NONE it stays 0.
        if (incrementType != IncrementType.NONE) {
            String constantInput = (progressionConstantInput.getText() == null) ? null : progressionConstantInput.getText().toString();

            // The error text depends on the type: the constant hint for CONSTANT and the linear
            // hint for PERCENTAGE.
            if (constantInput == null) {
                if (incrementType == IncrementType.CONSTANT) {
                    progressionConstantInput.setError(progressionConstantHint);
                } else if (incrementType == IncrementType.PERCENTAGE) {
                    progressionConstantInput.setError(progressionLinearHint);
                }

                valid = false;
            }

            try {
                // A null or non-numeric amount throws here and marks the field in the same way.
                constant = Double.parseDouble(constantInput);
            } catch (Exception e) {
                if (incrementType == IncrementType.CONSTANT) {
                    progressionConstantInput.setError(progressionConstantHint);
                } else if (incrementType == IncrementType.PERCENTAGE) {
                    progressionConstantInput.setError(progressionLinearHint);
                }

                valid = false;
            }
        }

        // An empty interval means NONE, whatever the progression type is.
        ProgressionInterval frequency = ((progressionIntervalSpinner.getText() == null) || (progressionIntervalSpinner.getText().toString().isEmpty())) ? ProgressionInterval.NONE : ProgressionInterval.fromLabel(progressionIntervalSpinner.getText().toString());

        // The routine changes only when every check passed; otherwise the errors set above stay on
        // the fields.
        if (valid) {
            ProgressiveSetBuilder set = this.createSet(exerciseName, weight, reps, incrementType, constant, frequency);
            // The set's index comes from the value the dialog was opened with, not from any field.
            set.setIndex(setIndex);
            // position is passed on as the workout within the routine.
            if (editing) {
                host.getRoutine().replaceSet(set, position);
            } else {
                host.getRoutine().addSet(set, position);
            }
        }

        return valid;
    }

    private ProgressiveSetBuilder createSet(String name, double weight, double reps, IncrementType incrementType, double constant, ProgressionInterval frequency) {
        // The typed name becomes the set's name unchanged; the type below is looked up on its own.
        ProgressiveSetBuilder builder = new ProgressiveSetBuilder(weight, reps, name);

        Exercise type;
        try {
            // A name that is no enum constant is looked up by the label the dropdown shows; a
            // name that is neither becomes CUSTOM.
            type = Exercise.valueOf(name);
        } catch (Exception e) {
            // The loop does not stop at a match, so if several constants share a label the last
            // one in declaration order wins.
            type = Exercise.CUSTOM;
            for (Exercise exercise : Exercise.values()) {
                if (exercise.label.equals(name)) {
                    type = exercise;
                }
            }
        }

        builder.setType(type);
        builder.setProgression(incrementType);
        // A percentage is typed as percent of the last weight (102 for a 2% rise); the builder
        // takes it as a factor.
        builder.setIncrement(incrementType == IncrementType.PERCENTAGE ? constant / 100 : constant);
        builder.setFrequency(frequency);
        return builder;
    }
}
