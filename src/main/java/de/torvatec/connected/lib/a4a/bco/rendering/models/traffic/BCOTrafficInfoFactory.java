/*
 * Creates traffic info entries from a traffic condition and two lengths, and rejects a null
 * condition before it builds one.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOTrafficCondition;

import kotlin.jvm.internal.Intrinsics;

public final class BCOTrafficInfoFactory implements IBCOTrafficInfoFactory {

    @Override
    public BCOTrafficInfo make(BCOTrafficCondition condition, double totalLengthKm, double lengthKmFromHere) {

        // Throws before construction when condition is null; both lengths are passed on without
        // checks.
        Intrinsics.checkParameterIsNotNull(condition, "trafficCondition");

        return new BCOTrafficInfo(condition, totalLengthKm, lengthKmFromHere);
    }
}
