/*
 * Pairs each traffic color with an Android color resource id. DEFAULT_COLOR carries null, so
 * callers must null-check getResId before resolving it.
 */
package de.torvatec.connected.lib.commute.format;

import de.torvatec.connected.lib.R;

public enum TrafficColor {

    DEFAULT_COLOR(null),
    LOW_LEVEL_COLOR(R.color.trafficLevelLow),
    MEDIUM_LEVEL_COLOR(R.color.trafficLevelMedium),
    HIGH_LEVEL_COLOR(R.color.trafficLevelHigh);

    private final Integer resId;

    TrafficColor(Integer resId) {
        this.resId = resId;
    }

    public final Integer getResId() {
        return resId;
    }
}
