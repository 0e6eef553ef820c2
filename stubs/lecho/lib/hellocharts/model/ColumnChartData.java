// Stand-in for hellocharts (the chart library is not served here): column chart data, the columns
// and the y axis.
package lecho.lib.hellocharts.model;

import java.util.List;

public class ColumnChartData {
    public final List<Column> columns;
    public Axis axisY;

    public ColumnChartData(List<Column> columns) {
        this.columns = columns;
    }

    public ColumnChartData setAxisYLeft(Axis axisY) {
        this.axisY = axisY;
        return this;
    }
}
