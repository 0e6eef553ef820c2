/*
 * Forwards a tap on a schedule row to ScheduleListener.onItemClick with the row's adapter
 * position, but ignores rows of view type 1, the week headers.
 */
package com.zalrinix.strength.Recyclers.ScheduleList;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final ViewHolder holder;
    final ScheduleListener listener;

    ToggleClickListener(ViewHolder holder, ScheduleListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (holder.getItemViewType() != 1) {
            listener.onItemClick(holder.getAdapterPosition());
        }
    }
}
