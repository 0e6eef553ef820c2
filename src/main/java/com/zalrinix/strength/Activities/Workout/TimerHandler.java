/*
 * Counts down a rest on the handler's thread: while time is left, each message 0 refreshes the
 * timer text and rest notification. When time runs out, it ends the rest, schedules the resume
 * notification and vibrates. The holder is held weakly, so once it is collected a tick does
 * nothing and the loop ends.
 */
package com.zalrinix.strength.Activities.Workout;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Ticks the rest timer once a second while resting.
 */
final class TimerHandler extends Handler {

	private final WeakReference<WorkoutActivity.UpperViewHolder> holderRef;

	TimerHandler(WorkoutActivity.UpperViewHolder holder) {
		this.holderRef = new WeakReference<>(holder);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				if (holderRef.get() != null &&
					holderRef.get().isResting()) {

					if (holderRef.get().hasRestTimeLeft()) {
						String remaining =
							holderRef.get().formatRemaining();

						holderRef.get().setTimerText(remaining);
						holderRef.get().scheduleRestNotification(remaining);
					} else {
						holderRef.get().cancelNotifications();
						holderRef.get().scheduleResumeNotification();
						holderRef.get().setResting(false);
						holderRef.get().toggleRest();
						holderRef.get().vibrate();

					}

					// Rescheduling goes through the activity's static restHandler, and the next
					// tick only continues if the holder still reports resting.
					WorkoutActivity.restHandler.sendEmptyMessageDelayed(0, 1000L);
				}
				break;
			default:
				break;
		}
	}
}
