// Replacement for groupie (com.xwray.groupie, not served by Maven Central): a small RecyclerView
// adapter of nested groups and items, with groupie's names, written from the app's callers.
package com.xwray.groupie;

/** Told by a group that its items changed (positions are within that group). */
public interface GroupDataObserver {
    void onChanged(Group group);

    void onItemInserted(Group group, int position);

    void onItemChanged(Group group, int position);

    void onItemRemoved(Group group, int position);

    void onItemRangeChanged(Group group, int positionStart, int itemCount);

    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);
}
