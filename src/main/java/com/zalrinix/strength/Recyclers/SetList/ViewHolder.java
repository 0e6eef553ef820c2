/*
 * Holds and fills the views of one row in a day's set list, which is either an exercise header or
 * a set. setSet must receive the set before bindHeader or bindContent, because both read it.
 * setSet returns the holder, so the calls can be chained. The constructor puts a SetClickListener
 * on the whole row. The caller decides whether to show the left icon.
 */
package com.zalrinix.strength.Recyclers.SetList;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model2.WeightUnit;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.AppTheme;

/**
 * Holds all the views for a set.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    ExerciseSet set;
    SetAdapter adapter;
    SetListener listener;

    @InjectView(R.id.textview_main_list_item_content)
    TextView listItem;

    @InjectView(R.id.textview_main_list_item_header)
    TextView header;

    @InjectView(R.id.imageview_main_list_item_drawable_left)
    ImageView leftImage;

    @InjectView(R.id.div_main_list_item_divider)
    View div;

    public ViewHolder(SetAdapter adapter, SetListener listener, View v) {
        super(v);
        this.adapter = adapter;
        this.listener = listener;
        ButterKnife.inject(this, v);
        v.setOnClickListener(new SetClickListener(this, listener));
    }

    public ViewHolder setSet(ExerciseSet set) {
        this.set = set;
        return this;
    }

    public void bindHeader() {
        com.zalrinix.model2.Exercise type = set.getType();
        String headerText = type == com.zalrinix.model2.Exercise.CUSTOM ? set.getName() : type.label;
        header.setText(headerText + "");
        header.setVisibility(View.VISIBLE);
        // The divider is made visible only for headers after position 0; for the first row its
        // visibility is left as it is.
        if (getPosition() > 0) {
            div.setVisibility(View.VISIBLE);
        }
        itemView.setClickable(false);
        itemView.setSelected(false);
    }

    public void bindContent() {
        Context ctx = adapter.getDelegate().getContext();
        final boolean metric = listener.isMetric();
        final String mult = ctx.getResources().getString(R.string.symbol_mult);

        final int drawable;
        if (AppTheme.isDarkTheme(ctx)) {
            drawable = R.drawable.ic_label_outline_white_24dp;
        } else {
            drawable = R.drawable.ic_label_outline_black_24dp;
        }
        leftImage.setImageDrawable(ResourcesCompat.getDrawable(ctx.getResources(), drawable, null));

        // A completed set shows the weight and reps done; an open set shows its base values.
        // Weights are converted from pounds when metric, and the text reads weight, the
        // symbol_mult string, then reps.
        double weight = set.isCompleted() ? set.getWeight() : set.getBaseWeight();
        weight = metric ? WeightUnit.poundsToKilograms(weight) : weight;
        listItem.setText(weight + " " + mult + " " + (set.isCompleted() ? set.getReps() : set.getBaseReps()));
        // Completed sets are struck through; only the strike bit of the paint flags changes.
        if (set.isCompleted()) {
            listItem.setPaintFlags(listItem.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            listItem.setPaintFlags(listItem.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        listItem.setVisibility(View.VISIBLE);

        itemView.setClickable(true);
        itemView.setFocusable(true);
    }

    public void showLeftImage() {
       leftImage.setVisibility(View.VISIBLE);
    }

    public void hideLeftImage() {
        leftImage.setVisibility(View.GONE);
    }

}
