/*
 * Drives the routine creation list from the host's routine builder. Position 0 is the routine data
 * card, position 1 is the every-day workout under key -1, and each later position p is a day with
 * workout key p - 2. The bind methods reset a ViewHolder and fill it, and the listeners they
 * attach write back to the routine and call the notify methods to rebind cards.
 */
package com.zalrinix.strength.Recyclers.RoutineCreation;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.routines.CustomRoutineBuilder;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.AppTheme;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;

public class RoutineCreationAdapter extends DelegatingAdapter {

    /**
     * Seeds the every-day workout with id -1, the key bindEveryDay reads. getRoutine must already
     * return a builder.
     */
    public RoutineCreationAdapter(RoutineCreationHost delegate, boolean animate) {
        super(delegate, animate);
        getRoutine().addWorkout(new Exercise().setId(-1));
    }

    final CustomRoutineBuilder getRoutine() {
        return ((RoutineCreationHost)getDelegate()).getRoutine();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the routine data card, and every other card shares type 1.
        return position > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // There is one card per workout plus the routine data card, so with only the every-day
        // workout this is 2.
        return getRoutine().getWorkouts().size() + 1;
    }

    /**
     * The new id is the count before adding, less 2, which is the key bindDay computes for the new
     * card. With 2 cards the id is 0, the count becomes 3, and position 2 shows Day 1 with key 0.
     */
    public void addDay() {
        Log.d("Adding Day", String.valueOf(getItemCount() - 2));
        getRoutine().addWorkout(new Exercise().setId(getItemCount() - 2));
        // The count after the workout was added, less one, is the new last item.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * The card at this position was removed from the routine: the cards from there on move up.
     */
    public void removeItem(int position) {
        // The range runs from position to the end: with 5 items and position 3, items 3 and 4 are
        // rebound.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void notifyChanged(int position) {
        notifyItemChanged(position);
    }

    /**
     * Fills the routine data card, and the context must be an AppCompatActivity for inflation.
     * onClickListener runs after SaveRoutineClickListener has stored the name.
     */
    public void bindRoutineMetadata(final Context context, ViewHolder viewHolder, View.OnClickListener onClickListener) {
        Resources res = context.getResources();

        final String routineData = res.getString(R.string.routine_data);
        final String routineName = res.getString(R.string.routine_name);
        final String name = res.getString(R.string.name);
        final String duration = res.getString(R.string.duration);
        final String repeat = res.getString(R.string.repeat);
        final String time = res.getString(R.string.time);
        final String times = res.getString(R.string.times);

        viewHolder.reset();

        // Inflated without attaching, because setContent adds it to the container.
        View view = ((AppCompatActivity)context).getLayoutInflater().inflate(R.layout.custom_routine_metadata, viewHolder.contentContainer, false);
        final MaterialEditText routineNameBox = (MaterialEditText)view.findViewById(R.id.edittext_routine_name);
        final Button durationButton = (Button)view.findViewById(R.id.button_routine_duration);

        if (getRoutine().getName() != null) {
            routineNameBox.setText(getRoutine().getName());
        }
        routineNameBox.setHint(routineName);
        routineNameBox.setFloatingLabelText(name);

        // This uses the same wording rule as DurationPickerListener, so the button reads the same
        // after a rebind. A duration of 0 shows the plain duration label.
        if (getRoutine().getDuration() > 0) {
            String durationButtonText = repeat + " " + String.valueOf(getRoutine().getDuration()) + " ";
            durationButtonText = getRoutine().getDuration() > 1 ? durationButtonText + times.toLowerCase() : durationButtonText + time.toLowerCase();
            durationButton.setText(durationButtonText);
        } else {
            durationButton.setText(duration);
        }
        // The duration label doubles as the picker's title.
        durationButton.setOnClickListener(new DurationClickListener(this, duration, context, repeat, times, time, durationButton));

        viewHolder.setTitle(routineData);
        viewHolder.setContent(view);
        viewHolder.showFinishedButton(new SaveRoutineClickListener(this, routineNameBox, onClickListener));
    }

    public void bindEveryDay(final Context context, final ViewHolder viewHolder) {
        Resources res = context.getResources();

        final String everyDay = res.getString(R.string.every_day);
        boolean darkTheme = AppTheme.isDarkTheme(context);

        viewHolder.reset();
        viewHolder.setTitle(everyDay);
        viewHolder.showAddButton(darkTheme ? R.drawable.ic_add_white_24dp : R.drawable.ic_add_black_24dp);
        addSets(viewHolder, -1);
    }

    public void bindDay(final Context context, final ViewHolder viewHolder, int position) {
        Resources res = context.getResources();

        final String day = res.getString(R.string.day);
        boolean darkTheme = AppTheme.isDarkTheme(context);

        viewHolder.reset();
        // Position 2 is titled Day 1 and shows the sets under key 0.
        viewHolder.setTitle(day + " " + (position - 1));
        viewHolder.showAddButton(darkTheme ? R.drawable.ic_add_white_24dp : R.drawable.ic_add_black_24dp);
        addSets(viewHolder, position - 2);
    }

    private void addSets(ViewHolder viewHolder, int key) {
        HashMap<Integer, Exercise> workouts = getRoutine().getWorkouts();
        // A missing map, workout or set array leaves the card with no set rows.
        if (workouts != null && workouts.get(key) != null && workouts.get(key).getSets() != null) for (ExerciseSet set : workouts.get(key).getSets()) {
            Log.d("Adding Sets", String.valueOf(set.getIndex()));
            viewHolder.addSet(set);
        }
    }

    public int getSetCount(int key) {
        HashMap<Integer, Exercise> workouts = getRoutine().getWorkouts();
        // Returns 0 for a workout that is absent or has no sets. SetActionClickListener adds 1 to
        // this to get the next set's index.
        return (workouts.get(key) == null || workouts.get(key).getSets() == null) ? 0 : workouts.get(key).getSets().length;
    }
}
