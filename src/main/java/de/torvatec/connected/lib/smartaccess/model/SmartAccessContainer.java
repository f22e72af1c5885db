/*
 * Snapshot of smart-access data: a vehicle list, a user-slot list and two error flags. The
 * constructor derives everything else once: whether any vehicle's master-slot device has its
 * permission deactivated, the combined error flags, and four IDs found by scanning the vehicles
 * first and then the user slots, for current or swap devices. canUnlockOrStartVehicle combines the
 * derived transponder ID with a fresh permission scan. Equality and hashing use only the four
 * constructor arguments, since the other fields follow from them.
 */
package de.torvatec.connected.lib.smartaccess.model;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SmartAccessContainer {
  private final boolean hasAnyError;
  private final boolean hasDeactivatedVehicle;
  private final boolean hasUserSlotError;
  private final boolean hasVehicleError;
  private final boolean isErrorFree;
  private final Logger logger;
  private final List<UserSlot> userSlotList;
  private final List<SmartAccessVehicle> vehicleList;
  /**
   * Transponder ID of a current device (swapping=false); null when no master-slot or user-slot
   * current device has one.
   */
  private final String vehicleTransponderId;
  private final String vehicleSeId;
  /**
   * Taken from swap devices (swapping=true), not current ones, again checking the vehicles before
   * the user slots.
   */
  private final String slotTransponderId;
  private final String slotSeId;

  /**
   * Both lists must be non-null because they are iterated here. They are assigned first because
   * the ID helpers called below read the fields, not the parameters.
   */
  public SmartAccessContainer(List<SmartAccessVehicle> vehicleList, List<UserSlot> userSlotList, boolean hasVehicleError, boolean hasUserSlotError) {
    this.vehicleList = vehicleList;
    this.userSlotList = userSlotList;
    this.hasVehicleError = hasVehicleError;
    this.hasUserSlotError = hasUserSlotError;
    this.logger = LoggerFactory.getLogger("smart_access");
    Iterable<SmartAccessVehicle> vehicleList2 = this.vehicleList;
    boolean z = false;
    // Stops at the first vehicle whose master slot's current device reports
    // PERMISSION_DEACTIVATED; a missing master slot, device or status counts as not deactivated.
    for (SmartAccessVehicle smartAccessVehicle : vehicleList2) {
      UserSlot masterSlot = smartAccessVehicle.getMasterSlot();
      Device currentDevice = masterSlot != null ? masterSlot.getCurrentDevice() : null;
      Device.DeviceStatus deviceStatus = currentDevice != null ? currentDevice.getDeviceStatus() : null;
      if (deviceStatus == Device.DeviceStatus.PERMISSION_DEACTIVATED) {
        z = true;
        break;
      }
    }
    this.hasDeactivatedVehicle = z;
    // isErrorFree and hasAnyError are exact opposites, and both are fixed at construction.
    z = !this.hasUserSlotError && !this.hasVehicleError;
    this.isErrorFree = z;
    z = this.hasVehicleError || this.hasUserSlotError;
    this.hasAnyError = z;
    // IDs from the vehicles' master slots take precedence over those from the user slots
    String id = firstVehicleTransponderId(false);
    if (id == null) {
      id = firstSlotTransponderId(false);
    }
    this.vehicleTransponderId = id;
    id = firstVehicleSeId(false);
    if (id == null) {
      id = firstSlotSeId(false);
    }
    this.vehicleSeId = id;
    // The same scans with swapping=true read each slot's swap device, e.g. a master slot whose
    // current ID is "A" and swap ID is "B" gives vehicleTransponderId "A" and slotTransponderId
    // "B".
    id = firstVehicleTransponderId(true);
    if (id == null) {
      id = firstSlotTransponderId(true);
    }
    this.slotTransponderId = id;
    id = firstVehicleSeId(true);
    if (id == null) {
      id = firstSlotSeId(true);
    }
    this.slotSeId = id;
  }

  public final List<SmartAccessVehicle> getVehicleList() {
    return this.vehicleList;
  }

  public final List<UserSlot> getUserSlotList() {
    return this.userSlotList;
  }

  /**
   * Returns true as soon as any current device with an active permission is found, checking the
   * vehicles' master slots first and the user slots only if none matched; two empty lists give
   * false. The scan is not cached and runs again on each call.
   */
  public final boolean hasActivePermission() {
    boolean hasPermission = true;
    Iterable<SmartAccessVehicle> vehicleList = this.vehicleList;
    boolean foundInVehicles = false;
    for (SmartAccessVehicle smartAccessVehicle : vehicleList) {
      UserSlot masterSlot = smartAccessVehicle.getMasterSlot();
      Device currentDevice = masterSlot != null ? masterSlot.getCurrentDevice() : null;
      if (currentDevice != null && currentDevice.hasActivePermission()) {
        foundInVehicles = true;
        break;
      }
    }
    if (!foundInVehicles) {
      Iterable<UserSlot> userSlotList = this.userSlotList;
      boolean foundInUserSlots = false;
      for (UserSlot userSlot : userSlotList) {
        Device currentDevice = userSlot.getCurrentDevice();
        if (currentDevice != null && currentDevice.hasActivePermission()) {
          foundInUserSlots = true;
          break;
        }
      }
      if (!foundInUserSlots) {
        hasPermission = false;
      }
    }
    return hasPermission;
  }

  /**
   * Plain sum of both list sizes; each vehicle and each user slot counts as one.
   */
  public final int getVehicleAndSlotCount() {
    return this.userSlotList.size() + this.vehicleList.size();
  }

  public final boolean hasDeactivatedVehicle() {
    return this.hasDeactivatedVehicle;
  }

  public final boolean isErrorFree() {
    return this.isErrorFree;
  }

  public final boolean hasAnyError() {
    return this.hasAnyError;
  }

  public final String getVehicleTransponderId() {
    return this.vehicleTransponderId;
  }

  public final String getVehicleSeId() {
    return this.vehicleSeId;
  }

  public final String getSlotTransponderId() {
    return this.slotTransponderId;
  }

  public final String getSlotSeId() {
    return this.slotSeId;
  }

  /**
   * Returns false at once when no transponder ID was derived. Otherwise it needs a non-empty ID
   * equal to the local transponder ID and an active permission; localIds is read only when the
   * derived ID is non-empty.
   */
  public final boolean canUnlockOrStartVehicle(SecureElementIdsContainer localIds) {
    if (this.vehicleTransponderId == null) {
      return false;
    }
    boolean transponderIdsMatch;
    // An empty derived ID counts as no match, so an empty local ID can never match an empty
    // derived one.
    if (this.vehicleTransponderId.length() > 0) {
      transponderIdsMatch = true;
    } else {
      transponderIdsMatch = false;
    }
    if (transponderIdsMatch) {
      if (Intrinsics.areEqual(this.vehicleTransponderId, localIds.getTransponderId())) {
        transponderIdsMatch = true;
      } else {
        transponderIdsMatch = false;
      }
    } else {
      transponderIdsMatch = false;
    }
    // The log message calls hasActivePermission, and the check below calls it again unless the IDs
    // already failed, so the permission scan can run twice per call.
    this.logger.info("Local transponder ID == backend transponder ID and both are not empty: " + transponderIdsMatch + ", and can unlock or start vehicle: " + hasActivePermission());
    if (!transponderIdsMatch || !hasActivePermission()) {
      return false;
    }
    return true;
  }

  /**
   * The first non-null transponder ID from the vehicles' master slots in list order; devices
   * without an ID are skipped.
   */
  private final String firstVehicleTransponderId(boolean swapping) {
    Iterable<SmartAccessVehicle> vehicleList = this.vehicleList;
    Collection destination = new ArrayList();
    for (SmartAccessVehicle smartAccessVehicle : vehicleList) {
      String str;
      UserSlot masterSlot = smartAccessVehicle.getMasterSlot();
      Device selectDevice;
      // The device assignment inside the condition runs only for a non-null master slot, so a
      // vehicle without one is skipped instead of failing.
      if (masterSlot != null && (selectDevice = selectDevice(masterSlot, swapping)) != null) {
        str = selectDevice.getTransponderId();
      } else {
        str = null;
      }
      if (str != null) {
        destination.add(str);
      }
    }
    // Every match is collected before the first is taken, so the whole list is walked each time;
    // an empty collection gives null.
    return (String) CollectionsKt.firstOrNull((List) destination);
  }

  /**
   * Same rule as the vehicle variant, but over user slots, which are passed to selectDevice
   * directly with no master-slot step.
   */
  private final String firstSlotTransponderId(boolean swapping) {
    Iterable<UserSlot> userSlotList = this.userSlotList;
    Collection destination = new ArrayList();
    for (UserSlot userSlot : userSlotList) {
      String str;
      Device selectDevice = selectDevice(userSlot, swapping);
      if (selectDevice != null) {
        str = selectDevice.getTransponderId();
      } else {
        str = null;
      }
      if (str != null) {
        destination.add(str);
      }
    }
    return (String) CollectionsKt.firstOrNull((List) destination);
  }

  /**
   * SE-ID counterpart of firstVehicleTransponderId: the same master-slot and device selection,
   * reading getSeId instead.
   */
  private final String firstVehicleSeId(boolean swapping) {
    Iterable<SmartAccessVehicle> vehicleList = this.vehicleList;
    Collection destination = new ArrayList();
    for (SmartAccessVehicle smartAccessVehicle : vehicleList) {
      String str;
      UserSlot masterSlot = smartAccessVehicle.getMasterSlot();
      Device selectDevice;
      if (masterSlot != null && (selectDevice = selectDevice(masterSlot, swapping)) != null) {
        str = selectDevice.getSeId();
      } else {
        str = null;
      }
      if (str != null) {
        destination.add(str);
      }
    }
    return (String) CollectionsKt.firstOrNull((List) destination);
  }

  /**
   * SE-ID counterpart of firstSlotTransponderId over the user slots.
   */
  private final String firstSlotSeId(boolean swapping) {
    Iterable<UserSlot> userSlotList = this.userSlotList;
    Collection destination = new ArrayList();
    for (UserSlot userSlot : userSlotList) {
      String str;
      Device selectDevice = selectDevice(userSlot, swapping);
      if (selectDevice != null) {
        str = selectDevice.getSeId();
      } else {
        str = null;
      }
      if (str != null) {
        destination.add(str);
      }
    }
    return (String) CollectionsKt.firstOrNull((List) destination);
  }

  /**
   * swapping picks the slot's swap device and otherwise its current device; a null slot yields
   * null either way.
   */
  private final Device selectDevice(UserSlot userSlot, boolean swapping) {
    if (swapping) {
      return userSlot != null ? userSlot.getSwapDevice() : null;
    } else {
      return userSlot != null ? userSlot.getCurrentDevice() : null;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SmartAccessContainer) {
        SmartAccessContainer smartAccessContainer = (SmartAccessContainer) other;
        // Only the constructor arguments are compared; the derived fields and the logger are left
        // out.
        if (Intrinsics.areEqual(this.vehicleList, smartAccessContainer.vehicleList) && Intrinsics.areEqual(this.userSlotList, smartAccessContainer.userSlotList)) {
          boolean z;
          if (this.hasVehicleError == smartAccessContainer.hasVehicleError) {
            z = true;
          } else {
            z = false;
          }
          if (z) {
            if (this.hasUserSlotError == smartAccessContainer.hasUserSlotError) {
              z = true;
            } else {
              z = false;
            }
            if (z) {
              return true;
            }
            return false;
          }
          return false;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int i;
    List list = this.vehicleList;
    // 31-multiplier combination over the same four values that equals compares; null lists and
    // false flags contribute 0.
    int hashCode = (list != null ? list.hashCode() : 0) * 31;
    List list2 = this.userSlotList;
    if (list2 != null) {
      i = list2.hashCode();
    } else {
      i = 0;
    }
    return ((((hashCode + i) * 31) + (this.hasVehicleError ? 1 : 0)) * 31) + (this.hasUserSlotError ? 1 : 0);
  }

  @Override
  public String toString() {
    return "SmartAccessContainer(vehicleList=" + this.vehicleList + ", userSlotList=" + this.userSlotList + ", hasVehicleError=" + this.hasVehicleError + ", hasUserSlotError=" + this.hasUserSlotError + ")";
  }
}
