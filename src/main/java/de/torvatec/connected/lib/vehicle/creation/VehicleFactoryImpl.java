/*
 * Turns four kinds of input into a VehicleInfoImpl built through its Builder and returned as a
 * Vehicle: remote vehicle data, a stored database row, another Vehicle, or a bare VIN and model.
 * Each path fixes the A4A status differently. The caller chooses it for remote data, and the row
 * supplies it for database entries, falling back to NONE. Mapped copies always get MAPPED_AND_A4A,
 * and the VIN-only path always gets A4A_ONLY. Only the remote path derives its capability and
 * activation flags, calling the shared RemoteStateChecker once per flag, while the database and
 * mapped paths copy stored values field by field. The factory holds no state of its own beyond
 * that checker reference and needs no call order.
 */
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
     * This checker is used only by createFromRemoteVehicle to derive capability flags from remote
     * data. The remote data carries no telematics unit; it is set later from the vehicle state.
     */
    private final RemoteStateChecker capabilityUtils;

    /**
     * The checker is not null-checked here. A null value goes unnoticed until
     * createFromRemoteVehicle first calls it and throws NullPointerException, while the other
     * three creation paths never touch it.
     */
    public VehicleFactoryImpl(RemoteStateChecker capabilityUtils) {
        // The checker is stored once and never reassigned, so every remote-built vehicle from this
        // factory is evaluated by the same checker instance.
        this.capabilityUtils = capabilityUtils;
    }

    /**
     * Satisfies the interface by delegating to createA4AOnlyVehicle, so the result carries only
     * VIN, model and A4A_ONLY. When this is reached through VehicleFactoryDefaults with mask bit 2
     * set, model arrives here as an empty string. For example, with mask = 2, 2 & 2 = 2 is
     * non-zero, so model is replaced with "".
     */
    @Override
    public Vehicle createNewA4AConnectedVehicle(String vin, String model) {
        return createA4AOnlyVehicle(vin, model);
    }

    /**
     * A null vehicle fails with NullPointerException on the first statement. The status is taken
     * verbatim from the caller and is never read from the remote data.
     */
    @Override
    public Vehicle createFromRemoteVehicle(VehicleData vehicle, VehicleInfoImpl.A4aStatus a4aStatus) {
        // The normalized name, not the raw remote model, becomes the vehicle's model.
        // createFromMappedVehicle and createFromDatabase pass their model through without this
        // step.
        String model = VehicleTextUtils.normalizeModelName(vehicle.getModel());

        // Each flag setter is paired by position with the checker call on its line, and several
        // pairs have differing names. For instance, climate-control activation comes from
        // isClimateTimerSupported, so edit the pairing itself rather than matching by name. Year
        // of construction falls back to 2011 only when the remote value is null: null gives 2011,
        // while 2018 stays 2018. Unlike the mapped and database paths, this path sets no
        // telematics unit and no cached flag values, so those keep whatever the builder starts
        // with.
        return new VehicleInfoImpl
                .Builder(vehicle.getVin(), model, a4aStatus)
                .setBodyType(vehicle.getBodytype())
                .setEgoVehiclePath(vehicle.getEgoVehiclePath())
                .setYearOfConstruction(vehicle.getYearOfConstruction() != null ? vehicle.getYearOfConstruction() : 2011)
                .setBrand(vehicle.getBrand())
                .setFuelType(vehicle.getFuelType())
                // MGU support is left unset
                .setMguSupported(null)
                .setTimerType(capabilityUtils.getRemoteServiceResult(vehicle))
                .setDriveTrain(vehicle.getDriveTrain())
                .setLscType(vehicle.getLscType())
                .setClimateFunction(vehicle.getClimateFunction())
                .setClimateControl(vehicle.getClimateControl())
                .setDoorUnlock(vehicle.getDoorUnlock())
                .setVehicleFinder(vehicle.getVehicleFinder())
                .setTwoTimesChargingProfileSupported(capabilityUtils.isChargingTwoTimesTimer(vehicle))
                .setVehicleFinderSupported(capabilityUtils.isVehicleFinderSupported(vehicle))
                .setVehicleFinderActivatedForGearApp(capabilityUtils.isVehicleFinderActivatedWithoutLsc(vehicle))
                .setLscSupported(capabilityUtils.isLscSupported(vehicle))
                .setRangeSupported(capabilityUtils.isLscOrRangeExtender(vehicle))
                .setVehicleMileageSupported(capabilityUtils.isLscAvailable(vehicle))
                .setBatteryLscSupport(capabilityUtils.isElectricLscSupported(vehicle))
                .setCarCloudSupported(capabilityUtils.isCarCloudSupported(vehicle))
                .setElectricRangeSupported(capabilityUtils.isElectricLscAvailable(vehicle))
                .setChargingStatusSupported(capabilityUtils.isElectricLscEnabled(vehicle))
                .setVehicleBodyStatusSupported(capabilityUtils.isFullLscSupported(vehicle))
                .setVehicleLightsStatusSupported(capabilityUtils.isImmediateLsc(vehicle))
                .setRangeMapSupported(capabilityUtils.isRangeMapSupported(vehicle))
                .setRemoteServicesSupported(capabilityUtils.hasRemoteServices(vehicle))
                .setEfficiencySupported(capabilityUtils.isElectrified(vehicle))
                .setChargingControlActivated(capabilityUtils.isChargingTimerActive(vehicle))
                .setCarCloudActivated(capabilityUtils.isCarCloudActivated(vehicle))
                .setClimateControlActivated(capabilityUtils.isClimateTimerSupported(vehicle))
                .setClimateControlResActivated(capabilityUtils.isClimateControlResTimerSet(vehicle))
                .setClimateNowActivated(capabilityUtils.isClimateNowActivated(vehicle))
                .setClimateNowResActivated(capabilityUtils.isClimateNowResActivated(vehicle))
                .setConventional(capabilityUtils.isCombustion(vehicle))
                .setDoorUnlockActivated(capabilityUtils.isDoorUnlockActivated(vehicle))
                .setDoorLockActivated(capabilityUtils.isDoorLockActivated(vehicle))
                .setHornBlowActivated(capabilityUtils.isHornBlowActivated(vehicle))
                .setLightFlashActivated(capabilityUtils.isLightFlashActivated(vehicle))
                .setSendPoiActivated(capabilityUtils.isSendPoiActivated(vehicle))
                .setRemote360DriverDisabled(capabilityUtils.isDriverDisableableServiceDisabled(vehicle))
                .setSmartChargingActivated(capabilityUtils.isSmartSolutionActivated(vehicle))
                .setRemoteServicesActivated(capabilityUtils.isAnyRemoteActionActivated(vehicle))
                .setRemote360Activated(capabilityUtils.isDriverDisableableServiceActivated(vehicle))
                .setRemote360Supported(capabilityUtils.isDriverDisableableServiceSupported(vehicle))
                .setRemoteSoftwareUpgradeActivated(capabilityUtils.isRemoteSoftwareUpgradeActivated(vehicle))
                .setSupportsDoorUnlock(capabilityUtils.isDoorUnlockSupported(vehicle))
                .setSupportsDoorLock(capabilityUtils.isDoorLockSupported(vehicle))
                .setSupportsHornBlow(capabilityUtils.isHornBlowSupported(vehicle))
                .setSupportsLightFlash(capabilityUtils.isLightFlashSupported(vehicle))
                .setSupportsVehicleFinder(capabilityUtils.isVehicleFinderVisible(vehicle))
                .setSupportsChargingControl(capabilityUtils.isChargingControlSupported(vehicle))
                .setSupportsClimateNow(capabilityUtils.isClimateNowSupported(vehicle))
                .setSupportsClimateControl(capabilityUtils.isClimateControlSupported(vehicle))
                .setSupportsClimateNowRes(capabilityUtils.isClimateNowResSupported(vehicle))
                .setSupportsClimateControlRes(capabilityUtils.isClimateControlResSupported(vehicle))
                .setSupportsDepartureTimerMode(capabilityUtils.isDepartureTimerSet(vehicle))
                .setSupportsSendPoi(capabilityUtils.isSendPoiSupported(vehicle))
                .setSupportsRemoteServices(capabilityUtils.isAnyRemoteServiceSupported(vehicle))
                .setSupportsSmartCharging(capabilityUtils.isSmartSolutionSupported(vehicle))
                .setSupportsRemoteSoftwareUpgrade(capabilityUtils.isRemoteSoftwareUpgradeSupported(vehicle))
                .setSteering(vehicle.getSteering())
                .setIpa(vehicle.getIpa())
                .setCountryCode(vehicle.getCountryCode())
                .setStatisticsAvailable(vehicle.isStatisticsAvailable())
                .build();
    }

    /**
     * This method is public on the implementation but not declared on VehicleFactory, and it
     * returns the concrete VehicleInfoImpl, which createNewA4AConnectedVehicle hands out as a
     * Vehicle. Nothing beyond VIN, model and A4A_ONLY is set. Neither argument is checked, so a
     * null model passes straight into the builder.
     */
    public VehicleInfoImpl createA4AOnlyVehicle(String vin, String model) {
        return new VehicleInfoImpl
                .Builder(vin, model, VehicleInfoImpl.A4aStatus.A4A_ONLY)
                .build();
    }

    /**
     * Produces a fresh VehicleInfoImpl copied from another Vehicle, with two forced differences.
     * The A4A status is always MAPPED_AND_A4A whatever the source had, and MGU support is cleared
     * to null. Every other field is read through the source's getters, including the telematics
     * unit, the cached flag and its value. A newly added Vehicle property must therefore be added
     * to this chain, or it is lost on mapping.
     */
    @Override
    public Vehicle createFromMappedVehicle(Vehicle mappedVehicle) {
        // Builder arguments come straight from the source with no null fallback, unlike
        // createFromDatabase. A null model on the source is passed on as null.
        return new VehicleInfoImpl
                .Builder(mappedVehicle.getVin(), mappedVehicle.getModel(), VehicleInfoImpl.A4aStatus.MAPPED_AND_A4A)
                .setBodyType(mappedVehicle.getBodyType())
                .setEgoVehiclePath(mappedVehicle.getEgoVehiclePath())
                .setYearOfConstruction(mappedVehicle.getYearOfConstruction())
                .setBrand(mappedVehicle.getBrand())
                .setFuelType(mappedVehicle.getFuelType())
                .setTimerType(mappedVehicle.getTimerType())
                .setDriveTrain(mappedVehicle.getDriveTrain())

                // MGU support is left unset
                .setMguSupported(null)

                .setTelematicsUnit(mappedVehicle.getTelematicsUnit())
                .setLscType(mappedVehicle.getLscType())
                .setClimateFunction(mappedVehicle.getClimateFunction())
                .setClimateControl(mappedVehicle.getClimateControl())
                .setDoorUnlock(mappedVehicle.getDoorUnlock())
                .setVehicleFinder(mappedVehicle.getVehicleFinder())
                .setTwoTimesChargingProfileSupported(mappedVehicle.isTwoTimesChargingProfileSupported())
                .setVehicleFinderSupported(mappedVehicle.isVehicleFinderSupported())
                .setVehicleFinderActivatedForGearApp(mappedVehicle.isVehicleFinderActivatedForGearApp())
                .setLscSupported(mappedVehicle.isLscSupported())
                .setRangeSupported(mappedVehicle.isRangeSupported())
                .setVehicleMileageSupported(mappedVehicle.isVehicleMileageSupported())
                .setBatteryLscSupport(mappedVehicle.isBatteryLscSupport())
                .setCarCloudSupported(mappedVehicle.isCarCloudSupported())
                .setElectricRangeSupported(mappedVehicle.isElectricRangeSupported())
                .setChargingStatusSupported(mappedVehicle.isChargingStatusSupported())
                .setVehicleBodyStatusSupported(mappedVehicle.isVehicleBodyStatusSupported())
                .setVehicleLightsStatusSupported(mappedVehicle.isVehicleLightsStatusSupported())
                .setRangeMapSupported(mappedVehicle.isRangeMapSupported())
                .setRemoteServicesSupported(mappedVehicle.isRemoteServicesSupported())
                .setEfficiencySupported(mappedVehicle.isEfficiencySupported())
                .setCarCloudActivated(mappedVehicle.isCarCloudActivated())
                .setChargingControlActivated(mappedVehicle.isChargingControlActivated())
                .setClimateControlActivated(mappedVehicle.isClimateControlActivated())
                .setClimateControlResActivated(mappedVehicle.isClimateControlResActivated())
                .setClimateNowActivated(mappedVehicle.isClimateNowActivated())
                .setClimateNowResActivated(mappedVehicle.isClimateNowResActivated())
                .setConventional(mappedVehicle.isConventional())
                .setDoorUnlockActivated(mappedVehicle.isDoorUnlockActivated())
                .setDoorLockActivated(mappedVehicle.isDoorLockActivated())
                .setHornBlowActivated(mappedVehicle.isHornBlowActivated())
                .setLightFlashActivated(mappedVehicle.isLightFlashActivated())
                .setSendPoiActivated(mappedVehicle.isSendPoiActivated())
                .setRemote360DriverDisabled(mappedVehicle.isRemote360DriverDisabled())
                .setSmartChargingActivated(mappedVehicle.isSmartChargingActivated())
                .setRemoteServicesActivated(mappedVehicle.isRemoteServicesActivated())
                .setRemote360Activated(mappedVehicle.isRemote360Activated())
                .setRemote360Supported(mappedVehicle.isRemote360Supported())
                .setRemoteSoftwareUpgradeActivated(mappedVehicle.isRemoteSoftwareUpgradeActivated())
                .setSupportsDoorUnlock(mappedVehicle.supportsDoorUnlock())
                .setSupportsDoorLock(mappedVehicle.supportsDoorLock())
                .setSupportsHornBlow(mappedVehicle.supportsHornBlow())
                .setSupportsLightFlash(mappedVehicle.supportsLightFlash())
                .setSupportsVehicleFinder(mappedVehicle.supportsVehicleFinder())
                .setSupportsChargingControl(mappedVehicle.supportsChargingControl())
                .setSupportsClimateNow(mappedVehicle.supportsClimateNow())
                .setSupportsClimateControl(mappedVehicle.supportsClimateControl())
                .setSupportsClimateNowRes(mappedVehicle.supportsClimateNowRes())
                .setSupportsClimateControlRes(mappedVehicle.supportsClimateControlRes())
                .setSupportsDepartureTimerMode(mappedVehicle.supportsDepartureTimerMode())
                .setSupportsSendPoi(mappedVehicle.supportsSendPoi())
                .setSupportsRemoteServices(mappedVehicle.supportsRemoteServices())
                .setSupportsSmartCharging(mappedVehicle.supportsSmartCharging())
                .setSupportsRemoteSoftwareUpgrade(mappedVehicle.supportsRemoteSoftwareUpgrade())
                .setCachedFlag(mappedVehicle.getCachedFlag())
                .setCachedFlagValue(mappedVehicle.isCachedFlagValue())
                .setSteering(mappedVehicle.getSteering())
                .setIpa(mappedVehicle.getIpa())
                .setCountryCode(mappedVehicle.getCountryCode())
                .setStatisticsAvailable(mappedVehicle.isStatisticsAvailable())
                .build();
    }

    /**
     * Rebuilds a vehicle from a persisted row, and only model and A4A status get fallbacks. A row
     * with a null model and a null status yields model "" and status NONE, while non-null values
     * are used as they are. The VIN and every other column, year of construction included, are
     * passed on without defaults, so a null year is not turned into 2011 as on the remote path.
     * This is the only path that restores MGU support from stored data.
     */
    @Override
    public Vehicle createFromDatabase(VehicleDatabaseModel dbEntry) {
        // The two cached-flag setters read the row's smart-access columns: setCachedFlag takes
        // isSupportsSmartAccess, and setCachedFlagValue takes isSupportsSmartAccessSafeShareKey.
        // The battery flag likewise comes from isHasBatteryLscSupport. Keep these pairings when
        // renaming columns or builder methods.
        return new VehicleInfoImpl
                .Builder(dbEntry.getVin(), dbEntry.getModel() != null ? dbEntry.getModel() : "",
                dbEntry.getA4aStatus() != null ? dbEntry.getA4aStatus() : VehicleInfoImpl.A4aStatus.NONE)
                .setBodyType(dbEntry.getBodyType())
                .setEgoVehiclePath(dbEntry.getEgoVehiclePath())
                .setYearOfConstruction(dbEntry.getYearOfConstruction())
                .setBrand(dbEntry.getBrand())
                .setFuelType(dbEntry.getFuelType())
                .setTimerType(dbEntry.getTimerType())
                .setDriveTrain(dbEntry.getDriveTrain())
                .setMguSupported(dbEntry.isMguSupported())
                .setTelematicsUnit(dbEntry.getTelematicsUnit())
                .setLscType(dbEntry.getLscType())
                .setClimateFunction(dbEntry.getClimateFunction())
                .setClimateControl(dbEntry.getClimateControl())
                .setDoorUnlock(dbEntry.getDoorUnlock())
                .setVehicleFinder(dbEntry.getVehicleFinder())
                .setTwoTimesChargingProfileSupported(dbEntry.isTwoTimesChargingProfileSupported())
                .setVehicleFinderSupported(dbEntry.isVehicleFinderSupported())
                .setVehicleFinderActivatedForGearApp(dbEntry.isVehicleFinderActivatedForGearApp())
                .setLscSupported(dbEntry.isLscSupported())
                .setRangeSupported(dbEntry.isRangeSupported())
                .setVehicleMileageSupported(dbEntry.isVehicleMileageSupported())
                .setBatteryLscSupport(dbEntry.isHasBatteryLscSupport())
                .setCarCloudSupported(dbEntry.isCarCloudSupported())
                .setElectricRangeSupported(dbEntry.isElectricRangeSupported())
                .setChargingStatusSupported(dbEntry.isChargingStatusSupported())
                .setVehicleBodyStatusSupported(dbEntry.isVehicleBodyStatusSupported())
                .setVehicleLightsStatusSupported(dbEntry.isVehicleLightsStatusSupported())
                .setRangeMapSupported(dbEntry.isRangeMapSupported())
                .setRemoteServicesSupported(dbEntry.isRemoteServicesSupported())
                .setEfficiencySupported(dbEntry.isEfficiencySupported())
                .setCarCloudActivated(dbEntry.isCarCloudActivated())
                .setChargingControlActivated(dbEntry.isChargingControlActivated())
                .setClimateControlActivated(dbEntry.isClimateControlActivated())
                .setClimateControlResActivated(dbEntry.isClimateControlResActivated())
                .setClimateNowActivated(dbEntry.isClimateNowActivated())
                .setClimateNowResActivated(dbEntry.isClimateNowResActivated())
                .setConventional(dbEntry.isConventional())
                .setDoorUnlockActivated(dbEntry.isDoorUnlockActivated())
                .setDoorLockActivated(dbEntry.isDoorLockActivated())
                .setHornBlowActivated(dbEntry.isHornBlowActivated())
                .setLightFlashActivated(dbEntry.isLightFlashActivated())
                .setSendPoiActivated(dbEntry.isSendPoiActivated())
                .setRemote360DriverDisabled(dbEntry.isRemote360DriverDisabled())
                .setSmartChargingActivated(dbEntry.isSmartChargingActivated())
                .setRemoteServicesActivated(dbEntry.isRemoteServicesActivated())
                .setRemote360Activated(dbEntry.isRemote360Activated())
                .setRemote360Supported(dbEntry.isRemote360Supported())
                .setRemoteSoftwareUpgradeActivated(dbEntry.isRemoteSoftwareUpgradeActivated())
                .setSupportsDoorUnlock(dbEntry.isSupportsDoorUnlock())
                .setSupportsDoorLock(dbEntry.isSupportsDoorLock())
                .setSupportsHornBlow(dbEntry.isSupportsHornBlow())
                .setSupportsLightFlash(dbEntry.isSupportsLightFlash())
                .setSupportsVehicleFinder(dbEntry.isSupportsVehicleFinder())
                .setSupportsChargingControl(dbEntry.isSupportsChargingControl())
                .setSupportsClimateNow(dbEntry.isSupportsClimateNow())
                .setSupportsClimateControl(dbEntry.isSupportsClimateControl())
                .setSupportsClimateNowRes(dbEntry.isSupportsClimateNowRes())
                .setSupportsClimateControlRes(dbEntry.isSupportsClimateControlRes())
                .setSupportsDepartureTimerMode(dbEntry.isSupportsDepartureTimerMode())
                .setSupportsSendPoi(dbEntry.isSupportsSendPoi())
                .setSupportsRemoteServices(dbEntry.isSupportsRemoteServices())
                .setSupportsSmartCharging(dbEntry.isSupportsSmartCharging())
                .setSupportsRemoteSoftwareUpgrade(dbEntry.isSupportsRemoteSoftwareUpgrade())
                .setCachedFlag(dbEntry.isSupportsSmartAccess())
                .setCachedFlagValue(dbEntry.isSupportsSmartAccessSafeShareKey())
                .setSteering(dbEntry.getSteering())
                .setIpa(dbEntry.getIpa())
                .setCountryCode(dbEntry.getCountryCode())
                .setStatisticsAvailable(dbEntry.isStatisticsAvailable())
                .build();
    }
}
