/*
 * Mirrors the CurrentStationSdars head-unit struct as a serializable bean that holds one nested
 * station entry. The struct constructor turns the nested entry into a StationListEntryWrapper, and
 * unwrap builds a fresh struct from the wrapper, so the two calls form a round trip. equals and
 * hashCode both rest on that single field.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.CurrentStationSdars;

import java.io.Serializable;

public class CurrentStationSdarsWrapper implements Serializable {

    /** The station list entry */
    private StationListEntryWrapper stationListEntry;

    /**
     * Default constructor.
     */
    public CurrentStationSdarsWrapper() {
        // nop
    }

    /**
     * Create a printable representation of this object.
     *
     * @return the printable string
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("CurrentStationSdars("); //$NON-NLS-1$
        result.append("stationListEntry=").append(stationListEntry); //$NON-NLS-1$
        result.append(")"); //$NON-NLS-1$
        return result.toString();
}

    /**
     * Creates a wrapper for the given struct.
     */
    public CurrentStationSdarsWrapper(CurrentStationSdars obj) {
        // A null struct leaves stationListEntry null, which is the same state the default
        // constructor gives.
        if (obj != null) {
            if (obj.stationListEntry != null) {
                stationListEntry = new StationListEntryWrapper(obj.stationListEntry);
            }
        }
}

    /**
     * @see CurrentStationSdars#stationListEntry
     */
    public StationListEntryWrapper getStationListEntry() {
        return stationListEntry;
    }

    /**
     * @see CurrentStationSdars#stationListEntry
     */
    public void setStationListEntry(StationListEntryWrapper _stationListEntry) {
        this.stationListEntry = _stationListEntry;
    }

    /**
     * Each call returns a new struct. When stationListEntry is null, the struct's own field is not
     * set at all, so it keeps whatever the new struct starts with.
     */
    public CurrentStationSdars unwrap() {
        CurrentStationSdars obj = new CurrentStationSdars();
        if (stationListEntry != null) {
            obj.setStationListEntry(stationListEntry.unwrap());
        }
        return obj;
    }

    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // Because this is an instanceof test, a subclass instance can pass it and compare equal to
        // this class.
        if (!(o instanceof CurrentStationSdarsWrapper)) {
            return false;
        }
        CurrentStationSdarsWrapper other = (CurrentStationSdarsWrapper) o;
        return com.sysalio.connected.sdk.util.EqualsUtil.equals(stationListEntry, this, other.getStationListEntry(), other);
	}

        public int hashCode() {
            // Starts at 17 and folds in the only field that equals compares.
            int result = 17;
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, stationListEntry, this);
            return result;
        }

}
