/*
 * Holds one vehicle's identity, capability and activation data, exposes it through the Vehicle
 * interface, and is put together through its nested Builder. The Builder collects values through
 * chained setters, build hands the builder to the private constructor, which copies each value,
 * and Builder.from pre-fills a builder from any Vehicle so a changed copy can be made. A few
 * getters compute their result instead of returning a field: isMapped, isRangeSupported and
 * isElectric. A set of VehicleState markers is derived from the flags on first request and then
 * kept for the life of the instance. toJson serializes the annotated data fields with Gson, and
 * supportedFeaturesJson serializes the marker set.
 */
package de.torvatec.connected.lib.vehicle.info;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.Brand;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.ClimateFunction;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.DriveTrain;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.FuelType;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.LscType;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.ServiceStatus;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.Steering;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.remote_services.events.TimerType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Instances compare equal by VIN alone, so two objects with the same VIN but different flags count
 * as the same key in hash-based collections. Most data fields are final and fixed at build time.
 * mguSupported, telematicsUnit, cachedFlag and cachedFlagValue can still be changed after
 * construction through their setters.
 */
public final class VehicleInfoImpl implements Vehicle
{

    // property reference of the lazily computed supportedFeatureSet
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(VehicleInfoImpl.class), "supportedFeatureSet",
            "getSupportedFeatureSet()Ljava/util/Set;"))};

    @SerializedName("vin")
    private final String vin;

    @SerializedName("model")
    private final String model;

    /**
     * Fixed by the Builder constructor, which rejects null for it. isMapped, isRangeSupported and
     * the Builder's lscType default all branch on its three values.
     */
    @SerializedName("a4aStatus")
    private final A4aStatus a4aStatus;

    @SerializedName("bodyType")
    private final String bodyType;

    @SerializedName("egoVehiclePath")
    private final String egoVehiclePath;

    /**
     * Stays 0 when the builder never calls setYearOfConstruction, because the Builder field is a
     * primitive int. No range check is made anywhere in this class.
     */
    @SerializedName("yearOfConstruction")
    private final int yearOfConstruction;

    @SerializedName("brand")
    private final Brand brand;

    @SerializedName("fuelType")
    private final FuelType fuelType;

    @SerializedName("timerType")
    private final TimerType timerType;

    @SerializedName("driveTrain")
    private final DriveTrain driveTrain;

    /**
     * When a4aStatus is anything but NONE, the Builder starts this as NOT_SUPPORTED. An explicit
     * setLscType call, including one with null, replaces that default.
     */
    @SerializedName("lscType")
    private final LscType lscType;


    /**
     * buildSupportedFeatures reads this only when supportsClimateControl is true. VENTILATION,
     * PARK_HEATING and AIRCONDITIONING each add one marker, and null or any other value adds none.
     */
    @SerializedName("climateFunction")
    private final ClimateFunction climateFunction;

    /**
     * Carried as status values and serialized by toJson. buildSupportedFeatures consults only ipa
     * among the ServiceStatus fields.
     */
    @SerializedName("climateControl")
    private final ServiceStatus climateControl;

    @SerializedName("doorUnlock")
    private final ServiceStatus doorUnlock;

    @SerializedName("vehicleFinder")
    private final ServiceStatus vehicleFinder;

    /**
     * Boxed and not final, so it can hold null as a third state besides true and false.
     * setMguSupported or setMguSupportedFlag can change it after construction.
     */
    @SerializedName("isMguSupported")
    private Boolean mguSupported;

    @SerializedName("isTwoTimesChargingProfileSupported")
    private final boolean twoTimesChargingProfileSupported;

    @SerializedName("isVehicleFinderSupported")
    private final boolean vehicleFinderSupported;

    @SerializedName("isVehicleFinderActivatedForGearApp")
    private final boolean vehicleFinderActivatedForGearApp;

    @SerializedName("isLscSupported")
    private final boolean lscSupported;

    /**
     * Raw flag as supplied. isRangeSupported returns true even when this is false if a4aStatus is
     * A4A_ONLY or MAPPED_AND_A4A.
     */
    @SerializedName("isRangeSupported")
    private final boolean rangeSupported;

    @SerializedName("isVehicleMileageSupported")
    private final boolean vehicleMileageSupported;

    @SerializedName("hasBatteryLscSupport")
    private final boolean batteryLscSupport;

    @SerializedName("isCarCloudSupported")
    private final boolean carCloudSupported;

    @SerializedName("isElectricRangeSupported")
    private final boolean electricRangeSupported;

    @SerializedName("isChargingStatusSupported")
    private final boolean chargingStatusSupported;

    @SerializedName("isVehicleBodyStatusSupported")
    private final boolean vehicleBodyStatusSupported;

    @SerializedName("isVehicleLightsStatusSupported")
    private final boolean vehicleLightsStatusSupported;

    @SerializedName("isRangeMapSupported")
    private final boolean rangeMapSupported;

    @SerializedName("isRemoteServicesSupported")
    private final boolean remoteServicesSupported;

    @SerializedName("isEfficiencySupported")
    private final boolean efficiencySupported;

    @SerializedName("isCarCloudActivated")
    private final boolean carCloudActivated;

    @SerializedName("isChargingControlActivated")
    private final boolean chargingControlActivated;

    @SerializedName("isClimateControlActivated")
    private final boolean climateControlActivated;

    @SerializedName("isClimateControlResActivated")
    private final boolean climateControlResActivated;

    @SerializedName("isClimateNowActivated")
    private final boolean climateNowActivated;

    @SerializedName("isClimateNowResActivated")
    private final boolean climateNowResActivated;

    @SerializedName("isConventional")
    private final boolean conventional;

    @SerializedName("isDoorUnlockActivated")
    private final boolean doorUnlockActivated;

    @SerializedName("isDoorLockActivated")
    private final boolean doorLockActivated;

    @SerializedName("isHornBlowActivated")
    private final boolean hornBlowActivated;

    @SerializedName("isLightFlashActivated")
    private final boolean lightFlashActivated;

    @SerializedName("isSendPoiActivated")
    private final boolean sendPoiActivated;

    @SerializedName("isRemote360DriverDisabled")
    private final boolean remote360DriverDisabled;

    @SerializedName("isSmartChargingActivated")
    private final boolean smartChargingActivated;

    @SerializedName("isRemoteServicesActivated")
    private final boolean remoteServicesActivated;

    @SerializedName("isRemote360Activated")
    private final boolean remote360Activated;

    @SerializedName("isRemote360Supported")
    private final boolean remote360Supported;

    @SerializedName("isStatisticsAvailable")
    private final boolean statisticsAvailable;

    @SerializedName("isRemoteSoftwareUpgradeActivated")
    private final boolean remoteSoftwareUpgradeActivated;

    /**
     * Each supports* flag below that buildSupportedFeatures checks is read there directly from the
     * field rather than through its getter, so each adds its marker exactly when the stored value
     * is true.
     */
    @SerializedName("supportsDoorUnlock")
    private final boolean supportsDoorUnlock;

    @SerializedName("supportsDoorLock")
    private final boolean supportsDoorLock;

    @SerializedName("supportsHornBlow")
    private final boolean supportsHornBlow;

    @SerializedName("supportsLightFlash")
    private final boolean supportsLightFlash;

    @SerializedName("supportsVehicleFinder")
    private final boolean supportsVehicleFinder;

    @SerializedName("supportsChargingControl")
    private final boolean supportsChargingControl;

    @SerializedName("supportsClimateNow")
    private final boolean supportsClimateNow;

    @SerializedName("supportsClimateControl")
    private final boolean supportsClimateControl;

    @SerializedName("supportsClimateNowRes")
    private final boolean supportsClimateNowRes;

    @SerializedName("supportsClimateControlRes")
    private final boolean supportsClimateControlRes;

    @SerializedName("supportsDepartureTimerMode")
    private final boolean supportsDepartureTimerMode;

    @SerializedName("supportsSendPoi")
    private final boolean supportsSendPoi;

    @SerializedName("supportsRemoteServices")
    private final boolean supportsRemoteServices;

    @SerializedName("supportsSmartCharging")
    private final boolean supportsSmartCharging;

    @SerializedName("supportsRemoteSoftwareUpgrade")
    private final boolean supportsRemoteSoftwareUpgrade;

    /**
     * Boxed three-state flag. Only Boolean.TRUE makes buildSupportedFeatures add Locked, while
     * null and FALSE add neither Locked nor Unlocked. Being transient, it is left out of toJson
     * and is not filled in when Gson reads JSON into this type.
     */
    private transient Boolean cachedFlag;
    /**
     * Consulted only when cachedFlag is TRUE, in which case true also adds Unlocked. On its own it
     * has no effect on the feature set.
     */
    private transient boolean cachedFlagValue;

    /**
     * The set is computed on first access and then kept. Later calls to setCachedFlag,
     * setCachedFlagValue or the other setters do not change a set that has already been built. The
     * field is transient, so Gson's reflective toJson leaves it out of the data fields.
     */
    private transient Lazy supportedFeatureSet = LazyKt.lazy(new FeatureSetSupplier());

    @SerializedName("steering")
    private final Steering steering;

    /**
     * buildSupportedFeatures adds Initial when this is ACTIVATED or SUPPORTED. Null or any other
     * status adds nothing.
     */
    @SerializedName("ipa")
    private final ServiceStatus ipa;

    @SerializedName("countryCode")
    private final String countryCode;

    /**
     * Not final. The constructor assigns it through setTelematicsUnit, and it may be replaced
     * later, unlike most other data fields.
     */
    @SerializedName("telematicsUnit")
    private TelematicsUnit telematicsUnit;

    /**
     * Initializer handed to LazyKt.lazy. Kotlin's lazy without a mode argument synchronizes the
     * first computation, so invoke runs once per Lazy when the value is first requested. It calls
     * the outer buildSupportedFeatures, so the result reflects the outer object's fields at that
     * moment. As an inner class, each supplier holds a reference to its VehicleInfoImpl.
     */
    private final class FeatureSetSupplier extends Lambda implements Function0 {

        /**
         * Builds a new set on every call. The caching comes from the surrounding Lazy, not from
         * this method.
         */
        public final Set<VehicleState> supportedFeatures() {
            return buildSupportedFeatures();
        }

        /**
         * Passes arity 0 to Lambda, which matches Function0's no-argument invoke.
         */
        FeatureSetSupplier() {
            super(0);
        }

        /**
         * Entry point the Lazy calls. It returns the set typed as Object, as Function0 requires,
         * and getSupportedFeatureSet casts it back to a Set.
         */
        @Override
        public Object invoke() {
            return supportedFeatures();
        }
    }

    @Override public String getVin() {
        return this.vin;
    }

    @Override public String getModel() {
        return this.model;
    }

    @Override public A4aStatus getA4aStatus() {
        return this.a4aStatus;
    }

    /**
     * True for NONE and MAPPED_AND_A4A, and false only for A4A_ONLY. A null status also gives
     * true, because it differs from A4A_ONLY.
     */
    @Override public boolean isMapped() {
        return this.a4aStatus != A4aStatus.A4A_ONLY;
    }

    @Override public String getBodyType() {
        return this.bodyType;
    }

    @Override public String getEgoVehiclePath() {
        return this.egoVehiclePath;
    }

    @Override public int getYearOfConstruction() {
        return this.yearOfConstruction;
    }

    @Override public Brand getBrand() {
        return this.brand;
    }

    @Override public FuelType getFuelType() {
        return this.fuelType;
    }

    @Override public TimerType getTimerType() {
        return this.timerType;
    }

    @Override public DriveTrain getDriveTrain() {
        return this.driveTrain;
    }

    @Override public LscType getLscType() {
        return this.lscType;
    }

    @Override public ClimateFunction getClimateFunction() {
        return this.climateFunction;
    }

    @Override public ServiceStatus getClimateControl() {
        return this.climateControl;
    }

    @Override public ServiceStatus getDoorUnlock() {
        return this.doorUnlock;
    }

    @Override public ServiceStatus getVehicleFinder() {
        return this.vehicleFinder;
    }

    @Override public boolean isTwoTimesChargingProfileSupported() {
        return this.twoTimesChargingProfileSupported;
    }

    @Override public boolean isVehicleFinderSupported() {
        return this.vehicleFinderSupported;
    }

    @Override public boolean isVehicleFinderActivatedForGearApp() {
        return this.vehicleFinderActivatedForGearApp;
    }

    @Override public boolean isLscSupported() {
        return this.lscSupported;
    }

    // A4A vehicles always count as range supported
    @Override public boolean isRangeSupported() {
        // Example: rangeSupported false with status NONE enters this branch and returns false. The
        // same flag with MAPPED_AND_A4A skips the branch and returns true. When rangeSupported is
        // true, the result is true for any status.
        if (!this.rangeSupported && getA4aStatus() != A4aStatus.A4A_ONLY
                && getA4aStatus() != A4aStatus.MAPPED_AND_A4A) {
            return false;
        }

        return true;
    }

    @Override public boolean isVehicleMileageSupported() {
        return this.vehicleMileageSupported;
    }

    @Override public Boolean getMguSupported() {
        return this.mguSupported;
    }

    /**
     * Public on the class but not an interface override. The constructor and setMguSupportedFlag
     * both go through it, so all writes to the field pass this one point.
     */
    public void setMguSupported(Boolean value) {
        this.mguSupported = value;
    }

    @Override public TelematicsUnit getTelematicsUnit() {
        return telematicsUnit;
    }

    @Override
    public void setTelematicsUnit(TelematicsUnit telematicsUnit) {
        // Replaces the unit on this instance in place. equals and hashCode use only the VIN, so
        // the change does not move the object in a hash-based collection.
        this.telematicsUnit = telematicsUnit;
    }

    @Override public boolean isCarCloudSupported() {
        return this.carCloudSupported;
    }

    @Override public boolean isCarCloudActivated() {
        return this.carCloudActivated;
    }

    @Override public boolean isElectricRangeSupported() {
        return this.electricRangeSupported;
    }

    @Override public boolean isChargingStatusSupported() {
        return this.chargingStatusSupported;
    }

    @Override public boolean isVehicleBodyStatusSupported() {
        return this.vehicleBodyStatusSupported;
    }

    @Override public boolean isVehicleLightsStatusSupported() {
        return this.vehicleLightsStatusSupported;
    }

    @Override public boolean isRangeMapSupported() {
        return this.rangeMapSupported;
    }

    @Override public boolean isRemoteServicesSupported() {
        return this.remoteServicesSupported;
    }

    @Override public boolean isEfficiencySupported() {
        return this.efficiencySupported;
    }

    @Override public boolean isChargingControlActivated() {
        return this.chargingControlActivated;
    }

    @Override public boolean isClimateControlActivated() {
        return this.climateControlActivated;
    }

    @Override public boolean isClimateControlResActivated() {
        return this.climateControlResActivated;
    }

    @Override public boolean isClimateNowActivated() {
        return this.climateNowActivated;
    }

    @Override public boolean isClimateNowResActivated() {
        return this.climateNowResActivated;
    }

    @Override public boolean isConventional() {
        return this.conventional;
    }

    @Override public boolean isDoorUnlockActivated() {
        return this.doorUnlockActivated;
    }

    @Override public boolean isDoorLockActivated() {
        return this.doorLockActivated;
    }

    @Override public boolean isHornBlowActivated() {
        return this.hornBlowActivated;
    }

    @Override public boolean isLightFlashActivated() {
        return this.lightFlashActivated;
    }

    @Override public boolean isSendPoiActivated() {
        return this.sendPoiActivated;
    }

    @Override public boolean isRemote360DriverDisabled() {
        return this.remote360DriverDisabled;
    }

    @Override public boolean isSmartChargingActivated() {
        return this.smartChargingActivated;
    }

    @Override public boolean isRemoteServicesActivated() {
        return this.remoteServicesActivated;
    }

    @Override public boolean isRemote360Activated() {
        return this.remote360Activated;
    }

    @Override public boolean isRemote360Supported() {
        return this.remote360Supported;
    }

    @Override public boolean isStatisticsAvailable() {
        return this.statisticsAvailable;
    }

    @Override public boolean isRemoteSoftwareUpgradeActivated() {
        return this.remoteSoftwareUpgradeActivated;
    }

    @Override public Steering getSteering() {
        return this.steering;
    }

    @Override public ServiceStatus getIpa() {
        return this.ipa;
    }

    @Override public String getCountryCode() {
        return this.countryCode;
    }

    @Override public boolean isElectric() {
        // Only the BEV and BEV_REX drive trains count as electric. Any other value returns false,
        // including null when no drive train was set.
        if (getDriveTrain() != DriveTrain.BEV && getDriveTrain() != DriveTrain.BEV_REX) {
            return false;
        }

        return true;
    }

    /**
     * Called by Builder.build. Field initializers, including the one that creates the
     * supportedFeatureSet Lazy, run before this body, so the feature set is ready to compute but
     * not yet computed when construction ends.
     */
    private VehicleInfoImpl(Builder builder) {
        this.vin = builder.vin;
        this.model = builder.model;
        this.a4aStatus = builder.a4aStatus;
        this.bodyType = builder.bodyType;
        this.egoVehiclePath = builder.egoVehiclePath;
        this.yearOfConstruction = builder.yearOfConstruction;
        this.brand = builder.brand;
        this.fuelType = builder.fuelType;
        this.timerType = builder.timerType;
        this.driveTrain = builder.driveTrain;
        this.lscType = builder.lscType;
        this.climateFunction = builder.climateFunction;
        this.climateControl = builder.climateControl;
        this.doorUnlock = builder.doorUnlock;
        this.vehicleFinder = builder.vehicleFinder;
        // mguSupported and telematicsUnit are not final, so they are assigned through their
        // setters. The other data fields are final and must be assigned directly in this
        // constructor.
        this.setMguSupported(builder.mguSupported);
        this.setTelematicsUnit(builder.telematicsUnit);
        this.twoTimesChargingProfileSupported = builder.twoTimesChargingProfileSupported;
        this.vehicleFinderSupported = builder.vehicleFinderSupported;
        this.vehicleFinderActivatedForGearApp = builder.vehicleFinderActivatedForGearApp;
        this.lscSupported = builder.lscSupported;
        this.rangeSupported = builder.rangeSupported;
        this.vehicleMileageSupported = builder.vehicleMileageSupported;
        this.batteryLscSupport = builder.batteryLscSupport;
        this.carCloudSupported = builder.carCloudSupported;
        this.electricRangeSupported = builder.electricRangeSupported;
        this.chargingStatusSupported = builder.chargingStatusSupported;
        this.vehicleBodyStatusSupported = builder.vehicleBodyStatusSupported;
        this.vehicleLightsStatusSupported = builder.vehicleLightsStatusSupported;
        this.rangeMapSupported = builder.rangeMapSupported;
        this.remoteServicesSupported = builder.remoteServicesSupported;
        this.efficiencySupported = builder.efficiencySupported;

        this.carCloudActivated = builder.carCloudActivated;
        this.chargingControlActivated = builder.chargingControlActivated;
        this.climateControlActivated = builder.climateControlActivated;
        this.climateControlResActivated = builder.climateControlResActivated;
        this.climateNowActivated = builder.climateNowActivated;
        this.climateNowResActivated = builder.climateNowResActivated;
        this.conventional = builder.conventional;
        this.doorUnlockActivated = builder.doorUnlockActivated;
        this.doorLockActivated = builder.doorLockActivated;
        this.hornBlowActivated = builder.hornBlowActivated;
        this.lightFlashActivated = builder.lightFlashActivated;
        this.sendPoiActivated = builder.sendPoiActivated;
        this.remote360DriverDisabled = builder.remote360DriverDisabled;
        this.smartChargingActivated = builder.smartChargingActivated;
        this.remoteServicesActivated = builder.remoteServicesActivated;
        this.remote360Activated = builder.remote360Activated;
        this.remote360Supported = builder.remote360Supported;
        this.statisticsAvailable = builder.statisticsAvailable;
        this.remoteSoftwareUpgradeActivated = builder.remoteSoftwareUpgradeActivated;

        this.supportsDoorUnlock = builder.supportsDoorUnlock;
        this.supportsDoorLock = builder.supportsDoorLock;
        this.supportsHornBlow = builder.supportsHornBlow;
        this.supportsLightFlash = builder.supportsLightFlash;
        this.supportsVehicleFinder = builder.supportsVehicleFinder;
        this.supportsChargingControl = builder.supportsChargingControl;
        this.supportsClimateNow = builder.supportsClimateNow;
        this.supportsClimateControl = builder.supportsClimateControl;
        this.supportsClimateNowRes = builder.supportsClimateNowRes;
        this.supportsClimateControlRes = builder.supportsClimateControlRes;
        this.supportsDepartureTimerMode = builder.supportsDepartureTimerMode;
        this.supportsSendPoi = builder.supportsSendPoi;
        this.supportsRemoteServices = builder.supportsRemoteServices;
        this.supportsSmartCharging = builder.supportsSmartCharging;
        this.supportsRemoteSoftwareUpgrade = builder.supportsRemoteSoftwareUpgrade;

        // cachedFlag and cachedFlagValue are copied here so that the first computation of the
        // feature set can see them. Both are transient, so Gson neither writes nor reads them.
        this.cachedFlag = builder.cachedFlag;
        this.cachedFlagValue = builder.cachedFlagValue;
        this.steering = builder.steering;
        this.ipa = builder.ipa;
        this.countryCode = builder.countryCode;
    }

    /**
     * Starts from an empty HashSet and adds one VehicleState singleton for each condition that
     * holds, so the result has no duplicates and no defined iteration order. Some checks go
     * through getters, so isRangeSupported's A4A rule applies here too. Example: with
     * carCloudSupported true, supportsClimateControl true with PARK_HEATING, cachedFlag TRUE,
     * cachedFlagValue false, status NONE, ipa null and every other flag false, the result is Idle,
     * Denied and Locked.
     */
    private final Set<VehicleState> buildSupportedFeatures() {
        Set<VehicleState> features = new HashSet<VehicleState>();
        if (isCarCloudSupported()) {
            features.add(VehicleState.Idle.INSTANCE);
        }

        if (isTwoTimesChargingProfileSupported()) {
            features.add(VehicleState.Sent.INSTANCE);
        }

        if (isVehicleFinderSupported()) {
            features.add(VehicleState.Accepted.INSTANCE);
        }

        if (isRangeSupported()) {
            features.add(VehicleState.Paused.INSTANCE);
        }

        if (isVehicleMileageSupported()) {
            features.add(VehicleState.Empty.INSTANCE);
        }

        if (isElectricRangeSupported()) {
            features.add(VehicleState.Stopped.INSTANCE);
        }

        if (isChargingStatusSupported()) {
            features.add(VehicleState.Failed.INSTANCE);
        }

        if (isRangeMapSupported()) {
            features.add(VehicleState.Expired.INSTANCE);
        }

        if (isEfficiencySupported()) {
            features.add(VehicleState.Started.INSTANCE);
        }

        if (isRemote360Supported()) {
            features.add(VehicleState.Succeeded.INSTANCE);
        }

        if (this.supportsDoorUnlock) {
            features.add(VehicleState.Rejected.INSTANCE);
        }

        if (this.supportsDoorLock) {
            features.add(VehicleState.Waiting.INSTANCE);
        }

        if (this.supportsHornBlow) {
            features.add(VehicleState.Refreshing.INSTANCE);
        }

        if (this.supportsLightFlash) {
            features.add(VehicleState.Timeout.INSTANCE);
        }

        // The climate function counts only when climate control is supported. At most one of
        // Errored, Denied and Completed is added, because the switch takes a single case.
        if (this.supportsClimateControl) {
            ClimateFunction climateFunction = getClimateFunction();
            // A switch on a null enum throws NullPointerException, so this check keeps an unset
            // climate function from failing the whole computation.
            if (climateFunction != null) {
                switch (climateFunction) {
                    case VENTILATION:
                        features.add(VehicleState.Errored.INSTANCE);
                        break;
                    case PARK_HEATING:
                        features.add(VehicleState.Denied.INSTANCE);
                        break;
                    case AIRCONDITIONING:
                        features.add(VehicleState.Completed.INSTANCE);
                        break;
                    default:
                        //don't add any function
                }
            }
        }

        if (this.supportsClimateNow) {
            features.add(VehicleState.Finished.INSTANCE);
        }

        if (this.supportsClimateNowRes) {
            features.add(VehicleState.Scheduled.INSTANCE);
        }

        if (this.supportsClimateControlRes) {
            features.add(VehicleState.Dismissed.INSTANCE);
        }

        if (this.supportsDepartureTimerMode) {
            features.add(VehicleState.Resumed.INSTANCE);
        }

        if (this.supportsSendPoi) {
            features.add(VehicleState.Pending.INSTANCE);
        }

        if (this.supportsRemoteSoftwareUpgrade) {
            features.add(VehicleState.Connected2.INSTANCE);
        }

        // Intrinsics.areEqual accepts a null cachedFlag, so null fails the test instead of
        // throwing on unboxing.
        if (Intrinsics
                .areEqual(cachedFlag, Boolean.valueOf(true))) {
            features.add(VehicleState.Locked.INSTANCE);
            // Unlocked is nested under Locked, so the set never holds Unlocked without Locked.
            if (this.cachedFlagValue) {
                features.add(VehicleState.Unlocked.INSTANCE);
            }
        }

        // Enum constants compare exactly with ==, and a null ipa matches neither constant.
        if (getIpa() == ServiceStatus.ACTIVATED || getIpa()
                == ServiceStatus.SUPPORTED) {
            features.add(VehicleState.Initial.INSTANCE);
        }

        // The Lazy keeps this same HashSet instance, so a caller that modifies the returned set
        // changes what later getSupportedFeatureSet calls return.
        return (Set) features;
    }

    @Override public String toJson() {
        // Builds a new Gson on each call. Gson skips static and transient fields by default, so
        // the output holds only the annotated data fields, without the cached flags or the feature
        // set.
        final String json = new GsonBuilder().create().toJson(this);
        // Throws if the serializer ever returned null, so callers can rely on getting a non-null
        // string.
        Intrinsics.checkExpressionValueIsNotNull(json, "GsonBuilder().create().toJson(this)");
        return json;

    }

    @Override
    public boolean isBatteryLscSupport() {
        return this.batteryLscSupport;
    }

    //Features

    @Override public boolean supportsDoorUnlock() {
        return this.supportsDoorUnlock;
    }

    @Override public boolean supportsDoorLock() {
        return this.supportsDoorLock;
    }

    @Override public boolean supportsHornBlow() {
        return this.supportsHornBlow;
    }

    @Override public boolean supportsLightFlash() {
        return this.supportsLightFlash;
    }

    @Override public boolean supportsVehicleFinder() {
        return this.supportsVehicleFinder;
    }

    @Override public boolean supportsChargingControl() {
        return this.supportsChargingControl;
    }

    @Override public boolean supportsClimateNow() {
        return this.supportsClimateNow;
    }

    @Override public boolean supportsClimateControl() {
        return this.supportsClimateControl;
    }

    @Override public boolean supportsClimateNowRes() {
        return this.supportsClimateNowRes;
    }

    @Override public boolean supportsClimateControlRes() {
        return this.supportsClimateControlRes;
    }

    @Override public boolean supportsDepartureTimerMode() {
        return this.supportsDepartureTimerMode;
    }

    @Override public boolean supportsSendPoi() {
        return this.supportsSendPoi;
    }

    @Override public boolean supportsRemoteServices() {
        return this.supportsRemoteServices;
    }

    @Override public boolean supportsSmartCharging() {
        return this.supportsSmartCharging;
    }

    @Override public boolean supportsRemoteSoftwareUpgrade() {
        return this.supportsRemoteSoftwareUpgrade;
    }

    @Override public Boolean getCachedFlag() {
        return this.cachedFlag;
    }

    /**
     * For this value to shape the feature set, set it on the Builder or call this before the first
     * getSupportedFeatureSet or supportedFeaturesJson.
     */
    @Override public void setCachedFlag(Boolean value) {
        this.cachedFlag = value;
    }

    @Override public boolean isCachedFlagValue() {
        return this.cachedFlagValue;
    }

    @Override public void setCachedFlagValue(boolean value) {
        // Takes effect in the feature set only while cachedFlag is TRUE, and under the same
        // ordering as setCachedFlag.
        this.cachedFlagValue = value;
    }

    @Override public void setMguSupportedFlag(Boolean value) {
        // Forwards to setMguSupported, so the interface method and the class setter write the same
        // field.
        this.setMguSupported(value);

    }

    @Override public String supportedFeaturesJson() {
        // Builds the feature set first if it does not exist yet, then serializes it. The element
        // order follows HashSet iteration, so it is not guaranteed to match between runs.
        String gson = new GsonBuilder().create().toJson(getSupportedFeatureSet());
        Intrinsics.checkExpressionValueIsNotNull(gson, "GsonBuilder().create().toJson(supportedFeatureSet)");

        return gson;
    }

    @Override public boolean equals(Object other) {
        boolean equal = false;

        // Any VehicleInfoImpl with an equal VIN is equal, whatever its other fields hold, and two
        // null VINs also match through Intrinsics.areEqual. Other Vehicle implementations never
        // compare equal to this one, even with the same VIN.
        if (other != null && other instanceof VehicleInfoImpl) {
            equal = Intrinsics.areEqual((Object) getVin(), (Object) ((VehicleInfoImpl) other).getVin());
        }

        return equal;
    }

    @Override public int hashCode() {
        // Matches equals because both use only the VIN. Objects.hashCode returns 0 for a null VIN.
        return Objects.hashCode(getVin());
    }

    @Override public Set<VehicleState> getSupportedFeatureSet() {
        Lazy lazyFeatureSet = this.supportedFeatureSet;
        // Covers an instance whose field initializers never ran, such as one Gson creates without
        // calling a constructor for a class that has no no-argument constructor. Without this
        // check the getter would throw NullPointerException on such an object.
        if (lazyFeatureSet == null) {
            lazyFeatureSet = LazyKt.lazy(new FeatureSetSupplier());
            this.supportedFeatureSet = lazyFeatureSet;
        }
        KProperty ref = $$delegatedProperties[0];
        // On the first call, getValue runs FeatureSetSupplier. After that it returns the stored
        // set.
        return (Set) lazyFeatureSet.getValue();
    }

    /**
     * isMapped treats A4A_ONLY as the only unmapped state, while isRangeSupported treats both
     * A4A_ONLY and MAPPED_AND_A4A as range supported. The Builder constructor uses NONE to decide
     * whether lscType starts as NOT_SUPPORTED.
     */
    public enum A4aStatus {
        NONE,
        A4A_ONLY,
        MAPPED_AND_A4A
    }

    /**
     * Mutable collector for every VehicleInfoImpl field. vin, model and a4aStatus are final and
     * set by the constructor; the others are public fields with chained setters that return this.
     * Unset values keep Java defaults: null, false or 0. build can be called more than once, and
     * each call gives a new instance from the current values.
     */
    public static final class Builder {

        /**
         * Holder for the static from factory. The null argument selects the constructor that takes
         * a DefaultConstructorMarker.
         */
        public static final Companion companion = new Companion(null);

        /**
         * Fixed at construction with no setter. Every instance one builder produces therefore has
         * the same VIN and compares equal to the others.
         */
        public final String vin;

        public final String model;

        public final A4aStatus a4aStatus;

        public String bodyType;

        public String egoVehiclePath;

        public int yearOfConstruction;

        public Brand brand;

        public FuelType fuelType;

        public TimerType timerType;

        public DriveTrain driveTrain;

        public LscType lscType;

        public ClimateFunction climateFunction;

        public ServiceStatus climateControl;

        public ServiceStatus doorUnlock;

        public ServiceStatus vehicleFinder;

        /**
         * Boxed, so a null value passes through to the built object unchanged.
         */
        public Boolean mguSupported;

        public boolean twoTimesChargingProfileSupported;

        public boolean vehicleFinderSupported;

        public boolean vehicleFinderActivatedForGearApp;

        public boolean lscSupported;

        public boolean rangeSupported;

        public boolean vehicleMileageSupported;

        public boolean batteryLscSupport;

        public boolean carCloudSupported;

        public boolean electricRangeSupported;

        public boolean chargingStatusSupported;

        public boolean vehicleBodyStatusSupported;

        public boolean vehicleLightsStatusSupported;

        public boolean rangeMapSupported;

        public boolean remoteServicesSupported;

        public boolean efficiencySupported;

        public boolean carCloudActivated;

        public boolean chargingControlActivated;

        public boolean climateControlActivated;

        public boolean climateControlResActivated;

        public boolean climateNowActivated;

        public boolean climateNowResActivated;

        public boolean conventional;

        public boolean doorUnlockActivated;

        public boolean doorLockActivated;

        public boolean hornBlowActivated;

        public boolean lightFlashActivated;

        public boolean sendPoiActivated;

        public boolean remote360DriverDisabled;

        public boolean smartChargingActivated;

        public boolean remoteServicesActivated;

        public boolean remote360Activated;

        public boolean remote360Supported;

        public boolean statisticsAvailable;

        public boolean remoteSoftwareUpgradeActivated;

        public boolean supportsDoorUnlock;

        public boolean supportsDoorLock;

        public boolean supportsHornBlow;

        public boolean supportsLightFlash;

        public boolean supportsVehicleFinder;

        public boolean supportsChargingControl;

        public boolean supportsClimateNow;

        public boolean supportsClimateControl;

        public boolean supportsClimateNowRes;

        public boolean supportsClimateControlRes;

        public boolean supportsDepartureTimerMode;

        public boolean supportsSendPoi;

        public boolean supportsRemoteServices;

        public boolean supportsSmartCharging;

        public boolean supportsRemoteSoftwareUpgrade;

        /**
         * Boxed like the field it feeds. Leaving it null means buildSupportedFeatures adds neither
         * Locked nor Unlocked.
         */
        public Boolean cachedFlag;

        public boolean cachedFlagValue;

        public Steering steering;

        public ServiceStatus ipa;

        public String countryCode;

        public TelematicsUnit telematicsUnit;

        public Builder setMguSupported(Boolean mguSupported) {
            this.mguSupported = mguSupported;
            return this;
        }

        public Builder setTelematicsUnit(TelematicsUnit telematicsUnit) {
            this.telematicsUnit = telematicsUnit;
            return this;
        }

        public Builder setTwoTimesChargingProfileSupported(boolean twoTimesChargingProfileSupported) {
            this.twoTimesChargingProfileSupported = twoTimesChargingProfileSupported;
            return this;
        }

        public Builder setVehicleFinderSupported(boolean vehicleFinderSupported) {
            this.vehicleFinderSupported = vehicleFinderSupported;
            return this;
        }

        public Builder setVehicleFinderActivatedForGearApp(boolean vehicleFinderActivatedForGearApp) {
            this.vehicleFinderActivatedForGearApp = vehicleFinderActivatedForGearApp;
            return this;
        }

        public Builder setLscSupported(boolean lscSupported) {
            this.lscSupported = lscSupported;
            return this;
        }

        public Builder setRangeSupported(boolean rangeSupported) {
            this.rangeSupported = rangeSupported;
            return this;
        }

        public Builder setVehicleMileageSupported(boolean vehicleMileageSupported) {
            this.vehicleMileageSupported = vehicleMileageSupported;
            return this;
        }

        public Builder setBatteryLscSupport(boolean batteryLscSupport) {
            this.batteryLscSupport = batteryLscSupport;
            return this;
        }

        public Builder setCarCloudSupported(boolean carCloudSupported) {
            this.carCloudSupported = carCloudSupported;
            return this;
        }

        public Builder setElectricRangeSupported(boolean electricRangeSupported) {
            this.electricRangeSupported = electricRangeSupported;
            return this;
        }

        public Builder setChargingStatusSupported(boolean chargingStatusSupported) {
            this.chargingStatusSupported = chargingStatusSupported;
            return this;
        }

        public Builder setVehicleBodyStatusSupported(boolean vehicleBodyStatusSupported) {
            this.vehicleBodyStatusSupported = vehicleBodyStatusSupported;
            return this;
        }

        public Builder setVehicleLightsStatusSupported(boolean vehicleLightsStatusSupported) {
            this.vehicleLightsStatusSupported = vehicleLightsStatusSupported;
            return this;
        }

        public Builder setRangeMapSupported(boolean rangeMapSupported) {
            this.rangeMapSupported = rangeMapSupported;
            return this;
        }

        public Builder setRemoteServicesSupported(boolean remoteServicesSupported) {
            this.remoteServicesSupported = remoteServicesSupported;
            return this;
        }

        public Builder setEfficiencySupported(boolean efficiencySupported) {
            this.efficiencySupported = efficiencySupported;
            return this;
        }

        public Builder setCarCloudActivated(boolean carCloudActivated) {
            this.carCloudActivated = carCloudActivated;
            return this;
        }

        public Builder setChargingControlActivated(boolean chargingControlActivated) {
            this.chargingControlActivated = chargingControlActivated;
            return this;
        }

        public Builder setClimateControlActivated(boolean climateControlActivated) {
            this.climateControlActivated = climateControlActivated;
            return this;
        }

        public Builder setClimateControlResActivated(boolean climateControlResActivated) {
            this.climateControlResActivated = climateControlResActivated;
            return this;
        }

        public Builder setClimateNowActivated(boolean climateNowActivated) {
            this.climateNowActivated = climateNowActivated;
            return this;
        }

        public Builder setClimateNowResActivated(boolean climateNowResActivated) {
            this.climateNowResActivated = climateNowResActivated;
            return this;
        }

        public Builder setConventional(boolean conventional) {
            this.conventional = conventional;
            return this;
        }

        public Builder setDoorUnlockActivated(boolean doorUnlockActivated) {
            this.doorUnlockActivated = doorUnlockActivated;
            return this;
        }

        public Builder setDoorLockActivated(boolean doorLockActivated) {
            this.doorLockActivated = doorLockActivated;
            return this;
        }

        public Builder setHornBlowActivated(boolean hornBlowActivated) {
            this.hornBlowActivated = hornBlowActivated;
            return this;
        }

        public Builder setLightFlashActivated(boolean lightFlashActivated) {
            this.lightFlashActivated = lightFlashActivated;
            return this;
        }

        public Builder setSendPoiActivated(boolean sendPoiActivated) {
            this.sendPoiActivated = sendPoiActivated;
            return this;
        }

        public Builder setRemote360DriverDisabled(boolean remote360DriverDisabled) {
            this.remote360DriverDisabled = remote360DriverDisabled;
            return this;
        }

        public Builder setSmartChargingActivated(boolean smartChargingActivated) {
            this.smartChargingActivated = smartChargingActivated;
            return this;
        }

        public Builder setRemoteServicesActivated(boolean remoteServicesActivated) {
            this.remoteServicesActivated = remoteServicesActivated;
            return this;
        }

        public Builder setRemote360Activated(boolean remote360Activated) {
            this.remote360Activated = remote360Activated;
            return this;
        }

        public Builder setRemote360Supported(boolean remote360Supported) {
            this.remote360Supported = remote360Supported;
            return this;
        }

        public Builder setRemoteSoftwareUpgradeActivated(boolean remoteSoftwareUpgradeActivated) {
            this.remoteSoftwareUpgradeActivated = remoteSoftwareUpgradeActivated;
            return this;
        }

        public Builder setSupportsDoorUnlock(boolean supportsDoorUnlock) {
            this.supportsDoorUnlock = supportsDoorUnlock;
            return this;
        }

        public Builder setSupportsDoorLock(boolean supportsDoorLock) {
            this.supportsDoorLock = supportsDoorLock;
            return this;
        }

        public Builder setSupportsHornBlow(boolean supportsHornBlow) {
            this.supportsHornBlow = supportsHornBlow;
            return this;
        }

        public Builder setSupportsLightFlash(boolean supportsLightFlash) {
            this.supportsLightFlash = supportsLightFlash;
            return this;
        }

        public Builder setSupportsVehicleFinder(boolean supportsVehicleFinder) {
            this.supportsVehicleFinder = supportsVehicleFinder;
            return this;
        }

        public Builder setSupportsChargingControl(boolean supportsChargingControl) {
            this.supportsChargingControl = supportsChargingControl;
            return this;
        }

        public Builder setSupportsClimateNow(boolean supportsClimateNow) {
            this.supportsClimateNow = supportsClimateNow;
            return this;
        }

        public Builder setSupportsClimateControl(boolean supportsClimateControl) {
            this.supportsClimateControl = supportsClimateControl;
            return this;
        }

        public Builder setSupportsClimateNowRes(boolean supportsClimateNowRes) {
            this.supportsClimateNowRes = supportsClimateNowRes;
            return this;
        }

        public Builder setSupportsClimateControlRes(boolean supportsClimateControlRes) {
            this.supportsClimateControlRes = supportsClimateControlRes;
            return this;
        }

        public Builder setSupportsDepartureTimerMode(boolean supportsDepartureTimerMode) {
            this.supportsDepartureTimerMode = supportsDepartureTimerMode;
            return this;
        }

        public Builder setSupportsSendPoi(boolean supportsSendPoi) {
            this.supportsSendPoi = supportsSendPoi;
            return this;
        }

        public Builder setSupportsRemoteServices(boolean supportsRemoteServices) {
            this.supportsRemoteServices = supportsRemoteServices;
            return this;
        }

        public Builder setSupportsSmartCharging(boolean supportsSmartCharging) {
            this.supportsSmartCharging = supportsSmartCharging;
            return this;
        }

        public Builder setSupportsRemoteSoftwareUpgrade(boolean supportsRemoteSoftwareUpgrade) {
            this.supportsRemoteSoftwareUpgrade = supportsRemoteSoftwareUpgrade;
            return this;
        }

        public Builder setCachedFlag(Boolean cachedFlag) {
            this.cachedFlag = cachedFlag;
            return this;
        }

        public Builder setCachedFlagValue(boolean cachedFlagValue) {
            this.cachedFlagValue = cachedFlagValue;
            return this;
        }

        public Builder setSteering(Steering steering) {
            this.steering = steering;
            return this;
        }

        public Builder setIpa(ServiceStatus ipa) {
            this.ipa = ipa;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setStatisticsAvailable(boolean statisticsAvailable) {
            this.statisticsAvailable = statisticsAvailable;
            return this;
        }

        public Builder(String vin, String model, A4aStatus a4aStatus) {
            // Throws on a null vin or a4aStatus. model is not checked and may be null.
            Intrinsics.checkParameterIsNotNull(vin, "vin");
            Intrinsics.checkParameterIsNotNull(a4aStatus, "a4aStatus");
            this.vin = vin;
            this.model = model;
            this.a4aStatus = a4aStatus;
            // Example: new Builder(vin, model, A4A_ONLY).build() yields lscType NOT_SUPPORTED.
            // With NONE, lscType stays null unless setLscType is called.
            if (this.a4aStatus != A4aStatus.NONE) {
                this.lscType = LscType.NOT_SUPPORTED;
            }
        }

        public Builder setBodyType(String bodyType) {
            this.bodyType = bodyType;
            return this;
        }

        public Builder setEgoVehiclePath(String egoVehiclePath) {
            this.egoVehiclePath = egoVehiclePath;
            return this;
        }

        /**
         * No validation is done, so 0 or a negative year is stored as given.
         */
        public Builder setYearOfConstruction(int constructionYear) {
            this.yearOfConstruction = constructionYear;
            return this;
        }

        public Builder setBrand(Brand brand) {
            this.brand = brand;
            return this;
        }

        public Builder setFuelType(FuelType fuelType) {
            this.fuelType = fuelType;
            return this;
        }

        public Builder setTimerType(TimerType timerType) {
            this.timerType = timerType;
            return this;
        }

        public Builder setDriveTrain(DriveTrain driveTrain) {
            this.driveTrain = driveTrain;
            return this;
        }

        /**
         * Overrides the NOT_SUPPORTED default the constructor may have set, even when the argument
         * is null.
         */
        public Builder setLscType(LscType lscType) {
            this.lscType = lscType;
            return this;
        }

        public Builder setClimateFunction(ClimateFunction climateFunction) {
            this.climateFunction = climateFunction;
            return this;
        }

        public Builder setClimateControl(ServiceStatus climateControl) {
            this.climateControl = climateControl;
            return this;
        }

        public Builder setDoorUnlock(ServiceStatus doorUnlock) {
            this.doorUnlock = doorUnlock;
            return this;
        }

        public Builder setVehicleFinder(ServiceStatus vehicleFinder) {
            this.vehicleFinder = vehicleFinder;
            return this;
        }

        /**
         * Each call builds a new instance with a fresh, not yet computed feature set. Later
         * changes to this builder's fields do not alter instances already built.
         */
        public VehicleInfoImpl build() {
            return new VehicleInfoImpl(this);
        }

        /**
         * Static shortcut, so callers can write Builder.from(vehicle) without going through the
         * companion field.
         */
        public static final Builder from(Vehicle copy) {
            return companion.from(copy);
        }

        public static final class Companion {

            private Companion() {
            }

            /**
             * Pre-fills a builder from any Vehicle, so a caller can change a few values and build
             * a copy. Every Builder field is set from the source's getters. The source's lscType
             * overwrites the default the constructor may have set. When the source is a
             * VehicleInfoImpl, isRangeSupported is the only copied getter that computes its value.
             * A source with rangeSupported false and status A4A_ONLY therefore yields a copy whose
             * stored rangeSupported is true.
             */
            public final Builder from(Vehicle copy) {
                // Throws on a null source before reading any of its values.
                Intrinsics.checkParameterIsNotNull(copy, "copy");
                return new Builder(copy.getVin(), copy.getModel(), copy.getA4aStatus())
                        .setBodyType(copy.getBodyType()).setEgoVehiclePath(copy.getEgoVehiclePath())
                        .setYearOfConstruction(copy.getYearOfConstruction())
                        .setBrand(copy.getBrand()).setFuelType(copy.getFuelType())
                        .setTimerType(copy.getTimerType()).setDriveTrain(copy.getDriveTrain())
                        .setLscType(copy.getLscType()).setClimateFunction(copy.getClimateFunction())
                        .setClimateControl(copy.getClimateControl()).setDoorUnlock(copy.getDoorUnlock())
                        .setVehicleFinder(copy.getVehicleFinder())
                        .setMguSupported(copy.getMguSupported())
                        .setTelematicsUnit(copy.getTelematicsUnit())
                        .setTwoTimesChargingProfileSupported(copy.isTwoTimesChargingProfileSupported())
                        .setVehicleFinderSupported(copy.isVehicleFinderSupported())
                        .setVehicleFinderActivatedForGearApp(copy.isVehicleFinderActivatedForGearApp())
                        .setLscSupported(copy.isLscSupported()).setRangeSupported(copy.isRangeSupported())
                        .setVehicleMileageSupported(copy.isVehicleMileageSupported())
                        .setBatteryLscSupport(copy.isBatteryLscSupport())
                        .setCarCloudSupported(copy.isCarCloudSupported()).setElectricRangeSupported(copy.isElectricRangeSupported())
                        .setChargingStatusSupported(copy.isChargingStatusSupported()).setVehicleBodyStatusSupported(copy.isVehicleBodyStatusSupported())
                        .setVehicleLightsStatusSupported(copy.isVehicleLightsStatusSupported()).setRangeMapSupported(copy.isRangeMapSupported())
                        .setRemoteServicesSupported(copy.isRemoteServicesSupported()).setEfficiencySupported(copy.isEfficiencySupported())
                        .setCarCloudActivated(copy.isCarCloudActivated())
                        .setChargingControlActivated(copy.isChargingControlActivated())
                        .setClimateControlActivated(copy.isClimateControlActivated())
                        .setClimateControlResActivated(copy.isClimateControlResActivated())
                        .setClimateNowActivated(copy.isClimateNowActivated())
                        .setClimateNowResActivated(copy.isClimateNowResActivated())
                        .setConventional(copy.isConventional()).setDoorUnlockActivated(copy.isDoorUnlockActivated())
                        .setDoorLockActivated(copy.isDoorLockActivated())
                        .setHornBlowActivated(copy.isHornBlowActivated()).setLightFlashActivated(copy.isLightFlashActivated())
                        .setSendPoiActivated(copy.isSendPoiActivated())
                        .setRemote360DriverDisabled(copy.isRemote360DriverDisabled())
                        .setSmartChargingActivated(copy.isSmartChargingActivated())
                        .setRemoteServicesActivated(copy.isRemoteServicesActivated())
                        .setRemote360Activated(copy.isRemote360Activated()).setRemote360Supported(copy.isRemote360Supported())
                        .setRemoteSoftwareUpgradeActivated(copy.isRemoteSoftwareUpgradeActivated())
                        .setSupportsDoorUnlock(copy.supportsDoorUnlock()).setSupportsDoorLock(copy.supportsDoorLock())
                        .setSupportsHornBlow(copy.supportsHornBlow()).setSupportsLightFlash(copy.supportsLightFlash())
                        .setSupportsVehicleFinder(copy.supportsVehicleFinder())
                        .setSupportsChargingControl(copy.supportsChargingControl())
                        .setSupportsClimateNow(copy.supportsClimateNow())
                        .setSupportsClimateControl(copy.supportsClimateControl())
                        .setSupportsClimateNowRes(copy.supportsClimateNowRes())
                        .setSupportsClimateControlRes(copy.supportsClimateControlRes())
                        .setSupportsDepartureTimerMode(copy.supportsDepartureTimerMode())
                        .setSupportsSendPoi(copy.supportsSendPoi())
                        .setSupportsRemoteServices(copy.supportsRemoteServices())
                        .setSupportsSmartCharging(copy.supportsSmartCharging())
                        .setSupportsRemoteSoftwareUpgrade(copy.supportsRemoteSoftwareUpgrade())
                        .setCachedFlag(copy.getCachedFlag()).setCachedFlagValue(copy.isCachedFlagValue())
                        .setSteering(copy.getSteering()).setIpa(copy.getIpa()).setCountryCode(copy.getCountryCode())
                        .setStatisticsAvailable(copy.isStatisticsAvailable());
            }

            // $FF: synthetic method
            public Companion(DefaultConstructorMarker $constructor_marker) {
                // Delegates to the private constructor and ignores the marker argument. The
                // companion field passes null here.
                this();
            }
        }
    }
}
