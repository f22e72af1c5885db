/*
 * Application-facing vehicle operations built over IRemoteVehicleService, returning the same
 * RxJava Single and Completable types. Most methods mirror one Retrofit call, but some take richer
 * inputs that an implementation must reduce to the Retrofit parameter types:
 * PushInformationContainer, PoiWrapper and an Object payload where the Retrofit side wants a
 * String, and boxed image sizes where it wants ints. The range map, statistics reset and
 * unregistered-vehicle image calls have no counterpart here.
 */
package com.torvatec.remote.remoteCommunication.apis.vehicle;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.remote360.EgoModelVersionControl;
import com.torvatec.remote.remoteCommunication.model.Brand;
import com.torvatec.remote.remoteCommunication.model.CameraView;
import com.torvatec.remote.remoteCommunication.model.VehicleList;
import com.torvatec.remote.remoteCommunication.push.PushInformationContainer;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationOperation;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistory;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceActivationStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.tripStatistics.LastTripStatisticsWrapper;
import com.torvatec.remote.remoteCommunication.tripStatistics.OverallStatistics;
import com.torvatec.remote.remoteCommunication.data.vehicle.VehicleType;
import com.torvatec.remote.remoteCommunication.wrappers.ExecutionStatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.PoiWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.Remote360StatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.VehicleStatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.VehicleWrapper;

import okhttp3.ResponseBody;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

public interface VehicleApi {

    /**
     * Corresponds to the updatePush form field, which takes a String, so the container has to be
     * turned into text first.
     */
    Completable updatePushInformation(String vin, PushInformationContainer pushInformation);

    Completable terminateRemoteService(String vin, String eventId);

    Single<EgoModelVersionControl> getEgoModelVersionControl();

    Single<VehicleList> getVehicleList(Brand b);

    Single<VehicleWrapper> getVehicleDetails(String vin);

    Single<RemoteServiceActivationStatus> activateRemoteServices(String vin, ActivationOperation operation);

    /**
     * data is an Object here but a String form field on the Retrofit side, so it must be
     * serialized before forwarding; null arguments leave their fields out.
     */
    Single<ExecutionStatusWrapper> executeRemoteService(
            String vin,
            RemoteServiceType serviceType,
            Integer count,
            Boolean extendedStatusUpdates,
            Object data,
            String bmwSkAnswer
    );

    Single<ExecutionStatusWrapper> serviceExecutionStatus(
            String vin,
            RemoteServiceType serviceType,
            String eventId,
            Double dlat,
            Double dlon
    );

    /**
     * Width and height must be non-null when forwarded, because the Retrofit call takes primitive
     * ints and unboxes them.
     */
    Single<ResponseBody> getVehicleImage(
            String vin,
            Integer width,
            Integer height,
            CameraView cameraView);

    Single<ExecutionHistory> getServiceExecutionHistory(
            String vin,
            Integer maxAge,
            Integer limit,
            Integer offset
    );

    Single<Remote360StatusWrapper> getRemote360Status(
            String vin,
            String eventId,
            Integer startId
    );

    Single<VehicleStatusWrapper> getVehicleStatus(
            String vin,
            Map<String, String> params
    );

    Single<VehicleType> getVehicleType(
            String vin
    );

    Single<ResponseBody> getRemote360DataPackage(
            String vin,
            String eventId,
            Integer dataPackageId
    );

    Single<ChargingProfile> getChargingProfile(
            String vin
    );

    Single<ResponseBody> getEgoModelPackage(
            String egoModel
    );

    Single<LastTripStatisticsWrapper> getLastTripStatistics(
            String vin
    );

    /**
     * The Retrofit call yields AllTripsWrapper, so its result has to be mapped to
     * OverallStatistics.
     */
    Single<OverallStatistics> getOverallStatistics(
            String vin
    );

    /**
     * PoiWrapper has to be reduced to the String data field of the Retrofit sendPoiToCar.
     */
    Completable sendPoiToCar(
            String vin,
            PoiWrapper poiWrapper
    );

    Completable hideServiceExecutionHistory(
            String vin
    );
}
