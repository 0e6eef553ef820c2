// Stand-in for hellocharts (the chart library is not served here): line chart data, the lines and
// the x axis a(b) and y axis b(b).
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class h {
    public List<g> lines = new ArrayList<>();
    public b axisX, axisY;

    public h a(List<g> lines) {
        this.lines = lines;
        return this;
    }

    public h a(b axisX) {
        this.axisX = axisX;
        return this;
    }

    public h b(b axisY) {
        this.axisY = axisY;
        return this;
    }
}
