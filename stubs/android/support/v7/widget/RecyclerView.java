// Stand-in for the support library's RecyclerView: a LinearLayout that creates, binds and shows
// a holder for every item of its adapter at once, and rebinds items when the adapter notifies.
// As a scroll view does, it measures each item at its full size along its orientation and
// scrolls them by dragging. Nothing is recycled.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** All items are laid out at once, so the size hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        layout.view = this;
        setOrientation(layout.orientation);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        for (ViewHolder holder : holders) {
            holder.itemView.clearAnimation();
        }
        removeAllViews();
        holders.clear();
        if (adapter != null) {
            // An adapter follows only one view: setting it on a second RecyclerView stops updates
            // to the first. In the library, every attached view hears the notifications.
            adapter.view = this;
            update(0, Integer.MAX_VALUE);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Scrolls so that the item at this position comes first, as far as the content allows. */
    public void scrollToPosition(int position) {
        if (position >= 0 && position < getChildCount()) {
            View item = getChildAt(position);
            scrollTo(item.getLeft(), item.getTop());
        }
    }

    /** Items get their full size along the orientation; the list itself keeps the size it is given. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        boolean vertical = getOrientation() == VERTICAL;
        super.onMeasure(vertical ? widthSpec : free, vertical ? free : heightSpec);
        setMeasuredDimension(vertical ? getMeasuredWidth() : resolveSize(getMeasuredWidth(), widthSpec),
                vertical ? resolveSize(getMeasuredHeight(), heightSpec) : getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollTo(getScrollX(), getScrollY());
    }

    /** Keeps the scroll within the items: none before the first, none past the last. */
    @Override
    public void scrollTo(int x, int y) {
        View last = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        int end = last == null ? 0 : getOrientation() == VERTICAL
                ? last.getBottom() + getPaddingBottom() - getHeight()
                : last.getRight() + getPaddingRight() - getWidth();
        int offset = Math.max(0, Math.min(getOrientation() == VERTICAL ? y : x, end));
        super.scrollTo(getOrientation() == VERTICAL ? 0 : offset, getOrientation() == VERTICAL ? offset : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        onTouchEvent(event);
        return dragging;
    }

    /** A drag along the orientation, past the touch slop, scrolls the items with it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float position = getOrientation() == VERTICAL ? event.getY() : event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = position;
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int distance = (int) (lastTouch - position);
            dragging |= Math.abs(distance) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dragging) {
                scrollBy(distance, distance);
                lastTouch = position;
            }
        }
        return true;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom();
    }

    /**
     * Brings the holders in line with the adapter's items: each position gets a holder of its view
     * type; new holders, and those in [from, to), are bound.
     */
    @SuppressWarnings("unchecked")
    void update(int from, int to) {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1).itemView.clearAnimation();
            removeViewAt(holders.size());
        }
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = position < holders.size() ? holders.get(position) : null;
            boolean bind = position >= from && position < to;
            if (holder == null || holder.viewType != type) {
                if (holder != null) {
                    holders.remove(position).itemView.clearAnimation();
                    removeViewAt(position);
                }
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                holders.add(position, holder);
                addView(holder.itemView, position);
                bind = true;
            }
            holder.position = position;
            if (bind) {
                adapter.onBindViewHolder(holder, position);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** The data set changed: every item is bound again. */
        public final void notifyDataSetChanged() {
            changed(0, Integer.MAX_VALUE);
        }

        /** The item at this position changed. */
        public final void notifyItemChanged(int position) {
            changed(position, position + 1);
        }

        /** Count items from this position on changed. */
        public final void notifyItemRangeChanged(int position, int count) {
            changed(position, position + count);
        }

        /** An item was inserted at this position: it and the items after it are bound again. */
        public final void notifyItemInserted(int position) {
            changed(position, Integer.MAX_VALUE);
        }

        private void changed(int from, int to) {
            if (view != null) {
                view.update(from, to);
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position of this holder's item in the list. */
        public final int getPosition() {
            return position;
        }

        /** The position of this holder's item in the adapter (the same as getPosition(): no pending moves). */
        public final int getAdapterPosition() {
            return position;
        }

        /** The view type of this holder's item. */
        public final int getItemViewType() {
            return viewType;
        }
    }
}
