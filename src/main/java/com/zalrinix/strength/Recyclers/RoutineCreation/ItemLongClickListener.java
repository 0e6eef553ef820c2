package com.zalrinix.strength.Recyclers.RoutineCreation;

import android.view.View;

import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;

/**
 * Long-press is consumed only when the host reports this item's position as enabled.
 */
class ItemLongClickListener implements View.OnLongClickListener {

    final ViewHolder holder;
    final DelegatingAdapter host;

    ItemLongClickListener(ViewHolder holder, DelegatingAdapter host) {
        this.holder = holder;
        this.host = host;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true stops the click; false lets the long-press fall through.
        return host.getDelegate().isEnabled(holder.e());
    }
}
