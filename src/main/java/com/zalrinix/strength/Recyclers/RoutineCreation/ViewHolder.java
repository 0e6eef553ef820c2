/*
 * Holds one card of the routine creation list: a title, a content container for inflated rows, and
 * an action button shown as either the add-set or the finished button. Each bind in
 * RoutineCreationAdapter calls reset first and then fills the card, so a recycled holder drops the
 * rows and button of its last use.
 */
package com.zalrinix.strength.Recyclers.RoutineCreation;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalrinix.model.ExerciseSet;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.AppTheme;

public class ViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.cardview_title_text)
    TextView title;

    @InjectView(R.id.cardview_content_linearlayout)
    LinearLayout contentContainer;

    @InjectView(R.id.cardview_action_button)
    Button button;

    /**
     * Supplies the delegate's context and gives SetActionClickListener access to the routine and
     * set counts.
     */
    RoutineCreationAdapter adapter;

    public ViewHolder(DelegatingAdapter adapter, View itemView) {
        super(itemView);
        // Fails unless the adapter is a RoutineCreationAdapter.
        this.adapter = (RoutineCreationAdapter)adapter;
        // Views must be injected before reset, which uses the button and container.
        ButterKnife.inject(this, itemView);
        reset();
        itemView.setOnLongClickListener(new ItemLongClickListener(this, adapter));
    }

    public void reset() {
        button.setVisibility(View.GONE);
        contentContainer.removeAllViews();
        contentContainer.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setContent(View content) {
        contentContainer.setVisibility(View.VISIBLE);
        // Rows are appended, so callers reset first to avoid duplicates.
        contentContainer.addView(content);
    }

    public void showAddButton(int resource) {
        String buttonText = adapter.getDelegate().getContext().getResources().getString(R.string.add_set);
        Drawable icon = ResourcesCompat.getDrawable(adapter.getDelegate().getContext().getResources(), resource, null);
        button.setText(buttonText);
        button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // A listener with no set opens the set creator for this card's workout.
        button.setOnClickListener(new SetActionClickListener(this, null));
        button.setVisibility(View.VISIBLE);
    }

    public void showFinishedButton(View.OnClickListener onClickListener) {
        String buttonText = adapter.getDelegate().getContext().getResources().getString(R.string.finished);
        button.setText(buttonText);
        // Clears the add icon a recycled card may still carry.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        button.setOnClickListener(onClickListener);
        button.setVisibility(View.VISIBLE);
    }

    public void addSet(ExerciseSet set) {
        boolean darkTheme = AppTheme.isDarkTheme(adapter.getDelegate().getContext());

        // A null set adds nothing.
        if (set != null) {
            String name = set.getName();
            String index = String.valueOf(set.getIndex());
            String weight = String.valueOf(set.getBaseWeight());
            String reps = String.valueOf(set.getBaseReps());
            // The delegate's context must be an Activity to inflate the row.
            View view = ((Activity) adapter.getDelegate().getContext()).getLayoutInflater().inflate(R.layout.custom_list_item_routine_creator_set, contentContainer, false);
            TextView setInfo = (TextView)view.findViewById(R.id.textview_list_item_routine_creator_content);
            // The row reads index, name, weight and reps: index 2, weight 100 and reps 5 give "2
            // <name> 100 x 5".
            setInfo.setText(index + " " + name + " " + weight + " x " + reps);
            setInfo.setVisibility(View.VISIBLE);
            ImageButton deleteButton = (ImageButton)view.findViewById(R.id.button_list_item_routine_creator_action_delete);
            deleteButton.setImageResource(darkTheme ? R.drawable.ic_cancel_white_24dp : R.drawable.ic_cancel_black_24dp);
            // Delete and edit each get a listener holding this set. Both start hidden and
            // unclickable until the row is tapped.
            deleteButton.setOnClickListener(new SetActionClickListener(this, set));
            deleteButton.setVisibility(View.GONE);
            deleteButton.setClickable(false);
            ImageButton editButton = (ImageButton)view.findViewById(R.id.button_list_item_routine_creator_action_edit);
            editButton.setImageResource(darkTheme ? R.drawable.ic_edit_white_24dp : R.drawable.ic_edit_black_24dp);
            editButton.setOnClickListener(new SetActionClickListener(this, set));
            editButton.setVisibility(View.GONE);
            editButton.setClickable(false);
            // Tapping the row toggles both buttons through ToggleButtonsClickListener.
            view.setOnClickListener(new ToggleButtonsClickListener(this, deleteButton, editButton));
            setContent(view);
        }
    }


}
