/*
 * Holds a lookup table indexed by HistoryRouteKind ordinal, with one slot for each constant.
 */
package de.torvatec.connected.lib.bender.views;

public final class BenderModeSwitchMap
{
  // Maps BenderMode ordinals to switch case indices.
  public static final int[] $SwitchMap$de$bmw$connected$lib$bender$model$BenderMode = new int[de.torvatec.connected.lib.bender.routes.HistoryRouteKind.values().length];
  
  static
  {
    // Only REMOTE_HISTORY maps to 1; every other ordinal keeps the array default of 0.
    $SwitchMap$de$bmw$connected$lib$bender$model$BenderMode[de.torvatec.connected.lib.bender.routes.HistoryRouteKind.REMOTE_HISTORY.ordinal()] = 1;
  }
}
