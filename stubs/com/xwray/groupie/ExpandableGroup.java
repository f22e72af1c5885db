// Replacement for groupie (com.xwray.groupie, not served by Maven Central): a small RecyclerView
// adapter of nested groups and items, with groupie's names, written from the app's callers.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A parent item, always shown, and children shown only while the group is expanded. */
public class ExpandableGroup extends NestedGroup {
    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean isExpanded;

    public ExpandableGroup(Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        parent.registerGroupDataObserver(this);
        // Real groupie casts the parent to ExpandableItem without a check, so a parent that is not
        // one throws ClassCastException there; this stub accepts any Group and only skips the
        // setExpandableGroup callback.
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
    }

    @Override
    public void add(Group group) {
        super.add(group);
        int start = getItemCount();
        children.add(group);
        if (isExpanded) {
            notifyItemRangeInserted(start, group.getItemCount());
        }
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            add(group);
        }
    }

    @Override
    public void remove(Group group) {
        int index = children.indexOf(group);
        if (index < 0) {
            return;
        }
        int start = getItemCountBeforeGroup(group);
        super.remove(group);
        children.remove(index);
        if (isExpanded) {
            notifyItemRangeRemoved(start, group.getItemCount());
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public Group getGroup(int position) {
        return position == 0 ? parent : children.get(position - 1);
    }

    @Override
    public int getPosition(Group group) {
        return group == parent ? 0 : (children.indexOf(group) >= 0 ? children.indexOf(group) + 1 : -1);
    }

    @Override
    public int getGroupCount() {
        return 1 + (isExpanded ? children.size() : 0);
    }

    private int childItemCount() {
        int count = 0;
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }

    public void onToggleExpanded() {
        int before = getItemCount();
        isExpanded = !isExpanded;
        int size = childItemCount();
        if (isExpanded) {
            notifyItemRangeInserted(before, size);
        } else {
            notifyItemRangeRemoved(before - size, size);
        }
    }

    public void setExpanded(boolean expanded) {
        if (isExpanded != expanded) {
            onToggleExpanded();
        }
    }

    private boolean dispatchChildChanges(Group group) {
        return isExpanded || group == parent;
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        if (dispatchChildChanges(group)) {
            super.onItemRangeInserted(group, positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        if (dispatchChildChanges(group)) {
            super.onItemRangeRemoved(group, positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount) {
        if (dispatchChildChanges(group)) {
            super.onItemRangeChanged(group, positionStart, itemCount);
        }
    }

    @Override
    public void onItemChanged(Group group, int position) {
        if (dispatchChildChanges(group)) {
            super.onItemChanged(group, position);
        }
    }
}
