/*
 * Holds and fills the views of one schedule row, which is either a week header or a day. The
 * caller passes the day to setDay and then calls bindHeader, bindCollapsed or bindContent. Each of
 * these reads that day, so setDay has to come first. Taps on the whole row go to
 * ToggleClickListener; taps on the start button go to StartClickListener. Both report the adapter
 * position to the listener.
 */
package com.zalrinix.strength.Recyclers.ScheduleList;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model2.WeightUnit;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.AppTheme;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used only to reach the delegate's Context, which supplies resources and the theme check.
     */
    private final ScheduleAdapter adapter;
    /**
     * Package-private so that StartClickListener can read it.
     */
    final ScheduleListener listener;

    @InjectView(R.id.textview_main_list_item_content) TextView listItem;
    @InjectView(R.id.textview_main_list_item_header) TextView header;
    @InjectView(R.id.circleimageview_main_list_item_circle_icon) CircleImageView listIcon;
    @InjectView(R.id.textview_main_list_item_circle_icon_text) TextView listIconText;
    @InjectView(R.id.textview_main_list_item_content_expanded) TextView listItemExpandedContent;
    @InjectView(R.id.div_main_list_item_divider) View div;
    @InjectView(R.id.button_main_list_item_right_action) ImageButton startButton;

    private Exercise day;

    public ViewHolder(ScheduleAdapter adapter, ScheduleListener listener, View v) {
        super(v);
        this.adapter = adapter;
        this.listener = listener;
        ButterKnife.inject(this, v);

        v.setOnClickListener(new ToggleClickListener(this, listener));
    }

    public void setDay(Exercise day) {
        this.day = day;
    }

    public void bindHeader() {
        // The week is zero-based, so week 0 shows as "Week 1".
        header.setText("Week " + (day.getWeek() + 1));
        header.setVisibility(View.VISIBLE);
        div.setVisibility(View.VISIBLE);
        // Header rows are neither clickable nor focusable; bindCollapsed turns both back on.
        itemView.setClickable(false);
        itemView.setFocusable(false);
    }

    public void updateStrikeThrough() {
        // Sets or clears only the strike-through bit and keeps the text's other paint flags.
        if (day.isDone()) {
            listItem.setPaintFlags(listItem.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            listItem.setPaintFlags(listItem.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    public void bindContent() {
        Context ctx = adapter.getDelegate().getContext();
        final boolean metric = listener.isMetric();

        // The day is zero-based, so day 0 shows as "Day 1".
        listItem.setText("Day " + (day.getDay() + 1));
        // The addition runs before the string concatenation, so day index 2 shows "3", not "21".
        listIconText.setText(day.getDay() + 1 + "");

        StringBuilder reps = new StringBuilder();
        for (ExerciseSet set : day.getSets()) {
            // A completed set shows the weight and reps actually done; an open set shows its
            // planned base values. Weights are in pounds unless metric converts them.
            double weight = set.isCompleted() ? set.getWeight() : set.getBaseWeight();
            if (metric) {
                weight = WeightUnit.poundsToKilograms(weight);
            }
            com.zalrinix.model2.Exercise type = set.getType();
            // A custom set is labelled by its name and any other set by its type's label, giving
            // one line per set such as "label 100.0 x 5".
            reps.append(type == com.zalrinix.model2.Exercise.CUSTOM ? set.getName() : type.label).append(" ").append(weight).append(" x ").append(set.isCompleted() ? set.getReps() : set.getBaseReps());
            reps.append("\n");
        }

        listItemExpandedContent.setText(reps.toString());

        listItem.setVisibility(View.VISIBLE);
        listIconText.setVisibility(View.VISIBLE);
        listIcon.setVisibility(View.VISIBLE);
        listItemExpandedContent.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);

        final int drawable;
        if (AppTheme.isDarkTheme(ctx)) {
            drawable = R.drawable.ic_play_arrow_white_36dp;
        } else {
            drawable = R.drawable.ic_play_arrow_black_36dp;
        }
        startButton.setImageDrawable(ResourcesCompat.getDrawable(ctx.getResources(), drawable, null));

        startButton.setOnClickListener(new StartClickListener(this));
    }

    public void bindCollapsed() {
        // Only counts above one get the plural: day index 2 with 3 sets reads "Day 3  (3 sets)",
        // and with 1 set reads "Day 3  (1 set)".
        listItem.setText("Day " + (day.getDay() + 1) + "  (" + day.getSets().length + ((day.getSets().length > 1) ? " sets)" : " set)"));
        listIconText.setText(day.getDay() + 1 + "");

        listItem.setVisibility(View.VISIBLE);
        listIconText.setVisibility(View.VISIBLE);
        listIcon.setVisibility(View.VISIBLE);
        // GONE, rather than INVISIBLE, means the collapsed row reserves no space for the set list
        // or the button.
        listItemExpandedContent.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);

        itemView.setClickable(true);
        itemView.setFocusable(true);
    }
}
