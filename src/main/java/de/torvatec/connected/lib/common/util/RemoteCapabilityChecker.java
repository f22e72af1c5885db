/*
 * Answers yes/no questions about a vehicle's remote features by reading the status enums of one
 * VehicleData object passed to each call; nothing about the vehicle is kept between calls. Many
 * checks compare a single ServiceStatus field: "supported" means the status is one of the values a
 * usable service reports, and "activated" means it is ACTIVATED. Several checks build on others;
 * for example, the LSC checks go through isLscSupported, and hasRemoteServices ORs six per-service
 * support checks. The only field, strictMode, is fixed at construction and affects only
 * isHmiSupportedForVehicle.
 */
package de.torvatec.connected.lib.common.util;

import com.sysalio.connected.car.data.VehicleType;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.ClimateFunction;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.DriveTrain;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.LscType;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.ServiceStatus;
import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.remote_services.events.TimerType;

public class RemoteCapabilityChecker implements RemoteStateChecker {

    /**
     * Fixed at construction; when true, isHmiSupportedForVehicle accepts an ID6 HMI on any vehicle
     * type, otherwise only on G30 and G31.
     */
    private boolean strictMode;

    /**
     * Defaults to non-strict mode, which limits the HMI check to G30 and G31 vehicles.
     */
    public RemoteCapabilityChecker() {
        this(false);
    }

    public RemoteCapabilityChecker(boolean strictMode) {
        this.strictMode = strictMode;
    }

    @Override
    public boolean isChargingTwoTimesTimer(VehicleData vehicleData) {
        return vehicleData.getChargingControl() == ServiceStatus.TWO_TIMES_TIMER;
    }

    @Override
    public boolean isVehicleFinderVisible(VehicleData vehicleData) {
        // Visibility equals support: the finder shows whenever its status is ACTIVATED,
        // DRIVER_DISABLED or NOT_ACTIVATED.
        return isVehicleFinderSupported(vehicleData);
    }

    @Override
    public boolean isVehicleFinderActivatedWithoutLsc(VehicleData vehicleData) {
        // True only when the finder is ACTIVATED and the LSC type is unusable (null, NOT_SUPPORTED
        // or UNKNOWN).
        return (vehicleData.getVehicleFinder() == ServiceStatus.ACTIVATED) && !isLscSupported(
                vehicleData);
    }

    @Override
    public boolean isLscSupported(VehicleData vehicleData) {
        // The null test comes first so a missing LSC type counts as unsupported; every other value
        // apart from NOT_SUPPORTED and UNKNOWN counts as supported.
        return ((vehicleData.getLscType() != null) && (vehicleData.getLscType()
                != LscType.NOT_SUPPORTED) && (vehicleData.getLscType() != LscType.UNKNOWN));
    }

    @Override
    public TimerType getRemoteServiceResult(VehicleData vehicleData) {
        TimerType timerType = null;
        ServiceStatus chargingControl = vehicleData.getChargingControl();
        // Charging timers take priority: for TWO_TIMES_TIMER or WEEKLY_PLANNER the climate fields
        // are never read.
        if (ServiceStatus.TWO_TIMES_TIMER == chargingControl) {
            timerType = TimerType.TWO_TIMES_TIMER;
        } else if (ServiceStatus.WEEKLY_PLANNER == chargingControl) {
            timerType = TimerType.WEEKLY_PLANNER;
        } else {

            ClimateFunction func = vehicleData.getClimateFunction();
            ServiceStatus state = vehicleData.getClimateControl();

            // Climate timers count only for park heating, ventilation or air conditioning; any
            // other function, or a climate status other than the two timers, leaves the result
            // null.
            if (ClimateFunction.PARK_HEATING == func || ClimateFunction.VENTILATION == func ||
                    ClimateFunction.AIRCONDITIONING == func) {
                if (ServiceStatus.START_TIMER == state) {
                    timerType = TimerType.START_TIMER;
                } else if (ServiceStatus.DEPARTURE_TIMER == state) {
                    timerType = TimerType.DEPARTURE_TIMER;
                }
            }
        }
        // Null means no timer applies, e.g. charging NOT_ACTIVATED with climate function
        // NOT_SUPPORTED.
        return timerType;

    }

    @Override
    public boolean isLscOrRangeExtender(VehicleData vehicleData) {
        // A pure BEV is excluded up front, even when its LSC type would pass isLscSupported.
        if (vehicleData.getDriveTrain() == DriveTrain.BEV) {
            return false;
        }
        return vehicleData.getDriveTrain() == DriveTrain.BEV_REX || isLscSupported(vehicleData);
    }

    @Override
    public boolean isLscAvailable(VehicleData vehicleData) {
        return isLscSupported(vehicleData);
    }

    @Override
    public boolean isElectricLscSupported(VehicleData vehicleData) {
        // Requires LSC plus a drive train other than CONV or MHEV; a null drive train also passes,
        // since it matches neither.
        return isLscSupported(vehicleData) &&
                vehicleData.getDriveTrain() != DriveTrain.CONV &&
                vehicleData.getDriveTrain() != DriveTrain.MHEV;
    }

    @Override
    public boolean isElectricLscAvailable(VehicleData vehicleData) {
        // Same result as isElectricLscSupported; availability is not tracked separately here.
        return isElectricLscSupported(vehicleData);
    }

    @Override
    public boolean isElectricLscEnabled(VehicleData vehicleData) {
        // Same result as isElectricLscSupported; enablement is not tracked separately here.
        return isElectricLscSupported(vehicleData);
    }

    @Override
    public boolean isFullLscSupported(VehicleData vehicleData) {
        // For LSC_PHEV the body type decides: "F18" gives false and "G30" gives true. The body
        // type is dereferenced, so it must be non-null on this path.
        if (vehicleData.getLscType() == LscType.LSC_PHEV) {
            return !vehicleData.getBodytype().startsWith("F");
        }
        // Otherwise only LSC_BASIS or I_LSC_IMM count; null or any other type gives false.
        return (vehicleData.getLscType() == LscType.LSC_BASIS) ||
                (vehicleData.getLscType() == LscType.I_LSC_IMM);
    }

    @Override
    public boolean isImmediateLsc(VehicleData vehicleData) {
        return vehicleData.getLscType() == LscType.I_LSC_IMM;
    }

    @Override
    public boolean isRangeMapSupported(VehicleData vehicleData) {
        // Either map shape, circle or polygon, counts as support.
        return vehicleData.getRangeMap() == ServiceStatus.RANGE_CIRCLE
                || vehicleData.getRangeMap() == ServiceStatus.RANGE_POLYGON;
    }

    @Override
    public boolean hasRemoteServices(VehicleData vehicleData) {
        // Delegates to isAnyRemoteServiceSupported, so the result depends on support only, not on
        // whether any service is activated.
        return isAnyRemoteServiceSupported(vehicleData);
    }

    @Override
    public boolean isElectrified(VehicleData vehicleData) {
        // MHEV is not electrified here; isCombustion treats it as combustion instead.
        return (vehicleData.getDriveTrain() == DriveTrain.BEV) ||
                (vehicleData.getDriveTrain() == DriveTrain.BEV_REX) ||
                (vehicleData.getDriveTrain() == DriveTrain.PHEV);
    }

    @Override
    public boolean isCarCloudSupported(VehicleData vehicleData) {
        // Covers both ACTIVATED and NOT_ACTIVATED, so a cloud service that exists but is switched
        // off still counts as supported.
        return ServiceStatus.ACTIVATED == vehicleData.getCarCloud()
                || ServiceStatus.NOT_ACTIVATED == vehicleData.getCarCloud();
    }

    @Override
    public boolean isCarCloudActivated(VehicleData vehicleData) {
        return ServiceStatus.ACTIVATED == vehicleData.getCarCloud();
    }

    @Override
    public boolean isChargingTimerActive(VehicleData vehicleData) {
        // The NOT_ACTIVATED test is implied by the two equality tests, so the result is true
        // exactly for TWO_TIMES_TIMER or WEEKLY_PLANNER.
        boolean flag =
                vehicleData.getChargingControl() != ServiceStatus.NOT_ACTIVATED
                        &&
                        (vehicleData.getChargingControl() == ServiceStatus.TWO_TIMES_TIMER
                                ||
                                vehicleData.getChargingControl() == ServiceStatus.WEEKLY_PLANNER);
        return flag;
    }

    @Override
    public boolean isClimateTimerSupported(VehicleData vehicleData) {
        boolean flag;
        // An F18 body with a PHEV drive train never supports climate timers, whatever its climate
        // status; calling equals on the literal lets a null body type fall through to the else
        // branch.
        if ("F18".equals(vehicleData.getBodytype())
                && DriveTrain.PHEV.equals(vehicleData.getDriveTrain())) {
            flag = false;
        } else {
            // Otherwise a timer must already be set; NOT_ACTIVATED gives false here, whereas
            // isClimateControlSupported accepts it.
            flag =
                    vehicleData.getClimateControl() == ServiceStatus.START_TIMER
                            ||
                    vehicleData.getClimateControl() == ServiceStatus.DEPARTURE_TIMER;
        }
        return flag;
    }

    @Override
    public boolean isClimateControlResTimerSet(VehicleData vehicleData) {
        return vehicleData.getClimateControlRES() == ServiceStatus.DEPARTURE_TIMER
                ||
                vehicleData.getClimateControlRES() == ServiceStatus.START_TIMER;
    }

    @Override
    public boolean isClimateNowActivated(VehicleData vehicleData) {
        return vehicleData.getClimateNow() == ServiceStatus.ACTIVATED;
    }

    @Override
    public boolean isClimateNowResActivated(VehicleData vehicleData) {
        return vehicleData.getClimateNowRES() == ServiceStatus.ACTIVATED;
    }

    @Override
    public boolean isCombustion(VehicleData vehicleData) {
        // CONV and MHEV count as combustion, so an MHEV is both combustion and not electrified.
        return (vehicleData.getDriveTrain() == DriveTrain.CONV) ||
                (vehicleData.getDriveTrain() == DriveTrain.MHEV);
    }

    @Override
    public boolean isDoorUnlockActivated(VehicleData vehicleData) {
        // SECRET_KNOWLEDGE also counts as activated for unlocking; the other actions accept only
        // ACTIVATED.
        return (vehicleData.getDoorUnlock() == ServiceStatus.ACTIVATED) ||
                (vehicleData.getDoorUnlock() == ServiceStatus.SECRET_KNOWLEDGE);
    }

    @Override
    public boolean isDoorLockActivated(VehicleData vehicleData) {
        return vehicleData.getDoorLock() == ServiceStatus.ACTIVATED;
    }

    @Override
    public boolean isHornBlowActivated(VehicleData vehicleData) {
        return vehicleData.getHornBlow() == ServiceStatus.ACTIVATED;
    }

    @Override
    public boolean isLightFlashActivated(VehicleData vehicleData) {
        return vehicleData.getLightFlash() == ServiceStatus.ACTIVATED;
    }

    @Override
    public boolean isSendPoiActivated(VehicleData vehicleData) {
        return vehicleData.getSendPoi() == ServiceStatus.ACTIVATED;
    }

    @Override
    public boolean isDriverDisableableServiceDisabled(VehicleData vehicleData) {
        // Only DRIVER_DISABLED counts; ACTIVATED or NOT_ACTIVATED gives false.
        return vehicleData.getRemote360() == ServiceStatus.DRIVER_DISABLED;
    }

    @Override
    public boolean isAnyRemoteActionActivated(VehicleData vehicleData) {
        // non-short-circuit: every check is evaluated
        boolean flag = isClimateNowActivated(vehicleData) | false | isDoorLockActivated(vehicleData)
                | isDoorUnlockActivated(vehicleData) | isHornBlowActivated(vehicleData);
        // True if climate now, door lock, door unlock, horn or light flash is activated; send POI,
        // smart solution and software upgrade are not included.
        return isLightFlashActivated(vehicleData) | flag;
    }

    @Override
    public boolean isDriverDisableableServiceActivated(VehicleData vehicleData) {
        // DRIVER_DISABLED counts as activated too, so this method and
        // isDriverDisableableServiceDisabled can both be true for the same vehicle.
        return vehicleData.getRemote360() == ServiceStatus.ACTIVATED
                || vehicleData.getRemote360() == ServiceStatus.DRIVER_DISABLED;
    }

    @Override
    public boolean isDriverDisableableServiceSupported(VehicleData vehicleData) {
        // Only these three statuses mean the service exists; any other value, including null,
        // means unsupported.
        return vehicleData.getRemote360() == ServiceStatus.NOT_ACTIVATED
                || vehicleData.getRemote360() == ServiceStatus.ACTIVATED
                || vehicleData.getRemote360() == ServiceStatus.DRIVER_DISABLED;
    }

    @Override
    public boolean isSmartSolutionActivated(VehicleData vehicleData) {
        return vehicleData.getSmartSolution() == ServiceStatus.ACTIVATED;
    }

    @Override
    public boolean isRemoteSoftwareUpgradeActivated(VehicleData vehicleData) {
        return vehicleData.getRemoteSoftwareUpgrade() == ServiceStatus.ACTIVATED;
    }

    @Override
    public boolean isDoorUnlockSupported(VehicleData vehicleData) {
        // The status is read once into a local; SECRET_KNOWLEDGE is accepted alongside ACTIVATED
        // and NOT_ACTIVATED.
        ServiceStatus status = vehicleData.getDoorUnlock();
        return status == ServiceStatus.ACTIVATED
                || status == ServiceStatus.NOT_ACTIVATED
                || status == ServiceStatus.SECRET_KNOWLEDGE;
    }

    @Override
    public boolean isDoorLockSupported(VehicleData vehicleData) {
        // Supported means ACTIVATED or NOT_ACTIVATED; any other status means the vehicle lacks the
        // service. Horn, light flash, send POI, smart solution and software upgrade use the same
        // rule.
        return vehicleData.getDoorLock() == ServiceStatus.ACTIVATED ||
                vehicleData.getDoorLock() == ServiceStatus.NOT_ACTIVATED;
    }

    @Override
    public boolean isHornBlowSupported(VehicleData vehicleData) {
        return vehicleData.getHornBlow() == ServiceStatus.ACTIVATED
                ||
                vehicleData.getHornBlow() == ServiceStatus.NOT_ACTIVATED;
    }

    @Override
    public boolean isLightFlashSupported(VehicleData vehicleData) {
        return (vehicleData.getLightFlash() == ServiceStatus.ACTIVATED) ||
                (vehicleData.getLightFlash() == ServiceStatus.NOT_ACTIVATED);
    }

    @Override
    public boolean isVehicleFinderSupported(VehicleData vehicleData) {
        // Unlike door lock, the finder also counts DRIVER_DISABLED as supported.
        return (vehicleData.getVehicleFinder() == ServiceStatus.ACTIVATED) ||
                (vehicleData.getVehicleFinder() == ServiceStatus.DRIVER_DISABLED) ||
                (vehicleData.getVehicleFinder() == ServiceStatus.NOT_ACTIVATED);
    }

    @Override
    public boolean isChargingControlSupported(VehicleData vehicleData) {

        // The NOT_SUPPORTED test is implied by the list that follows, so the result is true for
        // NOT_ACTIVATED, TWO_TIMES_TIMER or WEEKLY_PLANNER.
        return (vehicleData.getChargingControl() != ServiceStatus.NOT_SUPPORTED) &&
                (
                        (vehicleData.getChargingControl() == ServiceStatus.NOT_ACTIVATED) ||
                                (vehicleData.getChargingControl() == ServiceStatus.TWO_TIMES_TIMER) ||
                                (vehicleData.getChargingControl() == ServiceStatus.WEEKLY_PLANNER)
                );
    }

    @Override
    public boolean isClimateNowSupported(VehicleData vehicleData) {
        // Needs a climate function other than NOT_SUPPORTED and a climate-now status of ACTIVATED
        // or NOT_ACTIVATED; e.g. AIRCONDITIONING with NOT_ACTIVATED gives true.
        return (vehicleData.getClimateFunction() != ClimateFunction.NOT_SUPPORTED) &&
                (
                        (vehicleData.getClimateNow() == ServiceStatus.ACTIVATED) ||
                                (vehicleData.getClimateNow() == ServiceStatus.NOT_ACTIVATED)
                );
    }

    @Override
    public boolean isClimateControlSupported(VehicleData vehicleData) {
        // All three conditions must hold. No charging timer may be set. The function must be park
        // heating or ventilation; air conditioning is excluded here, though getRemoteServiceResult
        // accepts it. Climate control must be a timer or NOT_ACTIVATED. For example,
        // WEEKLY_PLANNER charging gives false even with PARK_HEATING and START_TIMER.
        return (vehicleData.getChargingControl() != ServiceStatus.TWO_TIMES_TIMER)
                &&
                (vehicleData.getChargingControl() != ServiceStatus.WEEKLY_PLANNER)
                &&
                (
                        (vehicleData.getClimateFunction() == ClimateFunction.PARK_HEATING)
                                ||
                                (vehicleData.getClimateFunction() == ClimateFunction.VENTILATION))
                &&
                (
                        (vehicleData.getClimateControl() == ServiceStatus.START_TIMER)
                                ||
                                (vehicleData.getClimateControl() == ServiceStatus.DEPARTURE_TIMER)
                                ||
                                (vehicleData.getClimateControl() == ServiceStatus.NOT_ACTIVATED));
    }

    @Override
    public boolean isClimateNowResSupported(VehicleData vehicleData) {

        // The NOT_SUPPORTED test is implied by the two equality tests; only ACTIVATED or
        // NOT_ACTIVATED give true.
        return (vehicleData.getClimateNowRES() != ServiceStatus.NOT_SUPPORTED) &&
                (
                        (vehicleData.getClimateNowRES() == ServiceStatus.ACTIVATED) ||
                                (vehicleData.getClimateNowRES() == ServiceStatus.NOT_ACTIVATED)
                );
    }

    @Override
    public boolean isClimateControlResSupported(VehicleData vehicleData) {
        // Either RES timer or NOT_ACTIVATED counts, so an idle RES climate control reads as
        // supported.
        return vehicleData.getClimateControlRES() == ServiceStatus.DEPARTURE_TIMER
                || vehicleData.getClimateControlRES() == ServiceStatus.START_TIMER
                || vehicleData.getClimateControlRES() == ServiceStatus.NOT_ACTIVATED;
    }

    @Override
    public boolean isDepartureTimerSet(VehicleData vehicleData) {
        return vehicleData.getClimateControl() == ServiceStatus.DEPARTURE_TIMER;
    }

    @Override
    public boolean isSendPoiSupported(VehicleData vehicleData) {
        return (vehicleData.getSendPoi() == ServiceStatus.ACTIVATED) ||
                (vehicleData.getSendPoi() == ServiceStatus.NOT_ACTIVATED);
    }

    @Override
    public boolean isAnyRemoteServiceSupported(VehicleData vehicleData) {
        // Stops at the first supported service; send POI, vehicle finder, charging and the RES
        // checks are not part of this test.
        return isDoorLockSupported(vehicleData)
                || isDoorUnlockSupported(vehicleData)
                || isHornBlowSupported(vehicleData)
                || isLightFlashSupported(vehicleData)
                || isClimateNowSupported(vehicleData)
                || isClimateControlSupported(vehicleData);
    }

    @Override
    public boolean isSmartSolutionSupported(VehicleData vehicleData) {
        return (vehicleData.getSmartSolution() == ServiceStatus.ACTIVATED) ||
                (vehicleData.getSmartSolution() == ServiceStatus.NOT_ACTIVATED);
    }

    @Override
    public boolean isRemoteSoftwareUpgradeSupported(VehicleData vehicleData) {
        return (vehicleData.getRemoteSoftwareUpgrade() == ServiceStatus.NOT_ACTIVATED) ||
                (vehicleData.getRemoteSoftwareUpgrade() == ServiceStatus.ACTIVATED);
    }

    @Override
    public boolean isHmiSupportedForVehicle(VehicleType vehicleType, SafeHMIType hmiType) {
        boolean flag = false;

        // Only an ID6 HMI can pass; any other HMI type, or null, gives false in both modes.
        boolean isID6 = SafeHMIType.ID6 == hmiType;

        // Strict mode accepts ID6 on any vehicle type. Otherwise the vehicle must be G30 or G31:
        // ID6 on G31 gives true, and ID6 on any other type gives false.
        if (strictMode) {
            flag = isID6;
        } else {
            flag = isID6 && (VehicleType.G30 == vehicleType || VehicleType.G31 == vehicleType);
        }

        return flag;
    }

    @Override
    public boolean isHmiSupportedByCloud(SafeHMIType hmiType, CarCloudHelper cloudHelper) {
        // ID5 and ID6 qualify. isActivated is evaluated first, so it runs even when the HMI does
        // not qualify, and cloudHelper must therefore be non-null.
        boolean supportedHmi = hmiType == SafeHMIType.ID6
                                || hmiType == SafeHMIType.ID5;
        return cloudHelper.isActivated() && supportedHmi;
    }
}
