/*
 * Extends the guidable location wrapper with optional contact data, turning a
 * NavigationContactLocation message into a serializable bean and back. The superclass constructor
 * takes the guidable and base location parts, and this class wraps the nested contact data. unwrap
 * gets a NavigationGuidableLocation from the superclass and moves its parts onto a new
 * NavigationContactLocation. It uses copyBaseLocation for the base part and direct assignment for
 * the entrance point list and navi location, then adds the unwrapped contact data.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.NavigationContactLocation;
import com.sysalio.messaging.HeadUnitTypes.NavigationGuidableLocation;

public class NavigationContactLocationWrapper extends NavigationGuidableLocationWrapper {

    private NavigationContactDataWrapper contactData;

    public NavigationContactLocationWrapper() {
    }

    public NavigationContactLocationWrapper(NavigationContactLocation from) {
        super(from);
        // Contact data is wrapped only when it is present, so a location without any keeps null.
        if (from != null) {
            if (from.contactData != null) {
                this.contactData = new NavigationContactDataWrapper(from.contactData);
            }
        }
    }

    @Override
    public String toString() {
        return String.format("NavigationContactLocation(%s; contactData=%s)", super.toString(),
                contactData);
    }

    /**
     * Returns the contact data.
     * 
     * @return The contact data.
     * @see NavigationContactDataWrapper
     */
    public NavigationContactDataWrapper getContactData() {
        return contactData;
    }

    /**
     * Sets the contact data.
     * 
     * @param contactData
     * @see NavigationContactDataWrapper
     */
    public void setContactData(NavigationContactDataWrapper contactData) {
        this.contactData = contactData;
    }

    private NavigationContactLocationWrapper(NavigationGuidableLocation from) {
    }

    @Override
    public NavigationContactLocation unwrap() {
        NavigationContactLocation t = new NavigationContactLocation();
        // The guidable location fields are taken from the superclass result.
        NavigationGuidableLocation from = super.unwrap();
        // copyBaseLocation covers the coordinates, validity flags and text description. The two
        // remaining guidable fields are assigned just below, and any new field on the guidable
        // location must also be copied here.
        copyBaseLocation(from, t);
        // Assigned straight from the superclass result rather than rebuilt, so the new message
        // refers to the same objects that super.unwrap produced.
        t.entrancePointList = from.entrancePointList;
        t.naviLocation = from.naviLocation;

        if (contactData != null) {
            t.setContactData(contactData.unwrap());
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
        } else if (!(o instanceof NavigationContactLocationWrapper)) {
            result = false;
        } else {
            NavigationContactLocationWrapper that = (NavigationContactLocationWrapper) o;

            // Superclass fields are checked first, and a mismatch returns false without comparing
            // the contact data.
            boolean exactSuper = super.equals(that);
            if (!exactSuper) {
                return false;
            }
            boolean exactContactData = EqualsUtil.equals(this.contactData, this,
                    that.getContactData(), that);
            result = exactSuper && exactContactData;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Seeded from the superclass hash, so the location fields and the contact data both affect
        // the result, matching equals.
        int result = super.hashCode();

        result = HashCodeUtil.hash(result, this.contactData, this);

        return result;
    }

}
