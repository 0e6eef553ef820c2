// Stand-in for hellocharts (the chart library is not served here): a chart axis: its values (none
// given: evenly spaced values are generated), name a(String), text colour a(int), line colour
// b(int), value labels a(boolean), axis line b(boolean), grid lines c(boolean).
package lecho.lib.hellocharts.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class b {
    public final List<c> values;
    public String name;
    public int textColor = Color.GRAY, lineColor = Color.LTGRAY;
    public boolean hasLabels = true, hasSeparationLine = true, hasLines;

    public b() {
        this(new ArrayList<c>());
    }

    public b(List<c> values) {
        this.values = values;
    }

    public b a(String name) {
        this.name = name;
        return this;
    }

    public b a(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public b b(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public b a(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public b b(boolean hasSeparationLine) {
        this.hasSeparationLine = hasSeparationLine;
        return this;
    }

    public b c(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }
}
