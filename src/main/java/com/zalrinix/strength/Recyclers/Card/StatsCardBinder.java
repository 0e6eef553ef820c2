package com.zalrinix.strength.Recyclers.Card;

import android.content.Context;
import android.widget.TextView;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.WeightUnit;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.Recyclers.fit.FitReader;
import com.zalrinix.strength.Recyclers.fit.FitSource;
import com.zalrinix.strength.fitness.FitnessHelper;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.ui.DateUtils;
import com.zalrinix.strength.util.AppTheme;
import com.zalrinix.strength.util.PrefKey;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.SessionReadResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.model.b;
import lecho.lib.hellocharts.model.c;
import lecho.lib.hellocharts.model.e;
import lecho.lib.hellocharts.model.f;
import lecho.lib.hellocharts.model.g;
import lecho.lib.hellocharts.model.h;
import lecho.lib.hellocharts.model.i;
import lecho.lib.hellocharts.model.j;
import lecho.lib.hellocharts.model.m;
import lecho.lib.hellocharts.model.n;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Card Binder to handle Cards
 */
public class StatsCardBinder extends DelegatingAdapter {
	/**
	 * The card count is set by the owner through setItemCount. It is not derived from the data.
	 */
	private int itemCount;

	public StatsCardBinder(

		FitSource fitSource, boolean animate) {

		super(
			fitSource, animate);
	}

	/**
	 * Set the number of cards.
	 *
	 * @param itemCount number of cards
	 */
	public void setItemCount(int itemCount) {

		this.itemCount = itemCount;
	}

	/**
	 * @return the number of cards, as set through setItemCount
	 */
	@Override
	public int getItemCount() {
		return itemCount;
	}

	@Override
	public int getItemViewType(int position) {

		return -1;
	}



	/**
	 * Fills the progress card. It adds nothing when the source has no workout.
	 */
	public void bindProgress(
		Context context,
		FitSource fitSource,
		ViewHolder holder) {

		Workout workout = fitSource.getWorkout();

		if (workout != null) {

			holder.setTitle(workout.getName());

			// Initialize TextView
			TextView progressText = new TextView(context);
			progressText.setText("Progress:\n");
			progressText.setTextSize(16);
			holder.addContent(progressText);

			// Progress bar
			com.a.a.a_2 progressBar = new com.a.a.a_2(context);
			progressBar.setReachedBarColor(
				AppTheme.getPrimaryColor(context));
			progressBar.setProgressTextColor(
				AppTheme.getAccentColor(context));
			progressBar.setProgressTextSize(32);

			float progress = workout.getProgress();
			// Progress is a fraction scaled to a percent. For example, 0.42 becomes 42.
			progressBar.setProgress((int) (100 * progress));

			holder.addContent(progressBar);

			Exercise lastCompleted = workout.getLastCompletedExercise();

			// With nothing completed, week 0 is shown.
			int weekNumber = lastCompleted != null ? lastCompleted.getWeek() : 0;
			Exercise[] week = workout.getExercisesByWeek(weekNumber);

			int completed = 0;
			for (Exercise e : week) {
				if (e.isDone()) completed++;
			}

			TextView weekText = new TextView(context);
			weekText.setText(
				"\nWorkouts this week: " + week.length +
				"  (" + completed + " completed)");
			weekText.setTextSize(16);
			holder.addContent(weekText);

			TextView lastWorkoutText = new TextView(context);
			// Week and day are zero-based. Week 2 with day 0 displays "Week 3, Day 1".
			lastWorkoutText.setText(lastCompleted != null ?
							  "Last workout: " +
							  "Week " + (lastCompleted.getWeek() + 1) +
							  ", Day " + (lastCompleted.getDay() + 1)
							  :
							  "No workouts completed.");

			lastWorkoutText.setTextSize(16);
			holder.addContent(lastWorkoutText);
		}
	}

	/**
	 * Shows the next day and its distinct exercise names. The start button appears only if a next
	 * day exists.
	 */
	public void bindNextWorkout(
		Context context,
		FitSource fitSource,
		ViewHolder holder) {

		Workout workout = fitSource.getWorkout();

		if (workout != null) {
			holder.setTitle("Next Workout");


			Exercise nextExercise = workout.getNextExercise();

			TextView workoutTitle = new TextView(context);
			workoutTitle.setText(
				nextExercise != null ?
				"Next Workout: " +
				"Week " + (nextExercise.getWeek() + 1) +
				", Day " + (nextExercise.getDay() + 1) + "."
									 :
				"All workouts completed.");
			workoutTitle.setTextSize(16);
			holder.addContent(workoutTitle);


			if (nextExercise != null) {
				TextView content = new TextView(context);
				content.setText("Exercises:");
				content.setTextSize(16);
				holder.addContent(content);

				ArrayList<String> sets = new ArrayList<String>();
				for (ExerciseSet exerciseSet : nextExercise.getSets()) {

					// Custom sets use their own name. Other sets use the type label.
					String setName = exerciseSet.getType() == com.zalrinix.model2.Exercise.CUSTOM ?
							exerciseSet.getName() : exerciseSet.getType().label;

					// Duplicates are skipped, so an exercise that repeats across sets is listed
					// once, in first-seen order.
					if (!sets.contains(setName)) {
						sets.add(setName);
					}
				}

				for (String setName : sets.toArray(new String[sets.size()])) {
					TextView setView = new TextView(context);
					setView.setText("\u2022 " + setName);
					setView.setTextSize(16);
					holder.addContent(setView);
				}

				holder.setActionButton("Start Workout");
			}
		}
	}

	/**
	 * Plots session minutes for the last seven days, oldest first. A loading message shows while
	 * the session data is null.
	 */
	public void bindWeeklyChart(
		Context context,
		FitReader fitReader,
		ViewHolder holder) {

		String workoutTime =
			context.getResources().getString(R.string.workout_time_this_week);
		String minutesLabel =
			context.getResources().getString(R.string.minutes);
		String loadMessage =
			context.getResources().getString(R.string.loading_data_exists);

		holder.setTitle(workoutTime);

		SessionReadResult sessionResult = fitReader.getSessionResult();

		if (sessionResult != null) {

			LineChartView chartView = holder.getLineChartView();
			List<j> values = new ArrayList<j>();
			List<c> axisValues = new ArrayList<c>();

			// i counts days back, from 6 to 0. Position 7 - i runs from 1 to 7, so today sits at x
			// = 7.
			for (int i = 6; i >= 0; i--) {
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.DAY_OF_YEAR, -i);

				int position = 7 - i;
				float minutes = FitnessHelper.getSessionMinutes(i, sessionResult);
				String label = DateUtils.dayName(
					cal.get(Calendar.DAY_OF_WEEK));

				// Each point's label is its minute count as text.
				values.add(new j(position, minutes).a(Float.toString(minutes)));
				c axisValue = new c(position);
				axisValue.a(label);
				axisValues.add(axisValue);
			}
			g lineDataSet = new g(values);

			lineDataSet.c(true)
					   .a(AppTheme.getAccentColor(context))
					   .d(true)
					   .a(true)
					   .c(4)
					   .b(true)
					   .b(4);

			List<g> lines = new ArrayList<g>();
			lines.add(lineDataSet);

			h lineData = new h();
			lineData.a(lines);
			lineData.a(new b(axisValues)
				.c(true)
				.b(AppTheme.getAccentColor(context))
				.a(AppTheme.getAccentColor(context))
			);

			b yAxisData =
				new b()
					.a(minutesLabel)
					.b(AppTheme.getAccentColor(context))
					.a(AppTheme.getAccentColor(context));
			lineData.b(yAxisData);

			chartView.setLineChartData(lineData);

		} else {
			TextView loadingText = new TextView(context);
			loadingText.setText(loadMessage);
			loadingText.setTextSize(16);
			holder.addContent(loadingText);
		}
	}

	/**
	 * Compares scheduled time with rest time for the current week, and recorded time over the last
	 * seven days.
	 */
	public void bindTimeBreakdown(
		Context context,
		FitReader fitReader,
		ViewHolder holder) {

		String where = context.getResources().getString(R.string.where_the_time_went);
		String resting = context.getResources().getString(R.string.resting);
		String active = context.getResources().getString(R.string.active);
		String totalTime = context.getResources().getString(R.string.minutes_in_workout);
		String actual = context.getResources().getString(R.string.actual);
		String estimated = context.getResources().getString(R.string.scheduled);
		String totalTimeThisWeek = context.getResources().getString(R.string.time_in_workouts);
		String loadMessage = context.getResources().getString(R.string.loading_data_exists);

		Workout workout = fitReader.getWorkout();
		SessionReadResult sessionResult = fitReader.getSessionResult();

		holder.setTitle(where);

		if (workout != null && sessionResult != null) {

			Exercise weekBegan = workout.getNextExercise();

			// Falls back to the last completed day, and then to the first day. This assumes
			// getExercises() is not empty.
			if (weekBegan == null) {

				weekBegan = workout.getLastCompletedExercise();

				if (weekBegan == null) {
					weekBegan = workout.getExercises()[0];
				}
			}

			Exercise[] week;

			// When the next day is the first day of a later week, the week before it is used,
			// since that week has just finished.
			if (weekBegan.getDay() == 0 && weekBegan.getWeek() > 0) {
				week = workout.getExercisesByWeek(weekBegan.getWeek() - 1);

			} else {
				week = workout.getExercisesByWeek(weekBegan.getWeek());
			}

			float rest = 0, estimatedTime = 0;

			for (Exercise day : week) {

				// Duration is summed as rest and the estimate as the total. The active slice below
				// is their difference.
				rest += day.getDurationMinutes();
				estimatedTime += day.getEstimatedMinutes();
			}

			float actualTime = 0;
			for (int i = 6; i >= 0; i--) {

				actualTime += FitnessHelper.getSessionMinutes(i, sessionResult);
			}


			List<m> sliceValues = new ArrayList<>();
			sliceValues.add(new m(rest)
				.a(AppTheme.getAccentColor(context))
				.a(resting)
			);

			// If the durations add up to more than the estimates, this slice is negative.
			sliceValues.add(new m(estimatedTime - rest)
				.a(AppTheme.getPrimaryColor(context))
				.a(active)
			);

			i pieData = new i(sliceValues);

			pieData.a(true)
				   .a(totalTime);
			holder.getPieChartView().setPieChartData(pieData);

			//barchart
			List<n> actualValues = new ArrayList<n>();

			// Two single-bar columns: recorded minutes in the accent colour and scheduled minutes
			// in the primary colour.
			n barValueActual = new n(
				actualTime, AppTheme.getAccentColor(context));
			actualValues.add(barValueActual.a(actual));

			List<n> estimatedValues = new ArrayList<n>();

			n barValueEstimate = new n(
				estimatedTime, AppTheme.getPrimaryColor(context));
			estimatedValues.add(barValueEstimate.a(estimated));

			List<e> columns = new ArrayList<e>();

			e actualColumn = new e(actualValues);
			columns.add(actualColumn.a(true));

			e estimatedColumn = new e(estimatedValues);
			columns.add(estimatedColumn.a(true));

			f columnData = new f(columns);
			columnData.b(new b()
				.b(false)
				.a(false)
				.a(totalTimeThisWeek)
				.a(AppTheme.getAccentColor(context))
				.b(AppTheme.getAccentColor(context))
			);


			holder.getColumnChartView().setColumnChartData(columnData);


		} else {
			TextView loadingText = new TextView(context);
			loadingText.setText(loadMessage);
			loadingText.setTextSize(16);
			holder.addContent(loadingText);
		}
	}

	/**
	 * Shows the latest body weight and a chart of weights grouped by week.
	 */
	public void bindBodyweight(
		Context context,
		FitReader fitReader,
		ViewHolder holder) {

		String personal = context.getResources().getString(R.string.personal);
		String bodyweight = context.getResources().getString(R.string.bodyweight);
		String lastWeight = context.getResources().getString(R.string.last_weight);
		// Weights are treated as kilograms. They are converted to pounds only when the metric
		// preference is off.
		final boolean metric = PrefKey.isMetricUnit(context);
		int unit = metric ? WeightUnit.KG.unitId : WeightUnit.LB.unitId;
		String units = context.getResources().getString(unit);

		holder.setTitle(personal);

		DataReadResult dataResult = fitReader.getDataResult();

		if (dataResult != null) {
			double[][] weights = FitnessHelper.getWeeklyWeights(dataResult);

			// The last value of the last week ends up as the latest weight. With no values it
			// stays 0.
			double latestWeight = 0;
			for (double[] week : weights) {

				for (double weight : week) {

					latestWeight = weight;
				}
			}

			if (!metric) {
				// The float cast cuts precision before the value is formatted to one decimal
				// place.
				latestWeight = (float) WeightUnit.kilogramsToPounds(latestWeight);
			}

			String weightText = lastWeight + ":\n";
			// The pattern "#.#" shows at most one decimal place. For example, 80.25 shows as
			// "80.2" and 80.0 as "80".
			DecimalFormat df = new DecimalFormat("#.#");
			weightText += df.format(latestWeight) + " " + units;

			holder.setBodyweightButton(weightText);

			LineChartView chartView = holder.getBodyweightChartView();
			List<j> values = new ArrayList<j>();
			List<c> axisValues = new ArrayList<c>();
			for (int i = 0; i < weights.length; i++) {
				double[] week = weights[i];

				for (int j = 0; j < week.length; j++) {

					// Spreads a week's points evenly across one unit. With 4 entries in week 1,
					// the x values are 1.0, 1.25, 1.5 and 1.75.
					float position = (float) j / week.length;
					float weight = (float) week[j];

					if (!metric) {
						weight = (float) WeightUnit.kilogramsToPounds(weight);
					}

					values.add(new j(position + i, weight).a(Float.toString(weight)));

					// The axis ticks are set at j, the index within the week, with empty labels.
					c dayToAdd = new c(j);
					dayToAdd.a("");
					axisValues.add(dayToAdd);
				}
			}

			g lineDataSet = new g(values);

			lineDataSet.c(true)
					   .a(AppTheme.getAccentColor(context))
					   .d(true)
					   .a(true)
					   .c(4)
					   .b(true)
					   .b(4);

			List<g> lines = new ArrayList<g>();
			lines.add(lineDataSet);

			h lineData = new h();
			lineData.a(lines);
			lineData.a(new b(axisValues)
				.c(true)
				.b(AppTheme.getAccentColor(context))
				.a(AppTheme.getAccentColor(context))
			);

			b yAxisData =
				new b()
					.a(bodyweight)
					.b(AppTheme.getAccentColor(context))
					.a(AppTheme.getAccentColor(context));
			lineData.b(yAxisData);

			chartView.setLineChartData(lineData);
		}


	}
}
