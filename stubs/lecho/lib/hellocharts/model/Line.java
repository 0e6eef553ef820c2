// Stand-in for hellocharts (the chart library is not served here): a line through point values:
// colour, stroke width and point radius in dp, drawn segments, drawn points, point labels, area
// filled under the line.
package lecho.lib.hellocharts.model;

import android.graphics.Color;

import java.util.List;

public class Line {
    public final List<PointValue> values;
    public int color = Color.DKGRAY;
    /**
     * Defaults here are 2 dp and 4 dp; hellocharts uses 3 dp and 6 dp.
     */
    public int strokeWidth = 2;
    public int pointRadius = 4;
    public boolean hasLines = true, hasPoints = true, hasLabels, filled;

    public Line(List<PointValue> values) {
        this.values = values;
    }

    public Line setColor(int color) {
        this.color = color;
        return this;
    }

    public Line setStrokeWidth(int strokeWidthDp) {
        strokeWidth = strokeWidthDp;
        return this;
    }

    public Line setPointRadius(int pointRadiusDp) {
        pointRadius = pointRadiusDp;
        return this;
    }

    public Line setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public Line setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    public Line setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public Line setFilled(boolean filled) {
        this.filled = filled;
        return this;
    }
}
