package com.sysalio.connected.sdk.remoting.tc.lights;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.LightsSettings;

import java.io.Serializable;

/**
 * Wrapper for the struct {@link LightsSettings}.
 */
public class LightsSettingsWrapper implements Serializable {

    // -----------------------------------------------------------
    // Fields
    // -----------------------------------------------------------

    private Integer validityMask;

    /**
     * On/Off state of the light.
     */
    private Boolean on;

    /**
     * Brightness value.
     */
    private Byte brightness;

    // -----------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------

    /**
     * Constructs LightsSettingsWrapper.
     */
    public LightsSettingsWrapper() {
        // void
    }

    /**
     * Constructor based on corresponding {@link LightsSettings} struct object.
     * 
     * @param o
     *            the {@link LightsSettings} object.
     */
    public LightsSettingsWrapper(LightsSettings o) {
        // A null struct leaves all fields null, and the isValid methods then report every
        // field as not valid.
        if (o != null) {
            this.validityMask = o.validityMask;
            this.on = o.on;
            this.brightness = o.brightness;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints the struct name, so the output matches the struct's own naming.
        return String.format("LightsSettings(validityMask=%s; on=%s; brightness=%s)", //$NON-NLS-1$
                validityMask, on, brightness);
    }

    // -----------------------------------------------------------
    // Getters/Setters
    // -----------------------------------------------------------

    /**
     * @return the validityMask
     */
    public Integer getValidityMask() {
        return validityMask;
    }

    /**
     * @param validityMask
     *            the validityMask to set
     */
    public void setValidityMask(Integer validityMask) {
        this.validityMask = validityMask;
    }

    /**
     * @return the on
     */
    public Boolean getOn() {
        return on;
    }

    /**
     * @param on
     *            the on to set
     */
    public void setOn(Boolean on) {
        this.on = on;
    }

    /**
     * @return the brightness
     */
    public Byte getBrightness() {
        return brightness;
    }

    /**
     * @param brightness
     *            the brightness to set
     */
    public void setBrightness(Byte brightness) {
        this.brightness = brightness;
    }

    // -----------------------------------------------------------
    // Converter
    // -----------------------------------------------------------

    /**
     * Converter to pass data from {@link LightsSettingsWrapper} to {@link LightsSettings}.
     * 
     * @return LightsSettings object
     */
    public LightsSettings unwrap() {
        // Null fields are skipped and keep the struct defaults. The mask is copied as given and is
        // not derived from which fields are set.
        LightsSettings o = new LightsSettings();
        if (this.validityMask != null) {
            o.setValidityMask(this.validityMask);
        }
        if (this.on != null) {
            o.setOn(this.on);
        }
        if (this.brightness != null) {
            o.setBrightness(this.brightness);
        }
        return o;
    }

    // -----------------------------------------------------------
    // Equals & HashCode
    // -----------------------------------------------------------

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (object == this) {
            return true;
        }

        if (object instanceof LightsSettingsWrapper == false) {
            return false;
        }

        final LightsSettingsWrapper other = (LightsSettingsWrapper) object;
        boolean result = true;

        // The mask and both values must all match for the wrappers to be equal.
        result &= EqualsUtil.equals(this.validityMask, this, other.getValidityMask(), other);

        result &= EqualsUtil.equals(this.on, this, other.getOn(), other);

        result &= EqualsUtil.equals(this.brightness, this, other.getBrightness(), other);

        return result;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, so equal wrappers give equal hashes.
        int hash = 17;

        hash = HashCodeUtil.hash(hash, this.validityMask, this);
        hash = HashCodeUtil.hash(hash, this.on, this);
        hash = HashCodeUtil.hash(hash, this.brightness, this);

        return hash;
    }

    // -----------------------------------------------------------
    // isValid methods
    // -----------------------------------------------------------

    /**
     * Check if on is set.
     * 
     * @return true if on is set and false otherwise
     */
    public Boolean isOnValid() {
        // Bit 0 (value 1) of the mask marks on as present. A null mask reports it as
        // not valid.
        return (this.validityMask != null && (this.validityMask & 1) != 0);
    }

    /**
     * Check if brightness is set.
     * 
     * @return true if brightness is set and false otherwise
     */
    public Boolean isBrightnessValid() {
        // Bit 1 (value 2) marks brightness as present. For example, a mask of 2 makes
        // isBrightnessValid true and isOnValid false.
        return (this.validityMask != null && (this.validityMask & 2) != 0);
    }
}
