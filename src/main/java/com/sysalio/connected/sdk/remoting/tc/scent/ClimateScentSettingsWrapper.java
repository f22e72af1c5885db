/*
 * Holds scent settings (a validity mask, a selected cartridge number and an intensity) copied
 * from, and rebuilt into, HeadUnitTypes.ClimateScentSettings. The two validity helpers read only
 * single bits of validityMask, so they report a field as valid when its bit is set, whatever the
 * field itself holds. A caller who sets selectedCartridge or intensity therefore needs to set the
 * matching bit as well. unwrap passes on only non-null fields, and equals and hashCode cover all
 * three fields in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.scent;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * Serializable mirror of HeadUnitTypes.ClimateScentSettings; validityMask says which of the
 * other fields carry meaning.
 */
public class ClimateScentSettingsWrapper implements Serializable
{
	/**
	 * Bit 0 (value 1) marks selectedCartridge and bit 1 (value 2) marks intensity. For example, 3
	 * marks both, 2 marks only intensity, and null marks neither. The helpers ignore all higher
	 * bits.
	 */
	private Integer validityMask;
    private Integer selectedCartridge;
    private HeadUnitTypes.ScentIntensity intensity;

    public ClimateScentSettingsWrapper()
    {
    }

    public ClimateScentSettingsWrapper(HeadUnitTypes.ClimateScentSettings climateScentSettings)
    {
    	// A null source leaves every field null, and then both validity checks below report the
    	// fields as not valid.
    	if(climateScentSettings != null) {
        	// The source is read through its fields directly, not through getters.
        	this.validityMask = climateScentSettings.validityMask;
        	this.selectedCartridge = climateScentSettings.selectedCartridge;
        	this.intensity = climateScentSettings.intensity;
        }
    }

    @Override
    public String toString() {
        return String.format(
                "ClimateScentSettings("
                + "validityMask=%s; "
                + "selectedCartridge=%s; "
                + "intensity=%s)",
                this.validityMask,
                this.selectedCartridge,
                this.intensity);
    }

    public Integer getValidityMask()
    {
        return validityMask;
    }

    public void setValidityMask(Integer validityMask)
    {
        this.validityMask = validityMask;
    }

    public Integer getSelectedCartridge()
    {
        return selectedCartridge;
    }

    public void setSelectedCartridge(Integer selectedCartridge)
    {
        this.selectedCartridge = selectedCartridge;
    }

    public HeadUnitTypes.ScentIntensity getIntensity()
    {
        return intensity;
    }

    public void setIntensity(HeadUnitTypes.ScentIntensity intensity)
    {
        this.intensity = intensity;
    }

    /**
     * Unwrap this to {@link HeadUnitTypes.ClimateScentSettings}.
     *
     * @return the proxied {@code ClimateScentSettings}
     */
    public HeadUnitTypes.ClimateScentSettings unwrap() {
        // Each non-null field goes to its setter, and null fields are left unset on the new
        // object. A wrapper built from a null source therefore unwraps to a default-constructed
        // ClimateScentSettings.
        HeadUnitTypes.ClimateScentSettings climateScentSettings = new HeadUnitTypes.ClimateScentSettings();

        if (this.validityMask != null)
        {
            climateScentSettings.setValidityMask(this.validityMask);
        }
        if (this.selectedCartridge != null)
        {
            climateScentSettings.setSelectedCartridge(this.selectedCartridge);
        }
        if (this.intensity != null)
        {
            climateScentSettings.setIntensity(this.intensity);
        }

        return climateScentSettings;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof ClimateScentSettingsWrapper)) {
            return false;
        }
        
        ClimateScentSettingsWrapper o = (ClimateScentSettingsWrapper) object;
        boolean result = true;

        // All three comparisons run because &= does not short-circuit, and any mismatch makes the
        // result false.
        result &= EqualsUtil.equals(validityMask, this, o.getValidityMask(), o);
        result &= EqualsUtil.equals(selectedCartridge, this, o.getSelectedCartridge(), o);
        result &= EqualsUtil.equals(intensity, this, o.getIntensity(), o);

        return result;
    }

    @Override
    public int hashCode()
    {
        int result = 17;

        // Uses the same fields and order as equals, starting from 17. When a field is added, keep
        // the two lists in step.
        result = HashCodeUtil.hash(result, validityMask, this);
        result = HashCodeUtil.hash(result, selectedCartridge, this);
        result = HashCodeUtil.hash(result, intensity, this);

        return result;
    }
    
    /**
     * 
     * @return is selectedCartridge is valid
     */
    public Boolean isSelectedCartridgeValid() {
    	// 1
    	// 0001
    	// &
    	// 0011
    	return this.validityMask != null && (this.validityMask & 1) != 0;
    }
    
    /**
     * 
     * @return is intensity is valid
     */
    public Boolean isIntensityValid() {
    	// 2
    	// 0010
    	// &
    	// 0011
    	return this.validityMask != null && (this.validityMask & 2) != 0;
    }
}
