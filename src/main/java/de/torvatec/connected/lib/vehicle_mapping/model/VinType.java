package de.torvatec.connected.lib.vehicle_mapping.model;

/**
 * Vin type arrangement available for the model.
 */
public enum VinType {

  SHORT,
  LONG

}
