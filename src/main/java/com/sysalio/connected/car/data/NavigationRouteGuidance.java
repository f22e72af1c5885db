package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * isEnabled is a boxed Boolean, so it may be null when the state is unknown.
 */
public class NavigationRouteGuidance extends BaseCarDataValue {

    /**
     * Wether the guidance is for example running or paused.
     */
    public final Boolean isEnabled;

    public NavigationRouteGuidance(final Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public String toString() {
        return "isEnabled=" + this.isEnabled + "\n";
    }

}
