// Stand-in for hellocharts' line chart view (the chart library is not served here): keeps its
// line chart data and draws the axes and each line's points joined by segments, in its colour.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

public class LineChartView extends BaseChartView {
    private LineChartData data;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null keeps null here, so onDraw draws nothing. hellocharts' setLineChartData instead
     * substitutes generated dummy data.
     */
    public void setLineChartData(LineChartData data) {
        this.data = data;
        invalidate();
    }

    /**
     * This stub only draws and has no touch handling. hellocharts chart views are interactive by
     * default, with zoom, scroll and value selection.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (Line line : data.lines) {
            for (PointValue p : line.values) {
                minX = Math.min(minX, p.x);
                maxX = Math.max(maxX, p.x);
                minY = Math.min(minY, p.y);
                maxY = Math.max(maxY, p.y);
            }
        }
        if (minX > maxX) minX = maxX = 0;
        area(data.axisX, data.axisY, minX, maxX, minY, maxY);
        drawAxis(canvas, data.axisX, false);
        drawAxis(canvas, data.axisY, true);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Line line : data.lines) {
            if (line.values.isEmpty()) continue;
            Path path = new Path();
            for (PointValue p : line.values) {
                if (path.isEmpty()) path.moveTo(px(p.x), py(p.y)); else path.lineTo(px(p.x), py(p.y));
            }
            paint.setColor(line.color);
            if (line.filled) {
                Path fill = new Path(path);
                fill.lineTo(px(line.values.get(line.values.size() - 1).x), py(Math.max(this.minY, 0)));
                fill.lineTo(px(line.values.get(0).x), py(Math.max(this.minY, 0)));
                fill.close();
                paint.setAlpha(60);
                canvas.drawPath(fill, paint);
                paint.setColor(line.color);
            }
            if (line.hasLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(line.strokeWidth * dp);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            for (PointValue p : line.values) {
                if (line.hasPoints) canvas.drawCircle(px(p.x), py(p.y), line.pointRadius * dp, paint);
                if (line.hasLabels && p.label != null) {
                    canvas.drawText(p.label, px(p.x), py(p.y) - (line.pointRadius + 3) * dp, paint);
                }
            }
        }
    }
}
