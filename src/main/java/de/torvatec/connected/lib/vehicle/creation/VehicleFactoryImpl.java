package de.torvatec.connected.lib.vehicle.creation;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import de.torvatec.connected.lib.common.util.RemoteStateChecker;
import de.torvatec.connected.lib.common.util.VehicleTextUtils;
import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;

/**
 * Implements logic to create vehicle objects from different types.
 */
public final class VehicleFactoryImpl implements VehicleFactory {

    /**
     * This checker is used only by createFromRemoteVehicle to derive capability flags and the
     * telematics unit from remote data.
     */
    private final RemoteStateChecker capabilityUtils;

    public VehicleFactoryImpl(RemoteStateChecker capabilityUtils) {
        this.capabilityUtils = capabilityUtils;
    }

    @Override
    public Vehicle createNewA4AConnectedVehicle(String vin, String model) {
        // A newly connected A4A vehicle is always created with A4A_ONLY status and no remote
        // capabilities.
        return createA4AOnlyVehicle(vin, model);
    }

    @Override
    public Vehicle createFromRemoteVehicle(VehicleData vehicle, VehicleInfoImpl.A4aStatus a4aStatus) {
        // The model name is normalized here, while the VIN is taken from the remote data exactly
        // as received.
        String model = VehicleTextUtils.normalizeModelName(vehicle.getModel());

        // Each capability flag is worked out from the whole VehicleData by the checker, not read
        // off a single field. One VehicleData can therefore feed many derived flags.
        return new VehicleInfoImpl
                .Builder(vehicle.getVin(), model, a4aStatus)
                .bodyType(vehicle.getBodytype())
                .egoVehiclePath(vehicle.getEgoVehiclePath())
                .yearOfConstruction(vehicle.getYearOfConstruction() != null ? vehicle.getYearOfConstruction() : 2011)
                .brand(vehicle.getBrand())
                .fuelType(vehicle.getFuelType())
                // MGU support is left unset
                .mguSupported(null)
                .telematicsUnit(capabilityUtils.getRemoteServiceResult(vehicle))
                .driveTrain(vehicle.getDriveTrain())
                .lscType(vehicle.getLscType())
                .climateFunction(vehicle.getClimateFunction())
                .climateControl(vehicle.getClimateControl())
                .doorUnlock(vehicle.getDoorUnlock())
                .vehicleFinder(vehicle.getVehicleFinder())
                .twoTimesChargingProfileSupported(capabilityUtils.isTwoTimesChargingProfileSupported(vehicle))
                .vehicleFinderSupported(capabilityUtils.isVehicleFinderSupported(vehicle))
                .vehicleFinderActivatedForGearApp(capabilityUtils.isVehicleFinderActivatedForGearApp(vehicle))
                .lscSupported(capabilityUtils.isLscSupported(vehicle))
                .rangeSupported(capabilityUtils.isRangeSupported(vehicle))
                .vehicleMileageSupported(capabilityUtils.isVehicleMileageSupported(vehicle))
                .hasBatteryLscSupport(capabilityUtils.hasBatteryLscSupport(vehicle))
                .carCloudSupported(capabilityUtils.isCarCloudSupported(vehicle))
                .electricRangeSupported(capabilityUtils.isElectricRangeSupported(vehicle))
                .chargingStatusSupported(capabilityUtils.isChargingStatusSupported(vehicle))
                .vehicleBodyStatusSupported(capabilityUtils.isVehicleBodyStatusSupported(vehicle))
                .vehicleLightsStatusSupported(capabilityUtils.isVehicleLightsStatusSupported(vehicle))
                .rangeMapSupported(capabilityUtils.isRangeMapSupported(vehicle))
                .remoteServicesSupported(capabilityUtils.isRemoteServicesSupported(vehicle))
                .efficiencySupported(capabilityUtils.isEfficiencySupported(vehicle))
                .chargingControlActivated(capabilityUtils.isChargingControlActivated(vehicle))
                .carCloudActivated(capabilityUtils.isCarCloudActivated(vehicle))
                .climateControlActivated(capabilityUtils.isClimateControlActivated(vehicle))
                .climateControlResActivated(capabilityUtils.isClimateControlResActivated(vehicle))
                .climateNowActivated(capabilityUtils.isClimateNowActivated(vehicle))
                .climateNowResActivated(capabilityUtils.isClimateNowResActivated(vehicle))
                .conventional(capabilityUtils.isConventional(vehicle))
                .doorUnlockActivated(capabilityUtils.isDoorUnlockActivated(vehicle))
                .doorLockActivated(capabilityUtils.isDoorLockActivated(vehicle))
                .hornBlowActivated(capabilityUtils.isHornBlowActivated(vehicle))
                .lightFlashActivated(capabilityUtils.isLightFlashActivated(vehicle))
                .sendPoiActivated(capabilityUtils.isSendPoiActivated(vehicle))
                .remote360DriverDisabled(capabilityUtils.isRemote360DriverDisabled(vehicle))
                .smartChargingActivated(capabilityUtils.isSmartChargingActivated(vehicle))
                .remoteServicesActivated(capabilityUtils.isRemoteServicesActivated(vehicle))
                .remote360Activated(capabilityUtils.isRemote360Activated(vehicle))
                .remote360Supported(capabilityUtils.isRemote360Supported(vehicle))
                .remoteSoftwareUpgradeActivated(capabilityUtils.isRemoteSoftwareUpgradeActivated(vehicle))
                .supportsDoorUnlock(capabilityUtils.supportsDoorUnlock(vehicle))
                .supportsDoorLock(capabilityUtils.supportsDoorLock(vehicle))
                .supportsHornBlow(capabilityUtils.supportsHornBlow(vehicle))
                .supportsLightFlash(capabilityUtils.supportsLightFlash(vehicle))
                .supportsVehicleFinder(capabilityUtils.supportsVehicleFinder(vehicle))
                .supportsChargingControl(capabilityUtils.supportsChargingControl(vehicle))
                .supportsClimateNow(capabilityUtils.supportsClimateNow(vehicle))
                .supportsClimateControl(capabilityUtils.supportsClimateControl(vehicle))
                .supportsClimateNowRes(capabilityUtils.supportsClimateNowRes(vehicle))
                .supportsClimateControlRes(capabilityUtils.supportsClimateControlRes(vehicle))
                .supportsDepartureTimerMode(capabilityUtils.supportsDepartureTimerMode(vehicle))
                .supportsSendPoi(capabilityUtils.supportsSendPoi(vehicle))
                .supportsRemoteServices(capabilityUtils.supportsRemoteServices(vehicle))
                .supportsSmartCharging(capabilityUtils.supportsSmartCharging(vehicle))
                .supportsRemoteSoftwareUpgrade(capabilityUtils.supportsRemoteSoftwareUpgrade(vehicle))
                .steering(vehicle.getSteering())
                .ipa(vehicle.getIpa())
                .countryCode(vehicle.getCountryCode())
                .statisticsAvailable(vehicle.isStatisticsAvailable())
                .build();
    }

    /**
     * This builds a vehicle with only VIN, model and the A4A_ONLY status. Every other attribute
     * keeps the builder default.
     */
    public VehicleInfoImpl createA4AOnlyVehicle(String vin, String model) {
        return new VehicleInfoImpl
                .Builder(vin, model, VehicleInfoImpl.A4aStatus.A4A_ONLY)
                .build();
    }

    @Override
    public Vehicle createFromMappedVehicle(Vehicle mappedVehicle) {
        // The status is always MAPPED_AND_A4A, whatever status the mapped vehicle had. All other
        // attributes are copied one by one.
        return new VehicleInfoImpl
                .Builder(mappedVehicle.getVin(), mappedVehicle.getModel(), VehicleInfoImpl.A4aStatus.MAPPED_AND_A4A)
                .bodyType(mappedVehicle.getBodyType())
                .egoVehiclePath(mappedVehicle.getEgoVehiclePath())
                .yearOfConstruction(mappedVehicle.getYearOfConstruction())
                .brand(mappedVehicle.getBrand())
                .fuelType(mappedVehicle.getFuelType())
                .timerType(mappedVehicle.getTimerType())
                .driveTrain(mappedVehicle.getDriveTrain())

                // MGU support is left unset
                .mguSupported(null)

                .telematicsUnit(mappedVehicle.getTelematicsUnit())
                .lscType(mappedVehicle.getLscType())
                .climateFunction(mappedVehicle.getClimateFunction())
                .climateControl(mappedVehicle.getClimateControl())
                .doorUnlock(mappedVehicle.getDoorUnlock())
                .vehicleFinder(mappedVehicle.getVehicleFinder())
                .twoTimesChargingProfileSupported(mappedVehicle.isTwoTimesChargingProfileSupported())
                .vehicleFinderSupported(mappedVehicle.isVehicleFinderSupported())
                .vehicleFinderActivatedForGearApp(mappedVehicle.isVehicleFinderActivatedForGearApp())
                .lscSupported(mappedVehicle.isLscSupported())
                .rangeSupported(mappedVehicle.isRangeSupported())
                .vehicleMileageSupported(mappedVehicle.isVehicleMileageSupported())
                .hasBatteryLscSupport(mappedVehicle.isHasBatteryLscSupport())
                .carCloudSupported(mappedVehicle.isCarCloudSupported())
                .electricRangeSupported(mappedVehicle.isElectricRangeSupported())
                .chargingStatusSupported(mappedVehicle.isChargingStatusSupported())
                .vehicleBodyStatusSupported(mappedVehicle.isVehicleBodyStatusSupported())
                .vehicleLightsStatusSupported(mappedVehicle.isVehicleLightsStatusSupported())
                .rangeMapSupported(mappedVehicle.isRangeMapSupported())
                .remoteServicesSupported(mappedVehicle.isRemoteServicesSupported())
                .efficiencySupported(mappedVehicle.isEfficiencySupported())
                .carCloudActivated(mappedVehicle.isCarCloudActivated())
                .chargingControlActivated(mappedVehicle.isChargingControlActivated())
                .climateControlActivated(mappedVehicle.isClimateControlActivated())
                .climateNowActivated(mappedVehicle.isClimateNowActivated())
                .climateNowResActivated(mappedVehicle.isClimateNowResActivated())
                .conventional(mappedVehicle.isConventional())
                .doorUnlockActivated(mappedVehicle.isDoorUnlockActivated())
                .doorLockActivated(mappedVehicle.isDoorLockActivated())
                .hornBlowActivated(mappedVehicle.isHornBlowActivated())
                .lightFlashActivated(mappedVehicle.isLightFlashActivated())
                .sendPoiActivated(mappedVehicle.isSendPoiActivated())
                .remote360DriverDisabled(mappedVehicle.isRemote360DriverDisabled())
                .smartChargingActivated(mappedVehicle.isSmartChargingActivated())
                .remoteServicesActivated(mappedVehicle.isRemoteServicesActivated())
                .remote360Activated(mappedVehicle.isRemote360Activated())
                .remote360Supported(mappedVehicle.isRemote360Supported())
                .remoteSoftwareUpgradeActivated(mappedVehicle.isRemoteSoftwareUpgradeActivated())
                .supportsDoorUnlock(mappedVehicle.isSupportsDoorUnlock())
                .supportsDoorLock(mappedVehicle.isSupportsDoorLock())
                .supportsHornBlow(mappedVehicle.isSupportsHornBlow())
                .supportsLightFlash(mappedVehicle.isSupportsLightFlash())
                .supportsVehicleFinder(mappedVehicle.isSupportsVehicleFinder())
                .supportsChargingControl(mappedVehicle.isSupportsChargingControl())
                .supportsClimateNow(mappedVehicle.isSupportsClimateNow())
                .supportsClimateControl(mappedVehicle.isSupportsClimateControl())
                .supportsClimateNowRes(mappedVehicle.isSupportsClimateNowRes())
                .supportsClimateControlRes(mappedVehicle.isSupportsClimateControlRes())
                .supportsDepartureTimerMode(mappedVehicle.isSupportsDepartureTimerMode())
                .supportsSendPoi(mappedVehicle.isSupportsSendPoi())
                .supportsRemoteServices(mappedVehicle.isSupportsRemoteServices())
                .supportsSmartCharging(mappedVehicle.isSupportsSmartCharging())
                .supportsRemoteSoftwareUpgrade(mappedVehicle.isSupportsRemoteSoftwareUpgrade())
                .supportsSmartAccess(mappedVehicle.isSupportsSmartAccess())
                .supportsSmartAccessSafeShareKey(mappedVehicle.isSupportsSmartAccessSafeShareKey())
                .steering(mappedVehicle.getSteering())
                .ipa(mappedVehicle.getIpa())
                .countryCode(mappedVehicle.getCountryCode())
                .statisticsAvailable(mappedVehicle.isStatisticsAvailable())
                .build();
    }

    @Override
    public Vehicle createFromDatabase(VehicleDatabaseModel dbEntry) {
        // A null model becomes an empty string and a null A4A status becomes NONE. The VIN and
        // every other column are passed through unchanged, nulls included.
        return new VehicleInfoImpl
                .Builder(dbEntry.getVin(), dbEntry.getModel() != null ? dbEntry.getModel() : "",
                dbEntry.getA4aStatus() != null ? dbEntry.getA4aStatus() : VehicleInfoImpl.A4aStatus.NONE)
                .bodyType(dbEntry.getBodyType())
                .egoVehiclePath(dbEntry.getEgoVehiclePath())
                .yearOfConstruction(dbEntry.getYearOfConstruction())
                .brand(dbEntry.getBrand())
                .fuelType(dbEntry.getFuelType())
                .timerType(dbEntry.getTimerType())
                .driveTrain(dbEntry.getDriveTrain())
                .mguSupported(dbEntry.isMguSupported())
                .telematicsUnit(dbEntry.getTelematicsUnit())
                .lscType(dbEntry.getLscType())
                .climateFunction(dbEntry.getClimateFunction())
                .climateControl(dbEntry.getClimateControl())
                .doorUnlock(dbEntry.getDoorUnlock())
                .vehicleFinder(dbEntry.getVehicleFinder())
                .twoTimesChargingProfileSupported(dbEntry.isTwoTimesChargingProfileSupported())
                .vehicleFinderSupported(dbEntry.isVehicleFinderSupported())
                .vehicleFinderActivatedForGearApp(dbEntry.isVehicleFinderActivatedForGearApp())
                .lscSupported(dbEntry.isLscSupported())
                .rangeSupported(dbEntry.isRangeSupported())
                .vehicleMileageSupported(dbEntry.isVehicleMileageSupported())
                .hasBatteryLscSupport(dbEntry.isHasBatteryLscSupport())
                .carCloudSupported(dbEntry.isCarCloudSupported())
                .electricRangeSupported(dbEntry.isElectricRangeSupported())
                .chargingStatusSupported(dbEntry.isChargingStatusSupported())
                .vehicleBodyStatusSupported(dbEntry.isVehicleBodyStatusSupported())
                .vehicleLightsStatusSupported(dbEntry.isVehicleLightsStatusSupported())
                .rangeMapSupported(dbEntry.isRangeMapSupported())
                .remoteServicesSupported(dbEntry.isRemoteServicesSupported())
                .efficiencySupported(dbEntry.isEfficiencySupported())
                .carCloudActivated(dbEntry.isCarCloudActivated())
                .chargingControlActivated(dbEntry.isChargingControlActivated())
                .climateControlActivated(dbEntry.isClimateControlActivated())
                .climateNowActivated(dbEntry.isClimateNowActivated())
                .climateNowResActivated(dbEntry.isClimateNowResActivated())
                .conventional(dbEntry.isConventional())
                .doorUnlockActivated(dbEntry.isDoorUnlockActivated())
                .doorLockActivated(dbEntry.isDoorLockActivated())
                .hornBlowActivated(dbEntry.isHornBlowActivated())
                .lightFlashActivated(dbEntry.isLightFlashActivated())
                .sendPoiActivated(dbEntry.isSendPoiActivated())
                .remote360DriverDisabled(dbEntry.isRemote360DriverDisabled())
                .smartChargingActivated(dbEntry.isSmartChargingActivated())
                .remoteServicesActivated(dbEntry.isRemoteServicesActivated())
                .remote360Activated(dbEntry.isRemote360Activated())
                .remote360Supported(dbEntry.isRemote360Supported())
                .remoteSoftwareUpgradeActivated(dbEntry.isRemoteSoftwareUpgradeActivated())
                .supportsDoorUnlock(dbEntry.isSupportsDoorUnlock())
                .supportsDoorLock(dbEntry.isSupportsDoorLock())
                .supportsHornBlow(dbEntry.isSupportsHornBlow())
                .supportsLightFlash(dbEntry.isSupportsLightFlash())
                .supportsVehicleFinder(dbEntry.isSupportsVehicleFinder())
                .supportsChargingControl(dbEntry.isSupportsChargingControl())
                .supportsClimateNow(dbEntry.isSupportsClimateNow())
                .supportsClimateControl(dbEntry.isSupportsClimateControl())
                .supportsClimateNowRes(dbEntry.isSupportsClimateNowRes())
                .supportsClimateControlRes(dbEntry.isSupportsClimateControlRes())
                .supportsDepartureTimerMode(dbEntry.isSupportsDepartureTimerMode())
                .supportsSendPoi(dbEntry.isSupportsSendPoi())
                .supportsRemoteServices(dbEntry.isSupportsRemoteServices())
                .supportsSmartCharging(dbEntry.isSupportsSmartCharging())
                .supportsRemoteSoftwareUpgrade(dbEntry.isSupportsRemoteSoftwareUpgrade())
                .supportsSmartAccess(dbEntry.isSupportsSmartAccess())
                .supportsSmartAccessSafeShareKey(dbEntry.isSupportsSmartAccessSafeShareKey())
                .steering(dbEntry.getSteering())
                .ipa(dbEntry.getIpa())
                .countryCode(dbEntry.getCountryCode())
                .statisticsAvailable(dbEntry.isStatisticsAvailable())
                .build();
    }
}
