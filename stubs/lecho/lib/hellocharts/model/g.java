// Stand-in for hellocharts (the chart library is not served here): a line through point values:
// colour a(int), stroke width b(int) and point radius c(int) in dp, drawn segments a(boolean),
// drawn points b(boolean), point labels c(boolean), area filled under the line d(boolean).
package lecho.lib.hellocharts.model;

import android.graphics.Color;

import java.util.List;

public class g {
    public final List<j> values;
    public int color = Color.DKGRAY;
    public int strokeWidth = 2;
    public int pointRadius = 4;
    public boolean hasLines = true, hasPoints = true, hasLabels, filled;

    public g(List<j> values) {
        this.values = values;
    }

    public g a(int color) {
        this.color = color;
        return this;
    }

    public g b(int strokeWidthDp) {
        strokeWidth = strokeWidthDp;
        return this;
    }

    public g c(int pointRadiusDp) {
        pointRadius = pointRadiusDp;
        return this;
    }

    public g a(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public g b(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    public g c(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public g d(boolean filled) {
        this.filled = filled;
        return this;
    }
}
