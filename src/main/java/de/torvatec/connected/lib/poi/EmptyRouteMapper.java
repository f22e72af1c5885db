/*
 * Maps any Destination to an empty Maybe, so a step that runs only for its side effect emits no
 * action afterwards.
 */
package de.torvatec.connected.lib.poi;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.journey_management.model.Destination;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

final class EmptyRouteMapper implements Function<Destination, Maybe<PoiAction>> {
    
    @NonNull
    @Override
    public Maybe<PoiAction> apply(@NonNull Destination it) {
        return Maybe.empty();
    }
}
