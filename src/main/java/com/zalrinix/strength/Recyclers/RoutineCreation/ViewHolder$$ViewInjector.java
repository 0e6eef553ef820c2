/*
 * Binds ViewHolder's title, content container and action button to their views in the card layout.
 * ButterKnife.inject in ViewHolder finds this class by its name.
 */
package com.zalrinix.strength.Recyclers.RoutineCreation;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalrinix.strength.free.R;

public class ViewHolder$$ViewInjector implements Injector<ViewHolder> {
    @Override public void inject(Finder finder, ViewHolder target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted field text
        // is used in that error.
        view = finder.findRequiredView(source, R.id.cardview_title_text, "field 'title'");
        target.title = finder.castView(view, R.id.cardview_title_text, "field 'title'");
        view = finder.findRequiredView(source, R.id.cardview_content_linearlayout, "field 'contentContainer'");
        target.contentContainer = finder.castView(view, R.id.cardview_content_linearlayout, "field 'contentContainer'");
        view = finder.findRequiredView(source, R.id.cardview_action_button, "field 'button'");
        target.button = finder.castView(view, R.id.cardview_action_button, "field 'button'");
    }

    /**
     * Drops the view references injected above.
     */
    @Override public void reset(ViewHolder target) {
        target.title = null;
        target.contentContainer = null;
        target.button = null;
    }
}
