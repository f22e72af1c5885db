/*
 * Converts a NavigationContainer message, with its vendor, version, presentation areas and raw
 * internal bytes, into a serializable bean and back. The constructor turns the message's
 * presentation-area collection into an ordered list through UntypedMapConverter and wraps each
 * area. unwrap goes the other way and builds a map keyed by list position. A cast failure while
 * converting the areas is logged, and the other fields are still copied. equals and hashCode cover
 * all four fields.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.NavigationContainer;
import com.sysalio.messaging.HeadUnitTypes.NavigationPresentationArea;
import com.sysalio.messaging.HeadUnitTypes.NavigationVendor;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A NavigationContainer contains the containerVersion, the vendorId, a list of
 * presentation areas and internal data.
 */
public class NavigationContainerWrapper implements Serializable {

    private NavigationVendor vendorId;
    private Long containerVersion;
    /**
     * Positions matter: unwrap uses each element's index as its map key, and a null element marks
     * a position with no area.
     */
    private List<NavigationPresentationAreaWrapper> presentationArea;
    /**
     * The array is stored as given, so the wrapper and the message or caller it came from hold the
     * same array, and a change through one shows in the other.
     */
    private byte[] internalData;

    public NavigationContainerWrapper() {
    }

    public NavigationContainerWrapper(NavigationContainer from) {
        super();
        if (from != null) {
            try {
                if (from.presentationArea != null) {
                    // Assigned before the loop, so if a ClassCastException interrupts the
                    // conversion, the field keeps an empty or partly filled list.
                    presentationArea = new ArrayList<NavigationPresentationAreaWrapper>();
                    // The message holds the areas in map form. convertToSortedList turns them into
                    // a list, and each element is cast to NavigationPresentationArea as the loop
                    // reads it.
                    for (NavigationPresentationArea fromArea : UntypedMapConverter
                            .<NavigationPresentationArea>convertToSortedList(from.presentationArea)) {
                        if (fromArea != null) {
                            presentationArea
                                    .add(new NavigationPresentationAreaWrapper(fromArea));
                        } else {
                            // Null entries are kept as null so that later areas stay at the same
                            // index.
                            presentationArea.add(null);
                        }
                    }

                }
            } catch (ClassCastException e) {
                // The failure is logged as a warning instead of being rethrown, so construction
                // goes on and the remaining fields are still filled in.
                Timber.w(e);
            }
            // Copied outside the try block, so these fields are set even when the areas fail to
            // convert.
            this.vendorId = from.vendorId;
            this.containerVersion = from.containerVersion;
            this.internalData = from.internalData;
        }
    }

    @Override
    public String toString() {
        return String.format("NavigationContainer(vendorId=%s; containerVersion=%s; "
                + "presentationArea=%s; internalData=%s)", vendorId, containerVersion,
                presentationArea, internalData);
    }

    /**
     * Returns the vendor id.
     * 
     * @return the vendor id.
     */
    public NavigationVendor getVendorId() {
        return vendorId;
    }

    /**
     * Sets the vendor id.
     * 
     * @param vendorId
     */
    public void setVendorId(NavigationVendor vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Returns the container version.
     * 
     * @return the container version.
     */
    public Long getContainerVersion() {
        return containerVersion;
    }

    /**
     * Sets the container version.
     * 
     * @param containerVersion
     */
    public void setContainerVersion(Long containerVersion) {
        this.containerVersion = containerVersion;
    }

    /**
     * Returns a list with presentation areas.
     * 
     * @return a list with presentation areas.
     * @see NavigationPresentationAreaWrapper
     */
    public List<NavigationPresentationAreaWrapper> getPresentationArea() {
        return presentationArea;
    }

    /**
     * Sets a list with presentation areas.
     * 
     * @param presentationArea A list with presentation areas.
     * @see NavigationPresentationAreaWrapper
     */
    public void setPresentationArea(List<NavigationPresentationAreaWrapper> presentationArea) {
        this.presentationArea = presentationArea;
    }

    /**
     * Returns the internal data.
     * 
     * @return The internal data.
     */
    public byte[] getInternalData() {
        return internalData;
    }

    /**
     * Sets the internal data.
     * 
     * @param internalData
     */
    public void setInternalData(byte[] internalData) {
        this.internalData = internalData;
    }

    public NavigationContainer unwrap() {
        final NavigationContainer t = new NavigationContainer();
        if (vendorId != null) {
            t.setVendorId(vendorId);
        }
        if (containerVersion != null) {
            t.setContainerVersion(containerVersion);
        }
        if (presentationArea != null) {
            // Areas go back into a map keyed by list index, and null elements are skipped so their
            // keys are missing. For example, a list of a, null, b becomes a map with key 0 for a
            // unwrapped and key 2 for b unwrapped.
            final Map<Integer, NavigationPresentationArea> temp = new HashMap<Integer, NavigationPresentationArea>();
            List<NavigationPresentationAreaWrapper> list = null;
            if (presentationArea != null) {
                // The loop runs over a copy of the list, so it works on a snapshot of the current
                // contents.
                list = new ArrayList<NavigationPresentationAreaWrapper>(presentationArea);
            } else {
                list = null;
            }

            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        temp.put(i, list.get(i).unwrap());
                    }
                }
            }
            // An empty list still sets an empty map on the message, while a null list leaves the
            // message's areas unset.
            t.setPresentationArea(temp);
        }
        if (internalData != null) {
            t.setInternalData(internalData);
        }

        return t;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (o == null) {
            result = false;
        } else if (o == this) {
            result = true;
        } else if (!(o instanceof NavigationContainerWrapper)) {
            result = false;
        } else {
            NavigationContainerWrapper that = (NavigationContainerWrapper) o;
            boolean exactVendorId = EqualsUtil.equals(this.vendorId, this, that.getVendorId(), that);
            boolean exactContainerVersion = EqualsUtil.equals(this.containerVersion, this,
                    that.getContainerVersion(), that);
            // The areas are compared as whole lists through EqualsUtil, alongside vendor, version
            // and internal data, and all four must match.
            boolean exactPresentationArea = EqualsUtil.equals(this.presentationArea, this,
                    that.getPresentationArea(), that);
            boolean exactInternalData = EqualsUtil.equals(this.internalData, this,
                    that.getInternalData(), that);
            result = exactVendorId && exactContainerVersion && exactPresentationArea
                    && exactInternalData;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Folds in the four fields from 17, in the same order that equals compares them.
        int result = 17;

        result = HashCodeUtil.hash(result, this.vendorId, this);
        result = HashCodeUtil.hash(result, this.containerVersion, this);
        result = HashCodeUtil.hash(result, this.presentationArea, this);
        result = HashCodeUtil.hash(result, this.internalData, this);

        return result;
    }

}
