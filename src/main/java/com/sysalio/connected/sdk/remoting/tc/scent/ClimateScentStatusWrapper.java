/*
 * Carries the scent status reported by the vehicle, including two nested cartridge wrappers, and
 * converts to and from HeadUnitTypes.ClimateScentStatus. The constructor wraps each non-null
 * cartridge in a ClimateScentCartridgeWrapper, and unwrap calls each nested wrapper's unwrap, so
 * conversion goes one level down in both directions. The validity helpers read only the mask, so
 * one can report true for a field that is null and false for one that holds a value. equals and
 * hashCode include the nested cartridge wrappers alongside the plain fields.
 */
package com.sysalio.connected.sdk.remoting.tc.scent;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * Serializable mirror of HeadUnitTypes.ClimateScentStatus, with the two cartridges wrapped in
 * turn. validityMask uses bits 0 to 3 for the other four fields.
 */
public class ClimateScentStatusWrapper implements Serializable
{
	/**
	 * Bit values are 1 for selectedCartridge, 2 for availCartridge1, 4 for availCartridge2 and 8
	 * for intensity. For example, mask 5 (binary 0101) marks selectedCartridge and availCartridge2
	 * as valid, while 0 or null marks none.
	 */
	private Integer validityMask;
    private Integer selectedCartridge;
    /**
     * Stays null when the source had no first cartridge, rather than holding a wrapper whose
     * fields are all null, so null keeps meaning the source had none.
     */
    private ClimateScentCartridgeWrapper availCartridge1;
	private ClimateScentCartridgeWrapper availCartridge2;
    private HeadUnitTypes.ScentIntensity intensity;

    public ClimateScentStatusWrapper()
    {
    }

    public ClimateScentStatusWrapper(HeadUnitTypes.ClimateScentStatus climateScentStatus)
    {
    	if(climateScentStatus != null) {
        	this.validityMask = climateScentStatus.validityMask;
        	this.selectedCartridge = climateScentStatus.selectedCartridge;
        	// The null check comes before wrapping because the wrapper constructor would accept
        	// null and produce an all-null wrapper in place of a null field.
        	if(climateScentStatus.availCartridge1 != null)
        	{
        		this.availCartridge1 = new ClimateScentCartridgeWrapper(climateScentStatus.availCartridge1);
        	}
        	if(climateScentStatus.availCartridge2 != null)
        	{
        		this.availCartridge2 = new ClimateScentCartridgeWrapper(climateScentStatus.availCartridge2);
        	}
        	this.intensity = climateScentStatus.intensity;
        }
    }

    @Override
    public String toString() {
        // Nested cartridges are printed with their own toString, and an absent one is printed as
        // "null".
        return String.format(
                "ClimateScentStatus("
                + "validityMask=%s; "
                + "selectedCartridge=%s; "
                + "availCartridge1=%s; "
				+ "availCartridge2=%s; "
                + "intensity=%s)",
                this.validityMask,
                this.selectedCartridge,
                this.availCartridge1,
				this.availCartridge2,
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

    public ClimateScentCartridgeWrapper getAvailCartridge1()
    {
        return availCartridge1;
    }

    public void setAvailCartridge1(ClimateScentCartridgeWrapper availCartridge1)
    {
    	this.availCartridge1 = availCartridge1;
    }

    public ClimateScentCartridgeWrapper getAvailCartridge2()
    {
        return availCartridge2;
    }

    public void setAvailCartridge2(ClimateScentCartridgeWrapper availCartridge2)
    {
    	this.availCartridge2 = availCartridge2;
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
     * Unwrap this to {@link HeadUnitTypes.ClimateScentStatus}.
     *
     * @return the proxied {@code ClimateScentStatus}
     */
    public HeadUnitTypes.ClimateScentStatus unwrap() {
        // Builds a new head-unit status. Nested cartridges are converted with their own unwrap, so
        // the result holds newly built ClimateScentCartridge objects.
        HeadUnitTypes.ClimateScentStatus climateScentStatus = new HeadUnitTypes.ClimateScentStatus();

        if (this.validityMask != null)
        {
            climateScentStatus.setValidityMask(this.validityMask);
        }
        if (this.selectedCartridge != null)
        {
            climateScentStatus.setSelectedCartridge(this.selectedCartridge);
        }
        // A null cartridge is skipped, leaving the new object's default value for that slot.
        if (this.availCartridge1 != null)
        {
            climateScentStatus.setAvailCartridge1(this.availCartridge1.unwrap());
        }
        if (this.availCartridge2 != null)
        {
            climateScentStatus.setAvailCartridge2(this.availCartridge2.unwrap());
        }
        if (this.intensity != null)
        {
            climateScentStatus.setIntensity(this.intensity);
        }

        return climateScentStatus;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof ClimateScentStatusWrapper)) {
            return false;
        }
        
        ClimateScentStatusWrapper o = (ClimateScentStatusWrapper) object;
        boolean result = true;

        // Every comparison runs because &= does not short-circuit. The two cartridge fields are
        // ClimateScentCartridgeWrapper objects, and EqualsUtil compares them like the other
        // fields.
        result &= EqualsUtil.equals(validityMask, this, o.getValidityMask(), o);
        result &= EqualsUtil.equals(selectedCartridge, this, o.getSelectedCartridge(), o);
        result &= EqualsUtil.equals(availCartridge1, this, o.getAvailCartridge1(), o);
        result &= EqualsUtil.equals(availCartridge2, this, o.getAvailCartridge2(), o);
        result &= EqualsUtil.equals(intensity, this, o.getIntensity(), o);

        return result;
    }

    @Override
    public int hashCode()
    {
        int result = 17;

        // Starts at 17 and folds in the five fields in the same order that equals checks them,
        // nested cartridges included.
        result = HashCodeUtil.hash(result, validityMask, this);
        result = HashCodeUtil.hash(result, selectedCartridge, this);
        result = HashCodeUtil.hash(result, availCartridge1, this);
        result = HashCodeUtil.hash(result, availCartridge2, this);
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
    	// 1111
    	return this.validityMask != null && (this.validityMask & 1) != 0;
    }

    /**
     * 
     * @return is availCartridge1 is valid
     */
    public Boolean isAvailCartridge1Valid() {
    	// 2
    	// 0010
    	// &
    	// 1111
    	return this.validityMask != null && (this.validityMask & 2) != 0;
    }
    
    /**
     * 
     * @return is availCartridge2 is valid
     */
    public Boolean isAvailCartridge2Valid() {
    	// 4
    	// 0100
    	// &
    	// 1111
    	return this.validityMask != null && (this.validityMask & 4) != 0;
    }
    
    /**
     * 
     * @return is Intensity is valid
     */
    public Boolean isIntensityValid() {
    	// 8
    	// 1000
    	// &
    	// 1111
    	return this.validityMask != null && (this.validityMask & 8) != 0;
    }
}
