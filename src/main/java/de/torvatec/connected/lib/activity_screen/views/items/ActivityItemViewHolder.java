/*
 * Base RecyclerView holder whose item view is an ActivityItemLayout, also kept in a public field
 * so subclasses can look up its children.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityItemViewHolder extends RecyclerView.ViewHolder {

    public ActivityItemLayout activityItemLayout;

    public ActivityItemViewHolder(ActivityItemLayout activityItemLayout) {
        super(activityItemLayout);
        this.activityItemLayout = activityItemLayout;
    }
}
