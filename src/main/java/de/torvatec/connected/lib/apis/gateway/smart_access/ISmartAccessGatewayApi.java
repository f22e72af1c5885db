package de.torvatec.connected.lib.apis.gateway.smart_access;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.UserSlotRequest;

import f.ad;

import io.a.y;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the smart-access gateway. Every call returns a single holding the raw
 * Response with an undecoded body, so status codes and parsing are left to the caller.
 */
public interface ISmartAccessGatewayApi {

    @GET("/api/gateway/brs/smacc/core/v2/permissions")
    y<Response<ad>> getPermissionsForLoginUser();

    @GET("/api/gateway/brs/smacc/core/v1/digitalKeys")
    y<Response<ad>> getKeysForLoginUserAndDevice(@Query(value = "seId") String seId);

    @DELETE("/api/gateway/smacc_omc/api/v2/digitalkeys/{seId}/{transponderId}")
    y<Response<ad>> uninstallDigitalKey(@Path(value = "seId") String seId, @Path(
            value = "transponderId") String transponderId);

    @DELETE("/api/gateway/smacc_omc/api/v2/digitalkeys/{seId}")
    y<Response<ad>> uninstallDigitalKeyForceReset(@Path(value = "seId") String seId);

    @GET("/api/gateway/brs/smacc/core/v1/vdp")
    y<Response<ad>> getVehicleDataPackage(@Query(value = "seId") String seId);

    @GET("/api/gateway/smacc_omc/api/v2/smartaccessvehicles")
    y<Response<ad>> getSmartAccessVehicles();

    @GET("/api/gateway/smacc_omc/api/v2/smartaccessvehicles/{vin}")
    y<Response<ad>> getSmartAccessVehicle(@Path(value = "vin") String vin);

    /**
     * This path has no leading slash, unlike the others, so Retrofit resolves it against the base
     * URL's path rather than its host root.
     */
    @DELETE("api/gateway/smacc_omc/api/v2/servicepackages/{servicePackageId}")
    y<Response<ad>> deleteServicePackage(@Path(value = "servicePackageId") String servicePackageId);

    @GET("/api/gateway/smacc_omc/api/v2/slots/{userSlotId}")
    y<Response<ad>> getUserSlot(@Path(value = "userSlotId") String slotId);

    /**
     * The body is serialized as a JSON array of whatever objects are passed in.
     */
    @POST("/api/gateway/smacc_omc/api/v2/slots/extend")
    y<Response<ad>> extendUserSlots(@Body List<Object> userSlotIds);

    @DELETE("/api/gateway/smacc_omc/api/v2/slots/{userSlotId}")
    y<Response<ad>> deleteUserSlot(@Path(value = "userSlotId") String userSlotId);

    @PUT("/api/gateway/smacc_omc/api/v2/slots/{userSlotId}")
    y<Response<ad>> updateUserSlot(@Path(value = "userSlotId") String userSlotId,
            @Body UserSlotRequest userSlotRequest);

    @POST("/api/gateway/smacc_omc/api/v2/slots")
    y<Response<ad>> createUserSlot(@Body UserSlotRequest userSlotRequest);

    @DELETE("/api/gateway/smacc_omc/api/v2/device/swap")
    y<Response<ad>> deleteSwapDevice();

    /**
     * The filter is hard-coded into the path, so only slave slots are requested.
     */
    @GET("/api/gateway/smacc_omc/api/v2/slots/?q=userSlotType=SLAVE")
    y<Response<ad>> getAllSlaveSlots();

    /**
     * Here seId goes in the query string, while the other device calls put it in the path.
     */
    @PUT("/api/gateway/smacc_omc/api/v2/device/swap")
    y<Response<ad>> updateSwapDevice(@Query("seId") String seId);

    @GET("/api/gateway/brs/smacc/core/v1/devices/{seId}/check")
    y<Response<ad>> getSecureElementEligibility(@Path(value = "seId") String seId);
}
