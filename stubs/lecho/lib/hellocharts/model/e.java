// Stand-in for hellocharts (the chart library is not served here): a column, its bars side by side,
// labelled above each bar when a(true).
package lecho.lib.hellocharts.model;

import java.util.List;

public class e {
    public final List<n> values;
    public boolean hasLabels;

    public e(List<n> values) {
        this.values = values;
    }

    public e a(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }
}
