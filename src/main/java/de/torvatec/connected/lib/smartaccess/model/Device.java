/*
 * Holds one device's key state as Gson reads it from JSON: the fields have no setters and are
 * filled only by reflection, then exposed through getters. hasActivePermission reduces the status
 * to a yes or no answer. equals, hashCode and toString cover all seven fields, including
 * deviceName, which has no getter. When adding a field, keep the field lists of equals, hashCode
 * and toString in step so that equal devices still hash alike.
 */
package de.torvatec.connected.lib.smartaccess.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson-mapped device record; JSON keys come from the SerializedName annotations, not the field
 * names.
 */
public final class Device {
  @SerializedName("activationDate")
  private Date activationDate;
  @SerializedName("activationTan")
  private String activationTan;
  @SerializedName("deviceName")
  private String deviceName;
  /**
   * Gson reads a JSON status string that matches no annotation as null, and hasActivePermission
   * then reports the device as not active.
   */
  @SerializedName("deviceStatus")
  private DeviceStatus deviceStatus;
  /**
   * Primitive, so a missing JSON key leaves it false rather than null.
   */
  @SerializedName("isSafeShareKey")
  private boolean isSafeShareKey;
  @SerializedName("seId")
  private String seId;
  @SerializedName("transponderId")
  private String transponderId;

  /**
   * The annotated strings are the JSON values; declaration order and ordinals play no part in
   * parsing.
   */
  public enum DeviceStatus {
    @SerializedName("CREATED")
    CREATED,
    @SerializedName("WAIT_FOR_ACCEPT")
    WAIT_FOR_ACCEPT,
    @SerializedName("WAIT_FOR_KEY_INSTALLATION")
    WAIT_FOR_KEY_INSTALLATION,
    @SerializedName("WAIT_FOR_PERMISSION_ACTIVATION")
    WAIT_FOR_PERMISSION_ACTIVATION,
    @SerializedName("PERMISSION_ACTIVE")
    PERMISSION_ACTIVE,
    /**
     * The JSON value differs from the constant name, so renaming the constant keeps parsing intact
     * but changing the annotation does not.
     */
    @SerializedName("PERMISSION_PREDEACTIVATED")
    PERMISSION_PRE_DEACTIVATION,
    /**
     * JSON uses "EMERGENCY_MODE_ACTIVATED" for this constant; the annotation, not the name, drives
     * deserialization.
     */
    @SerializedName("EMERGENCY_MODE_ACTIVATED")
    PERMISSION_EMERGENCY_MODE_ACTIVATED,
    @SerializedName("PERMISSION_DEACTIVATED")
    PERMISSION_DEACTIVATED,
    @SerializedName("PERMISSION_LOCKED")
    PERMISSION_LOCKED,
    @SerializedName("PREPARATION_ERROR")
    PREPARATION_ERROR
  }

  public final DeviceStatus getDeviceStatus() {
    return this.deviceStatus;
  }

  public final String getSeId() {
    return this.seId;
  }

  public final String getTransponderId() {
    return this.transponderId;
  }

  public final String getActivationTan() {
    return this.activationTan;
  }

  public final Date getActivationDate() {
    return this.activationDate;
  }

  public final boolean isSafeShareKey() {
    return this.isSafeShareKey;
  }

  /**
   * Counts as active while waiting for activation, when active, pending deactivation or in
   * emergency mode; a null status, deactivated, locked, created and error states are not active.
   */
  public final boolean hasActivePermission() {
    // Reference comparison is enough for enum constants, and a null status simply fails every test
    // and falls through to false.
    if (this.deviceStatus == DeviceStatus.WAIT_FOR_PERMISSION_ACTIVATION || this.deviceStatus == DeviceStatus.PERMISSION_ACTIVE || this.deviceStatus == DeviceStatus.PERMISSION_PRE_DEACTIVATION || this.deviceStatus == DeviceStatus.PERMISSION_EMERGENCY_MODE_ACTIVATED) {
      return true;
    }
    return false;
  }

  /**
   * Compares all seven fields, null-safe, so two devices differing only in activation date are
   * unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Device) {
        Device device = (Device) other;
        if (Intrinsics.areEqual(this.deviceStatus, device.deviceStatus) && Intrinsics.areEqual(this.deviceName, device.deviceName) && Intrinsics.areEqual(this.seId, device.seId) && Intrinsics.areEqual(this.transponderId, device.transponderId) && Intrinsics.areEqual(this.activationTan, device.activationTan) && Intrinsics.areEqual(this.activationDate, device.activationDate)) {
          boolean z;
          // The boolean is compared only after all six reference fields have matched.
          if (this.isSafeShareKey == device.isSafeShareKey) {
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
    return true;
  }

  /**
   * Each field's hash, or 0 for null, is folded in field order with multiplier 31; the boolean
   * adds 1 or 0 last. Keep this order aligned with equals.
   */
  @Override
  public int hashCode() {
    // These locals are reused across steps; each one holds either the running total or the current
    // field's hash at different points.
    int hashCode;
    int i;
    int i2;
    int i3;
    int i4 = 0;
    if (this.deviceStatus != null) {
      hashCode = this.deviceStatus.hashCode();
    } else {
      hashCode = 0;
    }
    // The first field's hash ends up multiplied by 31 six times. If every reference field is null,
    // the result is 1 when isSafeShareKey is true and 0 when it is false.
    int i5 = hashCode * 31;
    if (this.deviceName != null) {
      i = this.deviceName.hashCode();
    } else {
      i = 0;
    }
    i = (i5 + i) * 31;
    if (this.seId != null) {
      i2 = this.seId.hashCode();
    } else {
      i2 = 0;
    }
    i = (i + i2) * 31;
    if (this.transponderId != null) {
      i3 = this.transponderId.hashCode();
    } else {
      i3 = 0;
    }
    i3 = (i + i3) * 31;
    if (this.activationTan != null) {
      i = this.activationTan.hashCode();
    } else {
      i = 0;
    }
    i = (i3 + i) * 31;
    if (this.activationDate != null) {
      i2 = this.activationDate.hashCode();
    } else {
      i2 = 0;
    }
    i2 = (i + i2) * 31;
    if (this.isSafeShareKey) {
      i4 = 1;
    }
    return i2 + i4;
  }

  @Override
  public String toString() {
    // activationDate prints through Date.toString, so the text depends on the default time zone.
    return "Device(deviceStatus=" + this.deviceStatus + ", deviceName=" + this.deviceName + ", seId=" + this.seId + ", transponderId=" + this.transponderId + ", activationTan=" + this.activationTan + ", activationDate=" + this.activationDate + ", isSafeShareKey=" + this.isSafeShareKey + ")";
  }
}
