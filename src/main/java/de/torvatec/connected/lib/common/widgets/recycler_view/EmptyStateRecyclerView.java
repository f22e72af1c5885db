/*
 * RecyclerView that keeps one data observer on its current adapter, moving it whenever setAdapter
 * swaps adapters. After each insert, removal or full change it shows either itself or the linked
 * empty-state view, never both. Item updates and moves are not observed since they leave the count
 * unchanged.
 */
package de.torvatec.connected.lib.common.widgets.recycler_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Extended RecyclerView which takes a EmptyStateView and shows it if the adapter is empty
 */
public class EmptyStateRecyclerView extends RecyclerView
{

    private EmptyStateView emptyStateView;

    public EmptyStateRecyclerView(Context context)
    {
        super(context);
    }

    public EmptyStateRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public EmptyStateRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setEmptyStateView(EmptyStateView emptyStateView)
    {
        this.emptyStateView = emptyStateView;
    }

    @Override
    public void setAdapter(Adapter adapter)
    {
        // Unregistering from the old adapter before super replaces it stops that adapter from
        // toggling visibility later.
        if (getAdapter() != null)
        {
            getAdapter().unregisterAdapterDataObserver(adapterDataObserver);
        }

        if (adapter != null)
        {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        super.setAdapter(adapter);
        // Syncs visibility at once, so a new adapter that is already empty shows the empty-state
        // view.
        updateEmptyState();
    }

    private AdapterDataObserver adapterDataObserver = new AdapterDataObserver()
    {
        @Override
        public void onChanged()
        {
            super.onChanged();
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount)
        {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyState();
        }
    };

    public void updateEmptyState()
    {
        // Does nothing until both an empty-state view and an adapter are set; setEmptyStateView
        // does not call this, so set it before setAdapter or call updateEmptyState afterwards.
        if (emptyStateView != null && getAdapter() != null)
        {
            // 0 items show the empty-state view and hide the list; 3 items do the reverse.
            boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyStateView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }
}
