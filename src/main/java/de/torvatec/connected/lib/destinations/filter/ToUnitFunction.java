package de.torvatec.connected.lib.destinations.filter;

import e.w;

import io.a.d.g_2;

/**
 * Maps each item to Unit.
 */
final class ToUnitFunction implements g_2<Boolean, w> {
    static final ToUnitFunction INSTANCE = new ToUnitFunction();

    @Override
    public w apply(Boolean it) {
        // The value is discarded; only the fact that an emission happened matters.
        return w.a;
    }
}
