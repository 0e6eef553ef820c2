// Stand-in for hellocharts (the chart library is not served here): column chart data, the columns
// and the y axis b(b).
package lecho.lib.hellocharts.model;

import java.util.List;

public class f {
    public final List<e> columns;
    public b axisY;

    public f(List<e> columns) {
        this.columns = columns;
    }

    public f b(b axisY) {
        this.axisY = axisY;
        return this;
    }
}
