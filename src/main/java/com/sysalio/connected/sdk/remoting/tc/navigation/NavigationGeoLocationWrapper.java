/*
 * Adapts a messaging-layer geo location, which carries its entrance points as an untyped map, to
 * and from a wrapper that holds them as a list of entrance point wrappers on top of the base
 * location fields. The constructor turns the map into a list and keeps null entries in their
 * positions. unwrap turns the list back into an integer-keyed map whose keys are the list
 * positions. equals and hashCode first defer to the base wrapper and then add the entrance point
 * list, and the subclasses build on this chain.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationBaseLocation;
import com.sysalio.messaging.HeadUnitTypes.NavigationEntrancePoint;
import com.sysalio.messaging.HeadUnitTypes.NavigationGeoLocation;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationGeoLocationWrapper extends NavigationBaseLocationWrapper {

    /**
     * Null when the source had no entrance point map; may hold null elements that stand for
     * missing points.
     */
    private List<NavigationEntrancePointWrapper> entrancePointList;

    public NavigationGeoLocationWrapper() {
        super();
    }

    /**
     * The base constructor receives the same location first; this constructor then fills only the
     * entrance points.
     */
    public NavigationGeoLocationWrapper(NavigationGeoLocation location) {
        super(location);

        // nothing to do here
        if (location == null) {
            return;
        }

        // A ClassCastException from the conversion or the wrapping is logged and swallowed. The
        // list is created before conversion, so the wrapper then keeps an empty or partly filled
        // list rather than null.
        try {
            // set entrancePoints
            if (location.entrancePointList != null) {
                entrancePointList = new ArrayList<NavigationEntrancePointWrapper>();
                List<NavigationEntrancePoint> listEntrancePoint = UntypedMapConverter
                        .<NavigationEntrancePoint>convertToSortedList(location.entrancePointList);

                for (int i = 0; i < listEntrancePoint.size(); ++i) {
                    NavigationEntrancePoint entrancePoint = listEntrancePoint
                            .get(i);
                    NavigationEntrancePointWrapper wrapper = null;
                    if (entrancePoint != null) {
                        wrapper = new NavigationEntrancePointWrapper(entrancePoint);
                        entrancePointList.add(wrapper);
                    } else {
                        // Adds null so that later points keep their index, which unwrap reuses as
                        // the map key.
                        entrancePointList.add(null);
                    }
                }
            }
        } catch (ClassCastException ce) {
            Timber.w(ce);
        }
    }

    @Override
    public String toString() {
        return String.format(
                "NavigationGeoLocation(%s; entrancePointList=%s)",
                super.toString(), entrancePointList);
    }

    /**
     * @return the entrancePointList
     */
    public List<NavigationEntrancePointWrapper> getEntrancePointList() {
        return entrancePointList;
    }

    /**
     * @param entrancePointList
     *            the entrancePointList to set
     */
    public void setEntrancePointList(
            List<NavigationEntrancePointWrapper> entrancePointList) {
        // Keeps the caller's list itself, so later changes to it show up in unwrap, equals and
        // hashCode.
        this.entrancePointList = entrancePointList;
    }


    @Override
    public NavigationGeoLocation unwrap() {
        // The base location fields are taken from the base unwrap.
        NavigationGeoLocation location = new NavigationGeoLocation();
        copyBaseLocation(super.unwrap(), location);
        // set entrancePoints map
        if (entrancePointList != null) {
            Map<Integer, NavigationEntrancePoint> entrancePointMap = new HashMap<Integer, NavigationEntrancePoint>();
            if (entrancePointList != null) {
                // Iterates a copy so all indices come from one snapshot of the list.
                List<NavigationEntrancePointWrapper> copy = new ArrayList<NavigationEntrancePointWrapper>(entrancePointList);
                for (int i = 0; i < copy.size(); ++i) {
                    // Null elements are skipped, which leaves gaps in the keys: a list of a, null,
                    // b unwraps to keys 0 and 2.
                    if (copy.get(i) != null) {
                        entrancePointMap.put(i, copy.get(i).unwrap());
                    }
                }
            }
            // Skipped when the list is null, so the new location keeps whatever entrance point
            // value its own constructor gives it.
            location.setEntrancePointList(entrancePointMap);
        }
        return location;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }

        if (that == this) {
            return true;
        }

        if (!(that instanceof NavigationGeoLocationWrapper)) {
            return false;
        } else {
            final NavigationGeoLocationWrapper thatVal = (NavigationGeoLocationWrapper) that;

            // Base fields are compared first; the entrance list is checked only when they match.
            if (!super.equals(thatVal)) {
                return false;
            }

            return EqualsUtil.equals(this.entrancePointList, this, thatVal.getEntrancePointList(),
                    thatVal);
        }
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the base hash so that every field of the chain contributes.
        return HashCodeUtil.hash(
                super.hashCode(), this.entrancePointList, this);
    }

    private NavigationGeoLocationWrapper(NavigationBaseLocation location) {
        // nothing to do here
    }
}
