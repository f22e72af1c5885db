/*
 * Holds one programme guide event as plain nullable fields with setters, and converts to and from
 * the messaging EpgEventDescriptor. The constructor copies the two strings across and wraps each
 * start and end time in a new TimeWrapper. unwrap reverses this by building a fresh descriptor.
 * equals and hashCode compare the same four fields, so instances can be used as keys in hash-based
 * collections.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.EpgEventDescriptor;

import java.io.Serializable;

public class EpgEventDescriptorWrapper implements Serializable {

    private String eventIdName;
    private String eventName;
    private TimeWrapper eventStartTime;
    private TimeWrapper eventEndTime;

    public EpgEventDescriptorWrapper() {

    }

    /**
     * A null param leaves all four fields null, the same state as after the no-argument
     * constructor. A null time inside param also leaves that time field null instead of wrapping
     * it.
     */
    public EpgEventDescriptorWrapper(final EpgEventDescriptor param) {
        if (param != null) {
            this.eventIdName = param.eventIdName;
            this.eventName = param.eventName;
            if (param.eventStartTime != null) {
                this.eventStartTime = new TimeWrapper(param.eventStartTime);
            }
            if (param.eventEndTime != null) {
                this.eventEndTime = new TimeWrapper(param.eventEndTime);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // The label reads EpgEventDescriptor rather than the wrapper's name, and the times print
        // through TimeWrapper's own toString.
        return String.format(
                "EpgEventDescriptor(eventIdName=%s; eventName=%s; eventStartTime=%s; eventEndTime=%s)",
                eventIdName, eventName, eventStartTime, eventEndTime);
    }

    public String getEventIdName() {
        return eventIdName;
    }

    public void setEventIdName(String eventIdName) {
        this.eventIdName = eventIdName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public TimeWrapper getEventStartTime() {
        return eventStartTime;
    }

    public void setEventStartTime(TimeWrapper eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public TimeWrapper getEventEndTime() {
        return eventEndTime;
    }

    public void setEventEndTime(TimeWrapper eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    /**
     * Builds a new descriptor on each call and sets only the fields that are non-null here, so a
     * null field leaves the descriptor's own default in place. Times are turned back into message
     * objects through TimeWrapper.unwrap.
     */
    public EpgEventDescriptor unwrap() {
        EpgEventDescriptor param = new EpgEventDescriptor();
        if (eventIdName != null) {
            param.setEventIdName(eventIdName);
        }
        if (eventName != null) {
            param.setEventName(eventName);
        }
        if (eventStartTime != null) {
            param.setEventStartTime(eventStartTime.unwrap());
        }
        if (eventEndTime != null) {
            param.setEventEndTime(eventEndTime.unwrap());
        }
        return param;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj == this)
            return true;
        // Using instanceof rather than comparing classes lets a subclass instance compare equal
        // when its four fields match.
        if ( !(obj instanceof EpgEventDescriptorWrapper))
            return false;
        EpgEventDescriptorWrapper rhs = (EpgEventDescriptorWrapper)obj;

        return EqualsUtil.equals(eventIdName, this, rhs.getEventIdName(), rhs) &&
                EqualsUtil.equals(eventName, this, rhs.getEventName(), rhs) &&
                EqualsUtil.equals(eventStartTime, this, rhs.getEventStartTime(), rhs) &&
                EqualsUtil.equals(eventEndTime, this, rhs.getEventEndTime(), rhs);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in the same four fields as equals, in the same order. A field
        // added to one method must be added to the other, or equal objects may hash differently.
        int result = 17;

        result = HashCodeUtil.hash(result, eventIdName, this);
        result = HashCodeUtil.hash(result, eventName, this);
        result = HashCodeUtil.hash(result, eventStartTime, this);
        result = HashCodeUtil.hash(result, eventEndTime, this);

        return result;
    }

}
