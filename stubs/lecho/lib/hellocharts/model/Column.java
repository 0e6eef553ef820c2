// Stand-in for hellocharts (the chart library is not served here): a column, its bars side by side,
// labelled above each bar when it has labels.
package lecho.lib.hellocharts.model;

import java.util.List;

public class Column {
    public final List<SubcolumnValue> values;
    public boolean hasLabels;

    public Column(List<SubcolumnValue> values) {
        this.values = values;
    }

    public Column setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }
}
