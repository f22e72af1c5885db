package com.sysalio.connected.sdk.remoting.tc.lights;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.LightsAccentLightCapabilities;

import java.io.Serializable;

/**
 * Wrapper for the struct {@link LightsAccentLightCapabilities}.
 */
public class LightsAccentLightCapabilitiesWrapper implements Serializable {

    // -----------------------------------------------------------
    // Fields
    // -----------------------------------------------------------

    private Integer validityMask;

    /**
     * Indicates whether light on/off is available.
     */
    private Boolean lightOnOffAvailable;

    /**
     * Indicates whether light brightness value is available.
     */
    private Boolean brightnessAvailable;

    // -----------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------

    /**
     * Constructs LightsAccentLightCapabilitiesWrapper.
     */
    public LightsAccentLightCapabilitiesWrapper() {
        // void
    }

    /**
     * Constructor based on corresponding {@link LightsAccentLightCapabilities} struct object.
     * 
     * @param o
     *            the {@link LightsAccentLightCapabilities} object.
     */
    public LightsAccentLightCapabilitiesWrapper(LightsAccentLightCapabilities o) {
        // A null struct leaves every field null, including validityMask. The isValid methods then
        // report every field as not valid.
        if (o != null) {
            this.validityMask = o.validityMask;
            this.lightOnOffAvailable = o.lightOnOffAvailable;
            this.brightnessAvailable = o.brightnessAvailable;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints the struct name rather than the wrapper class name, so log lines read the same
        // whether they come from the struct or the wrapper.
        return String.format(
                "LightsAccentLightCapabilities(validityMask=%s; lightOnOffAvailable=%s; " + //$NON-NLS-1$
                        "brightnessAvailable=%s)", //$NON-NLS-1$
                validityMask, lightOnOffAvailable, brightnessAvailable);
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
     * @return the lightOnOffAvailable
     */
    public Boolean getLightOnOffAvailable() {
        return lightOnOffAvailable;
    }

    /**
     * @param lightOnOffAvailable
     *            the lightOnOffAvailable to set
     */
    public void setLightOnOffAvailable(Boolean lightOnOffAvailable) {
        this.lightOnOffAvailable = lightOnOffAvailable;
    }

    /**
     * @return the brightnessAvailable
     */
    public Boolean getBrightnessAvailable() {
        return brightnessAvailable;
    }

    /**
     * @param brightnessAvailable
     *            the brightnessAvailable to set
     */
    public void setBrightnessAvailable(Boolean brightnessAvailable) {
        this.brightnessAvailable = brightnessAvailable;
    }

    // -----------------------------------------------------------
    // Converter
    // -----------------------------------------------------------

    /**
     * Converter to pass data from {@link LightsAccentLightCapabilitiesWrapper} to
     * {@link LightsAccentLightCapabilities}.
     * 
     * @return LightsAccentLightCapabilities object
     */
    public LightsAccentLightCapabilities unwrap() {
        // Null fields are skipped, so the new struct keeps its own default for any field this
        // wrapper never set. A wrapped then unwrapped struct therefore equals the original only
        // when every field was non-null.
        LightsAccentLightCapabilities o = new LightsAccentLightCapabilities();
        if (this.validityMask != null) {
            o.setValidityMask(this.validityMask);
        }
        if (this.lightOnOffAvailable != null) {
            o.setLightOnOffAvailable(this.lightOnOffAvailable);
        }
        if (this.brightnessAvailable != null) {
            o.setBrightnessAvailable(this.brightnessAvailable);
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

        if (object instanceof LightsAccentLightCapabilitiesWrapper == false) {
            return false;
        }

        final LightsAccentLightCapabilitiesWrapper other = (LightsAccentLightCapabilitiesWrapper) object;
        boolean result = true;

        // EqualsUtil receives both owning objects along with each value. All fields are compared,
        // including validityMask, so two wrappers with equal flags but different masks are not
        // equal.
        result &= EqualsUtil.equals(this.validityMask, this, other.getValidityMask(), other);

        result &= EqualsUtil.equals(this.lightOnOffAvailable, this, other.getLightOnOffAvailable(),
                        other);

        result &= EqualsUtil.equals(this.brightnessAvailable, this, other.getBrightnessAvailable(),
                        other);

        return result;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field in the same order as equals, which keeps hashCode
        // consistent with equals. Adding a field means updating equals, hashCode, toString and
        // unwrap together.
        int hash = 17;

        hash = HashCodeUtil.hash(hash, this.validityMask, this);
        hash = HashCodeUtil.hash(hash, this.lightOnOffAvailable, this);
        hash = HashCodeUtil.hash(hash, this.brightnessAvailable, this);

        return hash;
    }

    // -----------------------------------------------------------
    // isValid methods
    // -----------------------------------------------------------

    /**
     * Check if lightOnOffAvailable is set.
     * 
     * @return true if lightOnOffAvailable is set and false otherwise
     */
    public Boolean isLightOnOffAvailableValid() {
        // Bit 0 (value 1) of validityMask marks lightOnOffAvailable as present. This reads only
        // the mask and never the Boolean, so a set bit with a null field still returns true. A null
        // mask reports the field as not valid.
        return (this.validityMask != null && (this.validityMask & 1) != 0);
    }

    /**
     * Check if brightnessAvailable is set.
     * 
     * @return true if brightnessAvailable is set and false otherwise
     */
    public Boolean isBrightnessAvailableValid() {
        // Bit 1 (value 2) marks brightnessAvailable as present. For example, a mask of 3 makes
        // both isValid methods return true, and a mask of 1 makes only the on/off check true.
        return (this.validityMask != null && (this.validityMask & 2) != 0);
    }
}
