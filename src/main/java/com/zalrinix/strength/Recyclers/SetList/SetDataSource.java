/*
 * The set list's delegate type; it adds nothing to ListDelegate.
 */
package com.zalrinix.strength.Recyclers.SetList;

import com.zalrinix.strength.Recyclers.base.ListDelegate;

public interface SetDataSource extends ListDelegate {
}
