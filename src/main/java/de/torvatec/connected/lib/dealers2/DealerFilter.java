/*
 * An RxJava mapping step for dealer lists: apply casts its input to a list and passes it to
 * filter, which narrows it according to the connectedOnly flag fixed at construction.
 */
package de.torvatec.connected.lib.dealers2;

import de.torvatec.connected.lib.poi.Dealer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class DealerFilter<T, R> implements Function<T, R> {

    @Override
    public Object apply(Object o) {
        // The raw cast throws ClassCastException if the stream ever carries something other than a
        // List.
        return filter((List) o);
    }

    /** Keeps only preferred market dealers if requested, falling back to all dealers when none match. */
    public final List<Dealer> filter(List<Dealer> dealers) {

        Intrinsics.checkParameterIsNotNull(dealers, "dealers");
        if (!connectedOnly) {
            return dealers;
        }
        List<Dealer> filteredDealers = new ArrayList<>();
        for (Dealer dealer : dealers) {
            if (dealer.isPreferredMarketAssociation()) {
                filteredDealers.add(dealer);
            }
        }
        // Example: with three dealers and none preferred, filteredDealers stays empty, so the
        // original list of three is returned rather than an empty list.
        if (!filteredDealers.isEmpty()) {
            dealers = filteredDealers;
        }
        return dealers;
    }

    private final boolean connectedOnly;

    DealerFilter(boolean connectedOnly) {
        this.connectedOnly = connectedOnly;
    }
}
