/*
 * Declares the queries that report, for one vehicle's VehicleData, whether remote services,
 * charging, climate and timer features are supported, available, activated or set. All but two
 * methods take VehicleData. One of those two takes a VehicleType with a SafeHMIType, and the other
 * takes a SafeHMIType with a CarCloudHelper. Every method returns a boolean except one, which
 * returns a TimerType. The interface holds no state, so each answer depends only on its arguments
 * and on the implementation.
 */
package de.torvatec.connected.lib.common.util;

import com.sysalio.connected.car.data.VehicleType;

import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.remote_services.events.TimerType;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

public interface RemoteStateChecker {

    boolean isChargingTwoTimesTimer(VehicleData vehicleData);

    boolean isVehicleFinderVisible(VehicleData vehicleData);

    boolean isVehicleFinderActivatedWithoutLsc(VehicleData vehicleData);

    boolean isLscSupported(VehicleData vehicleData);

    boolean isLscOrRangeExtender(VehicleData vehicleData);

    boolean isLscAvailable(VehicleData vehicleData);

    boolean isElectricLscSupported(VehicleData vehicleData);

    boolean isElectricLscAvailable(VehicleData vehicleData);

    boolean isElectricLscEnabled(VehicleData vehicleData);

    boolean isFullLscSupported(VehicleData vehicleData);

    boolean isImmediateLsc(VehicleData vehicleData);

    boolean isRangeMapSupported(VehicleData vehicleData);

    boolean hasRemoteServices(VehicleData vehicleData);

    boolean isElectrified(VehicleData vehicleData);

    boolean isCarCloudSupported(VehicleData vehicleData);

    boolean isCarCloudActivated(VehicleData vehicleData);

    boolean isChargingTimerActive(VehicleData vehicleData);

    boolean isClimateTimerSupported(VehicleData vehicleData);

    boolean isClimateControlResTimerSet(VehicleData vehicleData);

    boolean isClimateNowActivated(VehicleData vehicleData);

    boolean isClimateNowResActivated(VehicleData vehicleData);

    boolean isCombustion(VehicleData vehicleData);

    boolean isDoorUnlockActivated(VehicleData vehicleData);

    boolean isDoorLockActivated(VehicleData vehicleData);

    /**
     * Needs no VehicleData, so it can be asked before any vehicle data is loaded, given only the
     * vehicle type and the HMI type.
     */
    boolean isHmiSupportedForVehicle(VehicleType vehicleType, SafeHMIType hmiType);

    /**
     * Takes a CarCloudHelper instead of vehicle data, so the result depends on the helper instance
     * the caller passes in.
     */
    boolean isHmiSupportedByCloud(SafeHMIType hmiType, CarCloudHelper helper);

    boolean isHornBlowActivated(VehicleData vehicleData);

    boolean isLightFlashActivated(VehicleData vehicleData);

    boolean isSendPoiActivated(VehicleData vehicleData);

    /**
     * Returns a TimerType for the vehicle data rather than a boolean, so callers branch on the
     * returned value.
     */
    TimerType getRemoteServiceResult(VehicleData vehicleData);

    boolean isDriverDisableableServiceDisabled(VehicleData vehicleData);

    boolean isAnyRemoteActionActivated(VehicleData vehicleData);

    boolean isDriverDisableableServiceActivated(VehicleData vehicleData);

    boolean isDriverDisableableServiceSupported(VehicleData vehicleData);

    boolean isSmartSolutionActivated(VehicleData vehicleData);

    boolean isRemoteSoftwareUpgradeActivated(VehicleData vehicleData);

    boolean isDoorUnlockSupported(VehicleData vehicleData);

    /**
     * Kept separate from isDoorLockActivated, so callers can tell an unsupported service from one
     * that is supported but not activated; the other supported and activated pairs split the same
     * way.
     */
    boolean isDoorLockSupported(VehicleData vehicleData);

    boolean isHornBlowSupported(VehicleData vehicleData);

    boolean isLightFlashSupported(VehicleData vehicleData);

    boolean isVehicleFinderSupported(VehicleData vehicleData);

    boolean isChargingControlSupported(VehicleData vehicleData);

    boolean isClimateNowSupported(VehicleData vehicleData);

    boolean isClimateControlSupported(VehicleData vehicleData);

    boolean isClimateNowResSupported(VehicleData vehicleData);

    boolean isClimateControlResSupported(VehicleData vehicleData);

    boolean isDepartureTimerSet(VehicleData vehicleData);

    boolean isSendPoiSupported(VehicleData vehicleData);

    boolean isAnyRemoteServiceSupported(VehicleData vehicleData);

    boolean isSmartSolutionSupported(VehicleData vehicleData);

    boolean isRemoteSoftwareUpgradeSupported(VehicleData vehicleData);
}
