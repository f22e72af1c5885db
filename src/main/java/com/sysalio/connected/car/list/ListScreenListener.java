package com.sysalio.connected.car.list;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.widget.Item;

/***
 * 
 * Represents a callback interface for ListScreen. If we want to catch events on screen 
 * we need an instance of a class which implements the interface.
 * 
 */
public interface ListScreenListener extends ScreenListener {

    /**
     * Invoked on click event on list items
     * 
     * @param listIndex index of the list
     * @param itemIndex index of the dedicated list item
     * @param item listItem
     */
    void onItemClick(int listIndex, int itemIndex, Item item);
}
