package com.sysalio.connected.car.list.widget;

/**
 * Represents the item type that displays an icon and two lines of text.
 */
public interface DualLineIconTextItem extends SingleLineIconTextItem {

    /**
     * Gets the second line text.
     *
     * @return the second line
     */
    String getLine2();

    /**
     * Sets the second line text.
     *
     * @param line2 the second line
     */
    void setLine2(String line2);
}
