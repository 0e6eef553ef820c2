// Stand-in for hellocharts (the chart library is not served here): an axis value, a position on
// the axis with its label.
package lecho.lib.hellocharts.model;

public class AxisValue {
    public final float value;
    public String label;

    public AxisValue(float value) {
        this.value = value;
    }

    public AxisValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
