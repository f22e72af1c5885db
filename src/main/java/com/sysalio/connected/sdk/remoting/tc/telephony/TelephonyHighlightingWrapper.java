package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.TelephonyHighlighting;

import java.io.Serializable;

/**
 * This class represents the highlighting information.
 *
 */
public class TelephonyHighlightingWrapper implements Serializable {

    /** Highlighted position. */
    private Integer position;

    /** Length of highlighting. */
    private Integer length;

    /**
     * Empty wrapper TelephonyHighlightingWrapper.
     */
    public TelephonyHighlightingWrapper() {
    }

    /**
     * This constructor creates the {@link TelephonyHighlightingWrapper} from
     * TelephonyHighlighting.
     *
     * @param telephonyHighlighting
     *            the telephonyHighlighting.
     */
    public TelephonyHighlightingWrapper(
            TelephonyHighlighting telephonyHighlighting) {
        // A null source leaves position and length null.
        if (telephonyHighlighting != null) {
            this.position = telephonyHighlighting.position;
            this.length = telephonyHighlighting.length;
        }
    }

    @Override
    public String toString() {
        return String.format("TelephonyHighlighting(position=%s; length=%s)", this.position, this.length);
    }

    /**
     * Returns the starting position of the highlighted text.
     *
     * @return Integer. Number of characters from the beginning of the string.
     */
    public Integer getPosition() {
        return position;
    }

    /**
     * Sets the starting position of the highlighted text.
     *
     * @param position
     *            the position to set
     */
    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Returns the length of the highlighted text.
     *
     * @return Integer. Number of characters.
     */
    public Integer getLength() {
        return length;
    }

    /**
     * Sets the length of the highlighted text.
     *
     * @param length
     *            the length to set
     */
    public void setLength(Integer length) {
        this.length = length;
    }

    /**
     * Unwraps TelephonyHighlightingWrapper to TelephonyHighlighting.
     *
     * @return TelephonyHighlighting.
     */
    public TelephonyHighlighting unwrap() {
        TelephonyHighlighting wrappedObject = new TelephonyHighlighting();
        // A null position or length is skipped, so the target keeps its own default for it.
        if (this.position != null) {
            wrappedObject.setPosition(this.position);
        }
        if (this.length != null) {
            wrappedObject.setLength(this.length);
        }
        return wrappedObject;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelephonyHighlightingWrapper)) {
            return false;
        }
        TelephonyHighlightingWrapper other = (TelephonyHighlightingWrapper) obj;
        // Both comparisons are evaluated because & does not short-circuit.
        return (EqualsUtil.equals(this.position, this, other.getPosition(), other) & EqualsUtil.equals(this.length,
                this, other.getLength(), other));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals() compares, so equal objects get equal hashes.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.position, this);
        hash = HashCodeUtil.hash(hash, this.length, this);
        return hash;
    }
}
