/*
 * Opens a number picker when the routine's duration button is tapped and hands the chosen value to
 * a DurationPickerListener. That listener reads this object's fields to relabel the button and
 * store the duration.
 */
package com.zalrinix.strength.Recyclers.RoutineCreation;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.AppTheme;

class DurationClickListener implements View.OnClickListener {

    /**
     * These fields are package-visible so DurationPickerListener can read the labels, button and
     * adapter after the dialog closes.
     */
    final RoutineCreationAdapter adapter;
    final String pickerTitle;
    final Context context;
    final String repeatLabel;
    final String timesLabel;
    final String timeLabel;
    final Button durationButton;

    DurationClickListener(RoutineCreationAdapter adapter, String pickerTitle, Context context, String repeat, String times, String time, Button durationButton) {
        this.adapter = adapter;
        this.pickerTitle = pickerTitle;
        this.context = context;
        this.repeatLabel = repeat;
        this.timesLabel = times;
        this.timeLabel = time;
        this.durationButton = durationButton;
    }

    @Override
    public void onClick(final View v) {
        // The context must be an AppCompatActivity or the cast fails. The picker allows 0 to 500
        // and takes its style from the current theme.
        new NumberPickerBuilder()
                .setLabelText(pickerTitle)
                .setMinNumber(0)
                .setMaxNumber(500)
                .setFragmentManager(((AppCompatActivity) context).getSupportFragmentManager())
                .setStyleResId(AppTheme.isDarkTheme(context) ? R.style.BetterPickersDialogFragment : R.style.BetterPickersDialogFragment_Light)
                .addNumberPickerDialogHandler(new DurationPickerListener(this))
                .show();
    }
}
