package de.torvatec.connected.lib.find_mate.customview.swipeview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose rows are swipe layouts.
 */
public abstract class BaseSwipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
}
