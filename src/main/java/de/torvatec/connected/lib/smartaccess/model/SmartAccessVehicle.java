/*
 * Holds one vehicle's service-package and sharing data as an immutable value built from a gateway
 * SmartAccessVehicleResponse. The nested mapper passes the response fields through, substitutes an
 * empty model string, and turns the master and slave slot responses into UserSlot objects through
 * UserSlot.UserSlotMapper. equals, hashCode and toString all cover the same thirteen fields. These
 * include purchaseDate and isPackageAssigned, which have no getter, so two vehicles that differ
 * only there are still unequal.
 */
package de.torvatec.connected.lib.smartaccess.model;

import com.google.gson.annotations.SerializedName;
import de.torvatec.connected.lib.apis.gateway.smart_access.model.SmartAccessVehicleResponse;
import de.torvatec.connected.lib.apis.gateway.smart_access.model.UserSlotResponse;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Smart access vehicle model object.
 */
public final class SmartAccessVehicle {

  private final String servicePackageId;
  private final String vin;
  private final String model;
  private final ServicePackageType servicePackageType;
  private final Date expiryDate;
  private final Date purchaseDate;
  private final UserSlot masterSlot;
  /**
   * Slot list as handed to the constructor; vehicles built by the mapper hold an empty list rather
   * than null when the response had no slave slots.
   */
  private final List<UserSlot> sharedSlots;
  /**
   * Boxed, so it may be null; equals treats null as a value of its own and hashCode counts it as
   * 0.
   */
  private final Integer possibleSlaveSlots;
  private final boolean hasServicePackage;
  private final boolean isPackageAssigned;
  private final boolean isDealerAuthorized;
  private final boolean isSafeShareKeyCapable;

  /**
   * Public constructor.
   */
  public SmartAccessVehicle(String servicePackageId,
                            String vin,
                            String model,
                            ServicePackageType servicePackageType,
                            Date expiryDate,
                            Date purchaseDate,
                            UserSlot masterSlot,
                            List<UserSlot> sharedSlots,
                            Integer possibleSlaveSlots,
                            boolean hasServicePackage,
                            boolean isPackageAssigned,
                            boolean isDealerAuthorized,
                            boolean isSafeShareKeyCapable) {
    this.servicePackageId = servicePackageId;
    this.vin = vin;
    this.model = model;
    this.servicePackageType = servicePackageType;
    this.expiryDate = expiryDate;
    this.purchaseDate = purchaseDate;
    this.masterSlot = masterSlot;
    // The list reference is stored without copying, so later changes the caller makes to that list
    // show up through getSharedSlots, equals and hashCode.
    this.sharedSlots = sharedSlots;
    this.possibleSlaveSlots = possibleSlaveSlots;
    this.hasServicePackage = hasServicePackage;
    this.isPackageAssigned = isPackageAssigned;
    this.isDealerAuthorized = isDealerAuthorized;
    this.isSafeShareKeyCapable = isSafeShareKeyCapable;
  }

  public String getServicePackageId() {
    return this.servicePackageId;
  }

  public String getVin() {
    return this.vin;
  }

  public String getModel() {
    return this.model;
  }

  public ServicePackageType getServicePackageType() {
    return this.servicePackageType;
  }

  public Date getExpiryDate() {
    return this.expiryDate;
  }

  public UserSlot getMasterSlot() {
    return this.masterSlot;
  }

  public List<UserSlot> getSharedSlots() {
    return this.sharedSlots;
  }

  public Integer getPossibleSlaveSlots() {
    return this.possibleSlaveSlots;
  }

  public boolean hasServicePackage() {
    return this.hasServicePackage;
  }

  public boolean isDealerAuthorized() {
    return this.isDealerAuthorized;
  }

  public boolean isSafeShareKeyCapable() {
    return this.isSafeShareKeyCapable;
  }

  public enum ServicePackageType {
    @SerializedName("SMART_ACCESS_BASIC")
    BASIC,
    @SerializedName("SMART_ACCESS_ACTIVATION")
    ACTIVATION,
    @SerializedName("SMART_ACCESS_PRO")
    PRO
  }

  public static final class SmartAccessVehicleMapper {
    /**
     * Map to vehicle from endpoint response model.
     */
    public SmartAccessVehicle map(SmartAccessVehicleResponse vehicleNetworkResponse) {
      // Every value is passed through unchanged except three: a null model becomes "", the master
      // slot stays null when absent, and the slave slots become the shared slots, or an empty list
      // when absent.
      return new SmartAccessVehicle(
        vehicleNetworkResponse.getServicePackageId(),
        vehicleNetworkResponse.getVin(),
        vehicleNetworkResponse.getModel() != null ? vehicleNetworkResponse.getModel() : "",
        vehicleNetworkResponse.getServicePackageType(),
        vehicleNetworkResponse.getExpiryDate(),
        vehicleNetworkResponse.getPurchaseDate(),
        mapSlot(vehicleNetworkResponse.getMasterSlot()),
        mapSlots(vehicleNetworkResponse.getSlaveSlots()),
        vehicleNetworkResponse.getPossibleSlaveSlots(), vehicleNetworkResponse.hasServicePackage(),
        vehicleNetworkResponse.isPackageAssigned(), vehicleNetworkResponse.isDealerAuthorized(),
        vehicleNetworkResponse.isSafeShareKeyCapable());
    }

    /**
     * Map a list of vehicles from endpoint response model.
     */
    public List<SmartAccessVehicle> mapList(List<SmartAccessVehicleResponse> vehicleNetworkResponseList) {
      // Keeps input order and returns a new mutable list; an empty input gives an empty list, and
      // a null input fails with NullPointerException in the loop.
      List<SmartAccessVehicle> result = new ArrayList<>();
      for (SmartAccessVehicleResponse response : vehicleNetworkResponseList) {
        result.add(map(response));
      }
      return result;
    }

    public final UserSlot mapSlot(UserSlotResponse slotResponse) {
      // A fresh stateless UserSlotMapper is created for each call; a null response yields null
      // instead of being mapped.
      return slotResponse != null ? (new UserSlot.UserSlotMapper()).map(slotResponse) : null;
    }

    public final List<UserSlot> mapSlots(List<UserSlotResponse> slotResponseList) {
      // Returns Kotlin's shared immutable empty list for null input, so callers must not add to
      // it. Any non-null list, even an empty one, goes through mapList and yields a new ArrayList.
      return slotResponseList != null ? (new UserSlot.UserSlotMapper()).mapList(slotResponseList) : CollectionsKt.<UserSlot>emptyList();
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SmartAccessVehicle)) {
      return false;
    }
    SmartAccessVehicle vehicle = (SmartAccessVehicle) other;
    // Compares all thirteen fields null-safely through Intrinsics.areEqual. Because List equality
    // is element-wise, a vehicle mapped from a null slave list equals one built with an empty
    // ArrayList.
    return (Intrinsics.areEqual(this.servicePackageId, vehicle.servicePackageId))
      && (Intrinsics.areEqual(this.vin, vehicle.vin))
      && (Intrinsics.areEqual(this.model, vehicle.model))
      && (Intrinsics.areEqual(this.servicePackageType, vehicle.servicePackageType))
      && (Intrinsics.areEqual(this.expiryDate, vehicle.expiryDate))
      && (Intrinsics.areEqual(this.purchaseDate, vehicle.purchaseDate))
      && (Intrinsics.areEqual(this.masterSlot, vehicle.masterSlot))
      && (Intrinsics.areEqual(this.sharedSlots, vehicle.sharedSlots))
      && (Intrinsics.areEqual(this.possibleSlaveSlots, vehicle.possibleSlaveSlots))
      && (this.hasServicePackage == vehicle.hasServicePackage)
      && (this.isPackageAssigned == vehicle.isPackageAssigned)
      && (this.isDealerAuthorized == vehicle.isDealerAuthorized)
      && (this.isSafeShareKeyCapable == vehicle.isSafeShareKeyCapable);
  }

  @Override
  public int hashCode() {
    // Folds the same fields as equals, in the same order, with multiplier 31, counting null as 0
    // and booleans as 1 or 0. With every other field null or false and hasServicePackage true, the
    // fold reaches 1 at that step and then 31, 961 and 29791 after the last three flags.
    int result = servicePackageId != null ? servicePackageId.hashCode() : 0;
    result = 31 * result
      + (vin != null ? vin.hashCode() : 0);
    result = 31 * result
      + (model != null ? model.hashCode() : 0);
    result = 31 * result
      + (servicePackageType != null ? servicePackageType.hashCode() : 0);
    result = 31 * result
      + (expiryDate != null ? expiryDate.hashCode() : 0);
    result = 31 * result
      + (purchaseDate != null ? purchaseDate.hashCode() : 0);
    result = 31 * result
      + (masterSlot != null ? masterSlot.hashCode() : 0);
    result = 31 * result
      + (sharedSlots != null ? sharedSlots.hashCode() : 0);
    result = 31 * result
      + (possibleSlaveSlots != null ? possibleSlaveSlots.hashCode() : 0);
    result = 31 * result
      + (hasServicePackage ? 1 : 0);
    result = 31 * result
      + (isPackageAssigned ? 1 : 0);
    result = 31 * result
      + (isDealerAuthorized ? 1 : 0);
    result = 31 * result
      + (isSafeShareKeyCapable ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every field, including the VIN; nested slots print through UserSlot.toString and null
    // fields as "null".
    return "SmartAccessVehicle(servicePackageId=" + servicePackageId +
      ", vin=" + vin
      + ", model=" + model
      + ", servicePackageType=" + servicePackageType
      + ", expiryDate=" + expiryDate
      + ", purchaseDate=" + purchaseDate
      + ", masterSlot=" + masterSlot
      + ", sharedSlots=" + sharedSlots
      + ", possibleSlaveSlots=" + possibleSlaveSlots
      + ", hasServicePackage=" + hasServicePackage
      + ", isPackageAssigned=" + isPackageAssigned
      + ", isDealerAuthorized=" + isDealerAuthorized
      + ", isSafeShareKeyCapable=" + isSafeShareKeyCapable
      + ")";
  }
}
