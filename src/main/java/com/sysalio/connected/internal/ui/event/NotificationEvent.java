package com.sysalio.connected.internal.ui.event;

/**
 * A Notification event contains a notifiactionComponent which should be changed in some way.
 * 
 */
public class NotificationEvent extends Event {

    /**
     * Constructs a NotificationEvent with a component id.
     * 
     * @param componentId The Id of the component which should be changed.
     */
    public NotificationEvent(int componentId) {
        // The component id is stored as the event id, so getId returns the component to change.
        super(componentId);
    }
}
