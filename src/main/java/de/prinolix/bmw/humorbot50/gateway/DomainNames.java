package de.prinolix.bmw.humorbot50.gateway;

public interface DomainNames {

    /** The API domain name. */
    String getApiDomain();

    /** The web domain name, prefixed with the transfer protocol. */
    String getWebDomain();
}
