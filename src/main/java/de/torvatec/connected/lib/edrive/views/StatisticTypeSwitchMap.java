/*
 * Two lookup tables indexed by StatisticType ordinal; each gives every one of the ten constants a
 * case number from 1 to 10, so no entry stays 0.
 */
package de.torvatec.connected.lib.edrive.views;

public final class StatisticTypeSwitchMap {
  /**
   * Its initializer creates it before the static block fills it.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[StatisticType.values().length];
  public static final int[] $EnumSwitchMapping$1;

  static {
    // Table 0 follows declaration order: DRIVING_MODE, ordinal 3, gets case 4.
    $EnumSwitchMapping$0[StatisticType.EFFICIENCY.ordinal()] = 1;
    $EnumSwitchMapping$0[StatisticType.TOTAL_CONSUMPTION.ordinal()] = 2;
    $EnumSwitchMapping$0[StatisticType.AUX_CONSUMPTION.ordinal()] = 3;
    $EnumSwitchMapping$0[StatisticType.DRIVING_MODE.ordinal()] = 4;
    $EnumSwitchMapping$0[StatisticType.ACCELERATION.ordinal()] = 5;
    $EnumSwitchMapping$0[StatisticType.ANTICIPATION.ordinal()] = 6;
    $EnumSwitchMapping$0[StatisticType.ELECTRICAL_CONSUMPTION.ordinal()] = 7;
    $EnumSwitchMapping$0[StatisticType.COMBINED_CONSUMPTION.ordinal()] = 8;
    $EnumSwitchMapping$0[StatisticType.RECUPERATION.ordinal()] = 9;
    $EnumSwitchMapping$0[StatisticType.DISTANCE_DRIVEN.ordinal()] = 10;
    // Table 1 numbers EFFICIENCY, ELECTRICAL_CONSUMPTION, COMBINED_CONSUMPTION, RECUPERATION and
    // DISTANCE_DRIVEN 1 to 5, then the other five 6 to 10; for example, TOTAL_CONSUMPTION gets 2
    // in table 0 but 6 here.
    $EnumSwitchMapping$1 = new int[StatisticType.values().length];
    $EnumSwitchMapping$1[StatisticType.EFFICIENCY.ordinal()] = 1;
    $EnumSwitchMapping$1[StatisticType.ELECTRICAL_CONSUMPTION.ordinal()] = 2;
    $EnumSwitchMapping$1[StatisticType.COMBINED_CONSUMPTION.ordinal()] = 3;
    $EnumSwitchMapping$1[StatisticType.RECUPERATION.ordinal()] = 4;
    $EnumSwitchMapping$1[StatisticType.DISTANCE_DRIVEN.ordinal()] = 5;
    $EnumSwitchMapping$1[StatisticType.TOTAL_CONSUMPTION.ordinal()] = 6;
    $EnumSwitchMapping$1[StatisticType.AUX_CONSUMPTION.ordinal()] = 7;
    $EnumSwitchMapping$1[StatisticType.DRIVING_MODE.ordinal()] = 8;
    $EnumSwitchMapping$1[StatisticType.ACCELERATION.ordinal()] = 9;
    $EnumSwitchMapping$1[StatisticType.ANTICIPATION.ordinal()] = 10;
  }
}
