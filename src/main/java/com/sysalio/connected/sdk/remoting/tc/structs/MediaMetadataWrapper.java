/*
 * Pairs a metadata key with a metadata value in a serializable bean that mirrors the MediaMetadata
 * message struct. The key object is held as it is. The value is wrapped in a
 * MediaMetadataValueWrapper on construction and unwrapped again by unwrap, so conversion goes one
 * level deep in each direction. MediaListElementWrapper builds a list of these from a struct's
 * metadata map and turns them back into map entries.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MediaMetadata;
import com.sysalio.messaging.HeadUnitTypes.MediaMetadataKey;

import java.io.Serializable;

public class MediaMetadataWrapper implements Serializable {
    /**
     * Metadata key
     */
    private MediaMetadataKey key;

    /**
     * Metadata value
     */
    private MediaMetadataValueWrapper value;

    /**
     * Default Constructor.
     */
    public MediaMetadataWrapper() {
    }

    /**
     * Constructor
     *
     * @param unwrapped the {@link MediaMetadata} instance to be wrapped
     */
    public MediaMetadataWrapper(MediaMetadata unwrapped) {
        if (unwrapped != null) {
            // The key is stored without wrapping, so this wrapper and the source struct refer to
            // the same key object.
            key = unwrapped.key;
            // A null value stays null here rather than becoming an empty
            // MediaMetadataValueWrapper, and unwrap then leaves the struct's value unset.
            if (unwrapped.value != null) {
                value = new MediaMetadataValueWrapper(unwrapped.value);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return String.format("MediaMetadata(key=%s; value=%s)", key, value);
    }

    /**
     *
     * @return the key
     */

    public MediaMetadataKey getKey() {
        return key;
    }

    /**
     *
     * @param key the key to set
     */

    public void setKey(MediaMetadataKey key) {
        this.key = key;
    }

    /**
     *
     * @return the value
     */

    public MediaMetadataValueWrapper getValue() {
        return value;
    }

    /**
     *
     * @param value the value to set
     */

    public void setValue(MediaMetadataValueWrapper value) {
        this.value = value;
    }

    /**
     * Creates a new {@link MediaMetadata} from this wrapper instance.
     *
     * @return the created {@link MediaMetadata}
     */
    public MediaMetadata unwrap() {
        MediaMetadata unwrapped = new MediaMetadata();
        if (key != null) {
            unwrapped.setKey(key);
        }
        // The struct gets a MediaMetadataValue built anew by the nested wrapper's unwrap, not the
        // wrapper object held here.
        if (value != null) {
            unwrapped.setValue(value.unwrap());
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
        } else if (!(o instanceof MediaMetadataWrapper)) {
            equal = false;
        } else {
            MediaMetadataWrapper rhs = ((MediaMetadataWrapper) o);
            boolean equalskey = EqualsUtil.equals(key, this, rhs.getKey(), rhs);
            boolean equalsvalue = EqualsUtil.equals(value, this, rhs.getValue(), rhs);
            // The key and the value must both match for the wrappers to count as equal.
            equal = equalskey && equalsvalue;
        }
        return equal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Seeds the result with 17 and folds in key and then value, which are the same fields that
        // equals compares, so equal wrappers produce equal hash codes.
        int result = 17;
        result = HashCodeUtil.hash(result, key, this);
        result = HashCodeUtil.hash(result, value, this);
        return result;
    }
}
