package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MediaInitial;

import java.io.Serializable;

/**
 * Mutable carrier pairing an initial with its position; either may be null.
 */
public class MediaInitialWrapper implements Serializable {
    /**
     * Initial
     */
    private String initial;

    /**
     * Position belonging to the initial
     */
    private Long position;

    /**
     * Default Constructor.
     */
    public MediaInitialWrapper() {
    }

    /**
     * Constructor
     *
     * @param unwrapped the {@link MediaInitial} instance to be wrapped
     */
    public MediaInitialWrapper(MediaInitial unwrapped) {
        // A null source yields an empty wrapper rather than an exception.
        if (unwrapped != null) {
            initial = unwrapped.initial;
            position = unwrapped.position;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return String.format("MediaInitial(initial=%s; position=%s)", initial, position);
    }

    /**
     *
     * @return the initial
     */

    public String getInitial() {
        return initial;
    }

    /**
     *
     * @param initial the initial to set
     */

    public void setInitial(String initial) {
        this.initial = initial;
    }

    /**
     *
     * @return the position
     */

    public Long getPosition() {
        return position;
    }

    /**
     *
     * @param position the position to set
     */

    public void setPosition(Long position) {
        this.position = position;
    }

    /**
     * Creates a new {@link MediaInitial} from this wrapper instance.
     *
     * @return the created {@link MediaInitial}
     */
    public MediaInitial unwrap() {
        // Only non-null fields are copied across; unset ones keep the defaults of the new
        // MediaInitial.
        MediaInitial unwrapped = new MediaInitial();
        if (initial != null) {
            unwrapped.setInitial(initial);
        }
        if (position != null) {
            unwrapped.setPosition(position);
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
        } else if (!(o instanceof MediaInitialWrapper)) {
            equal = false;
        } else {
            MediaInitialWrapper rhs = ((MediaInitialWrapper) o);
            // Equality covers exactly initial and position, matching the fields hashed below.
            boolean equalsinitial = EqualsUtil.equals(initial, this, rhs.getInitial(), rhs);
            boolean equalsposition = EqualsUtil.equals(position, this, rhs.getPosition(), rhs);
            equal = equalsinitial && equalsposition;
        }
        return equal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Seed 17, then initial and position, the same fields equals uses.
        int result = 17;
        result = HashCodeUtil.hash(result, initial, this);
        result = HashCodeUtil.hash(result, position, this);
        return result;
    }
}
