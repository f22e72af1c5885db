/*
 * Converts a sink-or-source class record between the head-unit message type and a serializable
 * bean. The record carries an Integer id, a name and a nested collection of class properties. The
 * constructor turns the record's untyped property container into an ordered list of
 * MediaControlClassPropertyWrapper through UntypedMapConverter. unwrap turns that list back into a
 * map keyed by list position, unwrapping each element on the way. equals, hashCode and toString
 * cover the id, the name and the whole list.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.MediaControlClassProperty;
import com.sysalio.messaging.HeadUnitTypes.MediaControlSinkOrSourceClass;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaControlSinkOrSourceClassWrapper implements Serializable {

    private Integer sinkClassID;

    private String name;

    /**
     * Null means the source had no property container or none was set; an element may itself be
     * null, standing for a null entry in the converted source list.
     */
    private List<MediaControlClassPropertyWrapper> listClassProperties;

    public MediaControlSinkOrSourceClassWrapper() {
    }

    /**
     * A null record leaves all three fields null; the property list is converted before the id and
     * name are copied.
     */
    public MediaControlSinkOrSourceClassWrapper(MediaControlSinkOrSourceClass mediaControlSinkOrSourceClass) {
        if (mediaControlSinkOrSourceClass != null) {
            try {
                if (mediaControlSinkOrSourceClass.listClassProperties != null) {
                    // The list is assigned before conversion, so if a ClassCastException is thrown
                    // the field ends up as an empty or partly filled list rather than null.
                    listClassProperties = new ArrayList<MediaControlClassPropertyWrapper>();
                    final List<MediaControlClassProperty> data = UntypedMapConverter.convertToSortedList(mediaControlSinkOrSourceClass.listClassProperties);
                    // Each element is cast to MediaControlClassProperty as the loop reads it,
                    // which is where a wrongly typed entry raises the caught exception and stops
                    // the loop.
                    for (MediaControlClassProperty elem : data) {
                        if (elem != null) {
                            listClassProperties.add(new MediaControlClassPropertyWrapper(elem));
                        } else {
                            // Null entries are kept as null, so list positions line up with the
                            // sorted source list.
                            listClassProperties.add(null);
                        }
                    }
                }
            } catch (final ClassCastException e) {
                // The failure is only logged as a warning; construction goes on, and the id and
                // name below are still copied.
                Timber.w(e);
            }
            if (mediaControlSinkOrSourceClass.sinkClassID != null) {
                this.sinkClassID = mediaControlSinkOrSourceClass.sinkClassID;
            }
            if (mediaControlSinkOrSourceClass.name != null) {
                this.name = mediaControlSinkOrSourceClass.name;
            }
        }
    }

    @Override
    public String toString() {
        final Object[] args = new Object[] {
                this.sinkClassID, this.name, this.listClassProperties
        };
        // The list prints through its own toString, which shows each element through the wrapper's
        // toString or as null.
        return String.format("MediaControlSinkOrSourceClass(sinkClassID=%s; name=%s; listClassProperties=%s)", args);
    }

    public Integer getSinkClassID() {
        return this.sinkClassID;
    }

    public void setSinkClassID(Integer value) {
        this.sinkClassID = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list alter this wrapper
     * and what unwrap produces.
     */
    public List<MediaControlClassPropertyWrapper> getListClassProperties() {
        return this.listClassProperties;
    }

    /**
     * Stores the given list reference as is; null makes unwrap leave the record's property
     * container unset.
     */
    public void setListClassProperties(List<MediaControlClassPropertyWrapper> value) {
        this.listClassProperties = value;
    }

    public MediaControlSinkOrSourceClass unwrap() {
        final MediaControlSinkOrSourceClass mediaControlSinkOrSourceClass = new MediaControlSinkOrSourceClass();
        if (this.sinkClassID != null) {
            mediaControlSinkOrSourceClass.setSinkClassID(this.sinkClassID);
        }
        if (this.name != null) {
            mediaControlSinkOrSourceClass.setName(this.name);
        }
        // With a null list the record gets no property container at all, while an empty list gives
        // an empty map.
        if (listClassProperties != null) {
            // Transport form is a map keyed by list index; null entries are left out
            final Map<Integer, MediaControlClassProperty> classPropertiesTransporttype = new HashMap<Integer, MediaControlClassProperty>();
            if (listClassProperties != null) {
                // Iterates over a copy of the list, so the loop works on a snapshot of the
                // elements as they stand at this call.
                final List<MediaControlClassPropertyWrapper> listWrapper = new ArrayList<MediaControlClassPropertyWrapper>(this.listClassProperties);
                for (int i = 0; i < listWrapper.size(); i++) {
                    // Null elements are skipped but their index is still used up: [a, null, b]
                    // becomes {0: a, 2: b}, leaving a gap at key 1.
                    if (listWrapper.get(i) != null) {
                        classPropertiesTransporttype.put(i, listWrapper.get(i).unwrap());
                    }
                }
            }
            mediaControlSinkOrSourceClass.setListClassProperties(classPropertiesTransporttype);
        }
        return mediaControlSinkOrSourceClass;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaControlSinkOrSourceClassWrapper)) {
            return false;
        }
        // The cast cannot fail after the instanceof check; the id, the name and the list are all
        // compared before combining.
        final MediaControlSinkOrSourceClassWrapper other = (MediaControlSinkOrSourceClassWrapper) obj;
        final boolean sameSinkClassID = EqualsUtil.equals(this.sinkClassID, this, other.getSinkClassID(), other);
        final boolean sameName = EqualsUtil.equals(this.name, this, other.getName(), other);
        final boolean sameListClassProperties = EqualsUtil.equals(this.listClassProperties, this, other.getListClassProperties(), other);
        return sameSinkClassID && sameName && sameListClassProperties;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.sinkClassID, this);
        hash = HashCodeUtil.hash(hash, this.name, this);
        // The list goes into the hash as one value, after the id and name.
        hash = HashCodeUtil.hash(hash, this.listClassProperties, this);
        return hash;
    }

}
