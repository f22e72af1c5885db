/*
 * Holds a snapshot of driving information as a mutable object: a validity bit mask, a guidance
 * flag, a compass direction and seven values already formatted as text. The constructor copies
 * every field from a NavigationDrivingInfoState message, and unwrap builds a fresh message from
 * the non-null fields. Whether each field is flagged valid is read separately through the
 * is...Valid methods. These test single bits of validityMask and never look at the field itself.
 * equals and hashCode cover all ten fields, the mask included.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.NavigationDrivingInfoState;

import java.io.Serializable;

public class NavigationDrivingInfoStateWrapper implements Serializable {

    /**
     * Bits: 1 guidance active, 2 compass direction, 4 current position, 8 estimated arrival time,
     * 0x10 distance, 0x20 average speed, 0x40 fuel consumption, 0x80 destination address, 0x100
     * arrival delay; the bit order differs from the order of the fields below.
     */
    private Integer validityMask;
    private Boolean guidanceActive;
    private Integer compassDirection;
    /**
     * These seven values are stored as strings and are copied and returned as given, with no
     * parsing or unit handling here.
     */
    private String currentPosition;
    private String destinationAddress;
    private String estimatedArrivalTime;
    private String arrivalDelay;
    private String distanceToDestination;
    private String averageSpeed;
    private String averageFuelConsumption;

    public NavigationDrivingInfoStateWrapper() {
        super();
    }

    public NavigationDrivingInfoStateWrapper(NavigationDrivingInfoState navigationDrivingInfoState) {
        // A null message leaves every field null, so every is...Valid method then returns false.
        if (navigationDrivingInfoState != null) {
            this.validityMask = navigationDrivingInfoState.validityMask;
            this.guidanceActive = navigationDrivingInfoState.guidanceActive;
            this.compassDirection = navigationDrivingInfoState.compassDirection;
            this.currentPosition = navigationDrivingInfoState.currentPosition;
            this.destinationAddress = navigationDrivingInfoState.destinationAddress;
            this.estimatedArrivalTime = navigationDrivingInfoState.estimatedArrivalTime;
            this.arrivalDelay = navigationDrivingInfoState.arrivalDelay;
            this.distanceToDestination = navigationDrivingInfoState.distanceToDestination;
            this.averageSpeed = navigationDrivingInfoState.averageSpeed;
            this.averageFuelConsumption = navigationDrivingInfoState.averageFuelConsumption;
        }
    }

    @Override
    public String toString() {
        // The mask is printed as a decimal number, so a mask of 0x88 appears as 136.
        return String
                .format("NavigationDrivingInfoState(validityMask=%s; guidanceActive=%s; compassDirection=%s; currentPosition=%s; destinationAddress=%s; estimatedArrivalTime=%s;"
                        + " arrivalDelay=%s; distanceToDestination=%s; averageSpeed=%s; averageFuelConsumption=%s)",
                        this.validityMask, this.guidanceActive, this.compassDirection, this.currentPosition,
                        this.destinationAddress, this.estimatedArrivalTime, this.arrivalDelay,
                        this.distanceToDestination, this.averageSpeed, this.averageFuelConsumption);
    }

    public Integer getValidityMask() {
        return this.validityMask;
    }

    public void setValidityMask(Integer validityMask) {
        this.validityMask = validityMask;
    }

    public Boolean getGuidanceActive() {
        return this.guidanceActive;
    }

    public void setGuidanceActive(Boolean guidanceActive) {
        this.guidanceActive = guidanceActive;
    }

    public Integer getCompassDirection() {
        return this.compassDirection;
    }

    public void setCompassDirection(Integer compassDirection) {
        this.compassDirection = compassDirection;
    }

    public String getCurrentPosition() {
        return this.currentPosition;
    }

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getDestinationAddress() {
        return this.destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getEstimatedArrivalTime() {
        return this.estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(String estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public String getArrivalDelay() {
        return this.arrivalDelay;
    }

    public void setArrivalDelay(String arrivalDelay) {
        this.arrivalDelay = arrivalDelay;
    }

    public String getDistanceToDestination() {
        return this.distanceToDestination;
    }

    public void setDistanceToDestination(String distanceToDestination) {
        this.distanceToDestination = distanceToDestination;
    }

    public String getAverageSpeed() {
        return this.averageSpeed;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public String getAverageFuelConsumption() {
        return this.averageFuelConsumption;
    }

    public void setAverageFuelConsumption(String averageFuelConsumption) {
        this.averageFuelConsumption = averageFuelConsumption;
    }

    /**
     * Each field is set only when non-null; the mask is copied like any other field, with no check
     * against which fields are null.
     */
    public NavigationDrivingInfoState unwrap() {
        NavigationDrivingInfoState navigationDrivingInfoState = new NavigationDrivingInfoState();
        if (this.validityMask != null) {
            navigationDrivingInfoState.setValidityMask(this.validityMask);
        }
        if (this.guidanceActive != null) {
            navigationDrivingInfoState.setGuidanceActive(this.guidanceActive);
        }
        if (this.compassDirection != null) {
            navigationDrivingInfoState.setCompassDirection(this.compassDirection);
        }
        if (this.currentPosition != null) {
            navigationDrivingInfoState.setCurrentPosition(this.currentPosition);
        }
        if (this.destinationAddress != null) {
            navigationDrivingInfoState.setDestinationAddress(this.destinationAddress);
        }
        if (this.estimatedArrivalTime != null) {
            navigationDrivingInfoState.setEstimatedArrivalTime(this.estimatedArrivalTime);
        }
        if (this.arrivalDelay != null) {
            navigationDrivingInfoState.setArrivalDelay(this.arrivalDelay);
        }
        if (this.distanceToDestination != null) {
            navigationDrivingInfoState.setDistanceToDestination(this.distanceToDestination);
        }
        if (this.averageSpeed != null) {
            navigationDrivingInfoState.setAverageSpeed(this.averageSpeed);
        }
        if (this.averageFuelConsumption != null) {
            navigationDrivingInfoState.setAverageFuelConsumption(this.averageFuelConsumption);
        }
        return navigationDrivingInfoState;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof NavigationDrivingInfoStateWrapper)) {
            return false;
        }
        NavigationDrivingInfoStateWrapper other = (NavigationDrivingInfoStateWrapper) o;
        // The single & makes all ten comparisons run; two wrappers with the same values but
        // different masks are not equal.
        return EqualsUtil.equals(this.validityMask, this, other.getValidityMask(), other)
                & EqualsUtil.equals(this.guidanceActive, this, other.getGuidanceActive(), other)
                & EqualsUtil.equals(this.compassDirection, this, other.getCompassDirection(), other)
                & EqualsUtil.equals(this.currentPosition, this, other.getCurrentPosition(), other)
                & EqualsUtil.equals(this.destinationAddress, this, other.getDestinationAddress(), other)
                & EqualsUtil.equals(this.estimatedArrivalTime, this, other.getEstimatedArrivalTime(), other)
                & EqualsUtil.equals(this.arrivalDelay, this, other.getArrivalDelay(), other)
                & EqualsUtil.equals(this.distanceToDestination, this, other.getDistanceToDestination(), other)
                & EqualsUtil.equals(this.averageSpeed, this, other.getAverageSpeed(), other)
                & EqualsUtil.equals(this.averageFuelConsumption, this, other.getAverageFuelConsumption(), other);
    }

    @Override
    public int hashCode() {
        // Seeded with 17; the ten fields are folded in the same order equals lists them.
        int hashCode = 17;
        hashCode = HashCodeUtil.hash(hashCode, this.validityMask, this);
        hashCode = HashCodeUtil.hash(hashCode, this.guidanceActive, this);
        hashCode = HashCodeUtil.hash(hashCode, this.compassDirection, this);
        hashCode = HashCodeUtil.hash(hashCode, this.currentPosition, this);
        hashCode = HashCodeUtil.hash(hashCode, this.destinationAddress, this);
        hashCode = HashCodeUtil.hash(hashCode, this.estimatedArrivalTime, this);
        hashCode = HashCodeUtil.hash(hashCode, this.arrivalDelay, this);
        hashCode = HashCodeUtil.hash(hashCode, this.distanceToDestination, this);
        hashCode = HashCodeUtil.hash(hashCode, this.averageSpeed, this);
        hashCode = HashCodeUtil.hash(hashCode, this.averageFuelConsumption, this);
        return hashCode;
    }

    // Each flag below is one bit of the validity mask.
    public Boolean isGuidanceActiveValid() {
        // A null validityMask reports the field as not valid. Every
        // is...Valid method below shares this. Example: a mask of 5 (binary 101) makes guidance
        // active and current position valid and compass direction invalid.
        return this.validityMask != null && (this.validityMask & 1) != 0;
    }

    /**
     * Bit value 2. Example: mask 6 (binary 110) gives true here and for current position, and
     * false for guidance active.
     */
    public Boolean isCompassDirectionValid() {
        return this.validityMask != null && (this.validityMask & 2) != 0;
    }

    /**
     * Bit value 4; mask 12 (binary 1100) makes this and estimated arrival time valid.
     */
    public Boolean isCurrentPositionValid() {
        return this.validityMask != null && (this.validityMask & 4) != 0;
    }

    /**
     * Bit value 0x80 (128), out of field order: it sits after average fuel consumption in the
     * mask, though the field comes second in the text group. Mask 0x88 (136) makes this and
     * estimated arrival time valid.
     */
    public Boolean isDestinationAddressValid() {
        return this.validityMask != null && (this.validityMask & 0x80) != 0;
    }

    /**
     * Bit value 8, just below distance to destination at 0x10; mask 0x18 (24) makes both valid.
     */
    public Boolean isEstimatedArrivalTimeValid() {
        return this.validityMask != null && (this.validityMask & 8) != 0;
    }

    /**
     * Bit value 0x100 (256), the highest bit tested here, so a mask needs nine bits (0x1FF, 511)
     * to flag every field valid.
     */
    public Boolean isArrivalDelayValid() {
        return this.validityMask != null && (this.validityMask & 0x100) != 0;
    }

    /**
     * Bit value 0x10 (16); mask 0x30 (48) makes this and average speed valid.
     */
    public Boolean isDistanceToDestinationValid() {
        return this.validityMask != null && (this.validityMask & 0x10) != 0;
    }

    /**
     * Bit value 0x20 (32); a mask of 0x1DF (479) clears only this bit and leaves every other flag
     * valid.
     */
    public Boolean isAverageSpeedValid() {
        return this.validityMask != null && (this.validityMask & 0x20) != 0;
    }

    /**
     * Bit value 0x40 (64); mask bits above 0x100 are not tested by any of these methods.
     */
    public Boolean isAverageFuelConsumptionValid() {
        return this.validityMask != null && (this.validityMask & 0x40) != 0;
    }

}
