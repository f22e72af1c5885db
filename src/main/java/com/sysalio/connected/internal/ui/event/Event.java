package com.sysalio.connected.internal.ui.event;

import com.sysalio.connected.internal.ui.RhmiObject;

/**
 * A base class for all RHMI Events.
 * 
 */
public class Event implements RhmiObject {
    /**
     * This id is fixed once set; subclasses such as FocusEvent use it to hold a component or popup
     * id.
     */
    private final int mId;

    /**
     * Constructor of an Event.
     * 
     * @param id The Id of the Event.
     */
    public Event(int id) {
        mId = id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getId() {
        return mId;
    }
}
