/*
 * Wraps a recognized-finger gesture message, a finger id plus x, y and z positions, in a
 * serializable holder with getters and setters. The constructor copies the four values from the
 * message, and unwrap writes the non-null ones into a new message. equals and hashCode both cover
 * all four values in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.GestureRecognizedFinger;

import java.io.Serializable;

public class GestureRecognizedFingerWrapper implements Serializable {

    /**
     * All four values are boxed, so each can be null on its own, either from a null message or
     * from a setter, and unwrap skips any that are null.
     */
    private Integer fingerId;
    private Integer posX;
    private Integer posY;
    private Integer posZ;

    /**
     * A null message leaves all four values null instead of throwing.
     */
    public GestureRecognizedFingerWrapper(GestureRecognizedFinger gestureRecognizedFinger) {
        if (gestureRecognizedFinger != null) {
            fingerId = gestureRecognizedFinger.fingerId;
            posX = gestureRecognizedFinger.posX;
            posY = gestureRecognizedFinger.posY;
            posZ = gestureRecognizedFinger.posZ;
        }
    }

    public GestureRecognizedFingerWrapper() {}

    @Override
    public String toString() {
        return String
                .format("GestureRecognizedFinger(fingerId=%s; posX=%s; posY=%s; posZ=%s)", fingerId, posX, posY, posZ); // DO_NOT_TRANSLATE
    }

    public Integer getFingerId() {
        return fingerId;
    }

    public void setFingerId(final Integer fingerId) {
        this.fingerId = fingerId;
    }

    public Integer getPosX() {
        return posX;
    }

    public void setPosX(final Integer posX) {
        this.posX = posX;
    }

    public Integer getPosY() {
        return posY;
    }

    public void setPosY(final Integer posY) {
        this.posY = posY;
    }

    public Integer getPosZ() {
        return posZ;
    }

    public void setPosZ(final Integer posZ) {
        this.posZ = posZ;
    }

    /**
     * Each call creates a new message. For example, with fingerId 2 and only posX set, only
     * setFingerId and setPosX are called, and posY and posZ keep the message's initial values.
     */
    public GestureRecognizedFinger unwrap() {
        final GestureRecognizedFinger gestureRecognizedFinger = new GestureRecognizedFinger();
        if (fingerId != null) {
            gestureRecognizedFinger.setFingerId(fingerId);
        }
        if (posX != null) {
            gestureRecognizedFinger.setPosX(posX);
        }
        if (posY != null) {
            gestureRecognizedFinger.setPosY(posY);
        }
        if (posZ != null) {
            gestureRecognizedFinger.setPosZ(posZ);
        }

        return gestureRecognizedFinger;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (o == this)
            return true;

        // Subclass instances also pass this check, so they are compared field by field against
        // this wrapper.
        if (!(o instanceof GestureRecognizedFingerWrapper))
            return false;

        GestureRecognizedFingerWrapper gestureRecognizedFingerWrapper = (GestureRecognizedFingerWrapper) o;

        // every field is compared, without short-circuiting
        boolean fingerIdEquals = EqualsUtil.equals(fingerId, this, gestureRecognizedFingerWrapper.getFingerId(),
                gestureRecognizedFingerWrapper);
        boolean posXEquals = EqualsUtil.equals(posX, this, gestureRecognizedFingerWrapper.getPosX(),
                gestureRecognizedFingerWrapper);
        boolean posYEquals = EqualsUtil.equals(posY, this, gestureRecognizedFingerWrapper.getPosY(),
                gestureRecognizedFingerWrapper);
        boolean posZEquals = EqualsUtil.equals(posZ, this, gestureRecognizedFingerWrapper.getPosZ(),
                gestureRecognizedFingerWrapper);

        // All four flags are combined only after every comparison has run, and any single mismatch
        // gives false.
        return fingerIdEquals && posXEquals && posYEquals && posZEquals;
    }

    @Override
    public int hashCode() {
        // The hash folds fingerId, posX, posY and posZ into the seed 17 in that order, innermost
        // first, so reordering them changes every hash.
        return HashCodeUtil.hash(HashCodeUtil.hash(
                HashCodeUtil.hash(HashCodeUtil.hash(17, fingerId, this), posX, this), posY, this),
                posZ, this);
    }
}
