package de.torvatec.connected.lib.advertising.format;

/**
 * Formats advertisements for point of interest details.
 */
public interface AdFormatter {
}
