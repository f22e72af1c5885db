package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOTrafficCondition;

/**
 * Factory interface to create BCOTrafficInfo objects.
 */
public interface IBCOTrafficInfoFactory {

    /**
     * Creates a BCOTrafficInfo instance.
     *
     * @param condition         Condition of the traffic flow.
     * @param totalLengthKm     Total length in km.
     * @param lengthKmFromHere  Length in km from the current position.
     *
     * @return The made instance.
     */
    BCOTrafficInfo make(BCOTrafficCondition condition, double totalLengthKm, double lengthKmFromHere);
}
