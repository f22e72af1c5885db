/*
 * Extends the 3D coordinate wrapper with an optional text description, turning a
 * NavigationBaseLocation message into a serializable bean and back. The constructor lets the
 * superclass copy the coordinate part and wraps the nested description itself. unwrap asks the
 * superclass for a Navigation3dCoordinate and copies its validity flags, latitude, longitude and
 * height onto a new NavigationBaseLocation, then adds the unwrapped description. equals and
 * hashCode first defer to the superclass and then add the description.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.Navigation3dCoordinate;
import com.sysalio.messaging.HeadUnitTypes.NavigationBaseLocation;

public class NavigationBaseLocationWrapper extends Navigation3dCoordinateWrapper {

    /**
     * Null when the message carried no description; unwrap then leaves the message's description
     * unset.
     */
    private NavigationTextDescriptionWrapper textDescription;

    public NavigationBaseLocationWrapper() {
    }

    public NavigationBaseLocationWrapper(NavigationBaseLocation from) {
        super(from);
        if (from != null) {
            // The nested message is wrapped only when it is present, so a missing description
            // stays null instead of becoming an empty wrapper.
            if (from.textDescription != null) {
                this.textDescription = new NavigationTextDescriptionWrapper(from.textDescription);
            }
        }
    }

    @Override
    public String toString() {
        return String.format("NavigationBaseLocation(%s; textDescription=%s)", super.toString(), textDescription);
    }

    /**
     * Returns the text description.
     *
     * @return The text description.
     * @see NavigationTextDescriptionWrapper
     */
    public NavigationTextDescriptionWrapper getTextDescription() {
        return textDescription;
    }

    /**
     * Sets the text description.
     *
     * @param textDescription
     * @see NavigationTextDescriptionWrapper
     */
    public void setTextDescription(NavigationTextDescriptionWrapper textDescription) {
        this.textDescription = textDescription;
    }

    private NavigationBaseLocationWrapper(Navigation3dCoordinate from) {
    }

    /**
     * Copies the fields of NavigationBaseLocation from one unwrapped location to another; the
     * wrappers of the locations built on it use this to carry their superclass's part over.
     */
    static void copyBaseLocation(NavigationBaseLocation from, NavigationBaseLocation to) {
        to.coordinatesValid = from.coordinatesValid;
        to.heightValid = from.heightValid;
        to.longitude = from.longitude;
        to.latitude = from.latitude;
        to.height = from.height;
        to.textDescription = from.textDescription;
    }

    @Override
    public NavigationBaseLocation unwrap() {
        // The superclass result is a separate object of the base type, so its fields are copied
        // one by one onto the subtype message. Any field added to the coordinate wrapper must also
        // be copied here.
        NavigationBaseLocation t = new NavigationBaseLocation();
        Navigation3dCoordinate from = super.unwrap();
        t.coordinatesValid = from.coordinatesValid;
        t.latitude = from.latitude;
        t.longitude = from.longitude;
        t.height = from.height;
        t.heightValid = from.heightValid;

        if (textDescription != null) {
            t.setTextDescription(textDescription.unwrap());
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
        } else if (!(o instanceof NavigationBaseLocationWrapper)) {
            result = false;
        } else {
            NavigationBaseLocationWrapper that = (NavigationBaseLocationWrapper) o;

            // Superclass fields are checked first, and a mismatch returns at once without
            // comparing the description.
            boolean exactSuper = super.equals(that);
            if (!exactSuper) {
                return false;
            }
            boolean exactTextDescription = EqualsUtil.equals(this.textDescription, this, that.getTextDescription(), that);
            result = exactSuper && exactTextDescription;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Seeded with the superclass hash, so both the coordinate fields and the description feed
        // the result, matching what equals compares.
        int result = super.hashCode();

        result = HashCodeUtil.hash(result, this.textDescription, this);

        return result;
    }

}
