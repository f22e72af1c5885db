/*
 * Carries a NavigationValidatedLocation message, which holds up to three alternative location
 * forms, in a Serializable bean. Each form is held as its own nested wrapper type. The constructor
 * wraps each non-null member of the message, and unwrap calls each nested wrapper's unwrap to
 * rebuild the message. equals and hashCode pass the three nested wrappers to the shared helpers in
 * a fixed order.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationValidatedLocation;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class NavigationValidatedLocationWrapper implements Serializable {
    /**
     * Each of the three location fields is independent and may be null. No code here requires
     * exactly one of them to be set.
     */
    private NavigationGuidableLocationWrapper optionLocation = null;

    private NavigationPOILocationWrapper optionPOILocation = null;

    private NavigationContactLocationWrapper contactLocation = null;

    /** Constructor */
    public NavigationValidatedLocationWrapper() {
    }

    /** @param obj NavigationValidatedLocation object to wrap. */
    public NavigationValidatedLocationWrapper(NavigationValidatedLocation obj) {
        // A nested wrapper is built only for each member that is non-null. Members that are absent
        // stay null, as do all three when the message itself is null.
        if (obj != null) {
             if (obj.optionLocation != null) {
                 this.optionLocation = new NavigationGuidableLocationWrapper(obj.optionLocation);
             }
             if (obj.optionPOILocation != null) {
                 this.optionPOILocation = new NavigationPOILocationWrapper(obj.optionPOILocation);
             }
             if (obj.contactLocation != null) {
                 this.contactLocation = new NavigationContactLocationWrapper(obj.contactLocation);
             }
        }
    }

    @Override
    public String toString() {
        return String.format("NavigationValidatedLocation(optionLocation=%s; optionPOILocation=%s; contactLocation=%s)", optionLocation, optionPOILocation, contactLocation);
    }

    public NavigationGuidableLocationWrapper getOptionLocation() {
        return this.optionLocation;
    }

    public void setOptionLocation(NavigationGuidableLocationWrapper optionLocation) {
        this.optionLocation = optionLocation;
    }

    public NavigationPOILocationWrapper getOptionPOILocation() {
        return this.optionPOILocation;
    }

    public void setOptionPOILocation(NavigationPOILocationWrapper optionPOILocation) {
        this.optionPOILocation = optionPOILocation;
    }

    public NavigationContactLocationWrapper getContactLocation() {
        return this.contactLocation;
    }

    public void setContactLocation(NavigationContactLocationWrapper contactLocation) {
        this.contactLocation = contactLocation;
    }

    /** @return Unwrapped NavigationValidatedLocation */
    public NavigationValidatedLocation unwrap() {
        // Each non-null nested wrapper is turned back into its message form through its own
        // unwrap. Null fields are skipped, so a wrapper with all three fields null yields an empty
        // new NavigationValidatedLocation.
        NavigationValidatedLocation obj = new NavigationValidatedLocation();
        if (optionLocation != null) {
            obj.setOptionLocation(optionLocation.unwrap());
        }
        if (optionPOILocation != null) {
            obj.setOptionPOILocation(optionPOILocation.unwrap());
        }
        if (contactLocation != null) {
            obj.setContactLocation(contactLocation.unwrap());
        }
        return obj;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that == this) {
            return true;
        }

        if (!(that instanceof NavigationValidatedLocationWrapper)) {
            return false;
        }

        NavigationValidatedLocationWrapper thatObj = (NavigationValidatedLocationWrapper)that;
        boolean retVal = true;

        // every field comparison is evaluated
        retVal = retVal & EqualsUtil.equals(this.optionLocation, this, thatObj.getOptionLocation(), thatObj);
        // The location fields are compared as whole nested wrappers, so how equal they must be
        // depends on EqualsUtil and on those wrappers' own equals.
        retVal = retVal & EqualsUtil.equals(this.optionPOILocation, this, thatObj.getOptionPOILocation(), thatObj);
        retVal = retVal & EqualsUtil.equals(this.contactLocation, this, thatObj.getContactLocation(), thatObj);
        return retVal;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The hash starts from 17 and folds in optionLocation, then optionPOILocation, then
        // contactLocation, the same fields and order that equals uses.
        result = HashCodeUtil.hash(result, this.optionLocation, this);
        result = HashCodeUtil.hash(result, this.optionPOILocation, this);
        result = HashCodeUtil.hash(result, this.contactLocation, this);
        return result;
    }
}
