package de.torvatec.connected.lib.common.util;

import com.sysalio.connected.car.data.VehicleType;

import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.remote_services.events.TimerType;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

/**
 * Each check takes the vehicle's data and returns a yes/no result. The two HMI queries differ: one
 * decides by vehicle type, the other by cloud state via the helper. getRemoteServiceResult returns
 * a TimerType rather than a boolean.
 */
public interface RemoteStateChecker {

    boolean checkRemoteFlagA(VehicleData vehicleData);

    boolean checkRemoteFlagB(VehicleData vehicleData);

    boolean checkRemoteFlagC(VehicleData vehicleData);

    boolean checkRemoteFlagD(VehicleData vehicleData);

    boolean checkRemoteFlagE(VehicleData vehicleData);

    boolean checkRemoteFlagF(VehicleData vehicleData);

    boolean checkRemoteFlagG(VehicleData vehicleData);

    boolean checkRemoteFlagH(VehicleData vehicleData);

    boolean checkRemoteFlagI(VehicleData vehicleData);

    boolean checkRemoteFlagJ(VehicleData vehicleData);

    boolean checkRemoteFlagK(VehicleData vehicleData);

    boolean checkRemoteFlagL(VehicleData vehicleData);

    boolean checkRemoteFlagM(VehicleData vehicleData);

    boolean checkRemoteFlagN(VehicleData vehicleData);

    boolean checkRemoteFlagO(VehicleData vehicleData);

    boolean checkRemoteFlagP(VehicleData vehicleData);

    boolean checkRemoteFlagQ(VehicleData vehicleData);

    boolean checkRemoteFlagR(VehicleData vehicleData);

    boolean checkRemoteFlagS(VehicleData vehicleData);

    boolean checkRemoteFlagT(VehicleData vehicleData);

    boolean checkRemoteFlagU(VehicleData vehicleData);

    boolean checkRemoteFlagV(VehicleData vehicleData);

    boolean checkRemoteFlagW(VehicleData vehicleData);

    boolean checkRemoteFlagAA(VehicleData vehicleData);

    boolean isHmiSupportedForVehicle(VehicleType vehicleType, SafeHMIType hmiType);

    boolean isHmiSupportedByCloud(SafeHMIType hmiType, CarCloudHelper helper);

    boolean checkRemoteFlagBB(VehicleData vehicleData);

    boolean checkRemoteFlagCC(VehicleData vehicleData);

    boolean checkRemoteFlagDD(VehicleData vehicleData);

    TimerType getRemoteServiceResult(VehicleData vehicleData);

    boolean checkRemoteFlagFF(VehicleData vehicleData);

    boolean checkRemoteFlagGG(VehicleData vehicleData);

    boolean checkRemoteFlagHH(VehicleData vehicleData);

    boolean checkRemoteFlagII(VehicleData vehicleData);

    boolean checkRemoteFlagJJ(VehicleData vehicleData);

    boolean checkRemoteFlagKK(VehicleData vehicleData);

    boolean checkRemoteFlagLL(VehicleData vehicleData);

    boolean checkRemoteFlagMM(VehicleData vehicleData);

    boolean checkRemoteFlagNN(VehicleData vehicleData);

    boolean checkRemoteFlagOO(VehicleData vehicleData);

    boolean checkRemoteFlagPP(VehicleData vehicleData);

    boolean checkRemoteFlagQQ(VehicleData vehicleData);

    boolean checkRemoteFlagRR(VehicleData vehicleData);

    boolean checkRemoteFlagSS(VehicleData vehicleData);

    boolean checkRemoteFlagTT(VehicleData vehicleData);

    boolean checkRemoteFlagUU(VehicleData vehicleData);

    boolean checkRemoteFlagVV(VehicleData vehicleData);

    boolean checkRemoteFlagWW(VehicleData vehicleData);

    boolean checkRemoteFlagXX(VehicleData vehicleData);

    boolean checkRemoteFlagYY(VehicleData vehicleData);

    boolean checkRemoteFlagZZ(VehicleData vehicleData);
}
