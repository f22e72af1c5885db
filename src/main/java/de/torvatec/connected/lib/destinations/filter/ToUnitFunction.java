/*
 * Discards a Boolean and returns Unit, turning a condition stream into a bare signal stream.
 */
package de.torvatec.connected.lib.destinations.filter;

import kotlin.Unit;

import io.reactivex.functions.Function;

/**
 * Maps each item to Unit.
 */
final class ToUnitFunction implements Function<Boolean, Unit> {
    static final ToUnitFunction INSTANCE = new ToUnitFunction();

    @Override
    public Unit apply(Boolean it) {
        return Unit.INSTANCE;
    }
}
