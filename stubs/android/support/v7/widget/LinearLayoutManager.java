// Stand-in for the support library's LinearLayoutManager: it only holds the orientation that the
// RecyclerView stand-in lays its items out in.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    int orientation = VERTICAL;
    RecyclerView view;

    public LinearLayoutManager(Context context) {
    }

    /** Sets the orientation, HORIZONTAL or VERTICAL. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (view != null) {
            view.setOrientation(orientation);
        }
    }
}
