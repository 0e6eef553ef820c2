// Stand-in for hellocharts (the chart library is not served here): a pie slice: value, colour and
// label.
package lecho.lib.hellocharts.model;

import android.graphics.Color;

public class m {
    public final float value;
    public int color = Color.GRAY;
    public String label;

    public m(float value) {
        this.value = value;
    }

    public m a(int color) {
        this.color = color;
        return this;
    }

    public m a(String label) {
        this.label = label;
        return this;
    }
}
