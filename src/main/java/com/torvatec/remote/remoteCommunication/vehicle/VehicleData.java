/*
 * Holds a vehicle's description and its per-service capability flags as read from JSON by Gson,
 * whose @SerializedName keys tie each field and several enum constants to their wire names. Nested
 * enums give the allowed values; ServiceStatus is reused by most capability fields, so such a
 * field may carry any of its constants. Instances are compared and hashed by VIN alone. Java
 * serialization also writes dealer, vehicleExtras and the charging-mode list, so their runtime
 * objects must be Serializable.
 */
package com.torvatec.remote.remoteCommunication.vehicle;

import com.torvatec.remote.remoteCommunication.model.DealerInfo;
import com.torvatec.remote.remoteCommunication.vehicle.status.VehicleConfirmationStatus;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public class VehicleData implements Serializable {
  /**
   * JSON carries the short codes LH and RH, not the constant names; with Gson, a string matching
   * no constant deserializes to null rather than failing.
   */
  public enum Steering {
    @SerializedName("LH") LEFT_HANDED,
    @SerializedName("RH") RIGHT_HANDED
  }

  public enum DriveTrain {
    CONV, HEV, PHEV, BEV_REX, BEV, MHEV
  }

  public enum FuelType {
    PETROL, DIESEL
  }

  /**
   * BMW_I and BMWi are separate constants with separate wire names, so the two spellings stay
   * distinct after parsing.
   */
  public enum Brand {
    @SerializedName("BMW") BMW,
    @SerializedName("BMW_I") BMW_I,
    @SerializedName("BMWi") BMWi,
    @SerializedName("MINI") MINI,
    /**
     * The wire name contains a hyphen, which a Java identifier cannot, hence the shorter constant
     * name.
     */
    @SerializedName("ROLLS-ROYCE") RR
  }

  /**
   * One shared value set for every capability field: availability states, timer kinds and
   * range-display shapes sit side by side, and nothing in the type limits a given field to any
   * subset of them.
   */
  public enum ServiceStatus {
    NOT_SUPPORTED, NOT_ACTIVATED, ACTIVATED, DRIVER_DISABLED, SINGLE_TIMER, TWO_TIMES_TIMER,
    START_TIMER, DEPARTURE_TIMER, WEEKLY_PLANNER,
    AVAILABLE, NOT_AVAILABLE, RANGE_CIRCLE, RANGE_POLYGON, SUPPORTED, SECRET_KNOWLEDGE,
    CALL_CENTER_ONLY, UNKNOWN_LOCATION, COUNTRY_NOT_SUPPORTED
  }

  public enum Hub {
    HUB_ECE, HUB_US, HUB_CN
  }

  public enum ClimateFunction {
    NOT_SUPPORTED, VENTILATION, PARK_HEATING, AIRCONDITIONING
  }

  public enum OnlineSearchMode {
    NOT_SUPPORTED, LIST, MAP
  }

  /**
   * NOT_SUPPORTED and UNKNOWN are explicit values, distinct from the null that a missing key
   * leaves.
   */
  public enum LscType {
    LSC_PHEV, I_LSC_IMM, LSC_BASIS, NOT_SUPPORTED, UNKNOWN
  }

  public enum EncryptionMethod {
    @SerializedName("RSA-2048") RSA_2048,
    @SerializedName("ECC-512") ECC_512,
    @SerializedName("NONE") NONE
  }

  public enum PackageEncryption {
    ZIP, NONE
  }

  public enum SmartphoneLink {
    USB_ONLY, BLUETOOTH, NOT_SUPPORTED
  }

  @SerializedName("vin")
  private String vin; // Vehicle identification number

  @SerializedName("model")
  private String model;

  @SerializedName("bodytype")
  private String bodytype;

  @SerializedName("driveTrain")
  private DriveTrain driveTrain;

  @SerializedName("fuelType")
  private FuelType fuelType;

  @SerializedName("color")
  private String color;

  @SerializedName("colorCode")
  private String colorCode;

  @SerializedName("brand")
  private Brand brand;

  @SerializedName("vehicleFinder")
  private ServiceStatus vehicleFinder;

  @SerializedName("hornBlow")
  private ServiceStatus hornBlow;

  @SerializedName("lightFlash")
  private ServiceStatus lightFlash;

  @SerializedName("doorLock")
  private ServiceStatus doorLock;

  @SerializedName("doorUnlock")
  private ServiceStatus doorUnlock;

  @SerializedName("chargingControl")
  private ServiceStatus chargingControl;

  /**
   * Element type is Object, so Gson builds generic values (strings, doubles, maps, lists) for
   * whatever the array holds.
   */
  @SerializedName("supportedChargingModes")
  private List<Object> supportedChargingModes;

  @SerializedName("climateControl")
  private ServiceStatus climateControl;

  @SerializedName("climateNow")
  private ServiceStatus climateNow;

  @SerializedName("climateNowRES")
  private ServiceStatus climateNowRES;

  @SerializedName("climateControlRES")
  private ServiceStatus climateControlRES;

  @SerializedName("climateFunction")
  private ClimateFunction climateFunction;

  @SerializedName("remote360")
  private ServiceStatus remote360;

  @SerializedName("remote360packageEncryption")
  private PackageEncryption remote360packageEncryption;

  @SerializedName("egoVehiclePath")
  private String egoVehiclePath;

  @SerializedName("sendPoi")
  private ServiceStatus sendPoi;

  @SerializedName("hub")
  private Hub hub;

  @SerializedName("breakdownNumber")
  private String breakdownNumber;

  @SerializedName("dealer")
  private DealerInfo dealer;

  /**
   * Boxed so a missing year stays null instead of becoming 0.
   */
  @SerializedName("yearOfConstruction")
  private Integer yearOfConstruction;

  @SerializedName("intermodalRouting")
  private ServiceStatus intermodalRouting;

  /**
   * Primitive flags like this one read as false when the key is absent, since Gson leaves the
   * field's default.
   */
  @SerializedName("statisticsCommunityEnabled")
  private boolean statisticsCommunityEnabled;

  @SerializedName("statisticsAvailable")
  private boolean statisticsAvailable;

  @SerializedName("rangeMap")
  private ServiceStatus rangeMap;

  @SerializedName("lastDestinations")
  private ServiceStatus lastDestinations;

  @SerializedName("licensePlate")
  private String licensePlate;

  @SerializedName("onlineSearchMode")
  private OnlineSearchMode onlineSearchMode;

  @SerializedName("hasAlarmSystem")
  private boolean hasAlarmSystem;

  @SerializedName("countryCode")
  private String countryCode;

  @SerializedName("lscType")
  private LscType lscType;

  @SerializedName("asymEncryptionMethod")
  private EncryptionMethod asymEncryptionMethod;

  @SerializedName("chargeNow")
  private ServiceStatus chargeNow;

  @SerializedName("carCloud")
  private ServiceStatus carCloud;

  @SerializedName("steering")
  private Steering steering;

  @SerializedName("hmiVersion")
  private String hmiVersion;

  /**
   * The JSON key a4a is stored under a different Java name, so renaming the field leaves parsing
   * unchanged while the annotation stays.
   */
  @SerializedName("a4a")
  private SmartphoneLink a4aStatus;

  @SerializedName("smartSolution")
  private ServiceStatus smartSolution;

  @SerializedName("remoteSoftwareUpgrade")
  private ServiceStatus remoteSoftwareUpgrade;

  @SerializedName("ipa")
  private ServiceStatus ipa;

  /**
   * No annotation: under Gson's default naming this reads the key vehicleExtras, and renaming the
   * field would change that key.
   */
  private VehicleConfirmationStatus vehicleExtras;

  /**
   * Unlike the other getters this one is not final, and equals and hashCode go through it, so an
   * override changes how instances compare.
   */
  public String getVin() {
    return vin;
  }

  public final String getModel() {
    return model;
  }

  public final String getBodytype() {
    return bodytype;
  }

  public final DriveTrain getDriveTrain() {
    return driveTrain;
  }

  public final FuelType getFuelType() {
    return fuelType;
  }

  public final Brand getBrand() {
    return brand;
  }

  public final ServiceStatus getVehicleFinder() {
    return vehicleFinder;
  }

  public final ServiceStatus getHornBlow() {
    return hornBlow;
  }

  public final ServiceStatus getLightFlash() {
    return lightFlash;
  }

  public final ServiceStatus getDoorLock() {
    return doorLock;
  }

  public final ServiceStatus getDoorUnlock() {
    return doorUnlock;
  }

  public final ServiceStatus getChargingControl() {
    return chargingControl;
  }

  public final ServiceStatus getClimateControl() {
    return climateControl;
  }

  public final ServiceStatus getClimateNow() {
    return climateNow;
  }

  public final ServiceStatus getClimateNowRES() {
    return climateNowRES;
  }

  public final ServiceStatus getClimateControlRES() {
    return climateControlRES;
  }

  public final ClimateFunction getClimateFunction() {
    return climateFunction;
  }

  public final ServiceStatus getRemote360() {
    return remote360;
  }

  public final String getEgoVehiclePath() {
    return egoVehiclePath;
  }

  public final ServiceStatus getSendPoi() {
    return sendPoi;
  }

  public final Integer getYearOfConstruction() {
    return yearOfConstruction;
  }

  public final boolean isStatisticsAvailable() {
    return statisticsAvailable;
  }

  public final ServiceStatus getRangeMap() {
    return rangeMap;
  }

  public final String getCountryCode() {
    return countryCode;
  }

  public final LscType getLscType() {
    return lscType;
  }

  public final ServiceStatus getCarCloud() {
    return carCloud;
  }

  public final Steering getSteering() {
    return steering;
  }

  public final ServiceStatus getSmartSolution() {
    return smartSolution;
  }

  public final ServiceStatus getRemoteSoftwareUpgrade() {
    return remoteSoftwareUpgrade;
  }

  public final ServiceStatus getIpa() {
    return ipa;
  }

  @Override
  public boolean equals(Object other) {
    // instanceof already rejects null; a subclass instance passes and is compared by VIN like any
    // other.
    if (other == null || !(other instanceof VehicleData)) {
      return false;
    }

    // Kotlin's areEqual is null-safe: two objects with null VINs count as equal, matching the 0
    // hash they share.
    return Intrinsics.areEqual(getVin(), ((VehicleData) other).getVin());
  }

  @Override
  public int hashCode() {
    // Built from the VIN alone, the only field equals compares; a null VIN hashes to 0.
    return getVin() != null ? getVin().hashCode() : 0;
  }
}
