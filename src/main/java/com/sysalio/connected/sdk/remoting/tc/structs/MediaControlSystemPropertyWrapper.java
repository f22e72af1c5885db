/*
 * Holds a media control system property as two nullable Integer fields, type and value, which can
 * be filled from a MediaControlSystemProperty message struct and turned back into a new struct by
 * unwrap. The wrapping constructor copies both fields from the struct. unwrap passes on only the
 * fields that are non-null. equals and hashCode both cover type and then value, so the two methods
 * stay in step.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MediaControlSystemProperty;

import java.io.Serializable;

public class MediaControlSystemPropertyWrapper implements Serializable {
    /**
     * Property type
     */
    private Integer type;

    /**
     * Property's value
     */
    private Integer value;

    /**
     * Default Constructor.
     */
    public MediaControlSystemPropertyWrapper() {
    }

    /**
     * Constructor
     *
     * @param unwrapped the {@link MediaControlSystemProperty} instance to be wrapped
     */
    public MediaControlSystemPropertyWrapper(MediaControlSystemProperty unwrapped) {
        // A null source leaves both fields null, the same state the default constructor gives,
        // instead of throwing.
        if (unwrapped != null) {
            type = unwrapped.type;
            value = unwrapped.value;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return String.format("MediaControlSystemProperty(type=%s; value=%s)", type, value);
    }

    /**
     *
     * @return the type
     */

    public Integer getType() {
        return type;
    }

    /**
     *
     * @param type the type to set
     */

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     *
     * @return the value
     */

    public Integer getValue() {
        return value;
    }

    /**
     *
     * @param value the value to set
     */

    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * Creates a new {@link MediaControlSystemProperty} from this wrapper instance.
     *
     * @return the created {@link MediaControlSystemProperty}
     */
    public MediaControlSystemProperty unwrap() {
        MediaControlSystemProperty unwrapped = new MediaControlSystemProperty();
        // A null field is not passed on, so the new struct keeps whatever value its own
        // constructor gave that field.
        if (type != null) {
            unwrapped.setType(type);
        }
        if (value != null) {
            unwrapped.setValue(value);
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
        } else if (!(o instanceof MediaControlSystemPropertyWrapper)) {
            equal = false;
        } else {
            MediaControlSystemPropertyWrapper rhs = ((MediaControlSystemPropertyWrapper) o);
            // Both comparisons run before they are combined, and equal is true only when type and
            // value both match. How nulls compare is left to EqualsUtil.
            boolean equalstype = EqualsUtil.equals(type, this, rhs.getType(), rhs);
            boolean equalsvalue = EqualsUtil.equals(value, this, rhs.getValue(), rhs);
            equal = equalstype && equalsvalue;
        }
        return equal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Seeds the result with 17 and folds in type and then value through HashCodeUtil. It
        // hashes the same fields that equals compares, and reordering these lines changes every
        // hash.
        int result = 17;
        result = HashCodeUtil.hash(result, type, this);
        result = HashCodeUtil.hash(result, value, this);
        return result;
    }
}
