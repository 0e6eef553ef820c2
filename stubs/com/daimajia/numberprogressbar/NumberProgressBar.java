// Stand-in for a number progress bar library (not served here): a horizontal bar filled up to the
// progress (0-100) in the reached colour, the percentage written after the filled part, the rest
// of the bar in grey.
package com.daimajia.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int reachedColor = Color.DKGRAY;
    private int textColor = Color.DKGRAY;
    private float textSize = 24;

    /**
     * There is no AttributeSet constructor, so unlike the library this stub can't be inflated from
     * layout XML.
     */
    public NumberProgressBar(Context context) {
        super(context);
    }

    public void setReachedBarColor(int color) {
        reachedColor = color;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setProgressTextSize(float size) {
        textSize = size;
        requestLayout();
    }

    public void setProgress(int progress) {
        // Clamped to 0-100 here, while the library ignores a value outside 0 to its max.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (textSize * 1.5f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        paint.setTextSize(textSize);
        paint.setStrokeWidth(textSize / 5);
        float gap = textSize / 4, textWidth = paint.measureText(text), y = getHeight() / 2f;
        float reachedEnd = (getWidth() - textWidth - 2 * gap) * progress / 100f;
        paint.setColor(reachedColor);
        canvas.drawLine(0, y, reachedEnd, y, paint);
        paint.setColor(textColor);
        canvas.drawText(text, reachedEnd + gap, y - (paint.ascent() + paint.descent()) / 2, paint);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(reachedEnd + textWidth + 2 * gap, y, getWidth(), y, paint);
    }
}
