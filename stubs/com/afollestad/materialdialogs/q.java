// Stand-in for material-dialogs' single-choice list callback (the library is not served here):
// called with the chosen position; returning true accepts it and closes the dialog.
package com.afollestad.materialdialogs;

import android.view.View;

public interface q {
    boolean a(MaterialDialog dialog, View itemView, int position, CharSequence text);
}
