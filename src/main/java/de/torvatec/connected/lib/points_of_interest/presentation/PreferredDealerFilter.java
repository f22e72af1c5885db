/*
 * An RxJava Function that maps a point of interest to its preferred flag, used to derive whether
 * the selected dealer is preferred.
 */
package de.torvatec.connected.lib.points_of_interest.presentation;

import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

import io.reactivex.functions.Function;

/**
 * Maps a [[PointOfInterest]] to whether it is the preferred dealer.
 */
final class PreferredDealerFilter<T, R> implements Function {
    public static final PreferredDealerFilter INSTANCE = new PreferredDealerFilter();

    PreferredDealerFilter() {
    }

    @Override
    public Object apply(Object it) {
        return isPreferred((PointOfInterest) it);
    }

    public final boolean isPreferred(PointOfInterest it) {
        // Precondition: the input must be a PreferredPointOfInterest, or this cast throws
        // ClassCastException.
        return ((PointOfInterest.PreferredPointOfInterest) it).getPreferred();
    }
}
