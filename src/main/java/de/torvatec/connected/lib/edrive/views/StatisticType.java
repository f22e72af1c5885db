/*
 * Ten statistic kinds, each given case numbers by ordinal in StatisticTypeSwitchMap.
 */
package de.torvatec.connected.lib.edrive.views;

public enum StatisticType {
  EFFICIENCY,
  TOTAL_CONSUMPTION,
  AUX_CONSUMPTION,
  DRIVING_MODE,
  ACCELERATION,
  ANTICIPATION,
  ELECTRICAL_CONSUMPTION,
  COMBINED_CONSUMPTION,
  RECUPERATION,
  DISTANCE_DRIVEN
}
