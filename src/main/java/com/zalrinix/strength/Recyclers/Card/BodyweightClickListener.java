/*
 * Forwards bodyweight-button clicks, with the clicked view, to the same CardActionListener as the
 * action button.
 */
package com.zalrinix.strength.Recyclers.Card;

import android.view.View;

class BodyweightClickListener implements View.OnClickListener {

	final ViewHolder holder;

	BodyweightClickListener(ViewHolder holder) {

		this.holder = holder;
	}

	@Override
	public void onClick(View view) {

		holder.listener.onAction(view);
	}
}
