/*
 * Carries one seat's climate level, heat level, air distribution value and armrest heating flag,
 * each optional, plus a bitmask marking which of them are valid, and converts them to and from
 * HeadUnitTypes.ClimateSeat. ClimateSeatSettingsWrapper builds one of these for each seat it finds
 * and calls unwrap on each when rebuilding its own message. Unlike that class, the constructor
 * does no nested wrapping: each field is assigned straight from the message object. The four bit
 * checks depend only on validityMask, not on whether the matching field is set.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * Structure ClimateSeat holds the climate and heat settings of a seat.
 */
public class ClimateSeatWrapper implements Serializable {
    /**
     * Nullable: null and 0 both make every validity check return false, but unwrap sets a mask on
     * the message only when this is not null.
     */
    private Integer validityMask;
    private HeadUnitTypes.ClimateSeatClimateLevel climate;
    private HeadUnitTypes.ClimateSeatHeatLevel heat;
    private Integer distribution;
    private Boolean armrestHeatingActive;

    // Default constructor
    public ClimateSeatWrapper() {
    }

    // Creates a ClimateSeatWrapper from a HeadUnitTypes.ClimateSeat object.
    public ClimateSeatWrapper(HeadUnitTypes.ClimateSeat tmp) {
        // With a null message every field stays null. Otherwise the fields refer to the same
        // values the message holds, and nothing is converted or range-checked, so any distribution
        // number passes through unchanged.
        if (tmp != null) {
            this.validityMask = tmp.validityMask;
            this.climate = tmp.climate;
            this.heat = tmp.heat;
            this.distribution = tmp.distribution;
            this.armrestHeatingActive = tmp.armrestHeatingActive;
        }
    }

    @Override
    public String toString() {
        return String.format("ClimateSeat(validityMask=%s; climate=%s; heat=%s; distribution=%s; armrestHeatingActive=%s)",
                this.validityMask, this.climate, this.heat, this.distribution, this.armrestHeatingActive);
    }

    // Bitmask describing validity of ClimateSeat
    public Integer getValidityMask() {
        return validityMask;
    };

    public void setValidityMask(Integer validityMask) {
        this.validityMask = validityMask;
    };

    // Climate level
    public HeadUnitTypes.ClimateSeatClimateLevel getClimate() {
        return climate;
    };

    public void setClimate(HeadUnitTypes.ClimateSeatClimateLevel climate) {
        this.climate = climate;
    };

    // Heat level
    public HeadUnitTypes.ClimateSeatHeatLevel getHeat() {
        return heat;
    };

    public void setHeat(HeadUnitTypes.ClimateSeatHeatLevel heat) {
        this.heat = heat;
    };

    // Air distribution
    public Integer getDistribution() {
        return distribution;
    };

    public void setDistribution(Integer distribution) {
        this.distribution = distribution;
    };

    // Armrest heating active
    public Boolean getArmrestHeatingActive() {
        return armrestHeatingActive;
    };

    public void setArmrestHeatingActive(Boolean armrestHeatingActive) {
        this.armrestHeatingActive = armrestHeatingActive;
    };

    // Creates a HeadUnitTypes.ClimateSeat object from this wrapper.
    public HeadUnitTypes.ClimateSeat unwrap() {
        final HeadUnitTypes.ClimateSeat result = new HeadUnitTypes.ClimateSeat();

        // Each null field is left out, so the message keeps its own default there; for example, a
        // wrapper with only heat set unwraps to a ClimateSeat whose other four fields are
        // untouched.
        if (this.validityMask != null) {
            result.setValidityMask(this.validityMask);
        }
        if (this.climate != null) {
            result.setClimate(this.climate);
        }
        if (this.heat != null) {
            result.setHeat(this.heat);
        }
        if (this.distribution != null) {
            result.setDistribution(this.distribution);
        }
        if (this.armrestHeatingActive != null) {
            result.setArmrestHeatingActive(this.armrestHeatingActive);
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
        if (!(o instanceof ClimateSeatWrapper)) {
            return false;
        }

        ClimateSeatWrapper that = (ClimateSeatWrapper) o;

        // Uses & rather than && so all five comparisons run; equals and hashCode must keep
        // covering the same fields so that equal wrappers hash alike.
        boolean result = true;
        result = result & EqualsUtil.equals(validityMask, this, that.getValidityMask(), that);
        result = result & EqualsUtil.equals(climate, this, that.getClimate(), that);
        result = result & EqualsUtil.equals(heat, this, that.getHeat(), that);
        result = result & EqualsUtil.equals(distribution, this, that.getDistribution(), that);
        result = result & EqualsUtil.equals(armrestHeatingActive, this, that.getArmrestHeatingActive(), that);

        return result;
    }

    @Override
    public int hashCode() {
        // Seeded with 17 and combined field by field in the same order as equals; any new field
        // needs a line here and in equals.
        int result = 17;
        result = HashCodeUtil.hash(result, validityMask, this);
        result = HashCodeUtil.hash(result, climate, this);
        result = HashCodeUtil.hash(result, heat, this);
        result = HashCodeUtil.hash(result, distribution, this);
        result = HashCodeUtil.hash(result, armrestHeatingActive, this);

        return result;
    }

    // Checks of the single bits of the validity mask
    public Boolean isClimateValid() {
        // A null validityMask reports the field as not valid. Bit 0x01 is climate, 0x02
        // heat, 0x04 distribution and 0x08 armrest heating. For example, a mask of 0x0A marks heat
        // and armrest heating as valid.
        return validityMask != null && (validityMask & 0x01) != 0;
    }

    public Boolean isHeatValid() {
        return validityMask != null && (validityMask & 0x02) != 0;
    }

    /**
     * Tests the distribution bit; a mask of 0x06 returns true here and from isHeatValid, and false
     * from isClimateValid and isArmrestHeatingActiveValid.
     */
    public Boolean isDistributionValid() {
        return validityMask != null && (validityMask & 0x04) != 0;
    }

    public Boolean isArmrestHeatingActiveValid() {
        return validityMask != null && (validityMask & 0x08) != 0;
    }

}
