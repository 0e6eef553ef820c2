/*
 * Reacts to a pick in a SetCreatorDialog's progression-type spinner by showing, labelling and
 * clearing that dialog's progression inputs. SetCreatorDialog installs it on its spinner. It also
 * calls it directly with a null parent and view when filling in an existing set, which works
 * because neither argument is read.
 */
package com.zalrinix.strength.Activities.RoutineCreator;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ProgressionTypeListener implements AdapterView.OnItemClickListener {

    final SetCreatorDialog dialog;
    final Context context;
    final String constantHint;
    final String linearHint;

    ProgressionTypeListener(SetCreatorDialog dialog, Context context, String constantHint, String linearHint) {

        this.dialog = dialog;
        this.context = context;
        this.constantHint = constantHint;
        this.linearHint = linearHint;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Shows the picked position as a short toast on every pick.
        Toast.makeText(this.context, "Selection " + position, Toast.LENGTH_SHORT).show();
        // Positions follow IncrementType order, as SetCreatorDialog passes an ordinal. A position
        // other than 0, 1 or 2 changes nothing.
        switch (position) {
            case 0:
                // Position 0 hides both the amount and interval inputs and empties the amount.
                dialog.progressionConstantInput.setVisibility(View.GONE);
                dialog.progressionConstantInput.clearComposingText();
                dialog.progressionConstantInput.setText("");
                dialog.progressionIntervalSpinner.setVisibility(View.GONE);
                break;
            case 1:
                // Positions 1 and 2 show both inputs, empty the amount and label it with the
                // constant or linear hint. The helper text shows the unit the amount is typed in.
                dialog.progressionConstantInput.setVisibility(View.VISIBLE);
                dialog.progressionConstantInput.clearComposingText();
                dialog.progressionConstantInput.setText("");
                dialog.progressionConstantInput.setFloatingLabelText(constantHint);
                dialog.progressionConstantInput.setHint(constantHint);
                dialog.progressionConstantInput.setHelperText("Ex: 5 (lb/kg)");
                dialog.progressionIntervalSpinner.setVisibility(View.VISIBLE);
                break;
            case 2:
                dialog.progressionConstantInput.setVisibility(View.VISIBLE);
                dialog.progressionConstantInput.clearComposingText();
                dialog.progressionConstantInput.setText("");
                dialog.progressionConstantInput.setFloatingLabelText(linearHint);
                dialog.progressionConstantInput.setHint(linearHint);
                dialog.progressionConstantInput.setHelperText("Ex: 102 (%)");
                dialog.progressionIntervalSpinner.setVisibility(View.VISIBLE);
                break;
        }
    }
}
