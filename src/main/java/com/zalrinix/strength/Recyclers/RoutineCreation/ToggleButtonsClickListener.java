/*
 * Shows or hides a set row's delete and edit buttons when the row is tapped. Each button flips
 * between VISIBLE and GONE, and its clickability is kept in step.
 */
package com.zalrinix.strength.Recyclers.RoutineCreation;

import android.view.View;
import android.widget.ImageButton;

class ToggleButtonsClickListener implements View.OnClickListener {

    final ViewHolder holder;
    final ImageButton deleteButton;
    final ImageButton editButton;

    ToggleButtonsClickListener(ViewHolder holder, ImageButton deleteButton, ImageButton editButton) {
        this.holder = holder;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
    }

    @Override
    public void onClick(View v) {
        boolean deleteButtonVisible = deleteButton.getVisibility() == View.VISIBLE;
        boolean editButtonVisible = editButton.getVisibility() == View.VISIBLE;
        // Each button flips on its own state. Because addSet starts both hidden and unclickable,
        // they stay in step.
        deleteButton.setVisibility(deleteButtonVisible ? View.GONE : View.VISIBLE);
        deleteButton.setClickable(!deleteButtonVisible);
        editButton.setVisibility(editButtonVisible ? View.GONE : View.VISIBLE);
        editButton.setClickable(!editButtonVisible);
    }
}
