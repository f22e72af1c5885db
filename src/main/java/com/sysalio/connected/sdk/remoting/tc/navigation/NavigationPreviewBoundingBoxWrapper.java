/*
 * Wraps a messaging preview bounding box given by an upper-left and a lower-right 3D coordinate.
 * The constructor wraps each corner that is present, unwrap rebuilds the box from the corners that
 * are non-null, and equals and hashCode compare and mix both corners. No code ties the two corners
 * together, so either one can be null on its own.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationPreviewBoundingBox;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class NavigationPreviewBoundingBoxWrapper implements Serializable {

    private Navigation3dCoordinateWrapper upperLeftCorner;
    private Navigation3dCoordinateWrapper lowerRightCorner;

    public NavigationPreviewBoundingBoxWrapper() {

    }

    public NavigationPreviewBoundingBoxWrapper(NavigationPreviewBoundingBox napiVo) {
        // A null box leaves both corners null; a null corner in the source leaves only that field
        // null.
        if (napiVo != null) {
            if (napiVo.upperLeftCorner != null) {
                upperLeftCorner = new Navigation3dCoordinateWrapper(
                        napiVo.upperLeftCorner);
            }
            if (napiVo.lowerRightCorner != null) {
                lowerRightCorner = new Navigation3dCoordinateWrapper(
                        napiVo.lowerRightCorner);
            }
        }
    }

    @Override
    public String toString() {
        return String
                .format("NavigationPreviewBoundingBox(upperLeftCorner=%s; lowerRightCorner=%s)",
                        upperLeftCorner, lowerRightCorner);
    }

    /**
     * @return the upperLeftCorner
     */
    public Navigation3dCoordinateWrapper getUpperLeftCorner() {
        return upperLeftCorner;
    }

    /**
     * @param upperLeftCorner
     *            the upperLeftCorner to set
     */
    public void setUpperLeftCorner(Navigation3dCoordinateWrapper upperLeftCorner) {
        // Stores the given wrapper as is; it is not checked against the other corner.
        this.upperLeftCorner = upperLeftCorner;
    }

    /**
     * @return the lowerRightCorner
     */
    public Navigation3dCoordinateWrapper getLowerRightCorner() {
        return lowerRightCorner;
    }

    /**
     * @param lowerRightCorner
     *            the lowerRightCorner to set
     */
    public void setLowerRightCorner(
            Navigation3dCoordinateWrapper lowerRightCorner) {
        this.lowerRightCorner = lowerRightCorner;
    }

    public NavigationPreviewBoundingBox unwrap() {
        NavigationPreviewBoundingBox boundingBox = new NavigationPreviewBoundingBox();
        // Each corner is unwrapped only when set, so a box with one corner unwraps with the other
        // left at the new object's default.
        if (upperLeftCorner != null) {
            boundingBox.setUpperLeftCorner(upperLeftCorner.unwrap());
        }
        if (lowerRightCorner != null) {
            boundingBox.setLowerRightCorner(lowerRightCorner.unwrap());
        }
        return boundingBox;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that == this) {
            return true;
        }
        if (!(that instanceof NavigationPreviewBoundingBoxWrapper)) {
            return false;
        } else {
            final NavigationPreviewBoundingBoxWrapper thatVal = (NavigationPreviewBoundingBoxWrapper) that;
            // Both comparisons are evaluated before they are combined.
            final boolean upper = EqualsUtil.equals(this.upperLeftCorner, this, thatVal.getUpperLeftCorner(),
                    thatVal);
            final boolean lower = EqualsUtil.equals(this.lowerRightCorner, this, thatVal.getLowerRightCorner(),
                    thatVal);
            return upper && lower;
        }
    }

    @Override
    public int hashCode() {
        // Seed 17, then upperLeftCorner, then lowerRightCorner; swapping them changes the hash
        // value.
        return HashCodeUtil.hash(
                HashCodeUtil.hash(17, this.upperLeftCorner, this),
                this.lowerRightCorner, this);
    }
}
