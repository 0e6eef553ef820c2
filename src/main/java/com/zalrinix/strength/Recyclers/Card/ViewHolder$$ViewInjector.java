/*
 * Binds the card ViewHolder's fields to views in the inflated card. inject looks up each id in the
 * source, casts the view to the field's type and assigns it, and reset sets every field back to
 * null. findRequiredView fails when an id is missing, and the text passed with each id names the
 * field in that failure, so the layout must contain all nine views.
 */
package com.zalrinix.strength.Recyclers.Card;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalrinix.strength.free.R;

public class ViewHolder$$ViewInjector implements Injector<ViewHolder> {
    /**
     * Must complete before ViewHolder's own reset runs in its constructor, since that reset calls
     * methods on every bound view.
     */
    @Override
    public void inject(Finder finder, ViewHolder target, Object source) {
        target.title = finder.castView(finder.findRequiredView(source, R.id.cardview_title_text, "field 'title'"), R.id.cardview_title_text, "field 'title'");
        target.contentContainer = finder.castView(finder.findRequiredView(source, R.id.cardview_content_linearlayout, "field 'contentContainer'"), R.id.cardview_content_linearlayout, "field 'contentContainer'");
        target.button = finder.castView(finder.findRequiredView(source, R.id.cardview_action_button, "field 'button'"), R.id.cardview_action_button, "field 'button'");
        // The divider is kept as a plain View, so it needs no castView.
        target.div = finder.findRequiredView(source, R.id.div, "field 'div'");
        target.lineChartView = finder.castView(finder.findRequiredView(source, R.id.line_chart, "field 'lineChartView'"), R.id.line_chart, "field 'lineChartView'");
        target.pieChartView = finder.castView(finder.findRequiredView(source, R.id.pie_chart, "field 'pieChartView'"), R.id.pie_chart, "field 'pieChartView'");
        target.columnChartView = finder.castView(finder.findRequiredView(source, R.id.column_chart, "field 'columnChartView'"), R.id.column_chart, "field 'columnChartView'");
        target.lineChartViewBodyweight = finder.castView(finder.findRequiredView(source, R.id.line_chart_bodyweight, "field 'lineChartViewBodyweight'"), R.id.line_chart_bodyweight, "field 'lineChartViewBodyweight'");
        target.buttonBodyweight = finder.castView(finder.findRequiredView(source, R.id.button_bodyweight_entry, "field 'buttonBodyweight'"), R.id.button_bodyweight_entry, "field 'buttonBodyweight'");
    }

    @Override
    public void reset(ViewHolder target) {
        // Nulling drops the view references; after this, any holder method that touches a view
        // would meet a null field.
        target.title = null;
        target.contentContainer = null;
        target.button = null;
        target.div = null;
        target.lineChartView = null;
        target.pieChartView = null;
        target.columnChartView = null;
        target.lineChartViewBodyweight = null;
        target.buttonBodyweight = null;
    }
}
