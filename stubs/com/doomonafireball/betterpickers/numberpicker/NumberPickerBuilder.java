// Stand-in for betterpickers' number picker builder (the library is not served here): label,
// min, max, fragment manager (a framework or a support one), dialog theme and handler; show()
// opens the picker.
package com.doomonafireball.betterpickers.numberpicker;

import android.app.FragmentManager;

public class NumberPickerBuilder {
    private final NumberPickerDialogFragment fragment = new NumberPickerDialogFragment();
    private FragmentManager manager;

    public NumberPickerBuilder setLabelText(String label) {
        fragment.label = label;
        return this;
    }

    public NumberPickerBuilder setMinNumber(int min) {
        fragment.min = min;
        return this;
    }

    public NumberPickerBuilder setMaxNumber(int max) {
        fragment.max = max;
        return this;
    }

    public NumberPickerBuilder setFragmentManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    public NumberPickerBuilder setFragmentManager(android.support.v4.app.FragmentManager manager) {
        return setFragmentManager(manager.getFragmentManager());
    }

    public NumberPickerBuilder setStyleResId(int themeRes) {
        fragment.theme = themeRes;
        return this;
    }

    public NumberPickerBuilder addNumberPickerDialogHandler(NumberPickerDialogFragment.NumberPickerDialogHandler handler) {
        fragment.handler = handler;
        return this;
    }

    public void show() {
        fragment.show(manager, "number_picker");
    }
}
