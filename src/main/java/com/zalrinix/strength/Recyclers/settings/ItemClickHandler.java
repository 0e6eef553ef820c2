/*
 * Row click listener that forwards the holder's position, read at click time, to a
 * PositionListener.
 */
package com.zalrinix.strength.Recyclers.settings;

import android.view.View;

class ItemClickHandler implements View.OnClickListener {

    final SettingsViewHolder holder;
    final PositionListener callback;

    ItemClickHandler(SettingsViewHolder holder, PositionListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Reading the position here rather than at creation keeps it right after the holder is
        // recycled for another row.
        callback.onItemClick(holder.getPosition());
    }
}
