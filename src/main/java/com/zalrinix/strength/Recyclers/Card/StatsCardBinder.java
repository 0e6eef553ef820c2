/*
 * Fills the stats cards of a RecyclerView. Each bind method takes a card ViewHolder and sets its
 * title. It then either adds text views, or fetches one of the holder's charts and fills it with a
 * Workout from the FitSource or FitReader and Fit session or data results from the reader. Holder
 * getters make a chart visible as they return it, so only the charts a method asks for are shown.
 * While a needed result is still null, the two time cards add a loading message, and the
 * bodyweight card shows only its title.
 */
package com.zalrinix.strength.Recyclers.Card;

import android.content.Context;
import android.widget.TextView;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;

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

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Card Binder to handle Cards
 */
public class StatsCardBinder extends DelegatingAdapter {
	/**
	 * The card count is set by the owner through setItemCount. It is not derived from the data.
	 */
	private int itemCount;

	/**
	 * The source and animation flag go straight to the delegating adapter, and the card count
	 * stays 0 until setItemCount is called.
	 */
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

		// Every position reports the same view type, -1, so all cards share one layout.
		return -1;
	}



	/**
	 * Builds the progress card: the workout name as title, a percentage bar, the count of the
	 * current week's exercises, and the last completed week and day. Nothing is added when the
	 * source has no workout.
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
			com.daimajia.numberprogressbar.NumberProgressBar progressBar = new com.daimajia.numberprogressbar.NumberProgressBar(context);
			progressBar.setReachedBarColor(
				AppTheme.getPrimaryColor(context));
			progressBar.setProgressTextColor(
				AppTheme.getAccentColor(context));
			progressBar.setProgressTextSize(32);

			float progress = workout.getProgress();
			// Progress is a fraction scaled to percent and truncated by the int cast, e.g. 0.456
			// becomes 45.
			progressBar.setProgress((int) (100 * progress));

			holder.addContent(progressBar);

			Exercise lastCompleted = workout.getLastCompletedExercise();

			// With nothing completed yet, week 0 is the one counted.
			int weekNumber = lastCompleted != null ? lastCompleted.getWeek() : 0;
			Exercise[] week = workout.getExercisesByWeek(weekNumber);

			// Counts done exercises in the chosen week; the total shown is the length of the
			// week's array.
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
	 * Builds the next-workout card: the next week and day shown one-based, a bullet list of the
	 * next exercise's distinct set names, and a Start Workout button. When there is no next
	 * exercise, only the completed message is shown and no button is added.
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

					// Custom sets are listed by their own name, and all other types by their type
					// label.
					String setName = exerciseSet.getType() == com.zalrinix.model2.Exercise.CUSTOM ?
							exerciseSet.getName() : exerciseSet.getType().label;

					// The contains check drops repeated names but keeps first-seen order, so three
					// sets of one lift give a single bullet.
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

				// A click on this button reaches the holder's CardActionListener through
				// ActionClickListener.
				holder.setActionButton("Start Workout");
			}
		}
	}

	/**
	 * Builds the weekly minutes line chart from the reader's session result, with one point per
	 * day over the last seven days and day names on the axis. While the result is null, it shows
	 * the loading text instead.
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
			List<PointValue> values = new ArrayList<PointValue>();
			List<AxisValue> axisValues = new ArrayList<AxisValue>();

			// Walks from six days ago to today, so position 7 - i puts the oldest day at x = 1 and
			// today at x = 7. For i = 6 the calendar moves back six days, and that weekday gives
			// the first label.
			for (int i = 6; i >= 0; i--) {
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.DAY_OF_YEAR, -i);

				int position = 7 - i;
				float minutes = FitnessHelper.getSessionMinutes(i, sessionResult);
				String label = DateUtils.dayName(
					cal.get(Calendar.DAY_OF_WEEK));

				// Each point is labelled with its own minute value as text.
				values.add(new PointValue(position, minutes).setLabel(Float.toString(minutes)));
				AxisValue axisValue = new AxisValue(position);
				axisValue.setLabel(label);
				axisValues.add(axisValue);
			}
			Line lineDataSet = new Line(values);

			lineDataSet.setHasLabels(true)
					   .setColor(AppTheme.getAccentColor(context))
					   .setFilled(true)
					   .setHasLines(true)
					   .setPointRadius(4)
					   .setHasPoints(true)
					   .setStrokeWidth(4);

			List<Line> lines = new ArrayList<Line>();
			lines.add(lineDataSet);

			LineChartData lineData = new LineChartData();
			lineData.setLines(lines);
			lineData.setAxisXBottom(new Axis(axisValues)
				.setHasLines(true)
				.setLineColor(AppTheme.getAccentColor(context))
				.setTextColor(AppTheme.getAccentColor(context))
			);

			Axis yAxisData =
				new Axis()
					.setName(minutesLabel)
					.setLineColor(AppTheme.getAccentColor(context))
					.setTextColor(AppTheme.getAccentColor(context));
			lineData.setAxisYLeft(yAxisData);

			chartView.setLineChartData(lineData);

		} else {
			TextView loadingText = new TextView(context);
			loadingText.setText(loadMessage);
			loadingText.setTextSize(16);
			holder.addContent(loadingText);
		}
	}

	/**
	 * Builds the time breakdown: a pie of resting versus active minutes summed over one program
	 * week, and two columns comparing the Fit session minutes of the seven day offsets with the
	 * week's estimated minutes. It needs both a workout and a session result, and shows the
	 * loading text otherwise.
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

			// Picks the exercise that anchors the week: the next one, else the last completed one,
			// else the first exercise in the workout.
			Exercise weekBegan = workout.getNextExercise();

			if (weekBegan == null) {

				weekBegan = workout.getLastCompletedExercise();

				if (weekBegan == null) {
					weekBegan = workout.getExercises()[0];
				}
			}

			Exercise[] week;

			// A next exercise on day 0 of a later week means that week has not begun, so the week
			// before it is used. For example, week 2 day 0 reads week 1, while week 0 day 0 stays
			// on week 0.
			if (weekBegan.getDay() == 0 && weekBegan.getWeek() > 0) {
				week = workout.getExercisesByWeek(weekBegan.getWeek() - 1);

			} else {
				week = workout.getExercisesByWeek(weekBegan.getWeek());
			}

			float rest = 0, estimatedTime = 0;

			for (Exercise day : week) {

				// The duration total is what the pie calls resting; the estimated total feeds both
				// the active slice and the scheduled bar.
				rest += day.getDurationMinutes();
				estimatedTime += day.getEstimatedMinutes();
			}

			float actualTime = 0;
			// Uses the same seven day offsets as the weekly chart, summed into one actual-minutes
			// total.
			for (int i = 6; i >= 0; i--) {

				actualTime += FitnessHelper.getSessionMinutes(i, sessionResult);
			}


			List<SliceValue> sliceValues = new ArrayList<>();
			sliceValues.add(new SliceValue(rest)
				.setColor(AppTheme.getAccentColor(context))
				.setLabel(resting)
			);

			// Active is estimated minus rest, e.g. 180 estimated and 40 rest give a slice of 140.
			sliceValues.add(new SliceValue(estimatedTime - rest)
				.setColor(AppTheme.getPrimaryColor(context))
				.setLabel(active)
			);

			PieChartData pieData = new PieChartData(sliceValues);

			pieData.setHasCenterCircle(true)
				   .setCenterText1(totalTime);
			holder.getPieChartView().setPieChartData(pieData);

			//barchart
			List<SubcolumnValue> actualValues = new ArrayList<SubcolumnValue>();

			SubcolumnValue barValueActual = new SubcolumnValue(
				actualTime, AppTheme.getAccentColor(context));
			actualValues.add(barValueActual.setLabel(actual));

			List<SubcolumnValue> estimatedValues = new ArrayList<SubcolumnValue>();

			SubcolumnValue barValueEstimate = new SubcolumnValue(
				estimatedTime, AppTheme.getPrimaryColor(context));
			estimatedValues.add(barValueEstimate.setLabel(estimated));

			List<Column> columns = new ArrayList<Column>();

			Column actualColumn = new Column(actualValues);
			columns.add(actualColumn.setHasLabels(true));

			Column estimatedColumn = new Column(estimatedValues);
			columns.add(estimatedColumn.setHasLabels(true));

			ColumnChartData columnData = new ColumnChartData(columns);
			// The Y axis draws no labels and no separation line, only its name and colours; the
			// column labels carry the values.
			columnData.setAxisYLeft(new Axis()
				.setHasSeparationLine(false)
				.setHasLabels(false)
				.setName(totalTimeThisWeek)
				.setTextColor(AppTheme.getAccentColor(context))
				.setLineColor(AppTheme.getAccentColor(context))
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
	 * Builds the bodyweight card: a button with the latest weight and a line chart of weights
	 * grouped by week, both in kilograms or pounds as the metric preference chooses. When the data
	 * result is null, only the title is set, so neither chart nor button appears.
	 */
	public void bindBodyweight(
		Context context,
		FitReader fitReader,
		ViewHolder holder) {

		String personal = context.getResources().getString(R.string.personal);
		String bodyweight = context.getResources().getString(R.string.bodyweight);
		String lastWeight = context.getResources().getString(R.string.last_weight);
		final boolean metric = PrefKey.isMetricUnit(context);
		// unitId is a string resource id, resolved on the next line into the unit's name.
		int unit = metric ? WeightUnit.KG.unitId : WeightUnit.LB.unitId;
		String units = context.getResources().getString(unit);

		holder.setTitle(personal);

		DataReadResult dataResult = fitReader.getDataResult();

		if (dataResult != null) {
			double[][] weights = FitnessHelper.getWeeklyWeights(dataResult);

			// Walking every week keeps the last value of the last non-empty week as the latest
			// weight; it stays 0 when there are no weights at all.
			double latestWeight = 0;
			for (double[] week : weights) {

				for (double weight : week) {

					latestWeight = weight;
				}
			}

			if (!metric) {
				// Weights are treated as kilograms, so non-metric display converts them to pounds,
				// and the float cast narrows the result.
				latestWeight = (float) WeightUnit.kilogramsToPounds(latestWeight);
			}

			String weightText = lastWeight + ":\n";
			// Shows at most one decimal, so 80.0 prints as 80 and 80.26 as 80.3.
			DecimalFormat df = new DecimalFormat("#.#");
			weightText += df.format(latestWeight) + " " + units;

			// A click on this button reaches the holder's listener through
			// BodyweightClickListener.
			holder.setBodyweightButton(weightText);

			LineChartView chartView = holder.getBodyweightChartView();
			List<PointValue> values = new ArrayList<PointValue>();
			List<AxisValue> axisValues = new ArrayList<AxisValue>();
			for (int i = 0; i < weights.length; i++) {
				double[] week = weights[i];

				for (int j = 0; j < week.length; j++) {

					// Week i's entries are spread evenly over [i, i + 1), so four entries in week
					// 1 sit at x = 1.0, 1.25, 1.5 and 1.75.
					float position = (float) j / week.length;
					float weight = (float) week[j];

					if (!metric) {
						weight = (float) WeightUnit.kilogramsToPounds(weight);
					}

					values.add(new PointValue(position + i, weight).setLabel(Float.toString(weight)));

					// Each point adds an axis value with an empty label, so the X axis draws lines
					// but no text.
					AxisValue dayToAdd = new AxisValue(j);
					dayToAdd.setLabel("");
					axisValues.add(dayToAdd);
				}
			}

			Line lineDataSet = new Line(values);

			lineDataSet.setHasLabels(true)
					   .setColor(AppTheme.getAccentColor(context))
					   .setFilled(true)
					   .setHasLines(true)
					   .setPointRadius(4)
					   .setHasPoints(true)
					   .setStrokeWidth(4);

			List<Line> lines = new ArrayList<Line>();
			lines.add(lineDataSet);

			LineChartData lineData = new LineChartData();
			lineData.setLines(lines);
			lineData.setAxisXBottom(new Axis(axisValues)
				.setHasLines(true)
				.setLineColor(AppTheme.getAccentColor(context))
				.setTextColor(AppTheme.getAccentColor(context))
			);

			Axis yAxisData =
				new Axis()
					.setName(bodyweight)
					.setLineColor(AppTheme.getAccentColor(context))
					.setTextColor(AppTheme.getAccentColor(context));
			lineData.setAxisYLeft(yAxisData);

			chartView.setLineChartData(lineData);
		}


	}
}
