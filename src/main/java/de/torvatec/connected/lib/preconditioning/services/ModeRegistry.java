/*
 * Supplies, as a zero-argument function, the table from each preconditioning mode's name to its
 * singleton, so PreconditioningMode can build that table lazily on its first use.
 */
package de.torvatec.connected.lib.preconditioning.services;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

final class ModeRegistry extends Lambda implements Function0 {
    public static final ModeRegistry instance = new ModeRegistry();

    /**
     * Builds a new map on every call, and the keys "airconditioning", "parkheating" and
     * "ventilation" are distinct, so no pair overwrites another.
     */
    public final Map<String, PreconditioningMode> createModeMap() {
        return MapsKt.mapOf(new Pair(PreconditioningMode.AirConditioning.instance.getName(), PreconditioningMode.AirConditioning.instance), new Pair(PreconditioningMode.ParkHeating.instance.getName(), PreconditioningMode.ParkHeating.instance), new Pair(PreconditioningMode.Ventilation.instance.getName(), PreconditioningMode.Ventilation.instance));
    }

    ModeRegistry() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createModeMap();
    }
}
