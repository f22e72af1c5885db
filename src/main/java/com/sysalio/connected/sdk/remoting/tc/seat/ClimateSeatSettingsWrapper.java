/*
 * Holds one validity bitmask and an optional climate record for each of four seat positions, and
 * converts them to and from HeadUnitTypes.ClimateSeatSettings. The message constructor wraps each
 * seat that is present in a ClimateSeatWrapper. unwrap works the other way: it calls each seat's
 * own unwrap and copies only the fields that are not null. Every field may be null. The four bit
 * checks read the same validityMask that the getter and setter expose, and nothing ties the mask
 * to which seat fields are actually set.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * List of valid ClimateSeat objects per seat position.
 */
public class ClimateSeatSettingsWrapper implements Serializable {
    /**
     * Kept as a nullable Integer so an unset mask can be told apart from a mask of 0, although
     * both make every bit check return false.
     */
    private Integer validityMask;
    private ClimateSeatWrapper frontLeft;
    private ClimateSeatWrapper frontRight;
    private ClimateSeatWrapper rearLeft;
    private ClimateSeatWrapper rearRight;

    // Default constructor
    public ClimateSeatSettingsWrapper() {
    }

    // Creates a ClimateSeatSettingsWrapper from a HeadUnitTypes.ClimateSeatSettings object.
    public ClimateSeatSettingsWrapper(HeadUnitTypes.ClimateSeatSettings tmp) {
        // A null message yields a wrapper with all five fields null, the same as the default
        // constructor.
        if (tmp != null) {
            this.validityMask = tmp.validityMask;
            // An absent seat stays null here instead of becoming an empty ClimateSeatWrapper, and
            // unwrap then leaves that seat unset in the message.
            if (tmp.frontLeft != null) {
                this.frontLeft = new ClimateSeatWrapper(tmp.frontLeft);
            }
            if (tmp.frontRight != null) {
                this.frontRight = new ClimateSeatWrapper(tmp.frontRight);
            }
            if (tmp.rearLeft != null) {
                this.rearLeft = new ClimateSeatWrapper(tmp.rearLeft);
            }
            if (tmp.rearRight != null) {
                this.rearRight = new ClimateSeatWrapper(tmp.rearRight);
            }
        }
    }

    @Override
    public String toString() {
        return String
                .format("ClimateSeatSettings(validityMask=%s; frontLeft=%s; frontRight=%s; rearLeft=%s; rearRight=%s)",
                        this.validityMask, this.frontLeft, this.frontRight, this.rearLeft, this.rearRight);
    }

    // Bitmask describing validity of ClimateSeatSettings
    public Integer getValidityMask() {
        return validityMask;
    };

    public void setValidityMask(Integer validityMask) {
        this.validityMask = validityMask;
    };

    // Front left seat settings
    public ClimateSeatWrapper getFrontLeft() {
        return frontLeft;
    };

    public void setFrontLeft(ClimateSeatWrapper frontLeft) {
        this.frontLeft = frontLeft;
    };

    // Front right seat settings
    public ClimateSeatWrapper getFrontRight() {
        return frontRight;
    };

    public void setFrontRight(ClimateSeatWrapper frontRight) {
        this.frontRight = frontRight;
    };

    // Rear left seat settings
    public ClimateSeatWrapper getRearLeft() {
        return rearLeft;
    };

    public void setRearLeft(ClimateSeatWrapper rearLeft) {
        this.rearLeft = rearLeft;
    };

    // Rear right seat settings
    public ClimateSeatWrapper getRearRight() {
        return rearRight;
    };

    public void setRearRight(ClimateSeatWrapper rearRight) {
        this.rearRight = rearRight;
    };

    // Creates a HeadUnitTypes.ClimateSeatSettings object from this wrapper.
    public HeadUnitTypes.ClimateSeatSettings unwrap() {
        final HeadUnitTypes.ClimateSeatSettings result = new HeadUnitTypes.ClimateSeatSettings();

        // Null fields are skipped rather than passed to the setters, so the new message keeps
        // whatever its own constructor gave those fields; a wrapper built from null unwraps to an
        // untouched ClimateSeatSettings.
        if (this.validityMask != null) {
            result.setValidityMask(this.validityMask);
        }
        if (this.frontLeft != null) {
            result.setFrontLeft(this.frontLeft.unwrap());
        }
        if (this.frontRight != null) {
            result.setFrontRight(this.frontRight.unwrap());
        }
        if (this.rearLeft != null) {
            result.setRearLeft(this.rearLeft.unwrap());
        }
        if (this.rearRight != null) {
            result.setRearRight(this.rearRight.unwrap());
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClimateSeatSettingsWrapper)) {
            return false;
        }

        ClimateSeatSettingsWrapper that = (ClimateSeatSettingsWrapper) o;

        // The non-short-circuit & makes every field comparison run even after a mismatch. The same
        // five fields, in the same order, feed hashCode, so a new field must be added to both, as
        // well as to toString, the message constructor and unwrap.
        boolean result = true;
        result = result & EqualsUtil.equals(validityMask, this, that.getValidityMask(), that);
        result = result & EqualsUtil.equals(frontLeft, this, that.getFrontLeft(), that);
        result = result & EqualsUtil.equals(frontRight, this, that.getFrontRight(), that);
        result = result & EqualsUtil.equals(rearLeft, this, that.getRearLeft(), that);
        result = result & EqualsUtil.equals(rearRight, this, that.getRearRight(), that);

        return result;
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds each field through HashCodeUtil.hash in declaration order, so
        // reordering these lines changes the resulting values.
        int result = 17;
        result = HashCodeUtil.hash(result, validityMask, this);
        result = HashCodeUtil.hash(result, frontLeft, this);
        result = HashCodeUtil.hash(result, frontRight, this);
        result = HashCodeUtil.hash(result, rearLeft, this);
        result = HashCodeUtil.hash(result, rearRight, this);

        return result;
    }

    // Checks of the single bits of the validity mask
    public Boolean isFrontLeftValid() {
        // A null validityMask reports the field as not valid. Bit 0x01
        // is front left, 0x02 front right, 0x04 rear left and 0x08 rear right. For example, a mask
        // of 0x05 marks front left and rear left as valid.
        return validityMask != null && (validityMask & 0x01) != 0;
    }

    /**
     * Follows the same null rule as isFrontLeftValid; for instance, a mask of 0x03 returns true
     * here and from isFrontLeftValid, and false from the two rear checks.
     */
    public Boolean isFrontRightValid() {
        return validityMask != null && (validityMask & 0x02) != 0;
    }

    public Boolean isRearLeftValid() {
        return validityMask != null && (validityMask & 0x04) != 0;
    }

    public Boolean isRearRightValid() {
        return validityMask != null && (validityMask & 0x08) != 0;
    }

}
