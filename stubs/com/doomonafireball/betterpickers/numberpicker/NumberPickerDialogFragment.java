// Stand-in for betterpickers' number picker dialog (the library is not served here), built on
// android.app.DialogFragment: the number is typed into an EditText; OK hands it to the handler
// when it parses and lies within min..max, otherwise the field shows the range as its error.
package com.doomonafireball.betterpickers.numberpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

public class NumberPickerDialogFragment extends DialogFragment {

    public interface NumberPickerDialogHandler {
        void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber);
    }

    String label;
    int min = Integer.MIN_VALUE;
    int max = Integer.MAX_VALUE;
    int theme;
    NumberPickerDialogHandler handler;
    private EditText input;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | (min < 0 ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
        return new AlertDialog.Builder(getActivity(), theme)
                .setTitle(label)
                .setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the button's own click handling, so that a bad number keeps the dialog open.
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            double number;
            try {
                number = Double.parseDouble(input.getText().toString());
            } catch (NumberFormatException e) {
                number = Double.NaN;
            }
            if (!(number >= min && number <= max)) {
                input.setError(min + " - " + max);
                return;
            }
            if (handler != null) {
                // The reference passed here is always 0, whereas the library passes the reference
                // set on its builder.
                handler.onDialogNumberSet(0, (int) number, Math.abs(number - (int) number), number < 0, number);
            }
            dismiss();
        });
    }
}
