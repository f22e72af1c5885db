package com.sysalio.connected.internal.ui.event;

/**
 * A Focus event contains one interesting component which is focused.
 * 
 */
public class FocusEvent extends Event {

    /**
     * Constructs a FocusEvent with the focused component Id.
     * 
     * @param componentId The Id of the focused component.
     */
    public FocusEvent(int componentId) {
        // The component id is stored as the event id; this event keeps no other value.
        super(componentId);
    }
}
