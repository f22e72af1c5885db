package com.sysalio.connected.internal.ui.event;

/**
 * Popup events are used by RHMI to show popups or to close them.
 * 
 */
public class PopupEvent extends Event {

    /**
     * Popup event with the popup id.
     * 
     * @param popupId The id of a popup which has to be shown on the dashboard.
     */
    public PopupEvent(int popupId) {
        // The popup id is stored as the event id; this event holds nothing else.
        super(popupId);
    }

}
