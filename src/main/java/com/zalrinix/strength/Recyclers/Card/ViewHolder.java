/*
 * Holds one stats card's views and lets a binder fill them in. The constructor binds the fields
 * with ButterKnife, stores the action listener and hides every optional part. Binders then call
 * setTitle and addContent, a chart getter that shows and returns its chart, or a button setter.
 * reset hides the buttons, divider and charts and empties the content list, but leaves the title
 * text as it is.
 */
package com.zalrinix.strength.Recyclers.Card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.free.R;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

// View Holder
public class ViewHolder extends RecyclerView.ViewHolder {
	@InjectView(R.id.cardview_action_button)
	Button button;
	@InjectView(R.id.button_bodyweight_entry)
	Button buttonBodyweight;
	@InjectView(R.id.column_chart)
	ColumnChartView columnChartView;
	@InjectView(R.id.div)
	View div;
	@InjectView(R.id.line_chart)
	LineChartView lineChartView;
	@InjectView(R.id.line_chart_bodyweight)
	LineChartView lineChartViewBodyweight;
	@InjectView(R.id.pie_chart)
	PieChartView pieChartView;
	@InjectView(R.id.cardview_title_text)
	TextView title;
	@InjectView(R.id.cardview_content_linearlayout)
	LinearLayout contentContainer;
	/**
	 * Shared by both card buttons; each passes the clicked view, so the listener tells them apart
	 * by that view.
	 */
	CardActionListener listener;
	public ViewHolder(
		final DelegatingAdapter adapter,
		CardActionListener listener,
		View card) {

		super(card);
		// Injection must come before reset, which touches every bound view.
		ButterKnife.inject(this, card);

		this.listener = listener;
		reset();
	}

	public void reset() {

		div.setVisibility(View.GONE);
		button.setVisibility(View.GONE);
		lineChartView.setVisibility(View.GONE);
		pieChartView.setVisibility(View.GONE);
		columnChartView.setVisibility(View.GONE);
		lineChartViewBodyweight.setVisibility(View.GONE);
		buttonBodyweight.setVisibility(View.GONE);

		// The container itself is not hidden here; addContent makes it visible again.
		contentContainer.removeAllViews();
	}

	public void setTitle(String titleText) {

		title.setText(titleText);
	}

	public void addContent(View view) {

		contentContainer.setVisibility(View.VISIBLE);
		contentContainer.addView(view);
	}

	public LineChartView getLineChartView() {

		lineChartView.setVisibility(View.VISIBLE);
		return lineChartView;
	}

	public PieChartView getPieChartView() {

		pieChartView.setVisibility(View.VISIBLE);
		return pieChartView;
	}

	public ColumnChartView getColumnChartView() {

		columnChartView.setVisibility(View.VISIBLE);
		return columnChartView;
	}

	public LineChartView getBodyweightChartView() {

		lineChartViewBodyweight.setVisibility(View.VISIBLE);
		return lineChartViewBodyweight;
	}

	public void setActionButton(String buttonText) {

		button.setText(buttonText);
		// Each call installs a new listener, replacing the one set before.
		button.setOnClickListener(new ActionClickListener(this));
		div.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
	}

	public void setBodyweightButton(String buttonText) {

		buttonBodyweight.setText(buttonText);
		buttonBodyweight.setOnClickListener(new BodyweightClickListener(this));
		buttonBodyweight.setVisibility(View.VISIBLE);
	}


}
