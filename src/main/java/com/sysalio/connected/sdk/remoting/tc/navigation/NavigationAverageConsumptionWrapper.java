/*
 * Serializable, mutable mirror of a NavigationAverageConsumption message that pairs a
 * ConsumptionUnit with a Float value. The message constructor copies both, and unwrap builds a new
 * message from whichever are non-null. The equals and hashCode methods cover the same two fields
 * through the shared util helpers.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ConsumptionUnit;
import com.sysalio.messaging.HeadUnitTypes.NavigationAverageConsumption;

import java.io.Serializable;

public class NavigationAverageConsumptionWrapper implements Serializable {

	private ConsumptionUnit unit;

	/**
	 * Boxed Float so that null can mark an unset value, which unwrap then skips.
	 */
	private Float value;

	public NavigationAverageConsumptionWrapper() {

	}

	public NavigationAverageConsumptionWrapper(
			NavigationAverageConsumption navigationAverageConsumption) {
		// A null message leaves both fields null instead of throwing.
		if (navigationAverageConsumption != null) {
			this.unit = navigationAverageConsumption.unit;
			this.value = navigationAverageConsumption.value;
		}
	}

	@Override
	public String toString() {
		return String.format(
				"NavigationAverageConsumption(unit=%s; value=%s)", unit,
				value);
	}

	public ConsumptionUnit getUnit() {
		return unit;
	}

	public void setUnit(ConsumptionUnit unit) {
		this.unit = unit;
	}

	public Float getValue() {
		return value;
	}

	public void setValue(Float value) {
		this.value = value;
	}

	/**
	 * Example: with the unit set and the value null, this gives a message with the unit set and
	 * the value left as the new message has it.
	 */
	public NavigationAverageConsumption unwrap() {
		NavigationAverageConsumption navigationAverageConsumption = new NavigationAverageConsumption();
		if (unit != null) {
			navigationAverageConsumption.setUnit(unit);
		}
		if (value != null) {
			navigationAverageConsumption.setValue(value);
		}
		return navigationAverageConsumption;
	}

	@Override
	public boolean equals(Object obj) {
		boolean ret = false;

		if (obj == null) {
			return ret;
		}
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof NavigationAverageConsumptionWrapper)) {
			return ret;
		}

		NavigationAverageConsumptionWrapper other = (NavigationAverageConsumptionWrapper) obj;

		boolean unitEq = EqualsUtil.equals(this.unit, this, other.getUnit(),
				other);

		boolean valueEq = EqualsUtil.equals(this.value, this, other.getValue(),
				other);

		if (unitEq && valueEq) {
			ret = true;
		}

		return ret;
	}

	@Override
	public int hashCode() {
		// Starts at 17 and folds in unit, then value, the two fields that equals compares.
		int seed = 17;
		seed = HashCodeUtil.hash(seed, this.unit, this);
		seed = HashCodeUtil.hash(seed, this.value, this);

		return seed;
	}
}
