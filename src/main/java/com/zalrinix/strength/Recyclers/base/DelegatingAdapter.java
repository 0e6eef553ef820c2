/*
 * Adapter that hands layout choice, holder creation and binding to a ListDelegate, and can play an
 * entrance animation on items. Subclasses supply only the item count and view types. For each new
 * holder, the delegate names a layout, the adapter inflates it, and the delegate wraps it in a
 * holder that gets this adapter as well. On bind, the delegate fills the holder first, then the
 * item animates if enabled.
 */
package com.zalrinix.strength.Recyclers.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalrinix.strength.free.R;

public abstract class DelegatingAdapter extends RecyclerView.Adapter {

    // Highest position animated so far; only positions beyond it animate.
    private int lastAnimatedPosition = -1;
    private long stableId = -1;
    private ListDelegate delegate;
    private boolean animateEnabled;

    public DelegatingAdapter(ListDelegate delegate, boolean animateEnabled) {
        this.delegate = delegate;
        this.animateEnabled = animateEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resId = delegate.getLayoutResId(viewType);
        // attachToRoot is false because RecyclerView attaches item views itself; attaching here
        // would add the view to the parent twice.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(resId, parent, false);
        return delegate.createViewHolder(this, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegate.bindViewHolder(holder, position);
        if (animateEnabled) {
            animateItem(holder.itemView, position);
        }

    }

    private void animateItem(View item, int position) {
        // Binding rows 0 to 5 animates each one; scrolling back so row 3 binds again skips it,
        // since 3 is not above 5.
        if (position > lastAnimatedPosition) {
            Animation anim = AnimationUtils.loadAnimation(delegate.getContext(), R.anim.abc_grow_fade_in_from_bottom);
            // The item fades in over 450 ms, starting 150 ms after startAnimation.
            anim.setDuration(450L);
            anim.setStartOffset(150L);
            item.startAnimation(anim);
            lastAnimatedPosition = position;
        }
    }

    public ListDelegate getDelegate() {
        return delegate;
    }
}
