/*
 * Groups handler marker types under a class that cannot be instantiated; ResultAvailable declares
 * no methods.
 */
package de.torvatec.connected.lib.poi;

/**
 * Handler types that Binding pairs with a map action.
 */
public final class PlaceHandlers {

    private PlaceHandlers() {
    }

    /**
     * Handles a search state whose result is available, for one kind of place.
     */
    public interface ResultAvailable<P extends Place, M, Q> {
    }
}
