/*
 * Wraps the single tempCelsiusHalfDegree value of a ClimateTemperature message in a mutable,
 * Serializable object that unwrap turns back into a message; ClimateFondSettingsWrapper uses it
 * for both of its temperatures.
 */
package com.sysalio.connected.sdk.remoting.tc.climate;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ClimateTemperature;

import java.io.Serializable;

public class ClimateTemperatureWrapper implements Serializable {
    private Integer tempCelsiusHalfDegree;

    public ClimateTemperatureWrapper() {
    }

    /**
     * A null message leaves the value null, the same as the no-arg constructor.
     */
    public ClimateTemperatureWrapper(ClimateTemperature data) {
        if (data != null) {
            this.tempCelsiusHalfDegree = data.tempCelsiusHalfDegree;
        }
    }

    @Override
    public String toString() {
        return String.format("ClimateTemperature(tempCelsiusHalfDegree=%s)", this.tempCelsiusHalfDegree);
    }

    public Integer getTempCelsiusHalfDegree() {
        return this.tempCelsiusHalfDegree;
    }

    public void setTempCelsiusHalfDegree(Integer tempCelsiusHalfDegree) {
        this.tempCelsiusHalfDegree = tempCelsiusHalfDegree;
    }

    /**
     * Always builds a new ClimateTemperature; a null value is skipped, so the message keeps
     * whatever a new instance starts with.
     */
    public ClimateTemperature unwrap() {
        ClimateTemperature data = new ClimateTemperature();
        Integer temperature = this.tempCelsiusHalfDegree;
        if (temperature != null) {
            data.setTempCelsiusHalfDegree(temperature);
        }
        return data;
    }

    /**
     * Equality, like hashCode, which seeds HashCodeUtil with 17, depends only on
     * tempCelsiusHalfDegree, so two wrappers holding the same value compare equal.
     */
    @Override
    public boolean equals(Object res) {
        if (res == null) {
            return false;
        }
        if (res == this) {
            return true;
        }
        if (!(res instanceof ClimateTemperatureWrapper)) {
            return false;
        }
        ClimateTemperatureWrapper other = (ClimateTemperatureWrapper) res;
        return EqualsUtil.equals(this.tempCelsiusHalfDegree, this, other.getTempCelsiusHalfDegree(), other);
    }

    @Override
    public int hashCode() {
        return HashCodeUtil.hash(17, this.tempCelsiusHalfDegree, this);
    }
}
