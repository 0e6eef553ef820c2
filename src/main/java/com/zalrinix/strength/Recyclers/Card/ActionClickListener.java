/*
 * Forwards card action-button clicks, with the clicked view, to the holder's CardActionListener.
 */
package com.zalrinix.strength.Recyclers.Card;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final ViewHolder holder;

	ActionClickListener(ViewHolder holder) {

		this.holder = holder;
	}

	@Override
	public void onClick(View view) {

		holder.listener.onAction(view);
	}
}
