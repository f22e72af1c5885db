/*
 * Builds a DistanceFormatter for a chosen DistanceRounding.
 */
package de.torvatec.connected.lib.units.distance;

/**
 * Creates distance formatters with a given rounding.
 */
public interface DistanceFormatterFactory {

    DistanceFormatter create(DistanceRounding rounding);
}
