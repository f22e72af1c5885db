package com.sysalio.connected.internal.pia;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum representation for PiaEventCode.
 * 
 */
public enum PiaEvent {

    /**
     * Callback of PIA ready.
     */
    PIA_READY(0),
    /**
     * PIA sent the data, which the application wants to import.
     */
    PIA_IMPORT_REQUEST(1),
    /**
     * PIA has finished the import requested by PIA_IMPORT_REQUEST.
     */
    PIA_IMPORT_DONE(2),
    /**
     * PIA has failed to import data given by PIA_IMPORT_REQUEST.
     */
    PIA_IMPORT_FAILED(3),
    /**
     * Request by PIA is answered.
     */
    PIA_REQUEST_RESULT(4),
    /**
     * PIA requested an export.
     */
    PIA_EXPORT(5),
    /**
     * PIA stopped the session.
     */
    PIA_STOPPED(6);

    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, PiaEvent> REVERSE_LOOKUP = new HashMap<Integer, PiaEvent>(
            values().length);
    static {
        for (PiaEvent value : PiaEvent.values()) {
            // Each code must be unique; a duplicate would overwrite the earlier constant in the
            // map.
            REVERSE_LOOKUP.put(value.mValue, value);
        }
    }

    final int mValue;

    private PiaEvent(int value) {
        mValue = value;
    }

    /**
     * @return The backing enum value.
     */
    public int getValue() {
        return mValue;
    }

    /**
     * Unknown codes give null, so listeners may receive a null event.
     */
    static PiaEvent toEnum(Integer value) {
        return REVERSE_LOOKUP.get(value);
    }
}
