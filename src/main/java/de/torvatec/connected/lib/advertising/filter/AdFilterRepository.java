package de.torvatec.connected.lib.advertising.filter;

/**
 * Which advertisements may be shown with point of interest details.
 */
public interface AdFilterRepository {
}
