// Stand-in for hellocharts (the chart library is not served here): a point value (x, y) with an
// optional label.
package lecho.lib.hellocharts.model;

public class PointValue {
    public final float x, y;
    public String label;

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public PointValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
