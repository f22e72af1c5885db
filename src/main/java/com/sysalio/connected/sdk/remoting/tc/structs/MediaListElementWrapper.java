package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.MediaListElement;
import com.sysalio.messaging.HeadUnitTypes.MediaMetadata;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable carrier for a list element: position, identity bytes and an ordered list of metadata
 * wrappers.
 */
public class MediaListElementWrapper implements Serializable {
    /**
     * Position of the element in the list
     */
    private Long pos;

    /**
     * Identity of the element in the list
     */
    private byte[] id;

    /**
     * Metadata for this element
     */
    private List<MediaMetadataWrapper> metadata;

    /**
     * Default Constructor.
     */
    public MediaListElementWrapper() {
    }

    /**
     * Constructor
     *
     * @param unwrapped the {@link MediaListElement} instance to be wrapped
     */
    @SuppressWarnings("unchecked")
    public MediaListElementWrapper(MediaListElement unwrapped) {
        if (unwrapped != null) {

            // A ClassCastException from converting the untyped metadata map is passed to Timber.w and
            // swallowed, so pos and id are still copied; metadata may then be partly filled.
            try {
                if (unwrapped.metadata != null) {
                    this.metadata = new ArrayList<MediaMetadataWrapper>();
                    // The untyped map becomes a sorted list, so list order follows that
                    // conversion's ordering.
                    List<MediaMetadata> values = UntypedMapConverter.convertToSortedList(unwrapped.metadata);
                    for (MediaMetadata wrapper : values) {
                        if (wrapper != null) {
                            this.metadata.add(new MediaMetadataWrapper(wrapper));
                        } else {
                            // Null entries are kept as null so later indices stay aligned with the
                            // source order.
                            this.metadata.add(null);
                        }
                    }
                }
            } catch (ClassCastException e){
                Timber.w(e);
            }

            pos = unwrapped.pos;
            // The array is shared, not copied; changes through either object show in both.
            id = unwrapped.id;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The id array prints via its default object form, not its bytes.
        return String.format("MediaListElement(pos=%s; id=%s; metadata=%s)", pos, id, metadata);
    }

    /**
     *
     * @return the pos
     */

    public Long getPos() {
        return pos;
    }

    /**
     *
     * @param pos the pos to set
     */

    public void setPos(Long pos) {
        this.pos = pos;
    }

    /**
     *
     * @return the id
     */

    public byte[] getId() {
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
     *
     * @return the metadata
     */

    public List<MediaMetadataWrapper> getMetadata() {
        return metadata;
    }

    /**
     *
     * @param metadata the metadata to set
     */

    public void setMetadata(List<MediaMetadataWrapper> metadata) {
        this.metadata = metadata;
    }

    /**
     * Creates a new {@link MediaListElement} from this wrapper instance.
     *
     * @return the created {@link MediaListElement}
     */
    public MediaListElement unwrap() {
        MediaListElement unwrapped = new MediaListElement();
        if (pos != null) {
            unwrapped.setPos(pos);
        }
        if (id != null) {
            unwrapped.setId(id);
        }
        if (metadata != null) {
            // The list index becomes the map key, e.g. entries [a, null, c] give keys 0 and 2 with
            // no key 1.
            Map<Integer, MediaMetadata> unwrapped_metadata = new java.util.HashMap<Integer, MediaMetadata>();
            if (metadata != null) {
                // Iterates over a copy so the loop is unaffected if the field list is replaced
                // meanwhile.
                List<MediaMetadataWrapper> values = new ArrayList<MediaMetadataWrapper>(metadata);
                for (int key = 0; key < values.size(); key++) {
                    if (values.get(key) != null) {
                        unwrapped_metadata.put(key, values.get(key).unwrap());
                    }
                }
            }
            // An empty list still sets an empty map; only a null list leaves metadata unset.
            unwrapped.setMetadata(unwrapped_metadata);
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
        } else if (!(o instanceof MediaListElementWrapper)) {
            equal = false;
        } else {
            MediaListElementWrapper rhs = ((MediaListElementWrapper) o);
            boolean equalspos = EqualsUtil.equals(pos, this, rhs.getPos(), rhs);
            boolean equalsid = EqualsUtil.equals(id, this, rhs.getId(), rhs);
            // Metadata compares as a whole list, so entry order and null entries both matter.
            boolean equalsmetadata = EqualsUtil.equals(metadata, this, rhs.getMetadata(), rhs);
            equal = equalspos && equalsid && equalsmetadata;
        }
        return equal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, pos, this);
        result = HashCodeUtil.hash(result, id, this);
        result = HashCodeUtil.hash(result, metadata, this);
        return result;
    }
}
