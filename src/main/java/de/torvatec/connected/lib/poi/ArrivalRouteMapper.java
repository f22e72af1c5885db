/*
 * Maps any Destination to the single ShowFavorites instance, ignoring the destination itself, so a
 * finished arrival trip always leads to favorites.
 */
package de.torvatec.connected.lib.poi;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.journey_management.model.Destination;

import io.reactivex.functions.Function;

final class ArrivalRouteMapper implements Function<Destination, PoiAction.ShowFavorites> {
    
    @NonNull
    @Override
    public PoiAction.ShowFavorites apply(@NonNull Destination it) {
        return PoiAction.ShowFavorites.INSTANCE;
    }
}
