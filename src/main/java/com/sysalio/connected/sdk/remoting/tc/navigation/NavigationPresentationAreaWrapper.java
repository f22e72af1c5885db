/*
 * Wraps a messaging presentation area made of a 3D coordinate and a preview bounding box, each
 * held as its own wrapper. The constructor wraps whichever parts the source has, and unwrap
 * rebuilds the area by unwrapping those parts. equals and hashCode pass both parts to EqualsUtil
 * and HashCodeUtil.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationPresentationArea;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class NavigationPresentationAreaWrapper implements Serializable {

    private Navigation3dCoordinateWrapper coordinate;
    private NavigationPreviewBoundingBoxWrapper boundingBox;

    /**
     * Leaves both parts null for the setters to fill.
     */
    public NavigationPresentationAreaWrapper() {
    }

    public NavigationPresentationAreaWrapper(NavigationPresentationArea napiAr) {
        // A null area, or a null part inside it, leaves the matching field null.
        if (napiAr != null) {
            if (napiAr.coordinate != null) {
                coordinate = new Navigation3dCoordinateWrapper(napiAr.coordinate);
            }
            if (napiAr.boundingBox != null) {
                boundingBox = new NavigationPreviewBoundingBoxWrapper(
                        napiAr.boundingBox);
            }
        }
    }

    @Override
    public String toString() {
        return String.format("NavigationPresentationArea(coordinate=%s; boundingBox=%s)",
                coordinate, boundingBox);
    }

    /**
     * @return the coordinate
     */
    public Navigation3dCoordinateWrapper getCoordinate() {
        return coordinate;
    }

    /**
     * @param coordinate
     *            the coordinate to set
     */
    public void setCoordinate(Navigation3dCoordinateWrapper coordinate) {
        // Stores the given wrapper itself; it is unwrapped again on every unwrap call.
        this.coordinate = coordinate;
    }

    /**
     * @return the boundingBox
     */
    public NavigationPreviewBoundingBoxWrapper getBoundingBox() {
        return boundingBox;
    }

    /**
     * @param boundingBox
     *            the boundingBox to set
     */
    public void setBoundingBox(NavigationPreviewBoundingBoxWrapper boundingBox) {
        this.boundingBox = boundingBox;
    }

    public NavigationPresentationArea unwrap() {
        NavigationPresentationArea presentationArea = new NavigationPresentationArea();
        if (coordinate != null) {
            // Each part is unwrapped in turn; the bounding box wrapper in turn unwraps its two
            // corner coordinates.
            presentationArea.setCoordinate(coordinate.unwrap());
        }
        if (boundingBox != null) {
            presentationArea.setBoundingBox(boundingBox.unwrap());
        }
        return presentationArea;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that == this) {
            return true;
        }
        if (!(that instanceof NavigationPresentationAreaWrapper)) {
            return false;
        } else {
            final NavigationPresentationAreaWrapper thatVal = (NavigationPresentationAreaWrapper) that;
            final boolean coordinate1 = EqualsUtil.equals(this.coordinate, this, thatVal.getCoordinate(), thatVal);
            final boolean boundingBox1 = EqualsUtil.equals(this.boundingBox, this, thatVal.getBoundingBox(), thatVal);
            // Equal only when both the coordinate and the bounding box compare equal.
            return coordinate1 && boundingBox1;
        }
    }

    @Override
    public int hashCode() {
        // Mixes coordinate and then boundingBox into the seed 17, so the order affects the value.
        return HashCodeUtil.hash(HashCodeUtil.hash(17, this.coordinate, this), this.boundingBox, this);
    }

}
