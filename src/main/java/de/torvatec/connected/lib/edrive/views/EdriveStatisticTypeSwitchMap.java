/*
 * Turns an EdriveStatisticType ordinal into a case number: the five constants set here get 1 to 5,
 * and any other constant keeps 0.
 */
package de.torvatec.connected.lib.edrive.views;

import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;

public final class EdriveStatisticTypeSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // Sized by values().length so every ordinal is a valid index.
    int[] mapping = new int[EdriveStatisticType.values().length];
    $EnumSwitchMapping$0 = mapping;
    mapping[EdriveStatisticType.EFFICIENCY.ordinal()] = 1;
    $EnumSwitchMapping$0[EdriveStatisticType.ELECTRICAL_CONSUMPTION.ordinal()] = 2;
    $EnumSwitchMapping$0[EdriveStatisticType.COMBINED_CONSUMPTION.ordinal()] = 3;
    $EnumSwitchMapping$0[EdriveStatisticType.RECUPERATION.ordinal()] = 4;
    $EnumSwitchMapping$0[EdriveStatisticType.ELECTRIC_DISTANCE_DRIVEN.ordinal()] = 5;
  }
}
