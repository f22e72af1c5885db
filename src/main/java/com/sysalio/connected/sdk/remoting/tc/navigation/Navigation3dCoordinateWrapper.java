/*
 * Serializable, mutable copy of a Navigation3dCoordinate message. The message constructor copies
 * its five fields in, and unwrap builds a new message from them. The equals and hashCode methods
 * run over the same five fields through EqualsUtil and HashCodeUtil. Height is itself a wrapper,
 * so both conversions recurse into NavigationDistanceWrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.Navigation3dCoordinate;

import java.io.Serializable;

public class Navigation3dCoordinateWrapper implements Serializable {

    /**
     * Fields are boxed so that null can mean not set; unwrap copies only the non-null ones into
     * the message.
     */
    private Boolean coordinatesValid;

    private Boolean heightValid;

    private Double longitude;

    private Double latitude;

    private NavigationDistanceWrapper height;

    public Navigation3dCoordinateWrapper() {

    }

    public Navigation3dCoordinateWrapper(Navigation3dCoordinate navigation3dCoordinate) {
        // A null message yields an all-null wrapper rather than a NullPointerException.
        if (navigation3dCoordinate != null) {
            this.coordinatesValid = navigation3dCoordinate.coordinatesValid;
            this.heightValid = navigation3dCoordinate.heightValid;
            this.longitude = navigation3dCoordinate.longitude;
            this.latitude = navigation3dCoordinate.latitude;
            // Height is wrapped only when present, so a message without one leaves this field
            // null.
            if (navigation3dCoordinate.height != null) {
                this.height = new NavigationDistanceWrapper(navigation3dCoordinate.height);
            }
        }
    }

    @Override
    public String toString() {
        // Labels the text with the message name, not the wrapper name; null fields print as null
        // and height prints through its own toString.
        return String
                .format(
                        "Navigation3dCoordinate(coordinatesValid=%s; heightValid=%s; longitude=%s; latitude=%s; height=%s)",
                        coordinatesValid, heightValid, longitude, latitude, height);
    }

    public Boolean getCoordinatesValid() {
        return coordinatesValid;
    }

    public void setCoordinatesValid(Boolean coordinatesValid) {
        this.coordinatesValid = coordinatesValid;
    }

    public Boolean getHeightValid() {
        return heightValid;
    }

    public void setHeightValid(Boolean heightValid) {
        this.heightValid = heightValid;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public NavigationDistanceWrapper getHeight() {
        return height;
    }

    public void setHeight(NavigationDistanceWrapper height) {
        this.height = height;
    }

    /**
     * Each call builds a fresh message and sets only non-null fields. Example: a wrapper holding
     * only latitude 48.1 yields a message with latitude 48.1, and its other four fields stay as
     * the new message left them.
     */
    public Navigation3dCoordinate unwrap() {
        Navigation3dCoordinate navigation3dCoordinate = new Navigation3dCoordinate();
        if (coordinatesValid != null) {
            navigation3dCoordinate.setCoordinatesValid(coordinatesValid);
        }
        if (heightValid != null) {
            navigation3dCoordinate.setHeightValid(heightValid);
        }
        if (longitude != null) {
            navigation3dCoordinate.setLongitude(longitude);
        }
        if (latitude != null) {
            navigation3dCoordinate.setLatitude(latitude);
        }
        if (height != null) {
            // Recurses so that the nested height message is rebuilt from its wrapper.
            navigation3dCoordinate.setHeight(height.unwrap());
        }
        return navigation3dCoordinate;
    }

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;

        if (obj == null) {
            return ret;
        }
        if (obj == this) {
            return true;
        }
        // instanceof lets a subclass instance compare equal when its five fields match.
        if (!(obj instanceof Navigation3dCoordinateWrapper)) {
            return ret;
        }

        Navigation3dCoordinateWrapper other = (Navigation3dCoordinateWrapper) obj;

        boolean coordinatesValidEq = EqualsUtil.equals(this.coordinatesValid, this,
                other.getCoordinatesValid(), other);

        boolean heightValidEq = EqualsUtil.equals(this.heightValid, this, other.getHeightValid(),
                other);

        boolean longitudeEq = EqualsUtil
                .equals(this.longitude, this, other.getLongitude(), other);

        boolean latitudeEq = EqualsUtil.equals(this.latitude, this, other.getLatitude(), other);

        boolean heightEq = EqualsUtil.equals(this.height, this, other.getHeight(), other);

        if (coordinatesValidEq && heightValidEq && longitudeEq && latitudeEq && heightEq) {
            ret = true;
        }

        return ret;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in the same five fields that equals compares, in declaration
        // order; keep both lists in step when adding a field.
        int seed = 17;
        seed = HashCodeUtil.hash(seed, this.coordinatesValid, this);
        seed = HashCodeUtil.hash(seed, this.heightValid, this);
        seed = HashCodeUtil.hash(seed, this.longitude, this);
        seed = HashCodeUtil.hash(seed, this.latitude, this);
        seed = HashCodeUtil.hash(seed, this.height, this);

        return seed;
    }
}
