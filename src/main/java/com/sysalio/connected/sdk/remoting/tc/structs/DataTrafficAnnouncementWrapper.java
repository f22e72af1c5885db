/*
 * Mirrors the DataTrafficAnnouncement struct as a serializable bean: two boxed flags and a nested
 * station entry. The struct constructor copies the flags and wraps the station entry. unwrap
 * builds a new struct and copies back only the fields that are non-null, so null acts as "not set"
 * in both directions. equals and hashCode use all three fields in declaration order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.DataTrafficAnnouncement;

import java.io.Serializable;

public class DataTrafficAnnouncementWrapper implements Serializable {

    /** Indicates if there's a TP station */
    private Boolean tpAvailability;

    /** The station list entry */
    private StationListEntryWrapper tpStation;

    /**
     * Boxed so that it can stay null when the struct had no value, in which case unwrap leaves the
     * struct's field unset.
     */
    private Boolean taStatus;

    /**
     * Default constructor.
     */
    public DataTrafficAnnouncementWrapper() {
        // nop
    }

    /**
     * Create a printable representation of this object.
     *
     * @return the printable string
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("DataTrafficAnnouncement("); //$NON-NLS-1$
        result.append("tpAvailability=").append(tpAvailability); //$NON-NLS-1$
        result.append("; tpStation=").append(tpStation); //$NON-NLS-1$
        result.append("; taStatus=").append(taStatus); //$NON-NLS-1$
        result.append(")"); //$NON-NLS-1$
        return result.toString();
}

    /**
     * Creates a wrapper for the given struct.
     */
    public DataTrafficAnnouncementWrapper(DataTrafficAnnouncement obj) {
        if (obj != null) {
            // Copied directly, so a null in the struct stays null rather than becoming false.
            tpAvailability = obj.tpAvailability;
            // Only a non-null station entry is wrapped; otherwise tpStation stays null.
            if (obj.tpStation != null) {
                tpStation = new StationListEntryWrapper(obj.tpStation);
            }
            taStatus = obj.taStatus;
        }
}

    /**
     * @see DataTrafficAnnouncement#tpAvailability
     */
    public Boolean getTpAvailability() {
        return tpAvailability;
    }

    /**
     * @see DataTrafficAnnouncement#tpAvailability
     */
    public void setTpAvailability(Boolean _tpAvailability) {
        this.tpAvailability = _tpAvailability;
    }

    /**
     * @see DataTrafficAnnouncement#tpStation
     */
    public StationListEntryWrapper getTpStation() {
        return tpStation;
    }

    /**
     * @see DataTrafficAnnouncement#tpStation
     */
    public void setTpStation(StationListEntryWrapper _tpStation) {
        this.tpStation = _tpStation;
    }

    /**
     * @see DataTrafficAnnouncement#taStatus
     */
    public Boolean getTaStatus() {
        return taStatus;
    }

    /**
     * @see DataTrafficAnnouncement#taStatus
     */
    public void setTaStatus(Boolean _taStatus) {
        this.taStatus = _taStatus;
    }

    /**
     * Each call returns a new struct. Setting a field here to null and unwrapping does not clear
     * anything; it only leaves that struct field unset.
     */
    public DataTrafficAnnouncement unwrap() {
        DataTrafficAnnouncement obj = new DataTrafficAnnouncement();
        if (tpAvailability != null) {
            obj.setTpAvailability(tpAvailability);
        }
        if (tpStation != null) {
            obj.setTpStation(tpStation.unwrap());
        }
        if (taStatus != null) {
            obj.setTaStatus(taStatus);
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
        if (!(o instanceof DataTrafficAnnouncementWrapper)) {
            return false;
        }
        DataTrafficAnnouncementWrapper other = (DataTrafficAnnouncementWrapper) o;
        // The non-short-circuit & runs all three comparisons even after one of them fails.
        return com.sysalio.connected.sdk.util.EqualsUtil.equals(tpAvailability, this, other.getTpAvailability(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(tpStation, this, other.getTpStation(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(taStatus, this, other.getTaStatus(), other);
	}

        public int hashCode() {
            // Starts at 17 and folds tpAvailability, tpStation and taStatus in the same order that
            // equals checks them.
            int result = 17;
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, tpAvailability, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, tpStation, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, taStatus, this);
            return result;
        }

}
