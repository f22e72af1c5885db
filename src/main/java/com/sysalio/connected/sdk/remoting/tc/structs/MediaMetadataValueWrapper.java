/*
 * Wraps a MediaMetadataValue message struct in a serializable bean with three nullable fields: an
 * Integer, a String and an identity byte array. The wrapping constructor copies the three fields
 * from the struct. unwrap builds a new struct from whichever fields are non-null. equals and
 * hashCode go over all three fields in the same order. MediaMetadataWrapper builds one of these
 * for its value and calls unwrap on it when it rebuilds its own struct.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MediaMetadataValue;

import java.io.Serializable;

public class MediaMetadataValueWrapper implements Serializable {
    /**
     * Integer value
     */
    private Integer numeric;

    /**
     * String value
     */
    private String stringValue;

    /**
     * Identity bytes
     */
    private byte[] id;

    /**
     * Default Constructor.
     */
    public MediaMetadataValueWrapper() {
    }

    /**
     * Constructor
     *
     * @param unwrapped the {@link MediaMetadataValue} instance to be wrapped
     */
    public MediaMetadataValueWrapper(MediaMetadataValue unwrapped) {
        // With a null source, all three fields stay null.
        if (unwrapped != null) {
            numeric = unwrapped.numeric;
            stringValue = unwrapped.stringValue;
            // Only the array reference is taken, so later changes to the source's array also show
            // through this wrapper.
            id = unwrapped.id;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return String.format("MediaMetadataValue(numeric=%s; stringValue=%s; id=%s)", numeric, stringValue, id);
    }

    /**
     *
     * @return the numeric
     */

    public Integer getNumeric() {
        return numeric;
    }

    /**
     *
     * @param numeric the numeric to set
     */

    public void setNumeric(Integer numeric) {
        this.numeric = numeric;
    }

    /**
     *
     * @return the stringValue
     */

    public String getStringValue() {
        return stringValue;
    }

    /**
     *
     * @param stringValue the stringValue to set
     */

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    /**
     *
     * @return the id
     */

    public byte[] getId() {
        // Returns the stored array itself, so a caller who changes its bytes changes this
        // wrapper's id.
        return id;
    }

    /**
     *
     * @param id the id to set
     */

    public void setId(byte[] id) {
        this.id = id;
    }

    /**
     * Creates a new {@link MediaMetadataValue} from this wrapper instance.
     *
     * @return the created {@link MediaMetadataValue}
     */
    public MediaMetadataValue unwrap() {
        MediaMetadataValue unwrapped = new MediaMetadataValue();
        // Each field is set only when it is non-null. A wrapper built from a null source therefore
        // yields a struct that has only its default field values.
        if (numeric != null) {
            unwrapped.setNumeric(numeric);
        }
        if (stringValue != null) {
            unwrapped.setStringValue(stringValue);
        }
        if (id != null) {
            unwrapped.setId(id);
        }
        return unwrapped;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o == null) {
            equal = false;
        } else if (o == this) {
            equal = true;
        } else if (!(o instanceof MediaMetadataValueWrapper)) {
            equal = false;
        } else {
            MediaMetadataValueWrapper rhs = ((MediaMetadataValueWrapper) o);
            boolean equalsnumeric = EqualsUtil.equals(numeric, this, rhs.getNumeric(), rhs);
            boolean equalsstringValue = EqualsUtil.equals(stringValue, this, rhs.getStringValue(), rhs);
            // How the byte array is compared is left to EqualsUtil. equal is true only when all
            // three fields match.
            boolean equalsid = EqualsUtil.equals(id, this, rhs.getId(), rhs);
            equal = equalsnumeric && equalsstringValue && equalsid;
        }
        return equal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Folds in numeric, then stringValue, then id from a seed of 17. Any change to this order
        // changes the resulting hash.
        int result = 17;
        result = HashCodeUtil.hash(result, numeric, this);
        result = HashCodeUtil.hash(result, stringValue, this);
        result = HashCodeUtil.hash(result, id, this);
        return result;
    }
}
