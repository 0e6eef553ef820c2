// Stand-in for the support library's ResourcesCompat: the framework call does the work.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourcesCompat {

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        // Needs API 21, unlike the library's.
        return res.getDrawable(id, theme);
    }
}
