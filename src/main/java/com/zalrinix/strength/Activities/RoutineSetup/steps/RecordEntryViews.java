/*
 * Builds and drives the paged record-entry UI inside one container: a unit-selection page followed
 * by one page per exercise, each brought in with a slide animation. Navigation reads and changes
 * the fragment's currentPage, recordValues and useMetric fields directly, so this class and the
 * fragment share one state. Moving forward validates and saves the visible page before showing the
 * next, because showing a record page rebinds weightButton and repsButton to the new page's
 * widgets. The instruction text and the host's button bindings follow whichever page is shown.
 */
package com.zalrinix.strength.Activities.RoutineSetup.steps;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalrinix.model2.Exercise;
import com.zalrinix.model2.WeightUnit;
import com.zalrinix.strength.free.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordEntryViews {

    private TextView routineNameView;
    private TextView descriptionView;
    private TextView instructionView;

    private FrameLayout stepContainer;

    private RadioGroup unitGroup;
    /**
     * Point at the buttons of the record page being shown. bindRecordPage rebinds them each time a
     * record page appears, and the picker listeners read them.
     */
    Button weightButton;
    Button repsButton;

    /**
     * Index 0 holds the unit page and index i the page for records[i - 1], so the size is the
     * record count plus one.
     */
    ArrayList<View> pages;

    private AnimatorSet fadeInAnimator;
    private AnimatorSet fadeOutAnimator;
    private AnimatorSet slideInRightAnimator;
    private AnimatorSet slideOutRightAnimator;
    private AnimatorSet slideInLeftAnimator;
    private AnimatorSet slideOutLeftAnimator;

    final RecordEntryFragment fragment;

    RecordEntryViews(RecordEntryFragment fragment, View v) {
        this.fragment = fragment;
        bindViews(v);
        loadAnimators();
    }

    private void bindViews(View v) {

        routineNameView = (TextView) v.findViewById(R.id.textview_setup_selected_routine_name);
        descriptionView = (TextView) v.findViewById(R.id.textview_setup_routine_description);

        instructionView = (TextView) v.findViewById(R.id.textview_setup_step2_instruction);

        stepContainer = (FrameLayout) v.findViewById(R.id.frame_step2_container);
    }

    private void loadAnimators() {
        fadeInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getActivity(), R.animator.fade_in);
        fadeOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getActivity(), R.animator.fade_out);
        slideInRightAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getActivity(), R.animator.slide_in_right);
        slideOutRightAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getActivity(), R.animator.slide_out_right);
        slideInLeftAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getActivity(), R.animator.slide_in_left);
        slideOutLeftAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getActivity(), R.animator.slide_out_left);
    }

    public void buildPages(Exercise[] records) {

        String imperialText = fragment.getResources().getString(WeightUnit.LB.unitId);
        String metricText = fragment.getResources().getString(WeightUnit.KG.unitId);

        if (records != null) {
            LayoutInflater inflater = fragment.getActivity().getLayoutInflater();

            pages = new ArrayList<View>();

            // Page 0 is the unit selection, followed by one page per record
            View unitPage = inflater.inflate(R.layout.custom_setup_unit_selection, stepContainer, false);
            ((RadioButton) unitPage.findViewById(R.id.radiobutton_unit_selection_imperial)).setText(imperialText);
            ((RadioButton) unitPage.findViewById(R.id.radiobutton_unit_selection_metric)).setText(metricText);
            RadioGroup unitSelectionGroup = (RadioGroup) unitPage.findViewById(R.id.radiogroup_select_unit);
            // Preselects the radio button that matches the fragment's unit flag at the time this
            // runs.
            unitSelectionGroup.check(fragment.useMetric ? R.id.radiobutton_unit_selection_metric : R.id.radiobutton_unit_selection_imperial);
            // Pages start hidden and detached; showPage adds one to the container and makes it
            // visible.
            unitPage.setVisibility(View.GONE);
            pages.add(unitPage);

            for (int i = 0; i < records.length; i++) {
                Exercise record = records[i];
                // Shows the record's position; for example, the third of five records reads 3/5.
                String pagerText = String.valueOf(i + 1) + "/" + String.valueOf(records.length);

                View page = inflater.inflate(R.layout.custom_setup_record_entry, stepContainer, false);

                ((TextView) page.findViewById(R.id.textview_custom_record_title)).setText(record.label);
                ((Button) page.findViewById(R.id.button_custom_record_weight)).setText(record.firstMetric.label);
                ((Button) page.findViewById(R.id.button_custom_record_reps)).setText(record.secondMetric.label);
                ((TextView) page.findViewById(R.id.textview_custom_record_pager)).setText(pagerText);
                page.setVisibility(View.GONE);

                pages.add(page);
            }

            // Created once per fragment, so values entered earlier survive the views being rebuilt
            // when the page comes back from the back stack; a new fragment restores them from the
            // bundle afterwards.
            if (fragment.recordValues == null) fragment.recordValues = new HashMap<Exercise, double[]>();
        }
    }

    public void setRoutineName(String routineName) {
        if (routineName != null) {
            routineNameView.setText(routineName);
        }
    }

    public void setDescription(String description) {
        if (description != null) {
            descriptionView.setText(description);
        }
    }

    final void previousPage() {
        // Decrements first and then clamps. From -1 the index becomes -2 and is reset to 0 without
        // animating. From 0 it becomes -1, which showPage treats as the need-info state. From 2 it
        // becomes 1, and record page 1 slides in from the left.
        if (--fragment.currentPage < -1 || fragment.currentPage >=  pages.size()) {
            fragment.currentPage = (fragment.currentPage < 0) ? 0 : pages.size();
            return;
        }

        animateOutCurrentPage(slideOutRightAnimator);
        showPage(fragment.currentPage, slideInLeftAnimator);
    }

    final void nextPage() {

        if (canAdvance()) {
            // Stops past the done state. With three records pages.size() is 4, so nothing happens
            // from page 4, while from page 3 the next index 4 shows the done state.
            if (fragment.currentPage + 1 <= -1 || fragment.currentPage + 1 > pages.size()) {
                return;
            }

            // Saving must come before showPage, which rebinds weightButton and repsButton to the
            // incoming page.
            saveCurrentPage();
            animateOutCurrentPage(slideOutLeftAnimator);
            showPage(fragment.currentPage + 1, slideInRightAnimator);
            // Incremented only after the save, which reads the old index to choose which exercise
            // to store.
            fragment.currentPage++;
        }
    }

    // A negative page means no page is shown yet; pages.size() means all records are entered
    public void showPage(int page, AnimatorSet customAnimator) {

        // The branches split by range; an index above pages.size() matches none of them and shows
        // nothing.
        if (page < 0) {
            showNeedInfo();
            abortSetup();
        }

        // The unit page binds unitGroup so that saveCurrentPage can read the checked button; a
        // null animator defaults to sliding in from the right.
        if (page == 0) {
            AnimatorSet animator = (customAnimator != null) ? customAnimator : slideInRightAnimator;
            View nextPage = pages.get(page);
            stepContainer.addView(nextPage);

            bindUnitGroup(nextPage);

            nextPage.setVisibility(View.VISIBLE);
            animator.setTarget(nextPage);
            animator.start();

            showPickUnit();
        }

        AnimatorSet animator = customAnimator;
        if (page > 0 && page < pages.size()) {

            if (animator == null) {
                animator = slideInRightAnimator;
            }
            View nextPage = pages.get(page);
            stepContainer.addView(nextPage);
            bindRecordPage(nextPage);
            nextPage.setVisibility(View.VISIBLE);
            animator.setTarget(nextPage);
            animator.start();

            showEnterRecords();
            showRecordsStep();
        }

        // Reaching pages.size() means every record page was passed: the instruction reads all done
        // and the host's next button is bound.
        if (page == pages.size()) {
            showAllDone();
            finishSetup();
        }
    }

    private void animateOutCurrentPage(AnimatorSet animator) {

        // Removing all views right after starting the animator keeps at most one page in the
        // container, so child 0 is the page being shown.
        View currentPage = stepContainer.getChildAt(0);

        if (currentPage != null) {
            animator.setTarget(currentPage);
            animator.start();
            stepContainer.removeAllViews();
        }
    }

    private void saveCurrentPage() {

        if (fragment.currentPage > 0) {
            if (validateCurrentPage()) {
                // Validation has passed, so both texts parse as positive numbers.
                double weight = Double.valueOf(weightButton.getText().toString());

                // Weights are kept in pounds
                if (fragment.useMetric) {
                    // Stored values therefore share one unit whichever unit the user picked.
                    weight = WeightUnit.kilogramsToPounds(weight);
                }

                double reps = Double.valueOf(repsButton.getText().toString());

                // Record page p stores under records[p - 1], so page 2 stores under records[1]; a
                // RUN exercise is validated but never stored.
                if (fragment.records[fragment.currentPage - 1] != Exercise.RUN) {
                    fragment.recordValues.put(fragment.records[fragment.currentPage - 1],
                            new double[]{weight, reps});
                }
            }
        } else if (fragment.currentPage == 0) {
            // Leaving the unit page fixes the unit used for the later pages' labels and for the
            // kilogram conversion.
            fragment.useMetric = unitGroup.getCheckedRadioButtonId() == R.id.radiobutton_unit_selection_metric;
        }
    }

    /**
     * Used when no page is shown: registers this fragment with the host's view holder and binds
     * the host's back button.
     */
    private void abortSetup() {
        showNeedInfo();
        fragment.registerWithHost();
        fragment.host.bindBackButton();
    }

    private void showRecordsStep() {
        fragment.registerWithHost();
    }

    /**
     * Used at the done state: registers with the host and binds its next button instead of the
     * back button.
     */
    private void finishSetup() {
        fragment.registerWithHost();
        fragment.host.bindNextButton();
    }

    private void showNeedInfo() {
        // The fade-out and fade-in both target the instruction view around the text change; the
        // other show methods differ only in the string.
        fadeOutAnimator.setTarget(instructionView);
        fadeOutAnimator.start();
        instructionView.setText(R.string.need_info);
        fadeInAnimator.setTarget(instructionView);
        fadeInAnimator.start();
    }

    private void showPickUnit() {
        fadeOutAnimator.setTarget(instructionView);
        fadeOutAnimator.start();
        instructionView.setText(R.string.pick_a_unit);
        fadeInAnimator.setTarget(instructionView);
        fadeInAnimator.start();
    }

    private void showEnterRecords() {
        fadeOutAnimator.setTarget(instructionView);
        fadeOutAnimator.start();
        instructionView.setText(R.string.enter_records);
        fadeInAnimator.setTarget(instructionView);
        fadeInAnimator.start();
    }

    private void showAllDone() {
        fadeOutAnimator.setTarget(instructionView);
        fadeOutAnimator.start();
        instructionView.setText(R.string.all_done);
        fadeInAnimator.setTarget(instructionView);
        fadeInAnimator.start();
    }

    private void bindUnitGroup(View view) {
        unitGroup = (RadioGroup) view.findViewById(R.id.radiogroup_select_unit);
    }

    private void bindRecordPage(View view) {
        // The suffix holds the chosen unit's label in parentheses and is appended to the weight
        // picker's label.
        int unitStringId = fragment.useMetric? WeightUnit.KG.unitId : WeightUnit.LB.unitId;
        String unit = " (" + fragment.getResources().getString(unitStringId) + ")";

        weightButton = (Button) view.findViewById(R.id.button_custom_record_weight);

        // The edit icon contrasts with the theme: white on dark, black on light.
        int weightDrawableRes = fragment.darkTheme? R.drawable.ic_edit_white_24dp
                : R.drawable.ic_edit_black_24dp;
        Drawable weightDrawable = ResourcesCompat.getDrawable(fragment.getResources(), weightDrawableRes, null);
        weightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, weightDrawable, null);
        weightButton.setOnClickListener(new WeightClickListener(this, unit));

        repsButton = (Button) view.findViewById(R.id.button_custom_record_reps);

        int repsDrawableRes = fragment.darkTheme? R.drawable.ic_edit_white_24dp
                : R.drawable.ic_edit_black_24dp;
        Drawable repsDrawable = ResourcesCompat.getDrawable(fragment.getResources(), repsDrawableRes, null);
        repsButton.setCompoundDrawablesWithIntrinsicBounds(null, null, repsDrawable, null);
        repsButton.setOnClickListener(new RepsClickListener(this));
    }

    final boolean canAdvance() {
        // The need-info and unit pages (currentPage below 1) have nothing to validate.
        return fragment.currentPage < 1 || validateCurrentPage();
    }

    // Opens the picker of the first missing or invalid value
    private boolean validateCurrentPage() {
        // Checks in this order: weight empty, reps empty, weight not a number, reps not a number,
        // weight not positive, reps not positive. For example, weight "100.0" with reps "0.0"
        // opens the reps picker and returns false.
        boolean valid = false;

        // Pages below 1 report false, but canAdvance checks the page first, so navigation never
        // reaches that case.
        if (fragment.currentPage > 0) {
            if (weightButton.getText().toString().isEmpty()) {
                clickButton(weightButton);
            } else if (repsButton.getText().toString().isEmpty()) {
                clickButton(repsButton);
            } else {
                double weight = -1.0;
                double reps = -1.0;

                try {
                    weight = Double.valueOf(weightButton.getText().toString());
                } catch (Exception e) {
                    clickButton(weightButton);
                    return valid;
                }

                try {
                    reps = Double.valueOf(repsButton.getText().toString());
                } catch (Exception e) {
                    clickButton(repsButton);
                    return valid;
                }

                if (weight <= 0.0) {
                    clickButton(weightButton);
                } else if (reps <= 0.0) {
                    clickButton(repsButton);
                } else {
                    valid = true;
                }
            }
        }

        return valid;
    }

    private void clickButton(Button buttonToClick) {
        // performClick runs the listener set in bindRecordPage, which opens that value's number
        // picker.
        buttonToClick.performClick();
    }
}
