/*
 * Declares the Retrofit endpoints of the smart access gateway for permissions, digital keys,
 * vehicle data packages, vehicles and service packages, user slots, device swaps and secure
 * element checks. Every method returns an RxJava Single of the raw Retrofit Response around an
 * undecoded OkHttp ResponseBody, so callers check the HTTP status and parse the body themselves.
 * Path arguments fill the matching braces in the URL, Query arguments are appended as query
 * parameters, and Body arguments are serialized by the converter set on the Retrofit instance.
 */
package de.torvatec.connected.lib.apis.gateway.smart_access;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.UserSlotRequest;

import okhttp3.ResponseBody;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ISmartAccessGatewayApi {

    @GET("/api/gateway/brs/smacc/core/v2/permissions")
    Single<Response<ResponseBody>> getPermissionsForLoginUser();

    @GET("/api/gateway/brs/smacc/core/v1/digitalKeys")
    Single<Response<ResponseBody>> getKeysForLoginUserAndDevice(@Query(value = "seId") String seId);

    /**
     * Both segments are required, and Retrofit rejects a null Path value when it builds the
     * request.
     */
    @DELETE("/api/gateway/smacc_omc/api/v2/digitalkeys/{seId}/{transponderId}")
    Single<Response<ResponseBody>> uninstallDigitalKey(@Path(value = "seId") String seId, @Path(
            value = "transponderId") String transponderId);

    /**
     * Same route as uninstallDigitalKey but without the transponder segment, so only seId
     * identifies the target.
     */
    @DELETE("/api/gateway/smacc_omc/api/v2/digitalkeys/{seId}")
    Single<Response<ResponseBody>> uninstallDigitalKeyForceReset(@Path(value = "seId") String seId);

    @GET("/api/gateway/brs/smacc/core/v1/vdp")
    Single<Response<ResponseBody>> getVehicleDataPackage(@Query(value = "seId") String seId);

    @GET("/api/gateway/smacc_omc/api/v2/smartaccessvehicles")
    Single<Response<ResponseBody>> getSmartAccessVehicles();

    @GET("/api/gateway/smacc_omc/api/v2/smartaccessvehicles/{vin}")
    Single<Response<ResponseBody>> getSmartAccessVehicle(@Path(value = "vin") String vin);

    @DELETE("api/gateway/smacc_omc/api/v2/servicepackages/{servicePackageId}")
    Single<Response<ResponseBody>> deleteServicePackage(@Path(value = "servicePackageId") String servicePackageId);

    @GET("/api/gateway/smacc_omc/api/v2/slots/{userSlotId}")
    Single<Response<ResponseBody>> getUserSlot(@Path(value = "userSlotId") String slotId);

    /**
     * The whole list is sent as a single request body value, not as path or query parameters.
     */
    @POST("/api/gateway/smacc_omc/api/v2/slots/extend")
    Single<Response<ResponseBody>> extendUserSlots(@Body List<Object> userSlotIds);

    @DELETE("/api/gateway/smacc_omc/api/v2/slots/{userSlotId}")
    Single<Response<ResponseBody>> deleteUserSlot(@Path(value = "userSlotId") String userSlotId);

    @PUT("/api/gateway/smacc_omc/api/v2/slots/{userSlotId}")
    Single<Response<ResponseBody>> updateUserSlot(@Path(value = "userSlotId") String userSlotId,
            @Body UserSlotRequest userSlotRequest);

    @POST("/api/gateway/smacc_omc/api/v2/slots")
    Single<Response<ResponseBody>> createUserSlot(@Body UserSlotRequest userSlotRequest);

    @DELETE("/api/gateway/smacc_omc/api/v2/device/swap")
    Single<Response<ResponseBody>> deleteSwapDevice();

    /**
     * The filter is fixed inside the URL literal, so this call takes no arguments and always sends
     * the same query.
     */
    @GET("/api/gateway/smacc_omc/api/v2/slots/?q=userSlotType=SLAVE")
    Single<Response<ResponseBody>> getAllSlaveSlots();

    /**
     * seId is sent as a query parameter, and no request body is sent.
     */
    @PUT("/api/gateway/smacc_omc/api/v2/device/swap")
    Single<Response<ResponseBody>> updateSwapDevice(@Query("seId") String seId);

    @GET("/api/gateway/brs/smacc/core/v1/devices/{seId}/check")
    Single<Response<ResponseBody>> getSecureElementEligibility(@Path(value = "seId") String seId);
}
