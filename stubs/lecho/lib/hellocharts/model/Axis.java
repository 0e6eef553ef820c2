// Stand-in for hellocharts (the chart library is not served here): a chart axis: its values (none
// given: evenly spaced values are generated), name, text colour, line colour, value labels, axis
// line and grid lines.
package lecho.lib.hellocharts.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Axis {
    public final List<AxisValue> values;
    public String name;
    public int textColor = Color.GRAY, lineColor = Color.LTGRAY;
    public boolean hasLabels = true, hasSeparationLine = true, hasLines;

    public Axis() {
        this(new ArrayList<AxisValue>());
    }

    public Axis(List<AxisValue> values) {
        this.values = values;
    }

    public Axis setName(String name) {
        this.name = name;
        return this;
    }

    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public Axis setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public Axis setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public Axis setHasSeparationLine(boolean hasSeparationLine) {
        this.hasSeparationLine = hasSeparationLine;
        return this;
    }

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }
}
