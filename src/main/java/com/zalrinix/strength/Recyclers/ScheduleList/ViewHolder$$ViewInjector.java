/*
 * Binds the schedule row holder's view fields from its item view. inject looks up each view by
 * resource id, requires it to be present, and casts it to the field's type, except div, which
 * stays a plain View. reset sets every field back to null. ButterKnife.inject in the holder's
 * constructor runs this binding, so every id used here must exist in any item view handed to that
 * holder.
 */
package com.zalrinix.strength.Recyclers.ScheduleList;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalrinix.strength.free.R;

public class ViewHolder$$ViewInjector implements Injector<ViewHolder> {
  public void inject(Finder finder, final ViewHolder target, Object source) {
    View view;
    // If the id is missing, findRequiredView fails, and its error message names the field through
    // the description string.
    view = finder.findRequiredView(source, R.id.textview_main_list_item_header, "field 'header'");
    target.header = finder.castView(view, R.id.textview_main_list_item_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.textview_main_list_item_content, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.textview_main_list_item_content, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.div_main_list_item_divider, "field 'div'");
    target.div = view;
    view = finder.findRequiredView(source, R.id.circleimageview_main_list_item_circle_icon, "field 'listIcon'");
    target.listIcon = finder.castView(view, R.id.circleimageview_main_list_item_circle_icon, "field 'listIcon'");
    view = finder.findRequiredView(source, R.id.textview_main_list_item_circle_icon_text, "field 'listIconText'");
    target.listIconText = finder.castView(view, R.id.textview_main_list_item_circle_icon_text, "field 'listIconText'");
    view = finder.findRequiredView(source, R.id.textview_main_list_item_content_expanded, "field 'listItemExpandedContent'");
    target.listItemExpandedContent = finder.castView(view, R.id.textview_main_list_item_content_expanded, "field 'listItemExpandedContent'");
    view = finder.findRequiredView(source, R.id.button_main_list_item_right_action, "field 'startButton'");
    target.startButton = finder.castView(view, R.id.button_main_list_item_right_action, "field 'startButton'");
  }

  /**
   * Clears the same seven fields that inject sets.
   */
  public void reset(ViewHolder target) {
    target.header = null;
    target.listItem = null;
    target.div = null;
    target.listIcon = null;
    target.listIconText = null;
    target.listItemExpandedContent = null;
    target.startButton = null;
  }
}
