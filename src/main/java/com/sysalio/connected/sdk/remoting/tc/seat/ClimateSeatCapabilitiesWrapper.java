/*
 * Groups seat capabilities for four positions (front left, front right, rear left and rear right),
 * each as a nested ClimateSeatCapabilityWrapper, and converts to and from
 * HeadUnitTypes.ClimateSeatCapabilities. The constructor wraps only the positions present in the
 * source, and unwrap converts only the positions set here, so an absent seat stays null in both
 * directions. equals and hashCode cover the four positions in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * Serializable mirror of HeadUnitTypes.ClimateSeatCapabilities, with one capability wrapper per
 * seat position.
 */
public class ClimateSeatCapabilitiesWrapper implements Serializable
{
	/**
	 * Null means no capability data for this seat, which is not the same as a wrapper whose
	 * Boolean flags are all null.
	 */
	private ClimateSeatCapabilityWrapper frontLeft;
	private ClimateSeatCapabilityWrapper frontRight;
	private ClimateSeatCapabilityWrapper rearLeft;
	private ClimateSeatCapabilityWrapper rearRight;

    public ClimateSeatCapabilitiesWrapper()
    {
    }

    public ClimateSeatCapabilitiesWrapper(HeadUnitTypes.ClimateSeatCapabilities climateSeatCapabilities)
    {
    	// A null source leaves all four positions null.
    	if (climateSeatCapabilities != null) 
		{
			// Each position is wrapped only when present, so a missing seat stays null instead of
			// becoming a wrapper full of nulls.
			if(climateSeatCapabilities.frontLeft != null)
        	{
				this.frontLeft = new ClimateSeatCapabilityWrapper(climateSeatCapabilities.frontLeft);
        	}
			if(climateSeatCapabilities.frontRight != null)
        	{
				this.frontRight = new ClimateSeatCapabilityWrapper(climateSeatCapabilities.frontRight);
        	}
			if(climateSeatCapabilities.rearLeft != null)
        	{
				this.rearLeft = new ClimateSeatCapabilityWrapper(climateSeatCapabilities.rearLeft);
        	}
			if(climateSeatCapabilities.rearRight != null)
        	{
				this.rearRight = new ClimateSeatCapabilityWrapper(climateSeatCapabilities.rearRight);
        	}
		}
    }

    @Override
    public String toString() {
        // Each position prints through the nested wrapper's toString, and an absent one prints as
        // "null".
        return String.format(
                "ClimateSeatCapabilities("
                + "frontLeft=%s; "
                + "frontRight=%s; "
                + "rearLeft=%s; "
				+ "rearRight=%s)",
                this.frontLeft,
                this.frontRight,
                this.rearLeft,
                this.rearRight);
    }

    public ClimateSeatCapabilityWrapper getFrontLeft()
    {
        return frontLeft;
    }

    public void setFrontLeft(ClimateSeatCapabilityWrapper frontLeft)
    {
    	this.frontLeft = frontLeft;
    }

    public ClimateSeatCapabilityWrapper getFrontRight()
    {
        return frontRight;
    }

    public void setFrontRight(ClimateSeatCapabilityWrapper frontRight)
    {
    	this.frontRight = frontRight;
    }

    public ClimateSeatCapabilityWrapper getRearLeft()
    {
        return rearLeft;
    }

    public void setRearLeft(ClimateSeatCapabilityWrapper rearLeft)
    {
    	this.rearLeft = rearLeft;
    }
    
    public ClimateSeatCapabilityWrapper getRearRight()
    {
        return rearRight;
    }

    public void setRearRight(ClimateSeatCapabilityWrapper rearRight)
    {
    	this.rearRight = rearRight;
    }

    /**
     * Unwrap this to {@link HeadUnitTypes.ClimateSeatCapabilities}.
     *
     * @return the proxied {@code ClimateSeatCapabilities}
     */
    public HeadUnitTypes.ClimateSeatCapabilities unwrap() {
        // Returns a new object, and each present position is unwrapped into a new
        // ClimateSeatCapability. The result therefore shares no capability objects with this
        // wrapper.
        HeadUnitTypes.ClimateSeatCapabilities climateSeatCapabilities = new HeadUnitTypes.ClimateSeatCapabilities();

        if (this.frontLeft != null)
        {
        	climateSeatCapabilities.setFrontLeft(this.frontLeft.unwrap());
        }
        if (this.frontRight != null)
        {
        	climateSeatCapabilities.setFrontRight(this.frontRight.unwrap());
        }
        if (this.rearLeft != null)
        {
        	climateSeatCapabilities.setRearLeft(this.rearLeft.unwrap());
        }
        if (this.rearRight != null)
        {
        	climateSeatCapabilities.setRearRight(this.rearRight.unwrap());
        }

        return climateSeatCapabilities;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof ClimateSeatCapabilitiesWrapper)) {
            return false;
        }
        ClimateSeatCapabilitiesWrapper o = (ClimateSeatCapabilitiesWrapper) object;
        boolean result = true;

        // All four comparisons run because &= does not short-circuit, and a mismatch on any one
        // seat makes the whole result false.
        result &= EqualsUtil.equals(frontLeft, this, o.getFrontLeft(), o);
        result &= EqualsUtil.equals(frontRight, this, o.getFrontRight(), o);
        result &= EqualsUtil.equals(rearLeft, this, o.getRearLeft(), o);
        result &= EqualsUtil.equals(rearRight, this, o.getRearRight(), o);

        return result;
    }

    @Override
    public int hashCode()
    {
        // Seeded with 17, then each seat is folded in, in the order equals uses. Change equals and
        // hashCode together.
        int result = 17;

        result = HashCodeUtil.hash(result, frontLeft, this);
        result = HashCodeUtil.hash(result, frontRight, this);
        result = HashCodeUtil.hash(result, rearLeft, this);
        result = HashCodeUtil.hash(result, rearRight, this);

        return result;
    }
}
