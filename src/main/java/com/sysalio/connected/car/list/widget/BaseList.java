package com.sysalio.connected.car.list.widget;

import com.sysalio.connected.car.widget.Clickable;
import com.sysalio.connected.car.widget.Item;

/**
 * Represents the base features of a list.
 * 
 */

public interface BaseList extends Clickable {

    /**
     * Sets new presentation item for item.
     * 
     * @param items list of presentation items
     * @throws IllegalArgumentException
     */
    void setItems(Item[] items) throws IllegalArgumentException;

    /**
     * Updates item at specified position
     * 
     * @param index index of the item to be updated
     * @param item new presentation item
     */
    void updateItem(int index, Item item);

    /**
     * Updates the check mark of the {@link Item} at specified position.
     * 
     * @param checked state of the checkmark:
     * true - sets checkmark;
     * false - removes checkmark;
     * @param index position of the {@link Item}
     */
    void setCheckmark(int index, boolean checked);

    /**
     * Sets focus to the {@link Item} at specified position.
     * 
     * @param index position of the {@link Item} to be focused
     */
    void setFocus(int index);

}
