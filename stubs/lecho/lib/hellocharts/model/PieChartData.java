// Stand-in for hellocharts (the chart library is not served here): pie chart data, the slices, a
// hole in the centre and the text written there.
package lecho.lib.hellocharts.model;

import java.util.List;

public class PieChartData {
    public final List<SliceValue> values;
    public boolean hasCenterCircle;
    public String centerText;

    public PieChartData(List<SliceValue> values) {
        this.values = values;
    }

    public PieChartData setHasCenterCircle(boolean hasCenterCircle) {
        this.hasCenterCircle = hasCenterCircle;
        return this;
    }

    public PieChartData setCenterText1(String centerText) {
        this.centerText = centerText;
        return this;
    }
}
