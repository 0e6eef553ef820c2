// Stand-in for hellocharts' pie chart view (the chart library is not served here): keeps its pie
// chart data and draws one slice per value (negative values get none) in its colour with its label
// and value, and, when asked, a hole in the centre holding the centre text.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

public class PieChartView extends BaseChartView {
    private PieChartData data;

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null keeps null here, so onDraw draws nothing. hellocharts' setPieChartData instead
     * substitutes generated dummy data.
     */
    public void setPieChartData(PieChartData data) {
        this.data = data;
        invalidate();
    }

    /**
     * This stub only draws and has no touch handling. hellocharts chart views are interactive by
     * default, with value selection by touch.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float total = 0;
        for (SliceValue slice : data.values) total += Math.max(0, slice.value);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 4 * dp, hole = r * 0.55f;
        canvas.save();
        if (data.hasCenterCircle) {
            Path path = new Path();
            path.addCircle(cx, cy, hole, Path.Direction.CW);
            canvas.clipOutPath(path);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(text);
        for (int pass = 0; pass < 2; pass++) {
            float start = -90;
            for (SliceValue slice : data.values) {
                float sweep = total > 0 ? 360 * Math.max(0, slice.value) / total : 0;
                if (pass == 0) {
                    paint.setColor(slice.color);
                    canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), start, sweep, true, paint);
                } else if (sweep > 0 && slice.label != null) {
                    double angle = Math.toRadians(start + sweep / 2);
                    float lr = data.hasCenterCircle ? (r + hole) / 2 : r * 0.6f;
                    float x = cx + lr * (float) Math.cos(angle), y = cy + lr * (float) Math.sin(angle);
                    paint.setColor(Color.WHITE);
                    canvas.drawText(slice.label, x, y, paint);
                    canvas.drawText(format(slice.value), x, y + text, paint);
                }
                start += sweep;
            }
            if (pass == 0) canvas.restore();
        }
        if (data.hasCenterCircle && data.centerText != null) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(Math.min(text, text * hole * 1.8f / Math.max(1, paint.measureText(data.centerText))));
            canvas.drawText(data.centerText, cx, cy + paint.getTextSize() / 3, paint);
        }
    }
}
