package com.sysalio.connected.car.widget;

/**
 * A Label is one of the available list items that can be used in a List. Add
 * an empty label to your list and later on, when you have all the data that you
 * need, call the setText method to set the text of the label.
 *
 */
public interface Label extends Clickable, Widget {

    /**
     * Sets the text to display in the label.
     *
     * @param text
     *            the text to be displayed in the label
     */
    public void setText(String text);

}
