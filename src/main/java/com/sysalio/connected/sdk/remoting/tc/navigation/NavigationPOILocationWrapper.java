/*
 * Extends the guidable location wrapper with point-of-interest details: a POI id, an icon resource
 * id, a name, a yomi string and a side-of-route value. The constructor wraps each nested object
 * that is present and copies the two strings directly. unwrap builds a fresh POI location, takes
 * its naviLocation from the parent's unwrapped result and sets only the fields that are non-null
 * here. equals and hashCode extend the parent chain, comparing and hashing the five fields in a
 * fixed order.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationGuidableLocation;
import com.sysalio.messaging.HeadUnitTypes.NavigationPOILocation;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

public class NavigationPOILocationWrapper extends NavigationGuidableLocationWrapper {

    /**
     * Each of these fields is null when the source lacked it and no setter has supplied it.
     */
    private NavigationPoiBaseIdWrapper poiID;
    private NavigationResourceIDWrapper iconID;
    private String name;
    private String yomi;
    private NavigationSideOfRouteWrapper sideOfRoute;

    public NavigationPOILocationWrapper() {
        super();
    }

    public NavigationPOILocationWrapper(NavigationPOILocation location) {
        // The parent constructors run with the same location before the POI fields are filled.
        super(location);

        // nothing to do here
        if (location == null) {
            return;
        }

        if (location.poiID != null) {
            poiID = new NavigationPoiBaseIdWrapper(location.poiID);
        }

        if (location.iconID != null) {
            iconID = new NavigationResourceIDWrapper(location.iconID);
        }

        // The strings are copied as references without wrapping; null values stay null.
        name = location.name;
        yomi = location.yomi;

        if (location.sideOfRoute != null) {
            sideOfRoute = new NavigationSideOfRouteWrapper(
                    location.sideOfRoute);
        }

    }

    @Override
    public String toString() {
        // Parent output comes first; null fields print as "null" through %s.
        return String
                .format("NavigationPOILocation(%s; poiID=%s; iconID=%s; name=%s; yomi=%s; sideOfRoute=%s)", super.toString(), poiID, iconID,
                        name, yomi, sideOfRoute);
    }

    /**
     * @return the poiID
     */
    public NavigationPoiBaseIdWrapper getPoiID() {
        return poiID;
    }

    /**
     * @param poiID
     *            the poiID to set
     */
    public void setPoiID(NavigationPoiBaseIdWrapper poiID) {
        // Stores the given wrapper itself; unwrap, equals and hashCode read it again later.
        this.poiID = poiID;
    }

    /**
     * @return the iconID
     */
    public NavigationResourceIDWrapper getIconID() {
        return iconID;
    }

    /**
     * @param iconID
     *            the iconID to set
     */
    public void setIconID(NavigationResourceIDWrapper iconID) {
        this.iconID = iconID;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the yomi
     */
    public String getYomi() {
        return yomi;
    }

    /**
     * @param yomi
     *            the yomi to set
     */
    public void setYomi(String yomi) {
        this.yomi = yomi;
    }

    /**
     * @return the sideOfRoute
     */
    public NavigationSideOfRouteWrapper getSideOfRoute() {
        return sideOfRoute;
    }

    /**
     * @param sideOfRoute
     *            the sideOfRoute to set
     */
    public void setSideOfRoute(NavigationSideOfRouteWrapper sideOfRoute) {
        this.sideOfRoute = sideOfRoute;
    }

    @Override
    public NavigationPOILocation unwrap() {
        NavigationPOILocation location = new NavigationPOILocation();
        // Reads the naviLocation from the parent's unwrapped result, which was built from the
        // guidable and geo layers.
        location.naviLocation = super.unwrap().naviLocation;
        // Each setter is guarded, so a null field leaves the matching value of the new location as
        // its constructor set it.
        if (poiID != null) {
            location.setPoiID(poiID.unwrap());
        }
        if (iconID != null) {
            location.setIconID(iconID.unwrap());
        }
        if (name != null) {
            location.setName(name);
        }
        if (yomi != null) {
            location.setYomi(yomi);
        }
        if (sideOfRoute != null) {
            location.setSideOfRoute(sideOfRoute.unwrap());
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
        if (!(that instanceof NavigationPOILocationWrapper)) {
            return false;
        } else {
            final NavigationPOILocationWrapper thatVal = (NavigationPOILocationWrapper) that;
            // If the parent fields differ, the method returns before any POI field is compared.
            if (!super.equals(thatVal)) {
                return false;
            }
            // All five comparisons run before the results are combined, so every EqualsUtil call
            // happens even when an earlier one is false.
            final boolean id = EqualsUtil.equals(this.poiID, this, thatVal.getPoiID(),
                    thatVal);
            final boolean icon = EqualsUtil.equals(this.iconID, this, thatVal.getIconID(),
                    thatVal);
            final boolean name1 = EqualsUtil.equals(this.name, this, thatVal.getName(),
                    thatVal);
            final boolean yomi1 = EqualsUtil.equals(this.yomi, this, thatVal.getYomi(),
                    thatVal);
            final boolean sideOfRoute1 = EqualsUtil.equals(this.sideOfRoute, this, thatVal.getSideOfRoute(),
                    thatVal);
            return id && icon && name1 && yomi1 && sideOfRoute1;
        }
    }

    @Override
    public int hashCode() {
        // Nests the hash calls so that each field is mixed into the result of the previous one, in
        // the order super hash, poiID, iconID, name, yomi, sideOfRoute. Reordering them changes
        // the hash values but not equality.
        return HashCodeUtil.hash(
                HashCodeUtil.hash(
                        HashCodeUtil.hash(
                                HashCodeUtil.hash(
                                        HashCodeUtil.hash(super.hashCode(),
                                                this.poiID, this),
                                        this.iconID, this),
                                this.name, this),
                        this.yomi, this),
                this.sideOfRoute, this);
    }


    private NavigationPOILocationWrapper(NavigationGuidableLocation location) {
        // nothing to do here
    }
}
