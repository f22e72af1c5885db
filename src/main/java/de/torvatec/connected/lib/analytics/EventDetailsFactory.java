/*
 * Creates formatted event detail objects from one parameter pair or from a list of them.
 */
package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.List;

public interface EventDetailsFactory {
    EventDetailsFormat createDetails(Pair<ParamKey, String> valuePair);

    EventDetailsFormat createDetails(List<Pair<ParamKey, String>> paramValuePairs);
}
