// Replacement for groupie (com.xwray.groupie, not served by Maven Central): a small RecyclerView
// adapter of nested groups and items, with groupie's names, written from the app's callers.
package com.xwray.groupie;

/** Items in adapter order: an Item is a group of one; sections and expandable groups nest groups. */
public interface Group {
    int getItemCount();

    Item getItem(int position);

    /** The item's position within this group, or -1. */
    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(GroupDataObserver groupDataObserver);
}
