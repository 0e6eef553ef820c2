/*
 * Binds the back and next buttons of RoutineSetupActivity.ViewHolder by view id when ButterKnife
 * injects the holder, and clears them on reset.
 */
package com.zalrinix.strength.Activities.RoutineSetup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalrinix.strength.free.R;

public class RoutineSetupActivity$ViewHolder$$ViewInjector implements Injector<RoutineSetupActivity.ViewHolder>
{
  @Override
  public void inject(Finder finder, final RoutineSetupActivity.ViewHolder target, Object source)
  {
    // findRequiredView fails when the id is not in the layout, naming the field in its message;
    // castView then casts the found view to the field's Button type.
    target.back = finder.castView(finder.findRequiredView(source, R.id.button_setup_back, "field 'back'"), R.id.button_setup_back, "field 'back'");
    target.next = finder.castView(finder.findRequiredView(source, R.id.button_setup_next, "field 'next'"), R.id.button_setup_next, "field 'next'");
  }
  
  @Override
  public void reset(RoutineSetupActivity.ViewHolder target)
  {
    // Drops both references so the holder no longer points at the views.
    target.back = null;
    target.next = null;
  }
}
