/*
 * An RxJava BiFunction that applies the current ShowDealersMode to a list of points of interest.
 * It serves as the combiner when the presenter combines the mode relay with the dealer list.
 */
package de.torvatec.connected.lib.points_of_interest.presentation;

import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A filter to show featured, or all dealers.
 *
 * */
final class FeaturedDealerFilter<T1, T2, R> implements BiFunction {
    public static final FeaturedDealerFilter INSTANCE = new FeaturedDealerFilter();

    FeaturedDealerFilter() {
    }

    @Override
    public Object apply(Object shouldShow, Object pointsOfInterest) {
        return filterByMode((ShowDealersMode) shouldShow, (List) pointsOfInterest);
    }

    public final List filterByMode(ShowDealersMode shouldShowPreferredDealers, List pointsOfInterest) {
        switch (shouldShowPreferredDealers) {
            case ONLY_FEATURED:
                // ONLY_FEATURED copies the entries whose isOpen() is true into a new list, keeping
                // input order. For example, three entries with only the second open give a
                // one-item list. Each item must be a PointOfInterest or the cast throws.
                Iterable items = (Iterable) pointsOfInterest;
                Collection featured = (Collection) (new ArrayList());

                for (Object item : items) {
                    if (((PointOfInterest) item).isOpen()) {
                        featured.add(item);
                    }
                }

                pointsOfInterest = (List) featured;
                break;
            case INCLUDE_REMAINING:
            // These modes return the same list instance, unfiltered.
            case NO_FEATURED:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return pointsOfInterest;
    }
}
