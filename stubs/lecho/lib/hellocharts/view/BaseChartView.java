// Stand-in part of hellocharts (the chart library is not served here): what the chart views
// share, the default height, the plotting area, the value-to-pixel mapping and the axes.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;

import java.util.ArrayList;
import java.util.List;

abstract class BaseChartView extends View {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float dp, text;
    float minX, maxX, minY, maxY, left, top, right, bottom;

    BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        text = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (200 * dp), heightMeasureSpec));
    }

    static String format(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }

    /** Lays out the plotting area around the axes and maps the value ranges onto it. */
    void area(Axis axisX, Axis axisY, float minX, float maxX, float minY, float maxY) {
        left = getPaddingLeft() + (axisY != null && axisY.hasLabels ? text * 3 : text);
        top = getPaddingTop() + text * 1.5f;
        right = getWidth() - getPaddingRight() - text;
        bottom = getHeight() - getPaddingBottom() - (axisX != null ? text * 2.5f : text);
        this.minX = minX;
        this.maxX = maxX > minX ? maxX : minX + 1;
        this.minY = minY;
        this.maxY = maxY > minY ? maxY + (maxY - minY) * 0.15f : minY + 1;
        paint.setTextSize(text);
        paint.setStrokeWidth(dp);
        paint.setStyle(Paint.Style.FILL);
    }

    float px(float x) {
        return left + (x - minX) / (maxX - minX) * (right - left);
    }

    float py(float y) {
        return bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    void drawAxis(Canvas canvas, Axis axis, boolean vertical) {
        if (axis == null) return;
        List<AxisValue> values = axis.values;
        // An x axis without values gets none generated here, unlike hellocharts, which generates
        // them.
        if (values.isEmpty() && vertical) {
            values = new ArrayList<>();
            for (int k = 0; k <= 4; k++) {
                float v = minY + (maxY - minY) * k / 4;
                values.add(new AxisValue(v).setLabel(format(v)));
            }
        }
        paint.setTextAlign(vertical ? Paint.Align.RIGHT : Paint.Align.CENTER);
        for (AxisValue v : values) {
            float p = vertical ? py(v.value) : px(v.value);
            if (vertical ? p < top - 1 || p > bottom + 1 : p < left - 1 || p > right + 1) continue;
            paint.setColor(axis.lineColor);
            if (axis.hasLines && vertical) canvas.drawLine(left, p, right, p, paint);
            if (axis.hasLines && !vertical) canvas.drawLine(p, top, p, bottom, paint);
            paint.setColor(axis.textColor);
            if (axis.hasLabels && v.label != null) {
                if (vertical) canvas.drawText(v.label, left - 4 * dp, p + text / 3, paint);
                else canvas.drawText(v.label, p, bottom + text * 1.2f, paint);
            }
        }
        paint.setTextAlign(vertical ? Paint.Align.LEFT : Paint.Align.CENTER);
        if (axis.name != null) {
            if (vertical) canvas.drawText(axis.name, left, top - text / 2, paint);
            else canvas.drawText(axis.name, (left + right) / 2, bottom + text * 2.3f, paint);
        }
        paint.setColor(axis.lineColor);
        if (axis.hasSeparationLine && vertical) canvas.drawLine(left, top, left, bottom, paint);
        if (axis.hasSeparationLine && !vertical) canvas.drawLine(left, bottom, right, bottom, paint);
    }
}
