/*
 * Maps each parameter kind to the fixed numeric id that keys its value in action and event
 * parameter maps. Callers look values up with toByte(), because those maps are keyed by Byte.
 */
package com.sysalio.connected.internal.ui;

/**
 * The keys of the parameters that travel with RHMI actions and events (the Map&lt;Byte, Object&gt;
 * of an action or an HMI event).
 */
public enum RhmiParameterType {

    /** The value of an event: the widget id of a focus event, the flag of a visibility event. */
    PARAM_VALUE(0),
    /** The list row an action was triggered on. */
    ACTION_PARAM_LISTINDEX(1),
    /** The value selected with an action (gauge, list of values). */
    ACTION_PARAM_SELECTEDVALUE(2),
    /** Where an action was triggered: by the controller, touch or speech. */
    ACTION_PARAM_INVOKEDBY(3),
    /** The text a speller action carries. */
    ACTION_PARAM_SPELLER_INPUT(8),
    /** The location a location input action carries. */
    ACTION_LOCATION_INPUT(40),
    /** The first list row of a focus or request data event. */
    HMIEVENT_PARAM_LISTINDEX(41),
    /** The number of list rows a request data event asks for. */
    HMIEVENT_PARAM_LISTCOUNT(42),
    /** The override mask of a pad focus event. */
    HMIEVENT_PARAM_PADFOCUSEVENT_OVERRIDEMASK(43),
    /** The timeout of a pad focus event. */
    HMIEVENT_PARAM_PADFOCUSEVENT_TIMEOUT(44);

    /**
     * The ids are not contiguous (8, then 40 to 44), so ordinal() does not equal the id; use the
     * converters instead.
     */
    private final int mId;

    RhmiParameterType(int id) {
        mId = id;
    }

    /**
     * Needed for map lookups: get with an int would box to Integer and never match a Byte key. All
     * ids here fit in a byte, so 42 stays 42.
     */
    public byte toByte() {
        return (byte) mId;
    }

    public int toInteger() {
        return mId;
    }

    public short toShort() {
        return (short) mId;
    }
}
