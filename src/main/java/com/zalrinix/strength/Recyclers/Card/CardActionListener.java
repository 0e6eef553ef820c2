/*
 * Receives clicks from a card's buttons, with the clicked view passed in.
 */
package com.zalrinix.strength.Recyclers.Card;

import android.view.View;

public interface CardActionListener {
	void onAction(View view);
}
