/*
 * Opens a number picker for the weight of the record page being shown and writes the result back
 * through WeightPickerListener.
 */
package com.zalrinix.strength.Activities.RoutineSetup.steps;

import android.view.View;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.zalrinix.strength.free.R;

class WeightClickListener implements View.OnClickListener {

    final RecordEntryViews views;
    /**
     * The chosen unit's label in parentheses, built by bindRecordPage and appended to the picker
     * label.
     */
    final String unitSuffix;

    WeightClickListener(RecordEntryViews views, String unitSuffix) {
        this.views = views;
        this.unitSuffix = unitSuffix;
    }

    @Override
    public void onClick(View v) {
        NumberPickerBuilder picker = new NumberPickerBuilder();
        // Reads records[currentPage - 1], so a record page must be shown. The 0 to 2000 range
        // applies in the unit the user picked, before any conversion to pounds.
        picker
                .setLabelText(views.fragment.records[views.fragment.currentPage - 1].firstMetric.label + unitSuffix)
                .setMinNumber(0)
                .setMaxNumber(2000)
                .setFragmentManager(views.fragment.getFragmentManager())
                .setStyleResId(views.fragment.darkTheme ?
                         R.style.BetterPickersDialogFragment
                      :  R.style.BetterPickersDialogFragment_Light
                   )
                .addNumberPickerDialogHandler(new WeightPickerListener(this))
                .show();
    }
}
