// Stand-in for betterspinner's MaterialBetterSpinner (the library is not served here): a text view
// that cannot be typed into; a click lists all of its adapter's items and the one picked becomes
// its text (and goes to the item click listener).
package com.weiwangcn.betterspinner.library.material;

import android.content.Context;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

public class MaterialBetterSpinner extends MaterialAutoCompleteTextView {

    public MaterialBetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(null);
        setFocusable(false);
        setOnClickListener(v -> showDropDown());
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // The whole list is offered whatever the current text is.
        super.performFiltering("", keyCode);
    }
}
