/*
 * Opens a number picker for the rep count of the record page being shown and writes the chosen
 * number back through RepsPickerListener.
 */
package com.zalrinix.strength.Activities.RoutineSetup.steps;

import android.view.View;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.zalrinix.strength.free.R;

class RepsClickListener implements View.OnClickListener {

    final RecordEntryViews views;

    RepsClickListener(RecordEntryViews views) {
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        NumberPickerBuilder picker = new NumberPickerBuilder();
        // The label comes from records[currentPage - 1], so this works only while a record page
        // (currentPage 1 or more) is shown. Values range from 0 to 2000, and the dialog style
        // follows the theme.
        picker
                .setLabelText(views.fragment.records[views.fragment.currentPage - 1].secondMetric.label)
                .setMinNumber(0)
                .setMaxNumber(2000)
                .setFragmentManager(views.fragment.getFragmentManager())
                .setStyleResId(views.fragment.darkTheme ?
                        R.style.BetterPickersDialogFragment
                        :  R.style.BetterPickersDialogFragment_Light
                )
                .addNumberPickerDialogHandler(new RepsPickerListener(this))
                .show();
    }
}
