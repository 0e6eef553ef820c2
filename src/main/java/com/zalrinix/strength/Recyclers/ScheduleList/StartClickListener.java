package com.zalrinix.strength.Recyclers.ScheduleList;

import android.view.View;

/**
 * Click handler for a day's start button.
 */
class StartClickListener implements View.OnClickListener {
    final ViewHolder holder;

    StartClickListener(ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Reports this row's position to the holder's listener.
        holder.listener.onStartClick(holder.getAdapterPosition());
    }
}
