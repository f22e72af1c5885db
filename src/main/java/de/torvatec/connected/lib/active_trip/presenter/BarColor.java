package de.torvatec.connected.lib.active_trip.presenter;

import android.support.annotation.ColorRes;

import de.torvatec.connected.lib.R;

/**
 * The available colors for the bottom bar of a trip.
 */
public enum BarColor {

    /**
     * Used when the trip status is ACTIVE; any other status, or no trip, gets InactiveColor.
     */
    ActiveColor(R.color.currentTripStatusActiveBottomBarBackground),
    InactiveColor(R.color.currentTripStatusPendingBottomBarBackground);

    private final int resId;

    BarColor(@ColorRes int resId) {
        this.resId = resId;
    }

    public
    @ColorRes
    int getResId() {
        return resId;
    }
}
