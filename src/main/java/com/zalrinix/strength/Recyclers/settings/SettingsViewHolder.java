/*
 * Holder for one settings row, whose layout holds a header, two text lines, a divider and a
 * switch. The constructor finds those views once and sets a row click handler. Callers must call
 * bind before update, because update reads the stored item. update first hides everything and
 * makes the row clickable, then shows only what the item's type needs. Switch rows read their
 * state from shared preferences through the adapter's delegate. A SwitchClickListener writes later
 * taps back.
 */
package com.zalrinix.strength.Recyclers.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.zalrinix.strength.Activities.Settings.SettingItem;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.PrefKey;

public class SettingsViewHolder extends RecyclerView.ViewHolder  {

    private TextView headerText;
    private TextView primaryText;
    private TextView secondaryText;
    private View divider;
    /**
     * Package-private so SwitchClickListener can read the switch, the item and the adapter when a
     * tap comes.
     */
    SwitchCompat switchView;
    SettingItem item;
    DelegatingAdapter adapter;

    public SettingsViewHolder(DelegatingAdapter adapter, PositionListener callback, View view) {
        super(view);
        this.adapter = adapter;
        headerText = (TextView)view.findViewById(R.id.textview_settings_list_header);
        primaryText = (TextView) view.findViewById(R.id.textview_settings_list_item_text1);
        secondaryText = (TextView) view.findViewById(R.id.textview_settings_list_item_text2);
        divider = view.findViewById(R.id.div_settings_list_divider);
        switchView = (SwitchCompat) view.findViewById(R.id.switch_settings_list_item_switch);
        // The listener is created once per holder; rows that update marks not clickable never
        // trigger it.
        view.setOnClickListener(new ItemClickHandler(this, callback));
    }

    /**
     * Returns this so a caller can write bind(item).update().
     */
    public SettingsViewHolder bind(SettingItem item) {
        this.item = item;
        return this;
    }

    public void update() {
        // Holders are recycled, so without this reset views shown for a previous row type would
        // stay visible on this one.
        resetViews();
        switch (item.getType()) {
            case HEADER:
                // Header rows ignore taps, so PositionListener never receives a header position.
                itemView.setClickable(false);
                divider.setVisibility(View.VISIBLE);
                headerText.setVisibility(View.VISIBLE);
                headerText.setText(item.getTitle());
                break;
            case SWITCH:
                // The row itself ignores taps; only the switch toggles, and the switch's own
                // listener saves the value.
                itemView.setClickable(false);
                primaryText.setVisibility(View.VISIBLE);
                secondaryText.setVisibility(View.VISIBLE);
                switchView.setVisibility(View.VISIBLE);
                primaryText.setText(item.getDescription());
                secondaryText.setText(item.getValue());
                // The delegate is cast to Activity, so a delegate of any other type fails here
                // with ClassCastException.
                SharedPreferences prefs = PrefKey.getPrefs((Activity)adapter.getDelegate());
                // An unset preference shows as the app reads it: Fit off, the others on.
                switchView.setChecked(prefs.getBoolean(item.getPrefKey().prefName,
                        item.getPrefKey() != PrefKey.FIT_ENABLED));
                // Each update replaces the switch's listener, so the new one always writes through
                // this holder.
                switchView.setOnClickListener(new SwitchClickListener(this));
                break;
            case PICKER:
                // Picker rows stay clickable after resetViews, so taps reach PositionListener.
                primaryText.setVisibility(View.VISIBLE);
                secondaryText.setVisibility(View.VISIBLE);
                primaryText.setText(item.getDescription());
                secondaryText.setText(item.getValue());
                break;
            case TWO_TEXT:
                primaryText.setVisibility(View.VISIBLE);
                secondaryText.setVisibility(View.VISIBLE);
                primaryText.setText(item.getDescription());
                secondaryText.setText(item.getValue());
                break;
        }
    }

    private void resetViews() {
        itemView.setClickable(true);
        primaryText.setVisibility(View.GONE);
        secondaryText.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        headerText.setVisibility(View.GONE);
        switchView.setVisibility(View.GONE);
    }
}
