/*
 * Formats a list of parameter key-value pairs into a single details string.
 */
package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.List;

/**
 * Implementation of EventDetailsFormat for use in DefaultEventDetailsFactory
 */

public class EventDetails implements EventDetailsFormat {
    List<Pair<ParamKey, String>> paramValues;

    public EventDetails(List<Pair<ParamKey, String>> paramValues) {
        this.paramValues = paramValues;
    }

    @Override
    public String format() {
        // A null or empty list yields null rather than an empty string.
        if (paramValues == null || paramValues.size() <= 0) {
            return null;
        }

        StringBuilder details = new StringBuilder();

        // Pairs are written in list order as key='value'; with a trailing semicolon each, so keys
        // giving a and b with values 1 and x produce a='1';b='x'; and a null value appears as
        // 'null'.
        for (Pair<ParamKey, String> item : paramValues) {
            String paramValue = "'" + item.getRight() + "'";

            details.append(item.getLeft().getValue());
            details.append("=");
            details.append(paramValue);
            details.append(";");
        }

        return details.toString();
    }
}
