/*
 * Describes one user slot of a vehicle's service package, master or slave, as an immutable value
 * built from a gateway UserSlotResponse by the nested UserSlotMapper. The mapper takes several
 * fields from differently named response getters and replaces a null model with an empty string.
 * getSortOrder derives a list position from the current device's status. equals, hashCode and
 * toString cover all twelve fields; isCurrentlySwapping has no getter but still takes part in
 * equality.
 */
package de.torvatec.connected.lib.smartaccess.model;

import com.google.gson.annotations.SerializedName;
import de.torvatec.connected.lib.apis.gateway.smart_access.model.UserSlotResponse;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Smart access user slot model object.
 */
public final class UserSlot {

  private final String userSlotId;
  private final String servicePackageId;
  private final String vin;
  private final String model;
  /**
   * Filled from the response's vehicle owner user name, not from the slot's own user.
   */
  private final String ownerName;
  private final Date expiryDate;
  private final String slotUserName;
  /**
   * Filled from the response's slave login name, for master and slave slots alike.
   */
  private final String slotLoginName;
  private final SlotType slotType;
  /**
   * Device used by this slot now; when it is null, or its status is null, getSortOrder puts the
   * slot last.
   */
  private final Device currentDevice;
  private final Device swapDevice;
  private final boolean isCurrentlySwapping;

  /**
   * Public constructor.
   */
  public UserSlot(String userSlotId,
                  String servicePackageId,
                  String vin,
                  String model,
                  String ownerName,
                  Date expiryDate,
                  String slotUserName,
                  String slotLoginName,
                  SlotType slotType,
                  Device currentDevice,
                  Device swapDevice,
                  boolean isCurrentlySwapping) {
    this.userSlotId = userSlotId;
    this.servicePackageId = servicePackageId;
    this.vin = vin;
    this.model = model;
    this.ownerName = ownerName;
    this.expiryDate = expiryDate;
    this.slotUserName = slotUserName;
    this.slotLoginName = slotLoginName;
    this.slotType = slotType;
    this.currentDevice = currentDevice;
    this.swapDevice = swapDevice;
    this.isCurrentlySwapping = isCurrentlySwapping;
  }

  public String getUserSlotId() {
    return this.userSlotId;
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

  public String getOwnerName() {
    return this.ownerName;
  }

  public Date getExpiryDate() {
    return this.expiryDate;
  }

  public String getSlotUserName() {
    return this.slotUserName;
  }

  public String getSlotLoginName() {
    return this.slotLoginName;
  }

  public SlotType getSlotType() {
    return this.slotType;
  }

  public Device getCurrentDevice() {
    return this.currentDevice;
  }

  public Device getSwapDevice() {
    return this.swapDevice;
  }

  /**
   * Position of the slot in a list of shared slots: the lifecycle position of its current
   * device's status, slots without a device status last.
   */
  public Integer getSortOrder() {
    // Uses the enum ordinal of the device status, so the order follows the declaration order of
    // the status enum and changes if its constants are reordered. A status declared first gives 0.
    // A missing device or status gives Integer.MAX_VALUE, 2147483647, which sorts after every
    // ordinal.
    return this.currentDevice != null && this.currentDevice.getDeviceStatus() != null
        ? this.currentDevice.getDeviceStatus().ordinal() : Integer.MAX_VALUE;
  }

  /**
   * Gson reads and writes these constants under the names given in SerializedName, here the same
   * as the constant names.
   */
  public enum SlotType {
    @SerializedName("MASTER")
    MASTER,
    @SerializedName("SLAVE")
    SLAVE
  }


  public static final class UserSlotMapper {
    /**
     * Map to user slot from endpoint response model.
     */
    public UserSlot map(UserSlotResponse userSlotNetworkResponse) {
      // Passes response values through in constructor order; a null model becomes "", while the
      // owner name, login name and every other value, including both devices, are taken as
      // returned.
      return new UserSlot(
        userSlotNetworkResponse.getUserSlotId(),
        userSlotNetworkResponse.getServicePackageId(),
        userSlotNetworkResponse.getVin(),
        userSlotNetworkResponse.getModel() != null ? userSlotNetworkResponse.getModel() : "",
        userSlotNetworkResponse.getVehicleOwnerUserName(),
        userSlotNetworkResponse.getExpiryDate(),
        userSlotNetworkResponse.getSlotUserName(),
        userSlotNetworkResponse.getSlaveLoginName(),
        userSlotNetworkResponse.getSlotType(),
        userSlotNetworkResponse.getCurrentDevice(),
        userSlotNetworkResponse.getSwapDevice(),
        userSlotNetworkResponse.isCurrentlySwapping());
    }

    /**
     * Map a list of user slots from endpoint response model.
     */
    public List<UserSlot> mapList(List<UserSlotResponse> userSlotNetworkResponseList) {
      // Preserves input order in a new mutable list; an empty input returns an empty list and a
      // null input throws NullPointerException from the loop.
      List<UserSlot> result = new ArrayList<>();
      for (UserSlotResponse response : userSlotNetworkResponseList) {
        result.add(map(response));
      }
      return result;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UserSlot)) {
      return false;
    }
    UserSlot userSlot = (UserSlot) other;
    // Null-safe, field-by-field comparison through Intrinsics.areEqual over all twelve fields; the
    // devices are compared with their own equals.
    return (Intrinsics.areEqual(this.userSlotId, userSlot.userSlotId))
      && (Intrinsics.areEqual(this.servicePackageId, userSlot.servicePackageId))
      && (Intrinsics.areEqual(this.vin, userSlot.vin))
      && (Intrinsics.areEqual(this.model, userSlot.model))
      && (Intrinsics.areEqual(this.ownerName, userSlot.ownerName))
      && (Intrinsics.areEqual(this.expiryDate, userSlot.expiryDate))
      && (Intrinsics.areEqual(this.slotUserName, userSlot.slotUserName))
      && (Intrinsics.areEqual(this.slotLoginName, userSlot.slotLoginName))
      && (Intrinsics.areEqual(this.slotType, userSlot.slotType))
      && (Intrinsics.areEqual(this.currentDevice, userSlot.currentDevice))
      && (Intrinsics.areEqual(this.swapDevice, userSlot.swapDevice))
      && (this.isCurrentlySwapping == userSlot.isCurrentlySwapping);
  }

  @Override
  public int hashCode() {
    // Uses the same field order as equals with multiplier 31, null as 0 and the swapping flag as 1
    // or 0; a slot whose only non-null part is a true swapping flag hashes to 1.
    int result = userSlotId != null ? userSlotId.hashCode() : 0;
    result = 31 * result + (servicePackageId != null ? servicePackageId.hashCode() : 0);
    result = 31 * result + (vin != null ? vin.hashCode() : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (ownerName != null ? ownerName.hashCode() : 0);
    result = 31 * result + (expiryDate != null ? expiryDate.hashCode() : 0);
    result = 31 * result + (slotUserName != null ? slotUserName.hashCode() : 0);
    result = 31 * result + (slotLoginName != null ? slotLoginName.hashCode() : 0);
    result = 31 * result + (slotType != null ? slotType.hashCode() : 0);
    result = 31 * result + (currentDevice != null ? currentDevice.hashCode() : 0);
    result = 31 * result + (swapDevice != null ? swapDevice.hashCode() : 0);
    result = 31 * result + (isCurrentlySwapping ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Includes every field; devices print through their own toString and nulls as "null".
    return "UserSlot(userSlotId=" + userSlotId +
      ", servicePackageId=" + servicePackageId
      + ", vin=" + vin
      + ", model=" + model
      + ", ownerName=" + ownerName
      + ", expiryDate=" + expiryDate
      + ", slotUserName=" + slotUserName
      + ", slotLoginName=" + slotLoginName
      + ", slotType=" + slotType
      + ", currentDevice=" + currentDevice
      + ", swapDevice=" + swapDevice
      + ", isCurrentlySwapping=" + isCurrentlySwapping
      + ")";
  }

}
