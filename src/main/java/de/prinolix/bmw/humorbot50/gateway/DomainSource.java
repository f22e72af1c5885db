package de.prinolix.bmw.humorbot50.gateway;

import java.util.Map;

/**
 * Supplies the web app's URL and the headers, if any, to load it with.
 */
public interface DomainSource {

    String getWebAppUrl();

    Map<String, String> getHeaders();
}
