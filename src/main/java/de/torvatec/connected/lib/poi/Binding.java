/*
 * Holds a map action paired with the handler for its result; both are set once in the constructor,
 * read through getters and never checked for null.
 */
package de.torvatec.connected.lib.poi;

final class Binding<P extends Place, M, Q> {
    public final PoiAction.MapAction getKey() {
        return key;
    }

    public final PlaceHandlers.ResultAvailable<P, M, Q> getHandler() {
        return handler;
    }

    private final PoiAction.MapAction key;
    private final PlaceHandlers.ResultAvailable<P, M, Q> handler;

    public Binding(PoiAction.MapAction key, PlaceHandlers.ResultAvailable<P, M, Q> handler) {
        this.key = key;
        this.handler = handler;
    }
}
