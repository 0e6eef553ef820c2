// Stand-in for materialedittext's MaterialAutoCompleteTextView (the library is not served here): an
// AutoCompleteTextView that draws a floating label above its text once there is text.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class MaterialAutoCompleteTextView extends AutoCompleteTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence floatingLabel;

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MaterialEditText.addLabelRoom(this);
    }

    public void setFloatingLabelText(CharSequence text) {
        floatingLabel = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MaterialEditText.drawLabels(this, canvas, paint, floatingLabel, null);
    }
}
