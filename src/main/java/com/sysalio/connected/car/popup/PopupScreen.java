package com.sysalio.connected.car.popup;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.widget.Item;

/**
 * Represents a popup screen.
 * 
 */
public interface PopupScreen extends Screen {

    /**
     * Sets the list with menu entries.
     * 
     * @param list menu list
     */
    void setActionList(Item[] list);

    /**
     * Sets the header.
     * 
     * @param title the title of the header
     * @param subTitle the subtitle of the header
     * @param appIcon the icon of the app
     */
    void setHeader(String title, String subTitle, byte[] appIcon);
}
