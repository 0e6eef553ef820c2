package com.zalrinix.strength.Activities.Workout;

/*package*/ enum WorkoutStateKey {

	/**
	 * Bundle keys for saving and restoring the workout screen's state. Each key must be unique, or
	 * two values would overwrite each other in the same bundle.
	 */
	TIMER_WAKELOCK("com.e13.activity_workout.bundle.wakelock_timer"),
	USE_METRIC("com.e13.activity_workout.bundle.use_metric"),
	ACTIVE_SET("com.e13.activity_workout.bundle.active_set"),
	START_TIME("com.e13.activity_workout.bundle.activity_start_time"),
	IS_RESTING("com.e13.activity_workout.bundle.is_resting"),
	TIMER_EXP("com.e13.activity_workout.bundle.time_expiration"),
	IN_PROGRESS("com.e13.activity_workout.bundle.session_in_progress");

	/**
	 * Public and not final, but it is assigned only in the constructor.
	 */
	public String key;

	/**
	 * Simple constructor to apply to each key option
	 *
	 * @param key {@code String} of enum option
	 */
	WorkoutStateKey(String key) {
		this.key = key;
	}
}
