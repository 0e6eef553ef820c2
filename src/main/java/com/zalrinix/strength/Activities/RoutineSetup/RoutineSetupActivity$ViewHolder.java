package com.zalrinix.strength.Activities.RoutineSetup;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalrinix.strength.Activities.RoutineSetup.steps.RecordEntryFragment;
import com.zalrinix.strength.free.R;

/**
 * Wraps the wizard's back and next buttons: themed chevron icons and fade transitions.
 */
public class RoutineSetupActivity$ViewHolder {

    final RoutineSetupActivity activity;

    @InjectView(R.id.button_setup_back)
    Button back;
    @InjectView(R.id.button_setup_next)
    Button next;
    private AnimatorSet fadeInAnimator;
    private AnimatorSet fadeOutAnimator;

    public RoutineSetupActivity$ViewHolder(RoutineSetupActivity activity, Context context) {
        this.activity = activity;
        // Views are bound before the icons are set, since the back and next fields are null until
        // injection.
        ButterKnife.inject(this, (Activity) context);
        // Icon colour follows darkTheme, which onCreate sets before this holder is built.
        back.setCompoundDrawablesWithIntrinsicBounds(android.support.v4.content.res.ResourcesCompat.getDrawable(activity.getResources(), activity.darkTheme ? R.drawable.ic_chevron_left_white_24dp : R.drawable.ic_chevron_left_black_24dp, null), null, null, null);
        next.setCompoundDrawablesWithIntrinsicBounds(null, null, android.support.v4.content.res.ResourcesCompat.getDrawable(activity.getResources(), activity.darkTheme ? R.drawable.ic_chevron_right_white_24dp : R.drawable.ic_chevron_right_black_24dp, null), null);

        // One fade-in and one fade-out animator are shared, and each call retargets them. Starting
        // a second fade restarts the shared set.
        fadeInAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(context, R.animator.fade_in);
        fadeOutAnimator  = (AnimatorSet)AnimatorInflater.loadAnimator(context, R.animator.fade_out);
    }

    final void setClickListeners(View.OnClickListener clickListener) {
        back.setOnClickListener(clickListener);
        next.setOnClickListener(clickListener);
    }

    /**
     * While a record entry page is registered, back and next go to it; unregistered, to the
     * activity.
     */
    public void register(RecordEntryFragment fragment) {
        setClickListeners(fragment);
    }

    public void unregister(RecordEntryFragment fragment) {
        setClickListeners(activity);
    }

    public void setBackListener(View.OnClickListener clickListener) {
        back.setOnClickListener(clickListener);
    }

    public void setNextListener(View.OnClickListener clickListener) {
        next.setOnClickListener(clickListener);
    }

    public void hideBackButton() {
        // Acts only on a visible button, so repeated calls don't replay the fade.
        if (back.getVisibility() == View.VISIBLE) {
            fadeOutAnimator.setTarget(back);
            fadeOutAnimator.start();
            // The button is made invisible and unclickable at once, while the fade runs.
            back.setClickable(false);
            back.setVisibility(View.INVISIBLE);
        }
    }

    public void showBackButton() {
        // Acts only when the button is currently INVISIBLE.
        if (back.getVisibility() == View.INVISIBLE) {
            back.setVisibility(View.VISIBLE);
            fadeInAnimator.setTarget(back);
            fadeInAnimator.start();
            back.setClickable(false);
        }
    }

    public void showNextButton() {
        if (next.getVisibility() == View.INVISIBLE) {
            next.setVisibility(View.VISIBLE);
            fadeInAnimator.setTarget(next);
            fadeInAnimator.start();
            next.setClickable(false);
        }
    }

    public void setBackText(String text) {
        // Skips setText when the text is unchanged.
        if (!text.equals(back.getText())) {
            back.setText(text);
        }
    }

    public void setNextText(String text) {
        if (!text.equals(next.getText())) {
            next.setText(text);
        }
    }
}
