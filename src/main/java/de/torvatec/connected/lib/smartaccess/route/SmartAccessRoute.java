/*
 * Models the navigation and UI commands that smart access screens react to, as immutable value
 * classes nested in one abstract base. SmartAccessRoute extends SmartAccessState, so a producer
 * can emit routes and states through the same SmartAccessState-typed channel, and a consumer
 * chooses the action by instanceof on the nested class. Routes with a payload override equals and
 * hashCode over all their fields, so equal payloads make equal routes. Routes without a payload
 * are singletons reached through INSTANCE and compare by identity. Some constructors reject null
 * arguments through Intrinsics checks; the rest accept null, which their equals and hashCode
 * tolerate.
 */
package de.torvatec.connected.lib.smartaccess.route;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessVehicleDisplayItem;
import de.torvatec.connected.lib.smartaccess.slots.UserSlotDisplayItem;
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import java.io.File;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class SmartAccessRoute extends SmartAccessState {

  /**
   * Private, so only the classes nested in this file can extend SmartAccessRoute, and the set of
   * route kinds is fixed here.
   */
  private SmartAccessRoute() {

  }

  /**
   * Carries the slave slot display items to show. The constructor throws on a null list, and
   * equals goes through List.equals, so two routes whose lists hold equal items in the same order
   * are equal.
   */
  public static final class ShowSlaveSlotsWithPendingInvitationRoute extends SmartAccessRoute {

    private final List<UserSlotDisplayItem> slaveSlots;

    public ShowSlaveSlotsWithPendingInvitationRoute(List<UserSlotDisplayItem> slaveSlots) {
      Intrinsics.checkParameterIsNotNull(slaveSlots, "slaveSlots");
      // The caller's list reference is stored as given. If that list is mutated later, this
      // route's equality and hash change with it, which matters while the route sits in a
      // hash-based collection.
      this.slaveSlots = slaveSlots;
    }

    public List<UserSlotDisplayItem> getSlaveSlots() {
      return slaveSlots;
    }

    @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof ShowSlaveSlotsWithPendingInvitationRoute))
                return false;
            ShowSlaveSlotsWithPendingInvitationRoute that = (ShowSlaveSlotsWithPendingInvitationRoute) o;
            return Intrinsics.areEqual(slaveSlots, that.slaveSlots);
        }

        @Override
        public int hashCode() {
            // List.hashCode folds the element hashes in order, so the same items in a different
            // order usually give a different hash and, by List.equals, are not equal.
            return slaveSlots != null ? slaveSlots.hashCode() : 0;
        }

        @Override
        public String toString() {
            // The printed name drops the Route suffix of the class name, so logs show
            // ShowSlaveSlotsWithPendingInvitation.
            return "ShowSlaveSlotsWithPendingInvitation(slaveSlots=" + slaveSlots + ")";
        }
    }

    /**
     * Same payload and rules as the pending-invitation route, but a distinct final class, so the
     * same list wrapped in each never compares equal.
     */
    public static final class ShowSlaveSlotsWithoutPendingInvitationRoute extends SmartAccessRoute {

        private final List<UserSlotDisplayItem> slaveSlots;

        public ShowSlaveSlotsWithoutPendingInvitationRoute(List<UserSlotDisplayItem> slaveSlots) {
            Intrinsics.checkParameterIsNotNull(slaveSlots, "slaveSlots");
            this.slaveSlots = slaveSlots;
        }

        public List<UserSlotDisplayItem> getSlaveSlots() {
            return slaveSlots;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof ShowSlaveSlotsWithoutPendingInvitationRoute))
                return false;
            ShowSlaveSlotsWithoutPendingInvitationRoute that = (ShowSlaveSlotsWithoutPendingInvitationRoute) o;
            return Intrinsics.areEqual(slaveSlots, that.slaveSlots);
        }

        @Override
        public int hashCode() {
            return slaveSlots != null ? slaveSlots.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ShowSlaveSlotsWithoutPendingInvitation(slaveSlots=" + slaveSlots + ")";
        }
    }

    /**
     * Names the vehicle only by its vin string. The vin must be non-null, and equality is plain
     * String content equality.
     */
    public static final class SmartAccessVehicleDetailsScreenRoute extends SmartAccessRoute {

        private final String vin;

        public SmartAccessVehicleDetailsScreenRoute(String vin) {
            Intrinsics.checkParameterIsNotNull(vin, "vin");
            this.vin = vin;
        }

        public String getVin() {
            return vin;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof SmartAccessVehicleDetailsScreenRoute))
                return false;
            SmartAccessVehicleDetailsScreenRoute that = (SmartAccessVehicleDetailsScreenRoute) o;
            return Intrinsics.areEqual(vin, that.vin);
        }

        @Override
        public int hashCode() {
            return vin != null ? vin.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "SmartAccessVehicleDetailsScreenRoute(vin=" + vin + ")";
        }
    }

    /**
     * Carries the vehicle display items. A null list throws in the constructor; equality and hash
     * follow List.equals and List.hashCode, element by element and in order.
     */
    public static final class ShowSmartAccessVehiclesRoute extends SmartAccessRoute {

        private final List<SmartAccessVehicleDisplayItem> vehicles;

        public ShowSmartAccessVehiclesRoute(List<SmartAccessVehicleDisplayItem> vehicles) {
            Intrinsics.checkParameterIsNotNull(vehicles, "vehicles");
            this.vehicles = vehicles;
        }

        public List<SmartAccessVehicleDisplayItem> getVehicles() {
            return vehicles;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof ShowSmartAccessVehiclesRoute))
                return false;
            ShowSmartAccessVehiclesRoute that = (ShowSmartAccessVehiclesRoute) o;
            return Intrinsics.areEqual(vehicles, that.vehicles);
        }

        @Override
        public int hashCode() {
            return vehicles != null ? vehicles.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ShowSmartAccessVehicles(vehicles=" + vehicles + ")";
        }
    }

    /**
     * Pairs a vin with a user slot type. Both must be non-null, and both take part in equals and
     * hashCode.
     */
    public static final class OpenGetPackageExtensionRoute extends SmartAccessRoute {

        private final String vin;
        private final UserSlot.SlotType userSlotType;

        public OpenGetPackageExtensionRoute(String vin, UserSlot.SlotType userSlotType) {
            Intrinsics.checkParameterIsNotNull(vin, "vin");
            Intrinsics.checkParameterIsNotNull(userSlotType, "userSlotType");
            this.vin = vin;
            this.userSlotType = userSlotType;
        }

        public String getVin() {
            return vin;
        }

        public UserSlot.SlotType getUserSlotType() {
            return userSlotType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof OpenGetPackageExtensionRoute))
                return false;
            OpenGetPackageExtensionRoute that = (OpenGetPackageExtensionRoute) o;
            return Intrinsics.areEqual(vin, that.vin)
                    && Intrinsics.areEqual(userSlotType, that.userSlotType);
        }

        @Override
        public int hashCode() {
            int result = vin != null ? vin.hashCode() : 0;
            // The usual 31-based fold. If the vin hashes to 5 and the slot type to 2, the result
            // is 31*5+2 = 157, so the order in which fields are folded matters. Overflow simply
            // wraps.
            result = 31 * result + (userSlotType != null ? userSlotType.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OpenGetPackageExtensionRoute(vin=" + vin + ", userSlotType=" + userSlotType + ")";
        }
    }

    /**
     * Points at one user slot by id. The id must be non-null, and equality is String content
     * equality.
     */
    public static final class UserSlotDetailsScreenRoute extends SmartAccessRoute {

        private final String userSlotId;

        public UserSlotDetailsScreenRoute(String userSlotId) {
            Intrinsics.checkParameterIsNotNull(userSlotId, "userSlotId");
            this.userSlotId = userSlotId;
        }

        public String getUserSlotId() {
            return userSlotId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof UserSlotDetailsScreenRoute))
                return false;
            UserSlotDetailsScreenRoute that = (UserSlotDetailsScreenRoute) o;
            return Intrinsics.areEqual(userSlotId, that.userSlotId);
        }

        @Override
        public int hashCode() {
            return userSlotId != null ? userSlotId.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "UserSlotDetailsScreenRoute(userSlotId=" + userSlotId + ")";
        }
    }

    /**
     * Holds a single primitive flag, so no null check is needed and equality is a plain boolean
     * comparison.
     */
    public static final class ShowDeviceSwappingBannerRoute extends SmartAccessRoute {

        private final boolean showBanner;

        public ShowDeviceSwappingBannerRoute(boolean showBanner) {
            this.showBanner = showBanner;
        }

        public boolean getShowBanner() {
            return showBanner;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof ShowDeviceSwappingBannerRoute))
                return false;
            ShowDeviceSwappingBannerRoute that = (ShowDeviceSwappingBannerRoute) o;
            return showBanner == that.showBanner;
        }

        @Override
        public int hashCode() {
            // Yields 1 for true and 0 for false, so the only two possible values of this route
            // hash differently.
            return (showBanner ? 1 : 0);
        }

        @Override
        public String toString() {
            return "ShowDeviceSwappingBannerRoute(showBanner=" + showBanner + ")";
        }
    }

    /**
     * The slot id must be non-null; the flag is primitive. Both fields decide equality.
     */
    public static final class DeviceSwappingScreenRoute extends SmartAccessRoute {

        private final String userSlotId;
        private final boolean singleDigitalKey;

        public DeviceSwappingScreenRoute(String userSlotId, boolean singleDigitalKey) {
            Intrinsics.checkParameterIsNotNull(userSlotId, "userSlotId");
            this.userSlotId = userSlotId;
            this.singleDigitalKey = singleDigitalKey;
        }

        public String getUserSlotId() {
            return userSlotId;
        }

        public boolean getSingleDigitalKey() {
            return singleDigitalKey;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof DeviceSwappingScreenRoute))
                return false;
            DeviceSwappingScreenRoute that = (DeviceSwappingScreenRoute) o;
            return Intrinsics.areEqual(userSlotId, that.userSlotId)
                    && singleDigitalKey == that.singleDigitalKey;
        }

        @Override
        public int hashCode() {
            int result = userSlotId != null ? userSlotId.hashCode() : 0;
            // With a slot id that hashes to 10, true gives 31*10+1 = 311 and false gives 310, so
            // the flag always shifts the hash by one.
            result = 31 * result + (singleDigitalKey ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "DeviceSwappingScreenRoute(userSlotId=" + userSlotId + ", singleDigitalKey="
                    + singleDigitalKey + ")";
        }
    }

    /**
     * A single boolean decides equality; hash is 1 for true, 0 for false.
     */
    public static final class EmergencyModeScreenRoute extends SmartAccessRoute {

        private final boolean master;

        public EmergencyModeScreenRoute(boolean master) {
            this.master = master;
        }

        public boolean getMaster() {
            return master;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof EmergencyModeScreenRoute))
                return false;
            EmergencyModeScreenRoute that = (EmergencyModeScreenRoute) o;
            return master == that.master;
        }

        @Override
        public int hashCode() {
            return (master ? 1 : 0);
        }

        @Override
        public String toString() {
            // Prints the label isMaster although the field and getter are named master, so the log
            // text differs from the accessor name.
            return "EmergencyModeScreenRoute(isMaster=" + master + ")";
        }
    }

    /**
     * The error must be non-null, unlike the similar details-screen error route below, whose
     * constructor accepts null.
     */
    public static final class SmartAccessOverviewDataLoadingErrorRoute extends SmartAccessRoute {

        private final Throwable error;

        public SmartAccessOverviewDataLoadingErrorRoute(Throwable error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof SmartAccessOverviewDataLoadingErrorRoute))
                return false;
            SmartAccessOverviewDataLoadingErrorRoute that = (SmartAccessOverviewDataLoadingErrorRoute) o;
            // Throwable does not override equals, so two of these routes are equal only when they
            // wrap the very same Throwable instance; two errors with the same message are not
            // equal.
            return Intrinsics.areEqual(error, that.error);
        }

        @Override
        public int hashCode() {
            return error != null ? error.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "SmartAccessOverviewDataLoadingErrorRoute(error=" + error + ")";
        }
    }

    /**
     * Singleton with no fields. It overrides none of equals, hashCode or toString, so equality is
     * identity and toString falls back to Object's class-name-and-hash text. With the private
     * constructor, INSTANCE is the only instance.
     */
    public static final class EmptyRoute extends SmartAccessRoute {

        public static final EmptyRoute INSTANCE = new EmptyRoute();

        private EmptyRoute() {
        }
    }

    /**
     * Both the request identifier and the slot type must be non-null, and both decide equality.
     */
    public static final class ActivationScreenRoute extends SmartAccessRoute {

        private final String dataRequestIdentifier;
        private final UserSlot.SlotType userSlotType;

        public ActivationScreenRoute(String dataRequestIdentifier, UserSlot.SlotType userSlotType) {
            Intrinsics.checkParameterIsNotNull(dataRequestIdentifier, "dataRequestIdentifier");
            Intrinsics.checkParameterIsNotNull(userSlotType, "userSlotType");
            this.dataRequestIdentifier = dataRequestIdentifier;
            this.userSlotType = userSlotType;
        }

        public String getDataRequestIdentifier() {
            return dataRequestIdentifier;
        }

        public UserSlot.SlotType getUserSlotType() {
            return userSlotType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof ActivationScreenRoute))
                return false;
            ActivationScreenRoute that = (ActivationScreenRoute) o;
            return Intrinsics.areEqual(dataRequestIdentifier, that.dataRequestIdentifier)
                    && Intrinsics.areEqual(userSlotType, that.userSlotType);
        }

        @Override
        public int hashCode() {
            // Folded like OpenGetPackageExtensionRoute: identifier hash times 31 plus slot type
            // hash. For example, hashes 4 and 3 give 127.
            int result = dataRequestIdentifier != null ? dataRequestIdentifier.hashCode() : 0;
            result = 31 * result + (userSlotType != null ? userSlotType.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ActivationScreenRoute(dataRequestIdentifier=" + dataRequestIdentifier
                    + ", userSlotType=" + userSlotType + ")";
        }
    }

  /**
   * Asks to confirm deactivating the user's own master key.
   */
  public static final class ShowDeactivateOwnMasterSlotConfirmationDialog extends SmartAccessRoute {
    /**
     * kotlin.Unit has a single value, so two dialogs of this class built with it compare equal and
     * the route carries no real data beyond its class. The constructor does not reject null; a
     * null unit equals only another null unit.
     */
    private final Unit unit;

    public ShowDeactivateOwnMasterSlotConfirmationDialog(Unit unit) {
      this.unit = unit;
    }

    public Unit getUnit() {
      return unit;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowDeactivateOwnMasterSlotConfirmationDialog))
        return false;
      ShowDeactivateOwnMasterSlotConfirmationDialog that = (ShowDeactivateOwnMasterSlotConfirmationDialog) o;
      return Intrinsics.areEqual(unit, that.unit);
    }

    @Override
    public int hashCode() {
      // Objects.hash applies Arrays.hashCode to a one-element array: 31*1 plus the element hash. A
      // null unit therefore hashes to 31.
      return Objects.hash(unit);
    }

    @Override
    public String toString() {
      return "ShowDeactivateOwnMasterSlotConfirmationDialog(" + "unit=" + unit + ")";
    }
  }

  /**
   * Asks to confirm deactivating the user's own shared key.
   */
  public static final class ShowDeactivateOwnSlaveSlotConfirmationDialog extends SmartAccessRoute {
    /**
     * Same Unit-only payload and equality as the master-slot dialog; only the class tells them
     * apart.
     */
    private final Unit unit;

    public ShowDeactivateOwnSlaveSlotConfirmationDialog(Unit unit) {
      this.unit = unit;
    }

    public Unit getUnit() {
      return unit;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowDeactivateOwnSlaveSlotConfirmationDialog))
        return false;
      ShowDeactivateOwnSlaveSlotConfirmationDialog that = (ShowDeactivateOwnSlaveSlotConfirmationDialog) o;
      return Intrinsics.areEqual(unit, that.unit);
    }

    @Override
    public int hashCode() {
      return Objects.hash(unit);
    }

    @Override
    public String toString() {
      return "ShowDeactivateOwnSlaveSlotConfirmationDialog(" + "unit=" + unit + ")";
    }
  }

  /**
   * Asks to confirm deactivating a key shared with someone else.
   */
  public static final class ShowDeactivateSlaveSlotConfirmationDialog extends SmartAccessRoute {
    /**
     * Separate from ShowDeactivateOwnSlaveSlotConfirmationDialog even though the payload is
     * identical; instanceof on the class is what picks the dialog.
     */
    private final Unit unit;

    public ShowDeactivateSlaveSlotConfirmationDialog(Unit unit) {
      this.unit = unit;
    }

    public Unit getUnit() {
      return unit;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowDeactivateSlaveSlotConfirmationDialog))
        return false;
      ShowDeactivateSlaveSlotConfirmationDialog that = (ShowDeactivateSlaveSlotConfirmationDialog) o;
      return Intrinsics.areEqual(unit, that.unit);
    }

    @Override
    public int hashCode() {
      return Objects.hash(unit);
    }

    @Override
    public String toString() {
      return "ShowDeactivateSlaveSlotConfirmationDialog(" + "unit=" + unit + ")";
    }
  }

  /**
   * Asks to confirm revoking a pending invitation.
   */
  public static final class ShowRevokeInvitationConfirmationDialog extends SmartAccessRoute {
    /**
     * Another Unit-only route. Null is accepted, and any two instances holding Unit compare equal.
     */
    private final Unit unit;

    public ShowRevokeInvitationConfirmationDialog(Unit unit) {
      this.unit = unit;
    }

    public Unit getUnit() {
      return unit;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowRevokeInvitationConfirmationDialog))
        return false;
      ShowRevokeInvitationConfirmationDialog that = (ShowRevokeInvitationConfirmationDialog) o;
      return Intrinsics.areEqual(unit, that.unit);
    }

    @Override
    public int hashCode() {
      return Objects.hash(unit);
    }

    @Override
    public String toString() {
      return "ShowRevokeInvitationConfirmationDialog(" + "unit=" + unit + ")";
    }
  }

  /**
   * Asks to confirm reactivating the master key.
   */
  public static final class ShowReactivateMasterUserSlotToEmergencyModeDialog extends SmartAccessRoute {
    /**
     * Primitive flag; equality compares it directly.
     */
    private final boolean haveToDeactivateEmergencyMode;

    public ShowReactivateMasterUserSlotToEmergencyModeDialog(boolean haveToDeactivateEmergencyMode) {
      this.haveToDeactivateEmergencyMode = haveToDeactivateEmergencyMode;
    }

    public boolean isHaveToDeactivateEmergencyMode() {
      return haveToDeactivateEmergencyMode;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowReactivateMasterUserSlotToEmergencyModeDialog))
        return false;
      ShowReactivateMasterUserSlotToEmergencyModeDialog that = (ShowReactivateMasterUserSlotToEmergencyModeDialog) o;
      return haveToDeactivateEmergencyMode == that.haveToDeactivateEmergencyMode;
    }

    @Override
    public int hashCode() {
      // Objects.hash boxes the flag, and Boolean.hashCode is 1231 for true and 1237 for false, so
      // true hashes to 31+1231 = 1262 and false to 1268.
      return Objects.hash(haveToDeactivateEmergencyMode);
    }

    @Override
    public String toString() {
      return "ShowReactivateMasterUserSlotToEmergencyModeDialog(" + "haveToDeactivateEmergencyMode=" + haveToDeactivateEmergencyMode + ")";
    }
  }

  /**
   * Asks to confirm reactivating a shared key.
   */
  public static final class ShowReactivateSlaveUserSlotToEmergencyModeDialog extends SmartAccessRoute {
    /**
     * Same flag and hashing as the master reactivation dialog, but a distinct class, so the two
     * never compare equal.
     */
    private final boolean haveToDeactivateEmergencyMode;

    public ShowReactivateSlaveUserSlotToEmergencyModeDialog(boolean haveToDeactivateEmergencyMode) {
      this.haveToDeactivateEmergencyMode = haveToDeactivateEmergencyMode;
    }

    public boolean isHaveToDeactivateEmergencyMode() {
      return haveToDeactivateEmergencyMode;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowReactivateSlaveUserSlotToEmergencyModeDialog))
        return false;
      ShowReactivateSlaveUserSlotToEmergencyModeDialog that = (ShowReactivateSlaveUserSlotToEmergencyModeDialog) o;
      return haveToDeactivateEmergencyMode == that.haveToDeactivateEmergencyMode;
    }

    @Override
    public int hashCode() {
      return Objects.hash(haveToDeactivateEmergencyMode);
    }

    @Override
    public String toString() {
      return "ShowReactivateSlaveUserSlotToEmergencyModeDialog(" + "haveToDeactivateEmergencyMode=" + haveToDeactivateEmergencyMode + ")";
    }
  }

  /**
   * Shows or hides the loading indicator of the details screen.
   */
  public static final class ShowDetailsLoadingIndicatorRoute extends SmartAccessRoute {
    /**
     * Primitive visibility flag; the two possible values hash to 1262 (true) and 1268 (false)
     * through Objects.hash.
     */
    private final boolean visible;

    public ShowDetailsLoadingIndicatorRoute(boolean visible) {
      this.visible = visible;
    }

    public boolean isVisible() {
      return visible;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowDetailsLoadingIndicatorRoute))
        return false;
      ShowDetailsLoadingIndicatorRoute that = (ShowDetailsLoadingIndicatorRoute) o;
      return visible == that.visible;
    }

    @Override
    public int hashCode() {
      return Objects.hash(visible);
    }

    @Override
    public String toString() {
      return "ShowDetailsLoadingIndicatorRoute(" + "visible=" + visible + ")";
    }
  }

  /**
   * The data of the details screen could not be loaded.
   */
  public static final class SmartAccessDetailsDataLoadingErrorRoute extends SmartAccessRoute {
    /**
     * Unlike SmartAccessOverviewDataLoadingErrorRoute, the constructor accepts null. A null error
     * equals only another null error and hashes to 31.
     */
    private final Throwable error;

    public SmartAccessDetailsDataLoadingErrorRoute(Throwable error) {
      this.error = error;
    }

    public Throwable getError() {
      return error;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof SmartAccessDetailsDataLoadingErrorRoute))
        return false;
      SmartAccessDetailsDataLoadingErrorRoute that = (SmartAccessDetailsDataLoadingErrorRoute) o;
      return Intrinsics.areEqual(error, that.error);
    }

    @Override
    public int hashCode() {
      // Objects.hash uses Throwable's identity-based hash, consistent with equals matching only
      // the same instance.
      return Objects.hash(error);
    }

    @Override
    public String toString() {
      return "SmartAccessDetailsDataLoadingErrorRoute(" + "error=" + error + ")";
    }
  }

  /**
   * Opens the activation of a received invitation.
   */
  public static final class ShowActivationScreenRoute extends SmartAccessRoute {
    /**
     * Neither field is checked. A null user slot is allowed and compares equal only to another
     * null slot.
     */
    private final UserSlot userSlot;
    private final boolean keyPairingMoreThanOne;

    public ShowActivationScreenRoute(UserSlot userSlot, boolean keyPairingMoreThanOne) {
      this.userSlot = userSlot;
      this.keyPairingMoreThanOne = keyPairingMoreThanOne;
    }

    public UserSlot getUserSlot() {
      return userSlot;
    }

    public boolean isKeyPairingMoreThanOne() {
      return keyPairingMoreThanOne;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowActivationScreenRoute))
        return false;
      ShowActivationScreenRoute that = (ShowActivationScreenRoute) o;
      return Intrinsics.areEqual(userSlot, that.userSlot) && keyPairingMoreThanOne == that.keyPairingMoreThanOne;
    }

    @Override
    public int hashCode() {
      // Folds both fields in order: with a slot hash u and the flag true, the result is (31+u)*31
      // + 1231.
      return Objects.hash(userSlot, keyPairingMoreThanOne);
    }

    @Override
    public String toString() {
      return "ShowActivationScreenRoute(" + "userSlot=" + userSlot + ", " + "keyPairingMoreThanOne=" + keyPairingMoreThanOne + ")";
    }
  }

  /**
   * Opens the screen telling that this phone cannot hold a digital key.
   */
  public static final class ShowDeviceNotCompatibleScreenRoute extends SmartAccessRoute {
    private final CompatibilityState compatibilityState;
    private final boolean showBackButton;
    private final boolean keyPairingMoreThanOne;

    public ShowDeviceNotCompatibleScreenRoute(CompatibilityState compatibilityState, boolean showBackButton, boolean keyPairingMoreThanOne) {
      this.compatibilityState = compatibilityState;
      this.showBackButton = showBackButton;
      this.keyPairingMoreThanOne = keyPairingMoreThanOne;
    }

    /**
     * Defaults both flags to false, so a route built from a state alone equals one built with that
     * state, false and false.
     */
    public ShowDeviceNotCompatibleScreenRoute(CompatibilityState compatibilityState) {
      this(compatibilityState, false, false);
    }

    public CompatibilityState getCompatibilityState() {
      return compatibilityState;
    }

    public boolean isShowBackButton() {
      return showBackButton;
    }

    public boolean isKeyPairingMoreThanOne() {
      return keyPairingMoreThanOne;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowDeviceNotCompatibleScreenRoute))
        return false;
      ShowDeviceNotCompatibleScreenRoute that = (ShowDeviceNotCompatibleScreenRoute) o;
      return Intrinsics.areEqual(compatibilityState, that.compatibilityState) && showBackButton == that.showBackButton && keyPairingMoreThanOne == that.keyPairingMoreThanOne;
    }

    @Override
    public int hashCode() {
      // Folds the three fields left to right. Changing any of them, including either flag, changes
      // equality and almost always the hash.
      return Objects.hash(compatibilityState, showBackButton, keyPairingMoreThanOne);
    }

    @Override
    public String toString() {
      return "ShowDeviceNotCompatibleScreenRoute(" + "compatibilityState=" + compatibilityState + ", " + "showBackButton=" + showBackButton + ", " + "keyPairingMoreThanOne=" + keyPairingMoreThanOne + ")";
    }
  }

  /**
   * A smart access request failed.
   */
  public static final class SmartAccessErrorRoute extends SmartAccessRoute {
    /**
     * Error payload with no null check. Equality holds only for the same Throwable instance, or
     * for two nulls.
     */
    private final Throwable error;

    public SmartAccessErrorRoute(Throwable error) {
      this.error = error;
    }

    public Throwable getError() {
      return error;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof SmartAccessErrorRoute))
        return false;
      SmartAccessErrorRoute that = (SmartAccessErrorRoute) o;
      return Intrinsics.areEqual(error, that.error);
    }

    @Override
    public int hashCode() {
      return Objects.hash(error);
    }

    @Override
    public String toString() {
      return "SmartAccessErrorRoute(" + "error=" + error + ")";
    }
  }

  /**
   * A request of the details screen failed.
   */
  public static final class SmartAccessError extends SmartAccessRoute {
    /**
     * Prints SmartAccessError(error=...), the same text as SmartAccessState.SmartAccessErrorState,
     * so log lines alone cannot tell the two classes apart.
     */
    private final Throwable error;

    public SmartAccessError(Throwable error) {
      this.error = error;
    }

    public Throwable getError() {
      return error;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof SmartAccessError))
        return false;
      SmartAccessError that = (SmartAccessError) o;
      return Intrinsics.areEqual(error, that.error);
    }

    @Override
    public int hashCode() {
      return Objects.hash(error);
    }

    @Override
    public String toString() {
      return "SmartAccessError(" + "error=" + error + ")";
    }
  }

  /**
   * Enables and shows the button that invites a friend.
   */
  public static final class InviteFriendButtonControlRoute extends SmartAccessRoute {
    /**
     * Two independent flags; all four combinations are distinct values.
     */
    private final boolean enabled;
    private final boolean visible;

    public InviteFriendButtonControlRoute(boolean enabled, boolean visible) {
      this.enabled = enabled;
      this.visible = visible;
    }

    public boolean isEnabled() {
      return enabled;
    }

    public boolean isVisible() {
      return visible;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof InviteFriendButtonControlRoute))
        return false;
      InviteFriendButtonControlRoute that = (InviteFriendButtonControlRoute) o;
      return enabled == that.enabled && visible == that.visible;
    }

    @Override
    public int hashCode() {
      // Arrays.hashCode over the boxed flags: enabled true and visible false give (31+1231)*31 +
      // 1237 = 40359, while false and true give (31+1237)*31 + 1231 = 40539.
      return Objects.hash(enabled, visible);
    }

    @Override
    public String toString() {
      return "InviteFriendButtonControlRoute(" + "enabled=" + enabled + ", " + "visible=" + visible + ")";
    }
  }

  /**
   * Opens the screen that shares a key of the vehicle.
   */
  public static final class InviteFriendScreenRoute extends SmartAccessRoute {
    /**
     * The vin is not null-checked. A null vin is legal, equals only another null vin and hashes to
     * 31.
     */
    private final String vin;

    public InviteFriendScreenRoute(String vin) {
      this.vin = vin;
    }

    public String getVin() {
      return vin;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof InviteFriendScreenRoute))
        return false;
      InviteFriendScreenRoute that = (InviteFriendScreenRoute) o;
      return Intrinsics.areEqual(vin, that.vin);
    }

    @Override
    public int hashCode() {
      return Objects.hash(vin);
    }

    @Override
    public String toString() {
      return "InviteFriendScreenRoute(" + "vin=" + vin + ")";
    }
  }

  /**
   * The vehicle's service package has no expiry date.
   */
  public static final class NoExpiryDateRoute extends SmartAccessRoute {
    /**
     * Only instance of this class. equals is not overridden, so comparisons are by identity, and
     * toString returns the bare class name.
     */
    public static final NoExpiryDateRoute INSTANCE = new NoExpiryDateRoute();

    private NoExpiryDateRoute() {
    }

    @Override
    public String toString() {
      return "NoExpiryDateRoute";
    }
  }

  /**
   * An invitation was sent again.
   */
  public static final class ReinvitationSentRoute extends SmartAccessRoute {
    /**
     * Singleton like NoExpiryDateRoute: identity equality, and a fixed toString without a payload.
     */
    public static final ReinvitationSentRoute INSTANCE = new ReinvitationSentRoute();

    private ReinvitationSentRoute() {
    }

    @Override
    public String toString() {
      return "ReinvitationSentRoute";
    }
  }

  /**
   * Opens the owner activation once a service package was bought.
   */
  public static final class ShowActivationScreen extends SmartAccessRoute {
    /**
     * Carries only a vin, with no null check. Equality is String content equality, or null against
     * null.
     */
    private final String vin;

    public ShowActivationScreen(String vin) {
      this.vin = vin;
    }

    public String getVin() {
      return vin;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowActivationScreen))
        return false;
      ShowActivationScreen that = (ShowActivationScreen) o;
      return Intrinsics.areEqual(vin, that.vin);
    }

    @Override
    public int hashCode() {
      return Objects.hash(vin);
    }

    @Override
    public String toString() {
      return "ShowActivationScreen(" + "vin=" + vin + ")";
    }
  }

  /**
   * Shows the vehicle's smart access details.
   */
  public static final class ShowVehicleDetailsRoute extends SmartAccessRoute {
    /**
     * Vehicle plus two display flags. None is null-checked, and all three decide equality.
     */
    private final SmartAccessVehicle vehicle;
    private final boolean noDigitalKeyUsagePossibleBannerShown;
    private final boolean showDeactivationMessage;

    public ShowVehicleDetailsRoute(SmartAccessVehicle vehicle, boolean noDigitalKeyUsagePossibleBannerShown, boolean showDeactivationMessage) {
      this.vehicle = vehicle;
      this.noDigitalKeyUsagePossibleBannerShown = noDigitalKeyUsagePossibleBannerShown;
      this.showDeactivationMessage = showDeactivationMessage;
    }

    public SmartAccessVehicle getVehicle() {
      return vehicle;
    }

    /**
     * Has the same signature as SmartAccessState.isNoDigitalKeyUsagePossibleBannerShown, so it
     * overrides that method. Through a SmartAccessState reference this route reports its own flag
     * instead of the base check, which would return false for any route.
     */
    public boolean isNoDigitalKeyUsagePossibleBannerShown() {
      return noDigitalKeyUsagePossibleBannerShown;
    }

    public boolean isShowDeactivationMessage() {
      return showDeactivationMessage;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowVehicleDetailsRoute))
        return false;
      ShowVehicleDetailsRoute that = (ShowVehicleDetailsRoute) o;
      return Intrinsics.areEqual(vehicle, that.vehicle) && noDigitalKeyUsagePossibleBannerShown == that.noDigitalKeyUsagePossibleBannerShown && showDeactivationMessage == that.showDeactivationMessage;
    }

    @Override
    public int hashCode() {
      // Folds vehicle, banner flag and message flag in that order; a null vehicle contributes 0.
      return Objects.hash(vehicle, noDigitalKeyUsagePossibleBannerShown, showDeactivationMessage);
    }

    @Override
    public String toString() {
      return "ShowVehicleDetailsRoute(" + "vehicle=" + vehicle + ", " + "noDigitalKeyUsagePossibleBannerShown=" + noDigitalKeyUsagePossibleBannerShown + ", " + "showDeactivationMessage=" + showDeactivationMessage + ")";
    }
  }

  /**
   * A shared key was deactivated.
   */
  public static final class SlaveSlotDeactivationSuccessRoute extends SmartAccessRoute {
    /**
     * Carries only the slot id of the deactivated slot, with no null check.
     */
    private final String userSlotId;

    public SlaveSlotDeactivationSuccessRoute(String userSlotId) {
      this.userSlotId = userSlotId;
    }

    public String getUserSlotId() {
      return userSlotId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof SlaveSlotDeactivationSuccessRoute))
        return false;
      SlaveSlotDeactivationSuccessRoute that = (SlaveSlotDeactivationSuccessRoute) o;
      return Intrinsics.areEqual(userSlotId, that.userSlotId);
    }

    @Override
    public int hashCode() {
      return Objects.hash(userSlotId);
    }

    @Override
    public String toString() {
      return "SlaveSlotDeactivationSuccessRoute(" + "userSlotId=" + userSlotId + ")";
    }
  }

  /**
   * The user's own key was deactivated.
   */
  public static final class SlotDeactivationSuccessRoute extends SmartAccessRoute {
    private final UserSlot userSlot;
    private final boolean noDigitalKeyUsagePossibleBannerShown;

    public SlotDeactivationSuccessRoute(UserSlot userSlot, boolean noDigitalKeyUsagePossibleBannerShown) {
      this.userSlot = userSlot;
      this.noDigitalKeyUsagePossibleBannerShown = noDigitalKeyUsagePossibleBannerShown;
    }

    public UserSlot getUserSlot() {
      return userSlot;
    }

    /**
     * Overrides the base-class query just as in ShowVehicleDetailsRoute, returning the stored
     * flag.
     */
    public boolean isNoDigitalKeyUsagePossibleBannerShown() {
      return noDigitalKeyUsagePossibleBannerShown;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof SlotDeactivationSuccessRoute))
        return false;
      SlotDeactivationSuccessRoute that = (SlotDeactivationSuccessRoute) o;
      return Intrinsics.areEqual(userSlot, that.userSlot) && noDigitalKeyUsagePossibleBannerShown == that.noDigitalKeyUsagePossibleBannerShown;
    }

    @Override
    public int hashCode() {
      // With a slot hash s and the flag false, the result is (31+s)*31 + 1237.
      return Objects.hash(userSlot, noDigitalKeyUsagePossibleBannerShown);
    }

    @Override
    public String toString() {
      return "SlotDeactivationSuccessRoute(" + "userSlot=" + userSlot + ", " + "noDigitalKeyUsagePossibleBannerShown=" + noDigitalKeyUsagePossibleBannerShown + ")";
    }
  }

  /**
   * Opens the owner activation of the vehicle.
   */
  public static final class StartSmartAccessMasterActivationScreenRoute extends SmartAccessRoute {
    /**
     * Carries a vin, nullable. Equality and hash follow the String, with null hashing to 31.
     */
    private final String vin;

    public StartSmartAccessMasterActivationScreenRoute(String vin) {
      this.vin = vin;
    }

    public String getVin() {
      return vin;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof StartSmartAccessMasterActivationScreenRoute))
        return false;
      StartSmartAccessMasterActivationScreenRoute that = (StartSmartAccessMasterActivationScreenRoute) o;
      return Intrinsics.areEqual(vin, that.vin);
    }

    @Override
    public int hashCode() {
      return Objects.hash(vin);
    }

    @Override
    public String toString() {
      return "StartSmartAccessMasterActivationScreenRoute(" + "vin=" + vin + ")";
    }
  }

  /**
   * Route without data.
   */
  public static final class NoDataRouteO extends SmartAccessRoute {
    /**
     * Only instance. With no equals override, a consumer can test it either with instanceof or by
     * comparing to INSTANCE.
     */
    public static final NoDataRouteO INSTANCE = new NoDataRouteO();

    private NoDataRouteO() {
    }

    @Override
    public String toString() {
      return "NoDataRouteO";
    }
  }

  /**
   * Route without data.
   */
  public static final class NoDataRouteP extends SmartAccessRoute {
    /**
     * Singleton distinct from the other no-data routes; only the class separates it from them.
     */
    public static final NoDataRouteP INSTANCE = new NoDataRouteP();

    private NoDataRouteP() {
    }

    @Override
    public String toString() {
      return "NoDataRouteP";
    }
  }

  /**
   * Route without data.
   */
  public static final class NoDataRouteQ extends SmartAccessRoute {
    /**
     * Single shared instance with identity equality and a fixed toString.
     */
    public static final NoDataRouteQ INSTANCE = new NoDataRouteQ();

    private NoDataRouteQ() {
    }

    @Override
    public String toString() {
      return "NoDataRouteQ";
    }
  }

  /**
   * Route without data.
   */
  public static final class NoDataRouteV extends SmartAccessRoute {
    /**
     * Singleton; equality is identity, and toString prints the class name with no payload.
     */
    public static final NoDataRouteV INSTANCE = new NoDataRouteV();

    private NoDataRouteV() {
    }

    @Override
    public String toString() {
      return "NoDataRouteV";
    }
  }

  /**
   * Route without data.
   */
  public static final class NoDataRouteW extends SmartAccessRoute {
    /**
     * Only INSTANCE exists, because the constructor is private.
     */
    public static final NoDataRouteW INSTANCE = new NoDataRouteW();

    private NoDataRouteW() {
    }

    @Override
    public String toString() {
      return "NoDataRouteW";
    }
  }

  /**
   * Route without data.
   */
  public static final class NoDataRouteX extends SmartAccessRoute {
    /**
     * Singleton like its sibling no-data routes: identity equality and a fixed name in toString.
     */
    public static final NoDataRouteX INSTANCE = new NoDataRouteX();

    private NoDataRouteX() {
    }

    @Override
    public String toString() {
      return "NoDataRouteX";
    }
  }

  /**
   * Nothing to show about the service package.
   */
  public static final class NoDataRoute extends SmartAccessRoute {
    /**
     * Only instance. Compared by identity and printed as its class name.
     */
    public static final NoDataRoute INSTANCE = new NoDataRoute();

    private NoDataRoute() {
    }

    @Override
    public String toString() {
      return "NoDataRoute";
    }
  }

  /**
   * Opens the screen that extends the service package.
   */
  public static final class OpenGetExtensionScreenRoute extends SmartAccessRoute {
    /**
     * Vin plus a master flag, neither checked for null. Both decide equality.
     */
    private final String vin;
    private final boolean master;

    public OpenGetExtensionScreenRoute(String vin, boolean master) {
      this.vin = vin;
      this.master = master;
    }

    public String getVin() {
      return vin;
    }

    public boolean isMaster() {
      return master;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof OpenGetExtensionScreenRoute))
        return false;
      OpenGetExtensionScreenRoute that = (OpenGetExtensionScreenRoute) o;
      return Intrinsics.areEqual(vin, that.vin) && master == that.master;
    }

    @Override
    public int hashCode() {
      // For a null vin and master true the hash is (31+0)*31 + 1231 = 2192.
      return Objects.hash(vin, master);
    }

    @Override
    public String toString() {
      return "OpenGetExtensionScreenRoute(" + "vin=" + vin + ", " + "master=" + master + ")";
    }
  }

  /**
   * Opens the screen that sends the TAN of a shared key.
   */
  public static final class OpenSendTanScreenRoute extends SmartAccessRoute {
    /**
     * Slot id only, nullable, with String content equality.
     */
    private final String userSlotId;

    public OpenSendTanScreenRoute(String userSlotId) {
      this.userSlotId = userSlotId;
    }

    public String getUserSlotId() {
      return userSlotId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof OpenSendTanScreenRoute))
        return false;
      OpenSendTanScreenRoute that = (OpenSendTanScreenRoute) o;
      return Intrinsics.areEqual(userSlotId, that.userSlotId);
    }

    @Override
    public int hashCode() {
      return Objects.hash(userSlotId);
    }

    @Override
    public String toString() {
      return "OpenSendTanScreenRoute(" + "userSlotId=" + userSlotId + ")";
    }
  }

  /**
   * The requested picture of the vehicle.
   */
  public static final class RequestedVehicleImageRoute extends SmartAccessRoute {
    /**
     * File.equals compares abstract pathnames, so two routes naming the same path are equal even
     * when built from different File objects. The file's contents play no part.
     */
    private final File file;

    public RequestedVehicleImageRoute(File file) {
      this.file = file;
    }

    public File getFile() {
      return file;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof RequestedVehicleImageRoute))
        return false;
      RequestedVehicleImageRoute that = (RequestedVehicleImageRoute) o;
      return Intrinsics.areEqual(file, that.file);
    }

    @Override
    public int hashCode() {
      return Objects.hash(file);
    }

    @Override
    public String toString() {
      return "RequestedVehicleImageRoute(" + "file=" + file + ")";
    }
  }

  /**
   * The picture of the vehicle could not be loaded.
   */
  public static final class SmartAccessVehicleImageErrorRoute extends SmartAccessRoute {
    /**
     * Error payload with no null check. Equality holds only for the same Throwable instance.
     */
    private final Throwable error;

    public SmartAccessVehicleImageErrorRoute(Throwable error) {
      this.error = error;
    }

    public Throwable getError() {
      return error;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof SmartAccessVehicleImageErrorRoute))
        return false;
      SmartAccessVehicleImageErrorRoute that = (SmartAccessVehicleImageErrorRoute) o;
      return Intrinsics.areEqual(error, that.error);
    }

    @Override
    public int hashCode() {
      return Objects.hash(error);
    }

    @Override
    public String toString() {
      return "SmartAccessVehicleImageErrorRoute(" + "error=" + error + ")";
    }
  }

  /**
   * An invitation was revoked.
   */
  public static final class RevokeSlaveInvitationSuccessRoute extends SmartAccessRoute {
    /**
     * Slot id of the revoked invitation, nullable, compared by String content.
     */
    private final String userSlotId;

    public RevokeSlaveInvitationSuccessRoute(String userSlotId) {
      this.userSlotId = userSlotId;
    }

    public String getUserSlotId() {
      return userSlotId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof RevokeSlaveInvitationSuccessRoute))
        return false;
      RevokeSlaveInvitationSuccessRoute that = (RevokeSlaveInvitationSuccessRoute) o;
      return Intrinsics.areEqual(userSlotId, that.userSlotId);
    }

    @Override
    public int hashCode() {
      return Objects.hash(userSlotId);
    }

    @Override
    public String toString() {
      return "RevokeSlaveInvitationSuccessRoute(" + "userSlotId=" + userSlotId + ")";
    }
  }

  /**
   * Reminds the invited friend, naming the vehicle model.
   */
  public static final class SendReminderRoute extends SmartAccessRoute {
    /**
     * Carries only the model string, nullable; equality is String content equality.
     */
    private final String model;

    public SendReminderRoute(String model) {
      this.model = model;
    }

    public String getModel() {
      return model;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof SendReminderRoute))
        return false;
      SendReminderRoute that = (SendReminderRoute) o;
      return Intrinsics.areEqual(model, that.model);
    }

    @Override
    public int hashCode() {
      return Objects.hash(model);
    }

    @Override
    public String toString() {
      return "SendReminderRoute(" + "model=" + model + ")";
    }
  }

  /**
   * Opens the moving of a key to this phone.
   */
  public static final class ShowDeviceSwappingScreenRoute extends SmartAccessRoute {
    /**
     * Slot id only, no null check. Kept separate from DeviceSwappingScreenRoute, which also
     * carries a single-key flag and requires a non-null id.
     */
    private final String userSlotId;

    public ShowDeviceSwappingScreenRoute(String userSlotId) {
      this.userSlotId = userSlotId;
    }

    public String getUserSlotId() {
      return userSlotId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowDeviceSwappingScreenRoute))
        return false;
      ShowDeviceSwappingScreenRoute that = (ShowDeviceSwappingScreenRoute) o;
      return Intrinsics.areEqual(userSlotId, that.userSlotId);
    }

    @Override
    public int hashCode() {
      return Objects.hash(userSlotId);
    }

    @Override
    public String toString() {
      return "ShowDeviceSwappingScreenRoute(" + "userSlotId=" + userSlotId + ")";
    }
  }

  /**
   * Opens the information about the emergency period.
   */
  public static final class ShowEmergencyPeriodScreenRoute extends SmartAccessRoute {
    /**
     * Vin and slot type, both nullable, unlike OpenGetPackageExtensionRoute, which rejects null
     * for the same two fields.
     */
    private final String vin;
    private final UserSlot.SlotType userSlotType;

    public ShowEmergencyPeriodScreenRoute(String vin, UserSlot.SlotType userSlotType) {
      this.vin = vin;
      this.userSlotType = userSlotType;
    }

    public String getVin() {
      return vin;
    }

    public UserSlot.SlotType getUserSlotType() {
      return userSlotType;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowEmergencyPeriodScreenRoute))
        return false;
      ShowEmergencyPeriodScreenRoute that = (ShowEmergencyPeriodScreenRoute) o;
      return Intrinsics.areEqual(vin, that.vin) && Intrinsics.areEqual(userSlotType, that.userSlotType);
    }

    @Override
    public int hashCode() {
      // Folds vin then slot type, with null contributing 0. Both null gives (31*1+0)*31+0 = 961.
      return Objects.hash(vin, userSlotType);
    }

    @Override
    public String toString() {
      return "ShowEmergencyPeriodScreenRoute(" + "vin=" + vin + ", " + "userSlotType=" + userSlotType + ")";
    }
  }

  /**
   * Shows or hides the banner offering to move the key to this phone.
   */
  public static final class ShowSwapDeviceBanner extends SmartAccessRoute {
    /**
     * Single primitive flag; true hashes to 1262 and false to 1268.
     */
    private final boolean show;

    public ShowSwapDeviceBanner(boolean show) {
      this.show = show;
    }

    public boolean isShow() {
      return show;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowSwapDeviceBanner))
        return false;
      ShowSwapDeviceBanner that = (ShowSwapDeviceBanner) o;
      return show == that.show;
    }

    @Override
    public int hashCode() {
      return Objects.hash(show);
    }

    @Override
    public String toString() {
      return "ShowSwapDeviceBanner(" + "show=" + show + ")";
    }
  }

  /**
   * Shows the details of a shared key.
   */
  public static final class ShowSharedSlotDetails extends SmartAccessRoute {
    /**
     * Shared slot plus banner flag, neither checked for null. Both decide equality.
     */
    private final UserSlot sharedSlot;
    private final boolean noDigitalKeyUsagePossibleBannerShown;

    public ShowSharedSlotDetails(UserSlot sharedSlot, boolean noDigitalKeyUsagePossibleBannerShown) {
      this.sharedSlot = sharedSlot;
      this.noDigitalKeyUsagePossibleBannerShown = noDigitalKeyUsagePossibleBannerShown;
    }

    public UserSlot getSharedSlot() {
      return sharedSlot;
    }

    /**
     * Also overrides SmartAccessState.isNoDigitalKeyUsagePossibleBannerShown by signature,
     * returning this route's flag.
     */
    public boolean isNoDigitalKeyUsagePossibleBannerShown() {
      return noDigitalKeyUsagePossibleBannerShown;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ShowSharedSlotDetails))
        return false;
      ShowSharedSlotDetails that = (ShowSharedSlotDetails) o;
      return Intrinsics.areEqual(sharedSlot, that.sharedSlot) && noDigitalKeyUsagePossibleBannerShown == that.noDigitalKeyUsagePossibleBannerShown;
    }

    @Override
    public int hashCode() {
      return Objects.hash(sharedSlot, noDigitalKeyUsagePossibleBannerShown);
    }

    @Override
    public String toString() {
      return "ShowSharedSlotDetails(" + "sharedSlot=" + sharedSlot + ", " + "noDigitalKeyUsagePossibleBannerShown=" + noDigitalKeyUsagePossibleBannerShown + ")";
    }
  }

  /**
   * The service package expires soon.
   */
  public static final class ServicePackageExpiresSoonRoute extends SmartAccessRoute {
    /**
     * Model string and master flag. A null model is allowed and hashes as 0 within the fold.
     */
    private final String model;
    private final boolean master;

    public ServicePackageExpiresSoonRoute(String model, boolean master) {
      this.model = model;
      this.master = master;
    }

    public String getModel() {
      return model;
    }

    public boolean isMaster() {
      return master;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ServicePackageExpiresSoonRoute))
        return false;
      ServicePackageExpiresSoonRoute that = (ServicePackageExpiresSoonRoute) o;
      return Intrinsics.areEqual(model, that.model) && master == that.master;
    }

    @Override
    public int hashCode() {
      return Objects.hash(model, master);
    }

    @Override
    public String toString() {
      return "ServicePackageExpiresSoonRoute(" + "model=" + model + ", " + "master=" + master + ")";
    }
  }

  /**
   * The service package has expired.
   */
  public static final class ServicePackageExpiredRoute extends SmartAccessRoute {
    /**
     * Model only; equality is String content equality, or null against null.
     */
    private final String model;

    public ServicePackageExpiredRoute(String model) {
      this.model = model;
    }

    public String getModel() {
      return model;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ServicePackageExpiredRoute))
        return false;
      ServicePackageExpiredRoute that = (ServicePackageExpiredRoute) o;
      return Intrinsics.areEqual(model, that.model);
    }

    @Override
    public int hashCode() {
      return Objects.hash(model);
    }

    @Override
    public String toString() {
      return "ServicePackageExpiredRoute(" + "model=" + model + ")";
    }
  }

  /**
   * The key is in emergency mode.
   */
  public static final class ServicePackageInEmergencyModeRoute extends SmartAccessRoute {
    /**
     * Same payload shape as ServicePackageExpiredRoute, but a different class, so the same model
     * in each never compares equal.
     */
    private final String model;

    public ServicePackageInEmergencyModeRoute(String model) {
      this.model = model;
    }

    public String getModel() {
      return model;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ServicePackageInEmergencyModeRoute))
        return false;
      ServicePackageInEmergencyModeRoute that = (ServicePackageInEmergencyModeRoute) o;
      return Intrinsics.areEqual(model, that.model);
    }

    @Override
    public int hashCode() {
      return Objects.hash(model);
    }

    @Override
    public String toString() {
      return "ServicePackageInEmergencyModeRoute(" + "model=" + model + ")";
    }
  }

  /**
   * The permission of the key was deleted.
   */
  public static final class ServicePackagePermissionDeletedRoute extends SmartAccessRoute {
    /**
     * Single flag; true hashes to 1262 and false to 1268 through Objects.hash.
     */
    private final boolean master;

    public ServicePackagePermissionDeletedRoute(boolean master) {
      this.master = master;
    }

    public boolean isMaster() {
      return master;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof ServicePackagePermissionDeletedRoute))
        return false;
      ServicePackagePermissionDeletedRoute that = (ServicePackagePermissionDeletedRoute) o;
      return master == that.master;
    }

    @Override
    public int hashCode() {
      return Objects.hash(master);
    }

    @Override
    public String toString() {
      return "ServicePackagePermissionDeletedRoute(" + "master=" + master + ")";
    }
  }
}
