// Stand-in for hellocharts (the chart library is not served here): pie chart data, the slices, a
// hole in the centre a(boolean) and the text written there a(String).
package lecho.lib.hellocharts.model;

import java.util.List;

public class i {
    public final List<m> values;
    public boolean hasCenterCircle;
    public String centerText;

    public i(List<m> values) {
        this.values = values;
    }

    public i a(boolean hasCenterCircle) {
        this.hasCenterCircle = hasCenterCircle;
        return this;
    }

    public i a(String centerText) {
        this.centerText = centerText;
        return this;
    }
}
