// Stand-in for hellocharts' column chart view (the chart library is not served here): keeps its
// column chart data and draws the y axis and, for each column, its bars side by side in their
// colours, labelled with label and value when the column asks for labels.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;

public class ColumnChartView extends BaseChartView {
    private ColumnChartData data;

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnChartData(ColumnChartData data) {
        // Null leaves the chart blank here; hellocharts puts dummy data in place of null.
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.columns.isEmpty()) return;
        float minY = 0, maxY = 0;
        for (Column column : data.columns) {
            for (SubcolumnValue v : column.values) {
                minY = Math.min(minY, v.value);
                maxY = Math.max(maxY, v.value);
            }
        }
        area(null, data.axisY, 0, data.columns.size(), minY, maxY);
        drawAxis(canvas, data.axisY, true);
        paint.setTextAlign(Paint.Align.CENTER);
        float slot = (right - left) / data.columns.size();
        for (int k = 0; k < data.columns.size(); k++) {
            Column column = data.columns.get(k);
            float width = slot * 0.6f / Math.max(1, column.values.size());
            for (int s = 0; s < column.values.size(); s++) {
                SubcolumnValue v = column.values.get(s);
                float x = left + slot * k + slot * 0.2f + width * s;
                float barTop = Math.min(py(v.value), py(0));
                paint.setColor(v.color);
                canvas.drawRect(x, barTop, x + width, Math.max(py(v.value), py(0)), paint);
                if (column.hasLabels) {
                    String label = (v.label != null ? v.label + " " : "") + format(v.value);
                    canvas.drawText(label, x + width / 2, barTop - 4 * dp, paint);
                }
            }
        }
    }
}
