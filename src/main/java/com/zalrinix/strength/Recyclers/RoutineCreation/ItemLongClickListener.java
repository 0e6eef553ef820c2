/*
 * A card's long press is consumed only when the list delegate reports the card's current adapter
 * position as enabled. Returning false leaves the long press unhandled.
 */
package com.zalrinix.strength.Recyclers.RoutineCreation;

import android.view.View;

import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;

class ItemLongClickListener implements View.OnLongClickListener {

    final ViewHolder holder;
    final DelegatingAdapter adapter;

    ItemLongClickListener(ViewHolder holder, DelegatingAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.getDelegate().isEnabled(holder.getAdapterPosition());
    }
}
