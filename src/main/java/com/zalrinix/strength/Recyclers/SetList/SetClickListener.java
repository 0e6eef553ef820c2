/*
 * Reports a tap on any set-list row, header or set, to SetListener.onItemClick with the row's
 * adapter position.
 */
package com.zalrinix.strength.Recyclers.SetList;

import android.view.View;

class SetClickListener implements View.OnClickListener {
    final ViewHolder holder;
    final SetListener listener;

    SetClickListener(ViewHolder holder, SetListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(holder.getAdapterPosition());
    }
}
