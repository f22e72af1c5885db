/*
 * Extends the geo location wrapper with a wrapped navigation container. The constructor wraps the
 * container when the source has one. unwrap rebuilds a guidable location from the parent's
 * unwrapped geo location plus the container. equals and hashCode chain onto the parent's versions.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationGeoLocation;
import com.sysalio.messaging.HeadUnitTypes.NavigationGuidableLocation;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

public class NavigationGuidableLocationWrapper extends NavigationGeoLocationWrapper {

    /**
     * Stays null when the source location or its container is null, until the setter supplies one.
     */
    private NavigationContainerWrapper naviLocation;

    public NavigationGuidableLocationWrapper() {
        super();
    }

    public NavigationGuidableLocationWrapper(NavigationGuidableLocation location) {
        super(location);
        // Both checks are needed because either the location or its container may be null; in
        // either case the field stays null.
        if (location != null && location.naviLocation != null) {
            naviLocation = new NavigationContainerWrapper(
                        location.naviLocation);
        }
    }

    @Override
    public String toString() {
        return String.format(
                "NavigationGuidableLocation(%s; naviLocation=%s)",
                super.toString(),
                naviLocation);
    }

    /**
     * @return the naviLocation
     */
    public NavigationContainerWrapper getNaviLocation() {
        return naviLocation;
    }

    /**
     * @param naviLocation
     *            the naviLocation to set
     */
    public void setNaviLocation(final NavigationContainerWrapper naviLocation) {
        this.naviLocation = naviLocation;
    }


    @Override
    public NavigationGuidableLocation unwrap() {
        NavigationGuidableLocation location = new NavigationGuidableLocation();
        // The base location fields and the entrance points are taken from the parent unwrap.
        NavigationGeoLocation geoLocation = super.unwrap();
        copyBaseLocation(geoLocation, location);
        // Reuses the map that the parent's unwrap has just built, so no second copy is made;
        // whatever value the parent result holds, including null, is carried over.
        location.entrancePointList = geoLocation.entrancePointList;
        // Without a container, the new location's naviLocation is left as its constructor set it.
        if (naviLocation != null) {
            location.setNaviLocation(naviLocation.unwrap());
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
        if (!(that instanceof NavigationGuidableLocationWrapper)) {
            return false;
        } else {
            final NavigationGuidableLocationWrapper thatVal = (NavigationGuidableLocationWrapper) that;
            // Parent fields, entrance points included, must match before the container is
            // compared.
            if (!super.equals(thatVal)) {
                return false;
            }
            return EqualsUtil.equals(this.naviLocation, this, thatVal.getNaviLocation(),
                    thatVal);
        }
    }

    @Override
    public int hashCode() {
        // Adds the container on top of the parent hash, which already covers the base fields and
        // the entrance points.
        return HashCodeUtil.hash(
                super.hashCode(), this.naviLocation, this);
    }


    private NavigationGuidableLocationWrapper(NavigationGeoLocation location) {
        // nothing to do here
    }
}
