// Stand-in for circlebutton's CircleButton (the library is not served here): a clickable ImageView
// drawn on a filled circle in its background colour (the theme's accent colour when it has none).
package at.markushi.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleButton extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cb_color attribute is ignored here; the library takes its colour from that
        // attribute.
        if (getBackground() instanceof ColorDrawable) {
            // The background colour fills the circle instead of the whole square.
            paint.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(null);
        } else {
            TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
            paint.setColor(a.getColor(0, Color.GRAY));
            a.recycle();
        }
        setScaleType(ScaleType.CENTER);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        super.onDraw(canvas);
    }
}
