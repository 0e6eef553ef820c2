// Stand-in for betterpickers' number picker builder (the library is not served here): label,
// min (b), max (c), fragment manager, dialog theme and handler; show() opens the picker.
package com.doomonafireball.betterpickers.numberpicker;

import android.support.v4.app.u;

public class NumberPickerBuilder {
    private final NumberPickerDialogFragment fragment = new NumberPickerDialogFragment();
    private u manager;

    public NumberPickerBuilder setLabelText(String label) {
        fragment.label = label;
        return this;
    }

    public NumberPickerBuilder b(int min) {
        fragment.min = min;
        return this;
    }

    public NumberPickerBuilder c(int max) {
        fragment.max = max;
        return this;
    }

    public NumberPickerBuilder a(u manager) {
        this.manager = manager;
        return this;
    }

    public NumberPickerBuilder a(int themeRes) {
        fragment.theme = themeRes;
        return this;
    }

    public NumberPickerBuilder a(NumberPickerDialogFragment.NumberPickerDialogHandler handler) {
        fragment.handler = handler;
        return this;
    }

    public void show() {
        fragment.show(manager.getFragmentManager(), "number_picker");
    }
}
