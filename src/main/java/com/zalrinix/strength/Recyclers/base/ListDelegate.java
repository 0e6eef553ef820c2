/*
 * Contract a DelegatingAdapter relies on to pick layouts, create and bind holders, and get the
 * Context its animations load from.
 */
package com.zalrinix.strength.Recyclers.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface ListDelegate {

    public RecyclerView.ViewHolder createViewHolder(DelegatingAdapter adapter, View view, int viewType);
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position);
    public int getLayoutResId(int viewType);
    public Context getContext();
    public boolean isEnabled(int position);

}
