// Stand-in for hellocharts (the chart library is not served here): a pie slice: value, colour and
// label.
package lecho.lib.hellocharts.model;

import android.graphics.Color;

public class SliceValue {
    public final float value;
    public int color = Color.GRAY;
    public String label;

    public SliceValue(float value) {
        this.value = value;
    }

    public SliceValue setColor(int color) {
        this.color = color;
        return this;
    }

    public SliceValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
