// Stand-in for materialedittext's MaterialEditText (the library is not served here): an EditText
// that also draws a floating label above its text (once there is text) and a helper text below.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class MaterialEditText extends EditText {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence floatingLabel;
    private CharSequence helperText;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addLabelRoom(this);
    }

    public void setFloatingLabelText(CharSequence text) {
        floatingLabel = text;
        invalidate();
    }

    public void setHelperText(CharSequence text) {
        helperText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No underline is drawn, unlike materialedittext, which draws its own bottom line under
        // the text.
        drawLabels(this, canvas, paint, floatingLabel, helperText);
    }

    static void addLabelRoom(TextView view) {
        int room = (int) (view.getTextSize() * 0.7f);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + room, view.getPaddingRight(),
                view.getPaddingBottom() + room);
    }

    static void drawLabels(TextView view, Canvas canvas, Paint paint, CharSequence label, CharSequence helper) {
        paint.setTextSize(view.getTextSize() * 0.6f);
        paint.setColor(view.getCurrentHintTextColor());
        float x = view.getScrollX() + view.getPaddingLeft();
        // The label simply appears once there is text; materialedittext animates it in and shows
        // it only when a floating-label mode is set.
        if (label != null && view.length() > 0) {
            canvas.drawText(label.toString(), x, view.getScrollY() + paint.getTextSize(), paint);
        }
        if (helper != null) {
            canvas.drawText(helper.toString(), x, view.getScrollY() + view.getHeight() - paint.descent(), paint);
        }
    }
}
