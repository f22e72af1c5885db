/*
 * Retrofit declaration of the vehicle back end: each method maps to one HTTP request whose URL is
 * built from a path segment (usually the VIN) plus query parameters, form fields or a request
 * body. The response arrives as an RxJava Single of a converted model, a raw ResponseBody, or a
 * Completable when only success matters. Nothing is sent until the returned Single or Completable
 * is subscribed, and each subscription sends its own request. VehicleApi presents most of these
 * calls with richer argument types.
 */
package com.torvatec.remote.remoteCommunication.apis.vehicle;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.remote360.EgoModelVersionControl;
import com.torvatec.remote.remoteCommunication.model.Brand;
import com.torvatec.remote.remoteCommunication.model.CameraView;
import com.torvatec.remote.remoteCommunication.model.VehicleList;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationOperation;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistory;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceActivationStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.tripStatistics.AllTripsWrapper;
import com.torvatec.remote.remoteCommunication.tripStatistics.LastTripStatisticsWrapper;
import com.torvatec.remote.remoteCommunication.data.vehicle.VehicleType;
import com.torvatec.remote.remoteCommunication.wrappers.ExecutionStatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.Remote360StatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.VehicleStatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.VehicleWrapper;

import okhttp3.ResponseBody;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IRemoteVehicleService {

    /**
     * The VIN replaces {VIN} in the path and is percent-encoded as a path segment.
     */
    @GET("webapi/v1/user/vehicles/{VIN}")
    Single<VehicleWrapper> getVehicle(
            @Path("VIN")
                    String VIN
    );

    /**
     * The brand enum is turned into a query string by the converter's string conversion, by
     * default its toString(); a null brand leaves the parameter out.
     */
    @GET("webapi/v1/user/vehicles")
    Single<VehicleList> getVehicleList(
            @Query("brand")
                    Brand brand
    );

    /**
     * Form-encoded POST with a single data field; the Completable ignores any response body.
     */
    @FormUrlEncoded
    @POST("webapi/v1/user/vehicles/{VIN}/sendpoi")
    Completable sendPoiToCar(
            @Path("VIN")
                    String VIN,
            @Field("data")
                    String data
    );

    /**
     * The ActivationOperation is serialized by the configured converter as the request body; this
     * path sits under api/me rather than webapi.
     */
    @POST("api/me/service/remoteservices/v1/{VIN}")
    Single<RemoteServiceActivationStatus> activateRemoteSerives(
            @Path("VIN")
                    String VIN,
            @Body
                    ActivationOperation operation
    );


    /**
     * Form-encoded POST in which each non-null argument becomes a field and null ones are left
     * out, so count, extendedStatusUpdates, data and the last answer field are all optional.
     */
    @FormUrlEncoded
    @POST("webapi/v1/user/vehicles/{VIN}/executeService")
    Single<ExecutionStatusWrapper> executeRemoteService(
            @Path("VIN")
                    String VIN,
            @Field("serviceType")
                    RemoteServiceType serviceType,
            @Field("count")
                    Integer count,
            @Field("extendedStatusUpdates")
                    Boolean extendedStatusUpdates,
            @Field("data")
                    String data,
            @Field("bmwSkAnswer")
                    String bmwSkAnswer
    );

    /**
     * serviceType and eventId identify the execution to query; dlat and dlon are sent as decimal
     * strings and are dropped when null.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/serviceExecutionStatus")
    Single<ExecutionStatusWrapper> serviceExecutionStatus(
            @Path("VIN")
                    String VIN,
            @Query("serviceType")
                    RemoteServiceType serviceType,
            @Query("eventId")
                    String eventId,
            @Query("dlat")
                    Double dlat,
            @Query("dlon")
                    Double dlon
    );

    /**
     * Primitive width and height are always sent; the caller must read or close the raw
     * ResponseBody to release the connection.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/image")
    Single<ResponseBody> getVehicleImage(
            @Path("VIN")
                    String VIN,
            @Query("width")
                    int width,
            @Query("height")
                    int height,
            @Query("view")
                    CameraView cameraView
    );

    /**
     * Same query as getVehicleImage; only the path differs, since it has no user/ segment.
     */
    @GET("webapi/v1/vehicles/{VIN}/image")
    Single<ResponseBody> getVehicleImageForUnregistered(
            @Path("VIN")
                    String VIN,
            @Query("width")
                    int width,
            @Query("height")
                    int height,
            @Query("view")
                    CameraView cameraView
    );

    /**
     * maxAge, limit and offset are each dropped from the query when null.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/serviceExecutionHistory")
    Single<ExecutionHistory> serviceExecutionHistory(
            @Path("VIN")
                    String VIN,
            @Query("maxAge")
                    Integer maxAge,
            @Query("limit")
                    Integer limit,
            @Query("offset")
                    Integer offset
    );

    /**
     * Sent as a GET and completed without reading a body, like resetStatistics and
     * terminateRemoteService below.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/hideServiceExecutionHistory")
    Completable hideServiceExecutionHistory(
            @Path("VIN")
                    String VIN
    );


    /**
     * eventId and startId are optional query values, omitted when null.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/remote360executionStatus")
    Single<Remote360StatusWrapper> getRemote360Status(
            @Path("VIN")
                    String VIN,
            @Query("eventId")
                    String eventId,
            @Query("startId")
                    Integer startId
    );

    /**
     * Returns the package bytes unconverted, as a ResponseBody the caller must consume or close.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/remote360downloadPackage")
    Single<ResponseBody> getRemote360DataPackage(
            @Path("VIN")
                    String VIN,
            @Query("eventId")
                    String eventId,
            @Query("dataPackageId")
                    Integer dataPackageId
    );


    /**
     * Same single data form field shape as sendPoiToCar, posted to updatePush.
     */
    @FormUrlEncoded
    @POST("webapi/v1/user/vehicles/{VIN}/updatePush")
    Completable updatePush(@Path("VIN") String vin,
                        @Field("data") String data);

    /**
     * Every map entry becomes a query parameter; Retrofit rejects a null map, a null key or a null
     * value with an exception when the request is built.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/status")
    Single<VehicleStatusWrapper> getVehicleStatus(
            @Path("VIN") String vin,
            @QueryMap Map<String, String> params
    );

    /**
     * Path under api/vehicle/v2 rather than webapi, converted into VehicleType.
     */
    @GET("api/vehicle/v2/{VIN}")
    Single<VehicleType> getVehicleType(
            @Path("VIN") String vin
    );

    @GET("webapi/v1/user/vehicles/{VIN}/chargingprofile")
    Single<ChargingProfile> chargingProfile(
            @Path("VIN") String vin
    );

    @GET("webapi/v1/user/vehicles/{VIN}/statistics/lastTrip")
    Single<LastTripStatisticsWrapper> getLastTripStatistic(
            @Path("VIN") String vin
    );

    @GET("webapi/v1/user/vehicles/{VIN}/statistics/allTrips")
    Single<AllTripsWrapper> getOverallStatistics(
            @Path("VIN") String vin
    );

    /**
     * Path has no webapi prefix; the model name fills one segment and the bytes come back raw.
     */
    @GET("model/{EGO}")
    Single<ResponseBody> getEgoModelPackage(
            @Path("EGO") String egoModel
    );

    /**
     * Fixed file name under model/, parsed into EgoModelVersionControl.
     */
    @GET("model/versioncontrol.json")
    Single<EgoModelVersionControl> getEgoModelVersionControl();



    /**
     * Untyped Object result; deviceTime is passed through exactly as the caller formats it.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/rangemap")
    Single<Object> getVehicleRangeSpider(
            @Path("VIN")
                    String vin,
            @Query("deviceTime")
                    String deviceTime
    );

    @GET("webapi/v1/user/vehicles/{VIN}/statistics/reset")
    Completable resetStatistics(@Path("VIN") String vin);

    @GET("webapi/v1/user/vehicles/{VIN}/terminateService")
    Completable terminateRemoteService(
            @Path("VIN") String vin,
            @Query("eventId") String eventId);
}
