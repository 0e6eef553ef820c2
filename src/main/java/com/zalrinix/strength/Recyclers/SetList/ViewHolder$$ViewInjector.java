/*
 * Binds the set row holder's header, listItem, leftImage and div fields by resource id. Each view
 * must exist in the item view. div stays a plain View; the others are cast to their field types.
 * reset sets all four back to null. ButterKnife.inject in the holder's constructor runs this
 * binding.
 */
package com.zalrinix.strength.Recyclers.SetList;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalrinix.strength.free.R;

public class ViewHolder$$ViewInjector implements Injector<ViewHolder> {
  public void inject(Finder finder, final ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_main_list_item_header, "field 'header'");
    target.header = finder.castView(view, R.id.textview_main_list_item_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.textview_main_list_item_content, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.textview_main_list_item_content, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.imageview_main_list_item_drawable_left, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.imageview_main_list_item_drawable_left, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.div_main_list_item_divider, "field 'div'");
    target.div = view;
  }

  public void reset(ViewHolder target) {
    target.header = null;
    target.listItem = null;
    target.leftImage = null;
    target.div = null;
  }
}
