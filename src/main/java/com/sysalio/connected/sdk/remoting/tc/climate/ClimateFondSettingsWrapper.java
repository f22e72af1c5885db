/*
 * Holds a mutable, Serializable copy of a ClimateFondSettings message so its settings can be read,
 * changed and compared as plain Java fields. The message-taking constructor copies each field in,
 * and unwrap builds a fresh message back out, so a round trip goes from message to wrapper to a
 * new message. Every field is a nullable object, with null meaning not set. validityMask is a
 * separate bit field, read by the is...Valid methods, that says which settings count as valid.
 */
package com.sysalio.connected.sdk.remoting.tc.climate;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ClimateAirDistribution;
import com.sysalio.messaging.HeadUnitTypes.ClimateAirMode;
import com.sysalio.messaging.HeadUnitTypes.ClimateBlowerMode;
import com.sysalio.messaging.HeadUnitTypes.ClimateBlowerStrength;
import com.sysalio.messaging.HeadUnitTypes.ClimateFondSettings;

import java.io.Serializable;

public class ClimateFondSettingsWrapper implements Serializable {
    /**
     * Any field may be null: the constructor leaves a field null when the message or its
     * temperature is null, and unwrap skips null fields.
     */
    private ClimateAirDistribution airDistribution;
    private ClimateAirMode blowerState;
    private ClimateBlowerStrength blowerStrength;
    private Boolean buttonMaxAC;
    private ClimateTemperatureWrapper leftTemperature;
    private ClimateBlowerMode mode;
    private ClimateTemperatureWrapper rightTemperature;
    /**
     * The bits are airDistribution 1, blowerState 2, blowerStrength 4, mode 8, buttonMaxAC 16,
     * leftTemperature 32 and rightTemperature 64, following the constructor's copy order rather
     * than the declaration order.
     */
    private Integer validityMask;

    /**
     * Leaves every field null, so each is...Valid check reports false until setValidityMask is
     * called.
     */
    public ClimateFondSettingsWrapper() {
    }

    /**
     * A null message gives the same all-null state as the no-arg constructor. Each temperature
     * gets a new ClimateTemperatureWrapper, and the other fields are assigned as they are.
     */
    public ClimateFondSettingsWrapper(ClimateFondSettings data) {
        if (data != null) {
            this.validityMask = data.validityMask;
            this.airDistribution = data.airDistribution;
            this.blowerState = data.blowerState;
            this.blowerStrength = data.blowerStrength;
            this.mode = data.mode;
            this.buttonMaxAC = data.buttonMaxAC;
            if (data.leftTemperature != null) {
                this.leftTemperature = new ClimateTemperatureWrapper(data.leftTemperature);
            }
            if (data.rightTemperature != null) {
                this.rightTemperature = new ClimateTemperatureWrapper(data.rightTemperature);
            }
        }
    }

    @Override
    public String toString() {
        // Labels the output ClimateFondSettings, not the wrapper's class name, and prints null for
        // unset fields.
        return String.format("ClimateFondSettings(validityMask=%s; airDistribution=%s; blowerState=%s; blowerStrength=%s; mode=%s; buttonMaxAC=%s; leftTemperature=%s; rightTemperature=%s)", this.validityMask, this.airDistribution, this.blowerState, this.blowerStrength, this.mode, this.buttonMaxAC, this.leftTemperature, this.rightTemperature);
    }

    public Integer getValidityMask() {
        return this.validityMask;
    }

    /**
     * Setting a field does not touch the mask, so after setLeftTemperature, isLeftTemperatureValid
     * stays false until a mask with bit 32 set, such as 32 or 33, is stored here.
     */
    public void setValidityMask(Integer validityMask) {
        this.validityMask = validityMask;
    }

    public ClimateAirDistribution getAirDistribution() {
        return this.airDistribution;
    }

    public void setAirDistribution(ClimateAirDistribution airDistribution) {
        this.airDistribution = airDistribution;
    }

    public ClimateAirMode getBlowerState() {
        return this.blowerState;
    }

    public void setBlowerState(ClimateAirMode blowerState) {
        this.blowerState = blowerState;
    }

    public ClimateBlowerStrength getBlowerStrength() {
        return this.blowerStrength;
    }

    public void setBlowerStrength(ClimateBlowerStrength blowerStrength) {
        this.blowerStrength = blowerStrength;
    }

    public ClimateBlowerMode getMode() {
        return this.mode;
    }

    public void setMode(ClimateBlowerMode mode) {
        this.mode = mode;
    }

    public Boolean getButtonMaxAC() {
        return this.buttonMaxAC;
    }

    public void setButtonMaxAC(Boolean buttonMaxAC) {
        this.buttonMaxAC = buttonMaxAC;
    }

    public ClimateTemperatureWrapper getLeftTemperature() {
        return this.leftTemperature;
    }

    public void setLeftTemperature(ClimateTemperatureWrapper leftTemperature) {
        this.leftTemperature = leftTemperature;
    }

    public ClimateTemperatureWrapper getRightTemperature() {
        return this.rightTemperature;
    }

    public void setRightTemperature(ClimateTemperatureWrapper rightTemperature) {
        this.rightTemperature = rightTemperature;
    }

    /**
     * Copies validityMask and each non-null field into a new message, leaving null fields as a new
     * ClimateFondSettings starts. The mask is copied as it is and is not used to pick which fields
     * get copied.
     */
    public ClimateFondSettings unwrap() {
        ClimateFondSettings data = new ClimateFondSettings();
        Integer mask = this.validityMask;
        if (mask != null) {
            data.setValidityMask(mask);
        }
        ClimateAirDistribution climateAirDistribution = this.airDistribution;
        if (climateAirDistribution != null) {
            data.setAirDistribution(climateAirDistribution);
        }
        ClimateAirMode climateAirMode = this.blowerState;
        if (climateAirMode != null) {
            data.setBlowerState(climateAirMode);
        }
        ClimateBlowerStrength climateBlowerStrength = this.blowerStrength;
        if (climateBlowerStrength != null) {
            data.setBlowerStrength(climateBlowerStrength);
        }
        ClimateBlowerMode climateBlowerMode = this.mode;
        if (climateBlowerMode != null) {
            data.setMode(climateBlowerMode);
        }
        Boolean maxAC = this.buttonMaxAC;
        if (maxAC != null) {
            data.setButtonMaxAC(maxAC);
        }
        // Each temperature is unwrapped into its own new ClimateTemperature, so the returned
        // message does not share these objects with this wrapper.
        if (this.leftTemperature != null) {
            data.setLeftTemperature(this.leftTemperature.unwrap());
        }
        if (this.rightTemperature != null) {
            data.setRightTemperature(this.rightTemperature.unwrap());
        }
        return data;
    }

    /**
     * Compares the eight fields through EqualsUtil in the same order that hashCode folds them. A
     * new field must be added to both methods, or equal wrappers could hash differently.
     */
    @Override
    public boolean equals(Object res) {
        if (res == null) {
            return false;
        }
        if (res == this) {
            return true;
        }
        if (!(res instanceof ClimateFondSettingsWrapper)) {
            return false;
        }
        ClimateFondSettingsWrapper other = (ClimateFondSettingsWrapper) res;
        return EqualsUtil.equals(this.validityMask, this, other.getValidityMask(), other) && EqualsUtil.equals(this.airDistribution, this, other.getAirDistribution(), other) && EqualsUtil.equals(this.blowerState, this, other.getBlowerState(), other) && EqualsUtil.equals(this.blowerStrength, this, other.getBlowerStrength(), other) && EqualsUtil.equals(this.mode, this, other.getMode(), other) && EqualsUtil.equals(this.buttonMaxAC, this, other.getButtonMaxAC(), other) && EqualsUtil.equals(this.leftTemperature, this, other.getLeftTemperature(), other) && EqualsUtil.equals(this.rightTemperature, this, other.getRightTemperature(), other);
    }

    /**
     * Starts from 17 and feeds each field in turn to HashCodeUtil.hash, with the result of one
     * step seeding the next.
     */
    @Override
    public int hashCode() {
        return HashCodeUtil.hash(HashCodeUtil.hash(HashCodeUtil.hash(HashCodeUtil.hash(HashCodeUtil.hash(HashCodeUtil.hash(HashCodeUtil.hash(HashCodeUtil.hash(17, this.validityMask, this), this.airDistribution, this), this.blowerState, this), this.blowerStrength, this), this.mode, this), this.buttonMaxAC, this), this.leftTemperature, this), this.rightTemperature, this);
    }

    // Each bit of validityMask marks one of the settings as valid.
    public Boolean isAirDistributionValid() {
        // A null validityMask reports the field as not valid, here and in the other is...Valid
        // checks. For example, mask 33 (32 + 1) reports
        // airDistribution and leftTemperature as valid.
        return this.validityMask != null && (this.validityMask.intValue() & 1) != 0;
    }

    /**
     * Bit 2. A mask of 6 makes this check and isBlowerStrengthValid true, while
     * isAirDistributionValid stays false.
     */
    public Boolean isBlowerStateValid() {
        return this.validityMask != null && (this.validityMask.intValue() & 2) != 0;
    }

    public Boolean isBlowerStrengthValid() {
        return this.validityMask != null && (this.validityMask.intValue() & 4) != 0;
    }

    /**
     * Bit 8 belongs to mode, even though mode is declared after buttonMaxAC, which uses bit 16.
     */
    public Boolean isModeValid() {
        return this.validityMask != null && (this.validityMask.intValue() & 8) != 0;
    }

    public Boolean isButtonMaxACValid() {
        return this.validityMask != null && (this.validityMask.intValue() & 16) != 0;
    }

    public Boolean isLeftTemperatureValid() {
        return this.validityMask != null && (this.validityMask.intValue() & 32) != 0;
    }

    /**
     * Bit 64 is the highest bit used. A mask of 127 marks all seven settings valid, and any higher
     * bits are ignored.
     */
    public Boolean isRightTemperatureValid() {
        return this.validityMask != null && (this.validityMask.intValue() & 64) != 0;
    }
}
