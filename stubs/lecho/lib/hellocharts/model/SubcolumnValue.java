// Stand-in for hellocharts (the chart library is not served here): a subcolumn value (one bar of a
// column): value, colour and label.
package lecho.lib.hellocharts.model;

public class SubcolumnValue {
    public final float value;
    public final int color;
    public String label;

    public SubcolumnValue(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public SubcolumnValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
