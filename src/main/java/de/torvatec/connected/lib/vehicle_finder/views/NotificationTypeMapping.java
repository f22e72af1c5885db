/*
 * Gives each vehicle finder notification type a case number from 1 to 12, indexed by the enum
 * constant's ordinal, so code can branch on the number. The array is sized to the enum's length
 * and filled once, when the class is first initialized.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import de.torvatec.connected.lib.actions.VehicleFinderNotification;

// Switch-table indices for the notification types.
public final class NotificationTypeMapping {
   /**
    * Any enum constant not assigned below keeps the default 0, which matches none of the numbered
    * cases.
    */
   public static final int[] $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType = new int[VehicleFinderNotification.values().length];

   static {
      // The numbers follow the order of these assignments, not the enum's declaration order. For
      // example, NOTIFY_POSITION_OK gets 12 wherever its ordinal falls.
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_RUNNING.ordinal()] = 1;
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_EXECUTION_SUCCESS.ordinal()] = 2;
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_VEHICLE_TOO_FAR_AWAY.ordinal()] = 3;
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_DRIVER_DISABLED.ordinal()] = 4;
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_EXECUTION_ERROR.ordinal()] = 5;
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE.ordinal()] = 6;
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_VEHICLE_MOVING.ordinal()] = 7;
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_USER_POSITION_UNAVAILABLE.ordinal()] = 8;
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_USE_FINDER.ordinal()] = 9;
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_LOCATION_SERVICES_DEACTIVATED.ordinal()] = 10;
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_VEHICLE_STATUS_ERROR.ordinal()] = 11;
      $SwitchMap$de$bmw$connected$lib$location$LocationNotificationType[VehicleFinderNotification.NOTIFY_POSITION_OK.ordinal()] = 12;
   }
}
