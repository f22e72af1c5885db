package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.Collections;
import java.util.List;

/**
 * Factory Class for Event details.
 * Returns objects of type EventDetails instances
 */

public class DefaultEventDetailsFactory implements EventDetailsFactory {
    /**
     * Returns EventDetails instance wrapping event details in a List.
     */
    @Override
    public EventDetailsFormat createDetails(Pair<ParamKey, String> valuePair) {
        // A single pair is wrapped into a one-element list so both overloads format the same way.
        return createDetails(Collections.singletonList(valuePair));
    }

    /**
     * Returns EventDetails instance wrapping the given event details.
     */
    @Override
    public EventDetailsFormat createDetails(List<Pair<ParamKey, String>> paramValuePairs) {
        // The list is kept by reference, not copied.
        return new EventDetails(paramValuePairs);
    }
}
