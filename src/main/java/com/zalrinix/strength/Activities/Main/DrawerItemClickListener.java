package com.zalrinix.strength.Activities.Main;

import android.view.View;
import android.widget.AdapterView;

import com.mikepenz.materialdrawer.b_2;

/**
 * Opens the section, routine action or footer screen of the clicked drawer row.
 */
class DrawerItemClickListener implements b_2 {

    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(AdapterView adapterView, View view, int position, long id,
            com.mikepenz.materialdrawer.c.a.b drawerItem) {
        boolean consumed = false;

        // A non-negative position means a regular drawer row; the footer items reach here with a
        // negative position and are told apart by their identifier.
        if (position >= 0) {
            activity.selectDrawerItem(position);
        } else {
            if (drawerItem.q() == 302) {
                activity.openSettings();
            } else if (drawerItem.q() == 303) {
                activity.openHelp();
            } else {
                // Any other identifier is reported as consumed, so the drawer handles nothing
                // further for it.
                consumed = true;
            }
        }

        return consumed;
    }
}
