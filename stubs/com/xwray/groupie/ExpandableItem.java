// Replacement for groupie (com.xwray.groupie, not served by Maven Central): a small RecyclerView
// adapter of nested groups and items, with groupie's names, written from the app's callers.
package com.xwray.groupie;

/** The parent item of an ExpandableGroup, given the group it opens and closes. */
public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
