/*
 * Describes one vehicle in the user's garage: identity and body data, enums for drive train, fuel,
 * steering and service states, and a long list of support and activation flags for remote
 * services, plus a few setters. Most methods are abstract. The default methods either derive
 * answers from the drive train and service flags or return fixed values where the vehicle data
 * carries none. Callers combine these answers; for example, isChargingProfileSupported needs both
 * isElectrified and supportsChargingControl.
 */
package de.torvatec.connected.lib.vehicle.info;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.Brand;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.ClimateFunction;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.DriveTrain;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.FuelType;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.LscType;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.ServiceStatus;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.Steering;

import de.torvatec.connected.lib.remote_services.events.TimerType;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl.A4aStatus;

import java.util.Set;

/**
 * A vehicle of the user's garage with its capabilities, as {@link VehicleInfoImpl} holds them.
 */
public interface Vehicle {
    String getVin();
    String getModel();
    A4aStatus getA4aStatus();
    /** Whether the vehicle is mapped to the account (every status but A4A_ONLY). */
    boolean isMapped();
    String getBodyType();
    String getEgoVehiclePath();
    int getYearOfConstruction();
    Brand getBrand();
    FuelType getFuelType();
    TimerType getTimerType();
    DriveTrain getDriveTrain();
    LscType getLscType();
    ClimateFunction getClimateFunction();
    ServiceStatus getClimateControl();
    ServiceStatus getDoorUnlock();
    ServiceStatus getVehicleFinder();
    boolean isTwoTimesChargingProfileSupported();
    boolean isVehicleFinderSupported();
    boolean isVehicleFinderActivatedForGearApp();
    boolean isLscSupported();
    boolean isRangeSupported();
    boolean isVehicleMileageSupported();
    /**
     * Boxed, unlike most flags here, so callers must handle null.
     */
    Boolean getMguSupported();
    TelematicsUnit getTelematicsUnit();
    /**
     * Settable, so getTelematicsUnit may return a different unit after a caller has first read it.
     */
    void setTelematicsUnit(TelematicsUnit telematicsUnit);
    boolean isCarCloudSupported();
    boolean isCarCloudActivated();
    boolean isElectricRangeSupported();
    boolean isChargingStatusSupported();
    boolean isVehicleBodyStatusSupported();
    boolean isVehicleLightsStatusSupported();
    boolean isRangeMapSupported();
    boolean isRemoteServicesSupported();
    boolean isEfficiencySupported();
    boolean isChargingControlActivated();
    boolean isClimateControlActivated();
    boolean isClimateControlResActivated();
    boolean isClimateNowActivated();
    boolean isClimateNowResActivated();
    boolean isConventional();
    boolean isDoorUnlockActivated();
    boolean isDoorLockActivated();
    boolean isHornBlowActivated();
    boolean isLightFlashActivated();
    boolean isSendPoiActivated();
    boolean isRemote360DriverDisabled();
    boolean isSmartChargingActivated();
    boolean isRemoteServicesActivated();
    boolean isRemote360Activated();
    boolean isRemote360Supported();
    boolean isStatisticsAvailable();
    boolean isRemoteSoftwareUpgradeActivated();
    Steering getSteering();
    ServiceStatus getIpa();
    String getCountryCode();
    boolean isElectric();
    String toJson();
    boolean isBatteryLscSupport();
    boolean supportsDoorUnlock();
    boolean supportsDoorLock();
    boolean supportsHornBlow();
    boolean supportsLightFlash();
    boolean supportsVehicleFinder();
    boolean supportsChargingControl();
    boolean supportsClimateNow();
    boolean supportsClimateControl();
    boolean supportsClimateNowRes();
    boolean supportsClimateControlRes();
    boolean supportsDepartureTimerMode();
    boolean supportsSendPoi();
    boolean supportsRemoteServices();
    boolean supportsSmartCharging();
    boolean supportsRemoteSoftwareUpgrade();
    /**
     * The boxed getCachedFlag and the primitive isCachedFlagValue each have their own setter;
     * nothing shown ties one to the other.
     */
    Boolean getCachedFlag();
    void setCachedFlag(Boolean value);
    boolean isCachedFlagValue();
    void setCachedFlagValue(boolean value);
    void setMguSupportedFlag(Boolean value);
    String supportedFeaturesJson();
    Set<VehicleState> getSupportedFeatureSet();

    /**
     * Whether the vehicle charges from the grid (plug-in hybrid or electric, with or without range
     * extender), so charging and electric range apply to it.
     */
    default boolean isElectrified() {
        // Read once into a local so all three comparisons see the same value.
        DriveTrain driveTrain = getDriveTrain();
        // Any other drive train, or null, gives false.
        return driveTrain == DriveTrain.PHEV || driveTrain == DriveTrain.BEV_REX || driveTrain == DriveTrain.BEV;
    }

    /** Whether the vehicle has a fuel tank: every drive train but the purely electric one. */
    default boolean isFuelSupported() {
        // Only BEV gives false, so PHEV, BEV_REX and a null drive train all count as having a
        // tank.
        return getDriveTrain() != DriveTrain.BEV;
    }

    /** Whether the vehicle keeps a charging profile (charging control) that the app can load. */
    default boolean isChargingProfileSupported() {
        // isElectrified is checked first and && short-circuits, so supportsChargingControl is
        // never consulted for a vehicle that does not charge from the grid. For example, a PHEV
        // whose charging control is unsupported returns false.
        return isElectrified() && supportsChargingControl();
    }

    /** The name the owner gave the vehicle; the vehicle list response carries none, so there is none (null). */
    default String getNickname() {
        // Callers must handle null; an implementation may override this with a real name.
        return null;
    }

    /** Whether the vehicle reports a theft protection state; the vehicle list response carries none. */
    default boolean isTheftProtectionSupported() {
        // Fixed false unless an implementation overrides it; isTheftProtectionActive is false by
        // default too, so the two agree.
        return false;
    }

    /** Whether the vehicle's theft protection is on; only meaningful where it is supported. */
    default boolean isTheftProtectionActive() {
        return false;
    }

    /** Whether the remote engine start (RES) is offered for the vehicle: its climate-now-by-RES service. */
    default boolean supportsRemoteEngineStart() {
        // Delegates, so overriding supportsClimateNowRes changes this answer as well.
        return supportsClimateNowRes();
    }

    /** Whether the remote engine start (RES) is activated for the vehicle. */
    default boolean isRemoteEngineStartActivated() {
        // Delegates, so overriding isClimateNowResActivated changes this answer as well.
        return isClimateNowResActivated();
    }

    // The vehicle data (VehicleInfoImpl, from the vehicle list response) carries none of the states below, so each
    // answers "not there".

    /** Whether climatisation is running on the vehicle. */
    default boolean isClimateActive() {
        // An implementation that overrides one of these states leaves the rest false.
        return false;
    }

    /** Whether charging now is enabled for the vehicle. */
    default boolean isChargingEnabled() {
        return false;
    }

    /** Whether preparing the vehicle for departure is enabled. */
    default boolean isPrepareVehicleEnabled() {
        return false;
    }

    /** Whether the vehicle's timer offset is valid. */
    default boolean isTimerOffsetValid() {
        return false;
    }

    /** Whether the vehicle's first departure timer is on. */
    default boolean getTimerStateA() {
        return false;
    }

    /** Whether the vehicle's second departure timer is on. */
    default boolean getTimerStateB() {
        return false;
    }

    /** Whether charging in the cheap tariff window is enabled. */
    default boolean isCheapWindowEnabled() {
        return false;
    }

    /** Whether preconditioning with the departure timers is enabled. */
    default boolean isPreconditioningEnabled() {
        return false;
    }
}
