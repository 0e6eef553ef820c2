package com.zalrinix.strength.Recyclers.RoutineCreation;

import android.view.View;

import com.zalrinix.strength.Activities.RoutineCreator.SetCreatorDialog;
import com.zalrinix.strength.free.R;

class AddSetClickListener implements View.OnClickListener {

    final ViewHolder holder;

    AddSetClickListener(ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Acts only on the card's action button; other views are ignored.
        switch(v.getId()) {
            case R.id.cardview_action_button:
                // Card positions are two ahead of the workout keys
                int workoutKey = holder.e() - 2;
                SetCreatorDialog dialog = new SetCreatorDialog();
                // The next set index is one past the current set count, e.g. 3 sets gives index 4.
                dialog.showDialog(holder.adapter, workoutKey, holder.adapter.getSetCount(workoutKey) + 1);
                break;
            default:
        }
    }

}
