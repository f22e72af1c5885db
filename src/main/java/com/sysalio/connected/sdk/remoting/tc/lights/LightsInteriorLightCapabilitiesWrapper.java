package com.sysalio.connected.sdk.remoting.tc.lights;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * Wrapper for the struct {@link HeadUnitTypes.LightsInteriorLightCapabilities}.
 */
public class LightsInteriorLightCapabilitiesWrapper implements Serializable {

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

    /**
     * Indicates supportedEnsemble
     */
    private HeadUnitTypes.LightsInteriorColorSet supportedEnsemble;

    // -----------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------

    /**
     * Constructs LightsInteriorLightCapabilitiesWrapper.
     */
    public LightsInteriorLightCapabilitiesWrapper() {
        // void
    }

    /**
     * Constructor based on corresponding
     * {@link HeadUnitTypes.LightsInteriorLightCapabilities} struct object.
     * 
     * @param o the interior light capabilities {@link HeadUnitTypes.LightsInteriorLightCapabilities} object from CDS.
     */
    public LightsInteriorLightCapabilitiesWrapper(HeadUnitTypes.LightsInteriorLightCapabilities o) {
        // Copies the struct fields as they are, keeping the supportedEnsemble reference. A null
        // struct leaves validityMask null, which makes every isValid method report
        // the field as not valid.
        if (o != null) {
            this.validityMask = o.validityMask;
            this.lightOnOffAvailable = o.lightOnOffAvailable;
            this.brightnessAvailable = o.brightnessAvailable;
            this.supportedEnsemble = o.supportedEnsemble;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Uses the struct name, not the wrapper name, in the output. supportedEnsemble is printed
        // through its own toString.
        return String.format(
                "LightsInteriorLightCapabilities(validityMask=%s; lightOnOffAvailable=%s; brightnessAvailable=%s; " + //$NON-NLS-1$
                        "supportedEnsemble=%s)", //$NON-NLS-1$
                validityMask, lightOnOffAvailable, brightnessAvailable, supportedEnsemble);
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

    /**
     * @return the supportedEnsemble
     */
    public HeadUnitTypes.LightsInteriorColorSet getSupportedEnsemble() {
        return supportedEnsemble;
    }

    /**
     * @param supportedEnsemble
     *            the supportedEnsemble to set
     */
    public void setSupportedEnsemble(HeadUnitTypes.LightsInteriorColorSet supportedEnsemble) {
        this.supportedEnsemble = supportedEnsemble;
    }

    // -----------------------------------------------------------
    // Converter
    // -----------------------------------------------------------

    /**
     * Converter to pass data from {@link LightsInteriorLightCapabilitiesWrapper} to
     * {@link HeadUnitTypes.LightsInteriorLightCapabilities}.
     * 
     * @return LightsInteriorLightCapabilities object.
     */
    public HeadUnitTypes.LightsInteriorLightCapabilities unwrap() {
        // Fields that are null are not set, so the struct keeps its defaults for them. The
        // validityMask is copied as it is and is not recomputed from which fields are non-null, so
        // the caller must keep the mask and the fields in step.
        HeadUnitTypes.LightsInteriorLightCapabilities o = new HeadUnitTypes.LightsInteriorLightCapabilities();
        if (this.validityMask != null) {
            o.setValidityMask(this.validityMask);
        }
        if (this.lightOnOffAvailable != null) {
            o.setLightOnOffAvailable(this.lightOnOffAvailable);
        }
        if (this.brightnessAvailable != null) {
            o.setBrightnessAvailable(this.brightnessAvailable);
        }
        if (this.supportedEnsemble != null) {
            o.setSupportedEnsemble(this.supportedEnsemble);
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

        if (object instanceof LightsInteriorLightCapabilitiesWrapper == false) {
            return false;
        }

        final LightsInteriorLightCapabilitiesWrapper other = (LightsInteriorLightCapabilitiesWrapper) object;
        boolean result = true;

        // Compares every field, including the mask and the ensemble, through EqualsUtil with both
        // owners passed in. The result is true only if all of them match.
        result &= EqualsUtil.equals(this.validityMask, this, other.getValidityMask(), other);

        result &= EqualsUtil.equals(this.lightOnOffAvailable, this, other.getLightOnOffAvailable(), other);

        result &= EqualsUtil.equals(this.brightnessAvailable, this, other.getBrightnessAvailable(), other);

        result &= EqualsUtil.equals(this.supportedEnsemble, this, other.getSupportedEnsemble(), other);

        return result;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, so equal wrappers give equal hashes. Any
        // field added to equals must also be added here.
        int hash = 17;

        hash = HashCodeUtil.hash(hash, this.validityMask, this);
        hash = HashCodeUtil.hash(hash, this.lightOnOffAvailable, this);
        hash = HashCodeUtil.hash(hash, this.brightnessAvailable, this);
        hash = HashCodeUtil.hash(hash, this.supportedEnsemble, this);

        return hash;
    }

    // -----------------------------------------------------------
    // isValid methods
    // -----------------------------------------------------------

    /**
     * Check if lightOnOffAvailable is set.
     * 
     * @return true if lightOnOffAvailable is set and false otherwise.
     */
    public Boolean isLightOnOffAvailableValid() {
        // Bit 0 (value 1) of the mask stands for lightOnOffAvailable. Only the mask is read, never
        // the field itself, and a null mask reports it as not valid.
        return (this.validityMask != null && (this.validityMask & 1) != 0);
    }

    /**
     * Check if brightnessAvailable is set.
     * 
     * @return true if brightnessAvailable is set and false otherwise.
     */
    public Boolean isBrightnessAvailableValid() {
        // Bit 1 (value 2) stands for brightnessAvailable.
        return (this.validityMask != null && (this.validityMask & 2) != 0);
    }

    /**
     * Check if supportedEnsemble is set.
     * 
     * @return true if supportedEnsemble is set and false otherwise.
     */

    public Boolean isSupportedEnsembleValid() {
        // Bit 2 (value 4) stands for supportedEnsemble. For example, a mask of 5 reports on/off
        // and ensemble as valid, but not brightness.
        return (this.validityMask != null && (this.validityMask & 4) != 0);
    }
}
