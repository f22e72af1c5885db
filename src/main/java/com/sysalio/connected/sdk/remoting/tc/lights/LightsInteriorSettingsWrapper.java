package com.sysalio.connected.sdk.remoting.tc.lights;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.LightsInteriorSettings;

import java.io.Serializable;

/**
 * Wrapper for the struct {@link LightsInteriorSettings}.
 */
public class LightsInteriorSettingsWrapper implements Serializable {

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

    /**
     * Color coding of interior light.
     */
    private Integer colorCode;

    // -----------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------

    /**
     * Constructs LightsInteriorSettingsWrapper.
     */
    public LightsInteriorSettingsWrapper() {
        // void
    }

    /**
     * Constructor based on corresponding {@link LightsInteriorSettings} struct object.
     * 
     * @param o
     *            the {@link LightsInteriorSettings} object.
     */
    public LightsInteriorSettingsWrapper(LightsInteriorSettings o) {
        // A null struct leaves every field null, and the isValid methods then report every field
        // as not valid.
        if (o != null) {
            this.validityMask = o.validityMask;
            this.on = o.on;
            this.brightness = o.brightness;
            this.colorCode = o.colorCode;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Logs under the struct name. brightness is a Byte, so it prints as a signed value from
        // -128 to 127.
        return String.format(
                "LightsInteriorSettings(validityMask=%s; on=%s; brightness=%s; colorCode=%s)", //$NON-NLS-1$
                validityMask, on, brightness, colorCode);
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

    /**
     * @return the colorCode
     */
    public Integer getColorCode() {
        return colorCode;
    }

    /**
     * @param colorCode
     *            the colorCode to set
     */
    public void setColorCode(Integer colorCode) {
        this.colorCode = colorCode;
    }

    // -----------------------------------------------------------
    // Converter
    // -----------------------------------------------------------

    /**
     * Converter to pass data from {@link LightsInteriorSettingsWrapper} to
     * {@link LightsInteriorSettings}.
     * 
     * @return LightsInteriorSettings object
     */
    public LightsInteriorSettings unwrap() {
        // Only non-null fields are copied, so unset fields keep the struct defaults. The mask is
        // passed on as given and not rebuilt from the fields.
        LightsInteriorSettings o = new LightsInteriorSettings();
        if (this.validityMask != null) {
            o.setValidityMask(this.validityMask);
        }
        if (this.on != null) {
            o.setOn(this.on);
        }
        if (this.brightness != null) {
            o.setBrightness(this.brightness);
        }
        if (this.colorCode != null) {
            o.setColorCode(this.colorCode);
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

        if (object instanceof LightsInteriorSettingsWrapper == false) {
            return false;
        }

        final LightsInteriorSettingsWrapper other = (LightsInteriorSettingsWrapper) object;
        boolean result = true;

        // All four fields, the mask included, must match for the wrappers to be equal.
        result &= EqualsUtil.equals(this.validityMask, this, other.getValidityMask(), other);

        result &= EqualsUtil.equals(this.on, this, other.getOn(), other);

        result &= EqualsUtil.equals(this.brightness, this, other.getBrightness(), other);

        result &= EqualsUtil.equals(this.colorCode, this, other.getColorCode(), other);

        return result;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, keeping hashCode consistent with it.
        int hash = 17;

        hash = HashCodeUtil.hash(hash, this.validityMask, this);
        hash = HashCodeUtil.hash(hash, this.on, this);
        hash = HashCodeUtil.hash(hash, this.brightness, this);
        hash = HashCodeUtil.hash(hash, this.colorCode, this);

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
        // Bit 0 (value 1) of validityMask marks on as present. The check reads the mask only, and
        // a null mask reports it as not valid.
        return (this.validityMask != null && (this.validityMask & 1) != 0);
    }

    /**
     * Check if brightness is set.
     * 
     * @return true if brightness is set and false otherwise
     */
    public Boolean isBrightnessValid() {
        // Bit 1 (value 2) marks brightness as present.
        return (this.validityMask != null && (this.validityMask & 2) != 0);
    }

    /**
     * Check if colorCode is set.
     * 
     * @return true if colorCode is set and false otherwise
     */
    public Boolean isColorCodeValid() {
        // Bit 2 (value 4) marks colorCode as present. For example, a mask of 6 means brightness
        // and color are valid but on is not.
        return (this.validityMask != null && (this.validityMask & 4) != 0);
    }
}
