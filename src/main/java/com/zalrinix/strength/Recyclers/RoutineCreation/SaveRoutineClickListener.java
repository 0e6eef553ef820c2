/*
 * Handles the finished button on the routine data card. It copies the name field into the routine,
 * stamps it via setNum(DateUtils.now()), then forwards the click to the listener the caller gave.
 */
package com.zalrinix.strength.Recyclers.RoutineCreation;

import android.view.View;

import com.zalrinix.strength.ui.DateUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

class SaveRoutineClickListener implements View.OnClickListener {

    final RoutineCreationAdapter adapter;
    final MaterialEditText nameField;
    final View.OnClickListener listener;

    SaveRoutineClickListener(RoutineCreationAdapter adapter, MaterialEditText nameField, View.OnClickListener listener) {
        this.adapter = adapter;
        this.nameField = nameField;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        adapter.getRoutine().setName(nameField.getText().toString());
        adapter.getRoutine().setNum(DateUtils.now());
        // Called last so the listener sees the updated routine.
        listener.onClick(v);
    }
}
