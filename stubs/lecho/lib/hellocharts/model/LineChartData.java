// Stand-in for hellocharts (the chart library is not served here): line chart data, the lines and
// the x and y axes.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class LineChartData {
    public List<Line> lines = new ArrayList<>();
    public Axis axisX, axisY;

    public LineChartData setLines(List<Line> lines) {
        this.lines = lines;
        return this;
    }

    public LineChartData setAxisXBottom(Axis axisX) {
        this.axisX = axisX;
        return this;
    }

    public LineChartData setAxisYLeft(Axis axisY) {
        this.axisY = axisY;
        return this;
    }
}
