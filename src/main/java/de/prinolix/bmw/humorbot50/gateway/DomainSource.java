package de.prinolix.bmw.humorbot50.gateway;

import java.util.Map;

/**
 * Supplies a fallback domain plus a keyed set of alternatives.
 */
public interface DomainSource {

    String getDefaultDomain();

    Map<String, String> getDomainMap();
}
