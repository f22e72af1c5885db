/*
 * Ordinal-to-case table for EdriveStatisticType in which only EFFICIENCY gets case 1; every other
 * constant reads 0.
 */
package de.torvatec.connected.lib.edrive.views;

import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;

public final class EfficiencySwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[EdriveStatisticType.values().length];
    $EnumSwitchMapping$0 = mapping;
    mapping[EdriveStatisticType.EFFICIENCY.ordinal()] = 1;
  }
}
