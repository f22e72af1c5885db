/*
 * Holds one vehicle's attributes as a flat DBFlow model. It stores strings and enums that describe
 * the car, plus a long run of boolean flags that record which remote services the vehicle supports
 * and which are activated. The nested Factory reads each value from a Vehicle and passes it by
 * position into the all-arguments constructor, which copies every argument into its field. DBFlow
 * works through the empty constructor and the Lombok-generated accessors. When a field is added or
 * removed, the field list, the constructor's parameter order and the factory's argument order must
 * all be changed together.
 */
package de.torvatec.connected.lib.database.tables;

import android.support.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.torvatec.connected.lib.remote_services.events.TimerType;
import de.torvatec.connected.lib.vehicle.info.TelematicsUnit;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>
 * This is a {@link com.raizlabs.android.dbflow.structure.BaseModel} implementation. It represents a vehicle and contains all data
 * items that characterize a vehicle in a snapshot-like way. It can be created from a {@link Vehicle} via its
 * {@link Factory}.
 * </p>
 * @see Vehicle
 */
public final class VehicleDatabaseModel extends BaseModel {

    /** The VIN is the short-form unique identifier for a vehicle. */
    @Setter
    @Getter
    @NonNull
    private String vin = "";

    /**
     * Not taken from the Vehicle. The Factory fills it from its own isActiveVehicle argument, so
     * it holds whatever the caller passed in when the model was built.
     */
    @Setter
    @Getter
    private boolean isActive;

    @Setter
    @Getter
    private String model;

    @Setter
    @Getter
    private VehicleInfoImpl.A4aStatus a4aStatus;

    @Setter
    @Getter
    private String bodyType;

    @Setter
    @Getter
    private String egoVehiclePath;

    /**
     * Primitive int, so a model made with the empty constructor reads 0 here until a value is set.
     */
    @Setter
    @Getter
    private int yearOfConstruction;

    @Setter
    @Getter
    private VehicleData.Brand brand;

    @Setter
    @Getter
    private VehicleData.FuelType fuelType;

    @Setter
    @Getter
    private TimerType timerType;

    @Setter
    @Getter
    private VehicleData.DriveTrain driveTrain;

    @Setter
    @Getter
    private VehicleData.LscType lscType;

    @Setter
    @Getter
    private VehicleData.ClimateFunction climateFunction;

    /**
     * climateControl, doorUnlock and vehicleFinder each hold a ServiceStatus value, separate from
     * the boolean flags for the same services further down. The factory fills them from different
     * Vehicle getters, and nothing in this class keeps the two kinds in step.
     */
    @Setter
    @Getter
    private VehicleData.ServiceStatus climateControl;

    @Setter
    @Getter
    private VehicleData.ServiceStatus doorUnlock;

    @Setter
    @Getter
    private VehicleData.ServiceStatus vehicleFinder;

    /**
     * Wrapper Boolean rather than boolean, so it can hold null. It has no Lombok annotations and
     * is reached only through the hand-written isMguSupported and setMguSupported methods below.
     */
    private Boolean isMguSupported;

    @Setter
    @Getter
    private TelematicsUnit telematicsUnit;

    @Setter
    @Getter
    private boolean isTwoTimesChargingProfileSupported;

    @Setter
    @Getter
    private boolean isVehicleFinderSupported;

    @Setter
    @Getter
    private boolean isVehicleFinderActivatedForGearApp;

    @Setter
    @Getter
    private boolean isLscSupported;

    @Setter
    @Getter
    private boolean isRangeSupported;

    @Setter
    @Getter
    private boolean isVehicleMileageSupported;

    /**
     * The factory fills this from Vehicle.isBatteryLscSupport(). The extra "Has" in the field name
     * does not appear in that getter, so search by the getter when tracing where the value comes
     * from.
     */
    @Setter
    @Getter
    private boolean isHasBatteryLscSupport;

    @Setter
    @Getter
    private boolean isCarCloudSupported;

    @Setter
    @Getter
    private boolean isCarCloudActivated;

    @Setter
    @Getter
    private boolean isElectricRangeSupported;

    @Setter
    @Getter
    private boolean isChargingStatusSupported;

    @Setter
    @Getter
    private boolean isVehicleBodyStatusSupported;

    @Setter
    @Getter
    private boolean isVehicleLightsStatusSupported;

    @Setter
    @Getter
    private boolean isRangeMapSupported;

    @Setter
    @Getter
    private boolean isRemoteServicesSupported;

    @Setter
    @Getter
    private boolean isEfficiencySupported;

    /**
     * Most flags from here down to isStatisticsAvailable are copied from the Vehicle getter with
     * the same is-prefixed name. They sit apart from the is...Supported flags above, which come
     * from other getters.
     */
    @Setter
    @Getter
    private boolean isChargingControlActivated;

    @Setter
    @Getter
    private boolean isClimateControlActivated;

    @Setter
    @Getter
    private boolean isClimateNowActivated;

    @Setter
    @Getter
    private boolean isConventional;

    @Setter
    @Getter
    private boolean isDoorUnlockActivated;

    @Setter
    @Getter
    private boolean isDoorLockActivated;

    @Setter
    @Getter
    private boolean isHornBlowActivated;

    @Setter
    @Getter
    private boolean isLightFlashActivated;

    @Setter
    @Getter
    private boolean isSendPoiActivated;

    @Setter
    @Getter
    private boolean isRemote360DriverDisabled;

    @Setter
    @Getter
    private boolean isSmartChargingActivated;

    @Setter
    @Getter
    private boolean isRemoteServicesActivated;

    @Setter
    @Getter
    private boolean isRemote360Activated;

    @Setter
    @Getter
    private boolean isRemote360Supported;

    @Setter
    @Getter
    private boolean isRemoteSoftwareUpgradeActivated;

    @Setter
    @Getter
    private boolean isStatisticsAvailable;

    /* Service availability */
    @Setter
    @Getter
    private boolean isSupportsDoorUnlock;

    @Setter
    @Getter
    private boolean isSupportsDoorLock;

    @Setter
    @Getter
    private boolean isSupportsHornBlow;

    @Setter
    @Getter
    private boolean isSupportsLightFlash;

    /**
     * Filled from Vehicle.supportsVehicleFinder(). It is held separately from
     * isVehicleFinderSupported, which is filled from Vehicle.isVehicleFinderSupported().
     */
    @Setter
    @Getter
    private boolean isSupportsVehicleFinder;

    @Setter
    @Getter
    private boolean isSupportsChargingControl;

    @Setter
    @Getter
    private boolean isSupportsClimateNow;

    @Setter
    @Getter
    private boolean isSupportsClimateControl;

    @Setter
    @Getter
    private boolean isSupportsDepartureTimerMode;

    @Setter
    @Getter
    private boolean isSupportsSendPoi;

    @Setter
    @Getter
    private boolean isSupportsRemoteServices;

    @Setter
    @Getter
    private boolean isSupportsSmartCharging;

    @Setter
    @Getter
    private boolean isSupportsRemoteSoftwareUpgrade;

    @Setter
    @Getter
    private VehicleData.Steering steering;

    /**
     * Kept as one String. The factory fills it from Vehicle.supportedFeaturesJson(), and no
     * separate fields here model whatever structure that string carries.
     */
    @Setter
    @Getter
    private String supportedFeatures;

    /**
     * Nullable Boolean like isMguSupported, with its own hand-written accessors below. The factory
     * fills it from Vehicle.getCachedFlag().
     */
    private Boolean isSupportsSmartAccess;

    /**
     * The factory fills this from Vehicle.isCachedFlagValue(), the argument that sits right after
     * the one feeding isSupportsSmartAccess.
     */
    @Setter
    @Getter
    private boolean isSupportsSmartAccessSafeShareKey;

    /**
     * The four ...Res fields pair a support flag with an activation flag, once for climate now and
     * once for climate control. Each is copied from the Vehicle getter with the matching name.
     */
    @Setter
    @Getter
    private boolean isSupportsClimateNowRes;

    @Setter
    @Getter
    private boolean isClimateNowResActivated;

    @Setter
    @Getter
    private boolean isSupportsClimateControlRes;

    @Setter
    @Getter
    private boolean isClimateControlResActivated;

    /**
     * Another ServiceStatus value, copied from Vehicle.getIpa().
     */
    @Setter
    @Getter
    private VehicleData.ServiceStatus ipa;

    /**
     * Last field, last constructor parameter and last factory argument. A new field appended after
     * it needs both the constructor and the factory call extended at the end, in the same
     * position.
     */
    @Setter
    @Getter
    private String countryCode;

    /**
     * DBFlow creates models through a no-argument constructor before it fills fields from stored
     * data. Such an instance starts with vin set to "", false for each boolean, 0 for the year and
     * null for every object field.
     */
    public VehicleDatabaseModel() {
        // do nothing
    }

    /**
     * Every argument is positional, and long runs of neighbouring parameters are plain booleans.
     * Swapping two of them still compiles but stores each value in the other's field, so callers
     * must follow this exact order.
     */
    public VehicleDatabaseModel(@NonNull String vin,
            boolean isActive,
            String model,
            VehicleInfoImpl.A4aStatus a4aStatus,
            String bodyType,
            String egoVehiclePath,
            int yearOfConstruction,
            VehicleData.Brand brand,
            VehicleData.FuelType fuelType,
            TimerType timerType,
            VehicleData.DriveTrain driveTrain,
            VehicleData.LscType lscType,
            VehicleData.ClimateFunction climateFunction,
            VehicleData.ServiceStatus climateControl,
            VehicleData.ServiceStatus doorUnlock,
            VehicleData.ServiceStatus vehicleFinder,
            Boolean mguSupported,
            TelematicsUnit telematicsUnit,
            boolean twoTimesChargingProfileSupported,
            boolean vehicleFinderSupported,
            boolean vehicleFinderActivatedForGearApp,
            boolean lscSupported,
            boolean rangeSupported,
            boolean vehicleMileageSupported,
            boolean hasBatteryLscSupport,
            boolean carCloudSupported,
            boolean carCloudActivated,
            boolean electricRangeSupported,
            boolean chargingStatusSupported,
            boolean vehicleBodyStatusSupported,
            boolean vehicleLightsStatusSupported,
            boolean rangeMapSupported,
            boolean remoteServicesSupported,
            boolean efficiencySupported,
            boolean chargingControlActivated,
            boolean isClimateControlActivated,
            boolean isClimateNowActivated,
            boolean isConventional,
            boolean isDoorUnlockActivated,
            boolean isDoorLockActivated,
            boolean isHornBlowActivated,
            boolean isLightFlashActivated,
            boolean isSendPoiActivated,
            boolean isRemote360DriverDisabled,
            boolean isSmartChargingActivated,
            boolean isRemoteServicesActivated,
            boolean isRemote360Activated,
            boolean isRemote360Supported,
            boolean isRemoteSoftwareUpgradeActivated,
            boolean isStatisticsAvailable,
            boolean isSupportsDoorUnlock,
            boolean isSupportsDoorLock,
            boolean isSupportsHornBlow,
            boolean isSupportsLightFlash,
            boolean isSupportsVehicleFinder,
            boolean isSupportsChargingControl,
            boolean isSupportsClimateNow,
            boolean isSupportsClimateControl,
            boolean isSupportsDepartureTimerMode,
            boolean isSupportsSendPoi,
            boolean isSupportsRemoteServices,
            boolean isSupportsSmartCharging,
            boolean isSupportsRemoteSoftwareUpgrade,
            VehicleData.Steering steering,
            String supportedFeatures,
            Boolean isSupportsSmartAccess,
            boolean isSupportsSmartAccessSafeShareKey,
            boolean isSupportsClimateNowRes,
            boolean isClimateNowResActivated,
            boolean isSupportsClimateControlRes,
            boolean isClimateControlResActivated,
            VehicleData.ServiceStatus ipa,
            String countryCode) {
        // Android's @NonNull is a lint annotation and adds no runtime check. A null vin passed
        // here is stored as null, even though the field's default is "".
        this.vin = vin;
        this.isActive = isActive;
        this.model = model;
        this.a4aStatus = a4aStatus;
        this.bodyType = bodyType;
        this.egoVehiclePath = egoVehiclePath;
        this.yearOfConstruction = yearOfConstruction;
        this.brand = brand;
        this.fuelType = fuelType;
        this.timerType = timerType;
        this.driveTrain = driveTrain;
        this.lscType = lscType;
        this.climateFunction = climateFunction;
        this.climateControl = climateControl;
        this.doorUnlock = doorUnlock;
        this.vehicleFinder = vehicleFinder;
        // The parameter is named mguSupported while the field keeps the is prefix. The Boolean
        // object is stored as given, so null stays null.
        this.isMguSupported = mguSupported;
        this.telematicsUnit = telematicsUnit;
        this.isTwoTimesChargingProfileSupported = twoTimesChargingProfileSupported;
        this.isVehicleFinderSupported = vehicleFinderSupported;
        this.isVehicleFinderActivatedForGearApp = vehicleFinderActivatedForGearApp;
        this.isLscSupported = lscSupported;
        this.isRangeSupported = rangeSupported;
        this.isVehicleMileageSupported = vehicleMileageSupported;
        // Parameter hasBatteryLscSupport maps to the field isHasBatteryLscSupport.
        this.isHasBatteryLscSupport = hasBatteryLscSupport;
        this.isCarCloudSupported = carCloudSupported;
        this.isCarCloudActivated = carCloudActivated;
        this.isElectricRangeSupported = electricRangeSupported;
        this.isChargingStatusSupported = chargingStatusSupported;
        this.isVehicleBodyStatusSupported = vehicleBodyStatusSupported;
        this.isVehicleLightsStatusSupported = vehicleLightsStatusSupported;
        this.isRangeMapSupported = rangeMapSupported;
        this.isRemoteServicesSupported = remoteServicesSupported;
        this.isEfficiencySupported = efficiencySupported;
        this.isChargingControlActivated = chargingControlActivated;
        this.isClimateControlActivated = isClimateControlActivated;
        this.isClimateNowActivated = isClimateNowActivated;
        this.isConventional = isConventional;
        this.isDoorUnlockActivated = isDoorUnlockActivated;
        this.isDoorLockActivated = isDoorLockActivated;
        this.isHornBlowActivated = isHornBlowActivated;
        this.isLightFlashActivated = isLightFlashActivated;
        this.isSendPoiActivated = isSendPoiActivated;
        this.isRemote360DriverDisabled = isRemote360DriverDisabled;
        this.isSmartChargingActivated = isSmartChargingActivated;
        this.isRemoteServicesActivated = isRemoteServicesActivated;
        this.isRemote360Activated = isRemote360Activated;
        this.isRemote360Supported = isRemote360Supported;
        this.isRemoteSoftwareUpgradeActivated = isRemoteSoftwareUpgradeActivated;
        this.isStatisticsAvailable = isStatisticsAvailable;
        this.isSupportsDoorUnlock = isSupportsDoorUnlock;
        this.isSupportsDoorLock = isSupportsDoorLock;
        this.isSupportsHornBlow = isSupportsHornBlow;
        this.isSupportsLightFlash = isSupportsLightFlash;
        this.isSupportsVehicleFinder = isSupportsVehicleFinder;
        this.isSupportsChargingControl = isSupportsChargingControl;
        this.isSupportsClimateNow = isSupportsClimateNow;
        this.isSupportsClimateControl = isSupportsClimateControl;
        this.isSupportsDepartureTimerMode = isSupportsDepartureTimerMode;
        this.isSupportsSendPoi = isSupportsSendPoi;
        this.isSupportsRemoteServices = isSupportsRemoteServices;
        this.isSupportsSmartCharging = isSupportsSmartCharging;
        this.isSupportsRemoteSoftwareUpgrade = isSupportsRemoteSoftwareUpgrade;
        this.steering = steering;
        this.supportedFeatures = supportedFeatures;
        // Stored as the Boolean object, so a null argument stays null instead of becoming false.
        this.isSupportsSmartAccess = isSupportsSmartAccess;
        this.isSupportsSmartAccessSafeShareKey = isSupportsSmartAccessSafeShareKey;
        this.isSupportsClimateNowRes = isSupportsClimateNowRes;
        this.isClimateNowResActivated = isClimateNowResActivated;
        this.isSupportsClimateControlRes = isSupportsClimateControlRes;
        this.isClimateControlResActivated = isClimateControlResActivated;
        this.ipa = ipa;
        this.countryCode = countryCode;
    }

    /**
     * Returns the stored wrapper unchanged. Unboxing it in a boolean expression throws
     * NullPointerException when it is null, so callers should check for null first.
     */
    public final Boolean isMguSupported() {
        return isMguSupported;
    }

    /**
     * Written by hand rather than through Lombok. For a Boolean wrapper field named
     * isMguSupported, Lombok would generate getIsMguSupported and setIsMguSupported; these methods
     * instead follow the isX/setX naming that Lombok gives the primitive boolean fields.
     */
    public final void setMguSupported(Boolean isMguSupported) {
        this.isMguSupported = isMguSupported;
    }

    /**
     * Same pattern as isMguSupported: it returns the nullable wrapper as stored, so callers must
     * handle null before unboxing.
     */
    public final Boolean isSupportsSmartAccess() {
        return isSupportsSmartAccess;
    }

    /**
     * Accepts null and stores it unchanged, like setMguSupported.
     */
    public final void setSupportsSmartAccess(Boolean isSupportsSmartAccess) {
        this.isSupportsSmartAccess = isSupportsSmartAccess;
    }

    /**
     * Holds no state, so a single instance can build models for any number of vehicles.
     */
    public static final class Factory {
        /**
         * Reads each value from connectedVehicle through one getter call apiece. A null
         * connectedVehicle fails with NullPointerException at getVin(). The returned model is not
         * written to the database; nothing here calls save(), so the caller must persist it.
         */
        public final VehicleDatabaseModel create(Vehicle connectedVehicle, boolean isActiveVehicle) {
            // Arguments follow the constructor's parameter order one for one. Vehicle getters
            // named supportsX feed the isSupportsX fields, and isX getters feed the isX flags.
            // Moving a line here compiles without error but shifts values into the wrong fields.
            return new VehicleDatabaseModel(connectedVehicle.getVin(),
                    isActiveVehicle,
                    connectedVehicle.getModel(),
                    connectedVehicle.getA4aStatus(),
                    connectedVehicle.getBodyType(),
                    connectedVehicle.getEgoVehiclePath(),
                    connectedVehicle.getYearOfConstruction(),
                    connectedVehicle.getBrand(),
                    connectedVehicle.getFuelType(),
                    connectedVehicle.getTimerType(),
                    connectedVehicle.getDriveTrain(),
                    connectedVehicle.getLscType(),
                    connectedVehicle.getClimateFunction(),
                    connectedVehicle.getClimateControl(),
                    connectedVehicle.getDoorUnlock(),
                    connectedVehicle.getVehicleFinder(),
                    connectedVehicle.getMguSupported(),
                    connectedVehicle.getTelematicsUnit(),
                    connectedVehicle.isTwoTimesChargingProfileSupported(),
                    connectedVehicle.isVehicleFinderSupported(),
                    connectedVehicle.isVehicleFinderActivatedForGearApp(),
                    connectedVehicle.isLscSupported(),
                    connectedVehicle.isRangeSupported(),
                    connectedVehicle.isVehicleMileageSupported(),
                    connectedVehicle.isBatteryLscSupport(),
                    connectedVehicle.isCarCloudSupported(),
                    connectedVehicle.isCarCloudActivated(),
                    connectedVehicle.isElectricRangeSupported(),
                    connectedVehicle.isChargingStatusSupported(),
                    connectedVehicle.isVehicleBodyStatusSupported(),
                    connectedVehicle.isVehicleLightsStatusSupported(),
                    connectedVehicle.isRangeMapSupported(),
                    connectedVehicle.isRemoteServicesSupported(),
                    connectedVehicle.isEfficiencySupported(),
                    connectedVehicle.isChargingControlActivated(),
                    connectedVehicle.isClimateControlActivated(),
                    connectedVehicle.isClimateNowActivated(),
                    connectedVehicle.isConventional(),
                    connectedVehicle.isDoorUnlockActivated(),
                    connectedVehicle.isDoorLockActivated(),
                    connectedVehicle.isHornBlowActivated(),
                    connectedVehicle.isLightFlashActivated(),
                    connectedVehicle.isSendPoiActivated(),
                    connectedVehicle.isRemote360DriverDisabled(),
                    connectedVehicle.isSmartChargingActivated(),
                    connectedVehicle.isRemoteServicesActivated(),
                    connectedVehicle.isRemote360Activated(),
                    connectedVehicle.isRemote360Supported(),
                    connectedVehicle.isRemoteSoftwareUpgradeActivated(),
                    connectedVehicle.isStatisticsAvailable(),
                    connectedVehicle.supportsDoorUnlock(),
                    connectedVehicle.supportsDoorLock(),
                    connectedVehicle.supportsHornBlow(),
                    connectedVehicle.supportsLightFlash(),
                    connectedVehicle.supportsVehicleFinder(),
                    connectedVehicle.supportsChargingControl(),
                    connectedVehicle.supportsClimateNow(),
                    connectedVehicle.supportsClimateControl(),
                    connectedVehicle.supportsDepartureTimerMode(),
                    connectedVehicle.supportsSendPoi(),
                    connectedVehicle.supportsRemoteServices(),
                    connectedVehicle.supportsSmartCharging(),
                    connectedVehicle.supportsRemoteSoftwareUpgrade(),
                    connectedVehicle.getSteering(),
                    connectedVehicle.supportedFeaturesJson(),
                    connectedVehicle.getCachedFlag(),
                    connectedVehicle.isCachedFlagValue(),
                    connectedVehicle.supportsClimateNowRes(),
                    connectedVehicle.isClimateNowResActivated(),
                    connectedVehicle.supportsClimateControlRes(),
                    connectedVehicle.isClimateControlResActivated(),
                    connectedVehicle.getIpa(),
                    connectedVehicle.getCountryCode());
        }
    }
}
