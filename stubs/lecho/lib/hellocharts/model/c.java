// Stand-in for hellocharts (the chart library is not served here): an axis value, a position on
// the axis with its label.
package lecho.lib.hellocharts.model;

public class c {
    public final float value;
    public String label;

    public c(float value) {
        this.value = value;
    }

    public c a(String label) {
        this.label = label;
        return this;
    }
}
