package com.sysalio.connected.car.widget;

/**
 * This interface represents a tool bar button.
 * 
 */
public interface ToolbarButton extends Clickable, Widget {

    /**
     * Sets a flag to indicate whether the button should remain depressed or not
     * after the user pressed it.
     *
     * @param isSelectable boolean indicating if the button is selectable.
     */
    void setSelectable(boolean isSelectable);    
    
    /**
     * Sets the tooltip text.
     *
     * @param tooltip Text for tooltip
     */
    void setTooltip(String tooltip);

    /**
     * Sets the icon of the button.
     *
     * @param icon Value that identifies the icon to use.
     */
    void setIcon(int icon);

    /**
     * Enables or disables the button.
     *
     * @param isActive true to enable the button
     */
    public void setEnabled(boolean isActive);
}
