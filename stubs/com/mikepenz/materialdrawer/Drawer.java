// Stand-in for materialdrawer's drawer (the library is not served here): a panel over the
// activity's content with the rows in a list and the footer rows below it. The toolbar's
// navigation button or openDrawer() opens it; a row click goes to the listener (footer rows with position
// -1 and their identifier as id) and closes the drawer unless the listener returns true. Build it
// after setContentView.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Drawer {
    private final FrameLayout overlay;
    private final OnDrawerItemClickListener listener;

    /**
     * No DrawerLayout is used, so unlike materialdrawer the panel cannot be swiped in from the
     * screen edge, and it opens and closes at once without animation.
     */
    private Drawer(Builder builder) {
        Activity activity = builder.activity;
        listener = builder.listener;
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(v -> closeDrawer());

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        TypedArray a = activity.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        panel.setBackgroundColor(a.getColor(0, Color.WHITE));
        a.recycle();

        List<CharSequence> names = new ArrayList<>();
        for (PrimaryDrawerItem item : builder.items) names.add(item.getName());
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_activated_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                click(parent, view, position, id, builder.items.get(position)));
        panel.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        for (PrimaryDrawerItem item : builder.footerItems) {
            TextView row = (TextView) LayoutInflater.from(activity)
                    .inflate(android.R.layout.simple_list_item_1, panel, false);
            row.setText(item.getName());
            row.setOnClickListener(v -> click(null, v, -1, item.getIdentifier(), item));
            panel.addView(row);
        }
        int width = (int) (280 * activity.getResources().getDisplayMetrics().density);
        overlay.addView(panel, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the navigation click is set here; materialdrawer by default also adds a drawer
        // toggle that puts its menu icon on the toolbar, so with this stub the toolbar keeps
        // whatever navigation icon it already had.
        if (builder.toolbar != null) builder.toolbar.setNavigationOnClickListener(v -> openDrawer());
    }

    private void click(AdapterView<?> parent, View view, int position, long id, PrimaryDrawerItem item) {
        if (listener == null || !listener.onItemClick(parent, view, position, id, item)) closeDrawer();
    }

    /** Opens the drawer. */
    public void openDrawer() {
        overlay.setVisibility(View.VISIBLE);
        overlay.bringToFront();
    }

    public void closeDrawer() {
        overlay.setVisibility(View.GONE);
    }

    public static class Builder {
        final Activity activity;
        Toolbar toolbar;
        final List<PrimaryDrawerItem> items = new ArrayList<>();
        final List<PrimaryDrawerItem> footerItems = new ArrayList<>();
        OnDrawerItemClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder withToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
            return this;
        }

        public Builder addItems(PrimaryDrawerItem... items) {
            this.items.addAll(Arrays.asList(items));
            return this;
        }

        public Builder addFooterItems(PrimaryDrawerItem... items) {
            footerItems.addAll(Arrays.asList(items));
            return this;
        }

        public Builder withOnItemClickListener(OnDrawerItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Drawer build() {
            return new Drawer(this);
        }
    }

    /** The item click listener: called with the row's position (-1 for a footer row), id and drawer item; true keeps the drawer open. */
    public interface OnDrawerItemClickListener {
        boolean onItemClick(AdapterView<?> parent, View view, int position, long id, PrimaryDrawerItem drawerItem);
    }
}
