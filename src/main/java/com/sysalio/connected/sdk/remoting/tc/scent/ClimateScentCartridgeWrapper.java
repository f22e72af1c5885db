/*
 * Copies a scent cartridge's type and fill level out of a HeadUnitTypes.ClimateScentCartridge into
 * nullable fields, and unwrap builds a new head-unit object from them. The constructor, toString,
 * unwrap, equals and hashCode each name both fields, so a field added here has to go into all five
 * to keep conversion and comparison in step.
 */
package com.sysalio.connected.sdk.remoting.tc.scent;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * Serializable mirror of HeadUnitTypes.ClimateScentCartridge whose fields are all nullable, so
 * "not received" stays apart from a real value.
 */
public class ClimateScentCartridgeWrapper implements Serializable
{
	private HeadUnitTypes.ScentCartridgeType cartridgeType;
    private Integer fillLevel;

    public ClimateScentCartridgeWrapper()
    {
    }

    public ClimateScentCartridgeWrapper(HeadUnitTypes.ClimateScentCartridge climateScentCartridge)
    {
        // A null source gives a wrapper with both fields null, and unwrapping that wrapper sets
        // nothing on the new head-unit object.
        if(climateScentCartridge != null) {
        	this.cartridgeType = climateScentCartridge.cartridgeType;
            this.fillLevel = climateScentCartridge.fillLevel;
        }
    }

    @Override
    public String toString() {
        return String.format(
                "ClimateScentCartridge("
                + "cartridgeType=%s; "
                + "fillLevel=%s)",
                this.cartridgeType,
                this.fillLevel);
    }

    public HeadUnitTypes.ScentCartridgeType getCartridgeType()
    {
        return cartridgeType;
    }

    public void setCartridgeType(HeadUnitTypes.ScentCartridgeType cartridgeType)
    {
    	this.cartridgeType = cartridgeType;
    }

    public Integer getFillLevel()
    {
        return fillLevel;
    }

    public void setFillLevel(Integer fillLevel)
    {
        this.fillLevel = fillLevel;
    }

    /**
     * Unwrap this to {@link HeadUnitTypes.ClimateScentCartridge}.
     *
     * @return the proxied {@code ClimateScentCartridge}
     */
    public HeadUnitTypes.ClimateScentCartridge unwrap() {
        // A new object is built on every call, so changing fields of the returned object does not
        // alter this wrapper.
        HeadUnitTypes.ClimateScentCartridge climateScentCartridge = new HeadUnitTypes.ClimateScentCartridge();
        
        // Null fields are skipped, so the new object keeps whatever value its own constructor gave
        // that field and no null is passed to the setter.
        if (this.cartridgeType != null)
        {
            climateScentCartridge.setCartridgeType(this.cartridgeType);
        }
        if (this.fillLevel != null)
        {
            climateScentCartridge.setFillLevel(this.fillLevel);
        }

        return climateScentCartridge;
    }

    @Override
    public boolean equals(Object object)
    {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof ClimateScentCartridgeWrapper)) {
            return false;
        }
        ClimateScentCartridgeWrapper o = (ClimateScentCartridgeWrapper) object;
        boolean result = true;

        // The &= operator does not short-circuit, so both comparisons run even after a mismatch,
        // and the result stays true only if both fields match.
        result &= EqualsUtil.equals(cartridgeType, this, o.getCartridgeType(), o);
        result &= EqualsUtil.equals(fillLevel, this, o.getFillLevel(), o);

        return result;
    }

    @Override
    public int hashCode()
    {
        // The hash starts at 17 and folds in the fields in the same order that equals compares
        // them.
        int result = 17;
        
        result = HashCodeUtil.hash(result, cartridgeType, this);
        result = HashCodeUtil.hash(result, fillLevel, this);

        return result;
    }
}
