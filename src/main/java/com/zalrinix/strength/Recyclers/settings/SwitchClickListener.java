/*
 * Saves a settings switch's checked state under the preference key of the item its holder shows.
 * Holder fields are read at tap time, so the write follows whichever item is bound then.
 */
package com.zalrinix.strength.Recyclers.settings;

import android.app.Activity;
import android.view.View;

import com.zalrinix.strength.util.PrefKey;

class SwitchClickListener implements View.OnClickListener {

    final SettingsViewHolder holder;

    SwitchClickListener(SettingsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // CompoundButton toggles before calling click listeners, so isChecked is already the new
        // value; apply writes to disk in the background.
        PrefKey.editPrefs((Activity)holder.adapter.getDelegate())
                .putBoolean(holder.item.getPrefKey().prefName, holder.switchView.isChecked()).apply();
    }
}
