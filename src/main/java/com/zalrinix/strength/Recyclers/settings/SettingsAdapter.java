/*
 * Settings list adapter with animations off and one view type, whose size is set by the caller
 * rather than read from data.
 */
package com.zalrinix.strength.Recyclers.settings;

import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.Recyclers.base.ListDelegate;

public class SettingsAdapter extends DelegatingAdapter {

    private int itemCount;

    public SettingsAdapter(ListDelegate delegate) {
        super(delegate, false);
    }

    /**
     * Only stores the count; the RecyclerView is not notified, so the caller must report the
     * change.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    // All rows use the same view type.
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
