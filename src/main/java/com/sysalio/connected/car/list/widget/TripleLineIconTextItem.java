package com.sysalio.connected.car.list.widget;

/**
 * Represents the item type that displays an icon and three lines of text.
 * 
 */
public interface TripleLineIconTextItem extends DualLineIconTextItem {

    /**
     * Gets the third line text.
     *
     * @return the third line
     */
    String getLine3();

    /**
     * Sets the third line text.
     *
     * @param line3 the third line
     */
    void setLine3(String line3);
}
