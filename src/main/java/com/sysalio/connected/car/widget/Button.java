package com.sysalio.connected.car.widget;

/**
 * A Button is one of the available list items that can be used in a List.
 */
public interface Button extends Clickable, Widget {

    /**
     * Displays a check mark at the right side of the button.
     *
     * @param isActive true for <code>active</code> check mark
     */
    void setCheckmark(boolean isActive);

    /**
     * Sets the text for an action.
     *
     * @param text text to display on the action.
     */
    void setText(String text);

    /**
     * Sets the icon via its numeric id.
     *
     * @param iconId ID of the icon to be used for this add-on as int.
     */
    void setIconId(int iconId);

    /**
     * Sets an icon for an action.
     *
     * @param icon icon as byte array to be displayed on the action.
     */
    void setIcon(byte[] icon);
}
