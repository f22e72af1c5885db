package com.sysalio.connected.car.list.widget;

import com.sysalio.connected.car.widget.Item;

/**
 * Represents the item type that displays a single line list item.
 * 
 */
public interface SingleLineTextItem extends Item {

    /**
     * Gets the first line text.
     * 
     * @return the first line
     */
    String getLine();

    /**
     * Sets the text of the first line.
     * 
     * @param line the first line
     */
    void setLine(String line);
}
