/*
 * Records which features a single seat offers (heating, ventilation, heating distribution and
 * armrest heating) as four nullable Booleans copied from, and back into,
 * HeadUnitTypes.ClimateSeatCapability. ClimateSeatCapabilitiesWrapper creates one of these per
 * present seat position and calls unwrap on each. Flags that were never set stay null, and unwrap
 * skips them, so the rebuilt head-unit object keeps its own defaults for them. equals and hashCode
 * cover all four flags in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * Serializable mirror of HeadUnitTypes.ClimateSeatCapability. Each Boolean is nullable, so
 * unknown stays apart from false.
 */
public class ClimateSeatCapabilityWrapper implements Serializable
{
	/**
	 * Unboxing a null flag, for example in an if condition, throws NullPointerException, so check
	 * the getters for null before testing them as booleans.
	 */
	private Boolean seatHeatingAvailable;
	private Boolean seatVentilationAvailable;
	private Boolean seatHeatingDistributionAvailable;
	private Boolean armrestHeatingAvailable;

    public ClimateSeatCapabilityWrapper()
    {
    }

    public ClimateSeatCapabilityWrapper(HeadUnitTypes.ClimateSeatCapability climateSeatCapability)
    {
    	// ClimateSeatCapabilitiesWrapper checks for null before calling this constructor, so the
    	// early return matters only for other callers. It leaves all four flags null.
    	if (climateSeatCapability == null) 
		{
			return;
        }
    	this.seatHeatingAvailable = climateSeatCapability.seatHeatingAvailable;
    	this.seatVentilationAvailable = climateSeatCapability.seatVentilationAvailable;
    	this.seatHeatingDistributionAvailable = climateSeatCapability.seatHeatingDistributionAvailable;
    	this.armrestHeatingAvailable = climateSeatCapability.armrestHeatingAvailable;
    }

    @Override
    public String toString() {
        // Null flags print as "null", so an unreported capability and false can be told apart in
        // the output.
        return String.format(
                "ClimateSeatCapability("
                + "seatHeatingAvailable=%s; "
                + "seatVentilationAvailable=%s; "
                + "seatHeatingDistributionAvailable=%s; "
				+ "armrestHeatingAvailable=%s)",
                this.seatHeatingAvailable,
                this.seatVentilationAvailable,
                this.seatHeatingDistributionAvailable,
                this.armrestHeatingAvailable);
    }

    public Boolean getSeatHeatingAvailable()
    {
        return seatHeatingAvailable;
    }

    public void setSeatHeatingAvailable(Boolean seatHeatingAvailable)
    {
    	this.seatHeatingAvailable = seatHeatingAvailable;
    }

    public Boolean getSeatVentilationAvailable()
    {
        return seatVentilationAvailable;
    }

    public void setSeatVentilationAvailable(Boolean seatVentilationAvailable)
    {
    	this.seatVentilationAvailable = seatVentilationAvailable;
    }

    public Boolean getSeatHeatingDistributionAvailable()
    {
        return seatHeatingDistributionAvailable;
    }

    public void setSeatHeatingDistributionAvailable(Boolean seatHeatingDistributionAvailable)
    {
    	this.seatHeatingDistributionAvailable = seatHeatingDistributionAvailable;
    }

    public Boolean getArmrestHeatingAvailable()
    {
        return armrestHeatingAvailable;
    }

    public void setArmrestHeatingAvailable(Boolean armrestHeatingAvailable)
    {
    	this.armrestHeatingAvailable = armrestHeatingAvailable;
    }

    /**
     * Unwrap this to {@link HeadUnitTypes.ClimateSeatCapability}.
     *
     * @return the proxied {@code ClimateSeatCapability}
     */
    public HeadUnitTypes.ClimateSeatCapability unwrap() {
        // Only non-null flags are passed to the setters, so no null reaches them. Unset flags keep
        // whatever default the new object starts with.
        HeadUnitTypes.ClimateSeatCapability climateSeatCapability = new HeadUnitTypes.ClimateSeatCapability();

        if (this.seatHeatingAvailable != null)
        {
        	climateSeatCapability.setSeatHeatingAvailable(this.seatHeatingAvailable);
        }
        if (this.seatVentilationAvailable != null)
        {
        	climateSeatCapability.setSeatVentilationAvailable(this.seatVentilationAvailable);
        }
        if (this.seatHeatingDistributionAvailable != null)
        {
        	climateSeatCapability.setSeatHeatingDistributionAvailable(this.seatHeatingDistributionAvailable);
        }
        if (this.armrestHeatingAvailable != null)
        {
        	climateSeatCapability.setArmrestHeatingAvailable(this.armrestHeatingAvailable);
        }

        return climateSeatCapability;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof ClimateSeatCapabilityWrapper)) {
            return false;
        }
        ClimateSeatCapabilityWrapper o = (ClimateSeatCapabilityWrapper) object;
        boolean result = true;

        // All four comparisons run regardless of earlier results because &= does not
        // short-circuit.
        result &= EqualsUtil.equals(seatHeatingAvailable, this, o.getSeatHeatingAvailable(), o);
        result &= EqualsUtil.equals(seatVentilationAvailable, this, o.getSeatVentilationAvailable(), o);
        result &= EqualsUtil.equals(seatHeatingDistributionAvailable, this, o.getSeatHeatingDistributionAvailable(), o);
        result &= EqualsUtil.equals(armrestHeatingAvailable, this, o.getArmrestHeatingAvailable(), o);

        return result;
    }

    @Override
    public int hashCode()
    {
        // Seeded with 17, the flags are folded in the order equals uses. A flag added to equals
        // has to be added here too.
        int result = 17;

        result = HashCodeUtil.hash(result, seatHeatingAvailable, this);
        result = HashCodeUtil.hash(result, seatVentilationAvailable, this);
        result = HashCodeUtil.hash(result, seatHeatingDistributionAvailable, this);
        result = HashCodeUtil.hash(result, armrestHeatingAvailable, this);

        return result;
    }
}
