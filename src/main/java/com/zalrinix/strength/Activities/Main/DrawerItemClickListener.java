/*
 * Routes drawer clicks to MainActivity. A row at a non-negative position selects the drawer item
 * at that index, while a row at a negative position is told apart by its identifier: 302 opens
 * settings and 303 opens help.
 */
package com.zalrinix.strength.Activities.Main;

import android.view.View;
import android.widget.AdapterView;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

/**
 * Opens the section, routine action or footer screen of the clicked drawer row.
 */
class DrawerItemClickListener implements Drawer.OnDrawerItemClickListener {

    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(AdapterView adapterView, View view, int position, long id,
            PrimaryDrawerItem drawerItem) {
        boolean consumed = false;

        if (position >= 0) {
            activity.selectDrawerItem(position);
        } else {
            if (drawerItem.getIdentifier() == 302) {
                activity.openSettings();
            } else if (drawerItem.getIdentifier() == 303) {
                activity.openHelp();
            } else {
                // Any other negative-position row is reported as consumed, so the method returns
                // true only here; each handled click returns false.
                consumed = true;
            }
        }

        return consumed;
    }
}
