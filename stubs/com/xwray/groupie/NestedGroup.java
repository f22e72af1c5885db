// Replacement for groupie (com.xwray.groupie, not served by Maven Central): a small RecyclerView
// adapter of nested groups and items, with groupie's names, written from the app's callers.
package com.xwray.groupie;

/**
 * A group made of other groups, its items theirs in order. It observes its children and passes
 * their changes on to its own observer at its own positions.
 */
public abstract class NestedGroup implements Group, GroupDataObserver {
    private GroupDataObserver parentDataObserver;

    public abstract Group getGroup(int position);

    public abstract int getGroupCount();

    public abstract int getPosition(Group group);

    @Override
    public int getItemCount() {
        int size = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            size += getGroup(i).getItemCount();
        }
        return size;
    }

    protected int getItemCountBeforeGroup(Group group) {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group current = getGroup(i);
            if (current == group) {
                return count;
            }
            count += current.getItemCount();
        }
        return count;
    }

    @Override
    public Item getItem(int position) {
        int previous = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int size = group.getItemCount();
            if (position < previous + size) {
                return group.getItem(position - previous);
            }
            previous += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public int getPosition(Item item) {
        int previous = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) {
                return position + previous;
            }
            previous += group.getItemCount();
        }
        return -1;
    }

    public void add(Group group) {
        group.registerGroupDataObserver(this);
    }

    public void remove(Group group) {
        group.unregisterGroupDataObserver(this);
    }

    /**
     * Real groupie's NestedGroup keeps a list of observers; this stub holds just one, so
     * registering a second observer replaces the first.
     */
    @Override
    public void registerGroupDataObserver(GroupDataObserver groupDataObserver) {
        parentDataObserver = groupDataObserver;
    }

    /**
     * The argument is ignored and the single observer is cleared even when another observer is
     * passed, whereas real groupie removes only the observer it is given.
     */
    @Override
    public void unregisterGroupDataObserver(GroupDataObserver groupDataObserver) {
        parentDataObserver = null;
    }

    public void notifyChanged() {
        if (parentDataObserver != null) {
            parentDataObserver.onChanged(this);
        }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (parentDataObserver != null) {
            parentDataObserver.onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (parentDataObserver != null) {
            parentDataObserver.onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        if (parentDataObserver != null) {
            parentDataObserver.onItemRangeChanged(this, positionStart, itemCount);
        }
    }

    /**
     * A child's onChanged is passed up as a change of this whole group, whereas real groupie
     * reports a range change covering only that child's items at their offset.
     */
    @Override
    public void onChanged(Group group) {
        notifyChanged();
    }

    @Override
    public void onItemInserted(Group group, int position) {
        notifyItemRangeInserted(getItemCountBeforeGroup(group) + position, 1);
    }

    @Override
    public void onItemChanged(Group group, int position) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + position, 1);
    }

    @Override
    public void onItemRemoved(Group group, int position) {
        notifyItemRangeRemoved(getItemCountBeforeGroup(group) + position, 1);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }
}
