// Stand-in for materialdrawer's item click listener (the library is not served here): called with
// the row's position (-1 for a footer row), id and drawer item; true keeps the drawer open.
package com.mikepenz.materialdrawer;

import android.view.View;
import android.widget.AdapterView;

import com.mikepenz.materialdrawer.c.a.b;

public interface b_2 {
    boolean a(AdapterView<?> parent, View view, int position, long id, b drawerItem);
}
