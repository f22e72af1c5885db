package de.torvatec.connected.lib.smartaccess.route;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessVehicleDisplayItem;
import de.torvatec.connected.lib.smartaccess.slots.UserSlotDisplayItem;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes are a kind of SmartAccessState, so one stream of states can carry both screen states and
 * navigation commands. The private constructor means the only subclasses are the nested ones in
 * this file.
 */
public abstract class SmartAccessRoute extends SmartAccessState {

  /**
   * Being private, this lets only nested classes extend SmartAccessRoute, which keeps the set of
   * routes closed for exhaustive type checks.
   */
  private SmartAccessRoute() {

  }

  /**
   * Value-style route carrying the slave slot items to show. Equality depends only on the list
   * contents, so two routes built from equal lists compare equal.
   */
  public static final class ShowSlaveSlotsWithPendingInvitationRoute extends SmartAccessRoute {

    private final List<UserSlotDisplayItem> slaveSlots;

    public ShowSlaveSlotsWithPendingInvitationRoute(List<UserSlotDisplayItem> slaveSlots) {
      // Throws at construction when the list is null, so the field is never null in any instance
      // built here. The null branch in hashCode can then never fire.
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
            if (!(o instanceof ShowSlaveSlotsWithPendingInvitationRoute))
                return false;
            ShowSlaveSlotsWithPendingInvitationRoute that = (ShowSlaveSlotsWithPendingInvitationRoute) o;
            // Compares the lists with equals, not by reference, so element order and each item's
            // equals decide the result.
            return Intrinsics.areEqual(slaveSlots, that.slaveSlots);
        }

        @Override
        public int hashCode() {
            // The list hash changes if the list is changed after construction. The route is unsafe
            // as a hash key while the caller still changes the list.
            return slaveSlots != null ? slaveSlots.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ShowSlaveSlotsWithPendingInvitation(slaveSlots=" + slaveSlots + ")";
        }
    }

    /**
     * Has the same shape as the pending-invitation route, but the two never equal each other,
     * because equals checks the exact route type.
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
     * Points navigation at one vehicle's details, keyed only by the VIN string. Two routes with
     * the same VIN are interchangeable.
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
     * Carries the vehicle display items. The list is stored as passed, not copied, so later
     * changes to it show through getVehicles.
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
     * Both the VIN and the slot type must be non-null. Equality needs both to match.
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
            // Two fields together decide equality. This must stay consistent with hashCode below
            // if a field is added.
            return Intrinsics.areEqual(vin, that.vin)
                    && Intrinsics.areEqual(userSlotType, that.userSlotType);
        }

        @Override
        public int hashCode() {
            // Combines the field hashes with the usual 31 multiplier. For example, a VIN hash h
            // and a slot type hash s give 31*h + s.
            int result = vin != null ? vin.hashCode() : 0;
            result = 31 * result + (userSlotType != null ? userSlotType.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OpenGetPackageExtensionRoute(vin=" + vin + ", userSlotType=" + userSlotType + ")";
        }
    }

    /**
     * Identifies the slot only by its id string. No other slot data travels with this route.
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
     * The flag is part of equality, so a route with true and one with false are distinct values.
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
            // Only two hash values are possible, 1 for true and 0 for false, which matches the
            // flag-only equality.
            return (showBanner ? 1 : 0);
        }

        @Override
        public String toString() {
            return "ShowDeviceSwappingBannerRoute(showBanner=" + showBanner + ")";
        }
    }

    /**
     * Both the slot id and the single-key flag take part in equality and hashing.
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
            // Adds 1 or 0 for the flag after scaling the id hash. For example, an id hash of 10
            // with the flag true gives 311.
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
     * The toString label says isMaster, while the field and getter are named master. Log readers
     * should expect that label.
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
            return "EmergencyModeScreenRoute(isMaster=" + master + ")";
        }
    }

    /**
     * Equality falls back to the Throwable's own equals, which for plain exceptions is identity.
     * So two separate failures with the same message compare unequal.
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
     * Singleton with no data. Compare it by reference, since it does not override equals.
     */
    public static final class EmptyRoute extends SmartAccessRoute {

        public static final EmptyRoute INSTANCE = new EmptyRoute();

        private EmptyRoute() {
        }
    }

    /**
     * Both the request identifier and the slot type are required and compared. The identifier is
     * matched as an exact string.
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
            // The slot type is compared with equals. For an enum or other identity-compared type,
            // this is the same as reference comparison.
            return Intrinsics.areEqual(dataRequestIdentifier, that.dataRequestIdentifier)
                    && Intrinsics.areEqual(userSlotType, that.userSlotType);
        }

        @Override
        public int hashCode() {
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
}
