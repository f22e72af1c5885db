package de.torvatec.connected.lib.apis.gateway;

import de.torvatec.connected.lib.apis.pii.ProxiedRequest;
import de.torvatec.connected.lib.apis.gateway.models.user.UserSession;
import de.torvatec.connected.lib.apis.gateway.models.messaging.payload.EmailMessage;
import de.torvatec.connected.lib.apis.gateway.models.serviceconfig.ServiceManagerResponse;
import de.torvatec.connected.lib.apis.gateway.models.message.request.Message2;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.TokenBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.DeleteVehicleRequestBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.LinkAccountsBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.MapVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.CustomerVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.VehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.MappingErrorResponse;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.VehicleMappingLongVinsResponse;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.VehicleMappingResponse;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.MappingResponse;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.AddressValidationResponse;
import de.torvatec.connected.lib.gdpr.model.GdprAcceptanceRequest;
import de.torvatec.connected.lib.gdpr.model.GdprAcceptanceRequiredResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;


/**
 * The protected gateway API.
 */
public interface IGatewayApi {

    /**
     * Get service manager data.
     *
     * @param brand     the brand
     * @param region    the region
     * @param cdCountry the country
     * @return an observable with the service manager data.
     */
    @GET("/api/gateway/servicemanager/v0/ConnectedDrive/v2")
    io.reactivex.Observable<ServiceManagerResponse> getServiceManager(@Query("brand") String brand,
                                                            @Query("region") String region,
                                                            @Query("cdCountry") String cdCountry);

    /**
     * Get MappableVehicle object.
     *
     * @param usid     unique ID of motorist.
     * @param longVin  vin unique id of vehicle.
     * @param appBrand app brand
     * @return an observable with the MappableVehicle.
     */
    @GET("/api/gateway/vehicle/api/VehicleService/v3/motorists/{usid}/vehicles/{longVin}/mappable")
    rx.Observable<Response<VehicleMappingResponse>> checkMappableVehicle(@Path("usid") String usid,
                                                                              @Path("longVin") String longVin,
                                                                              @Query("appBrand") String appBrand);

    /**
     * Get LongVinList object.
     *
     * @param usid     unique ID of motorist.
     * @param shortVin vin unique id of vehicle.
     * @param appBrand app brand
     * @return an observable with the LongVinList.
     */
    @GET("/api/gateway/vehicle/api/VehicleService/v3/motorists/{usid}/longVins/{shortVin}")
    rx.Observable<Response<VehicleMappingLongVinsResponse>> longVins(@Path("usid") String usid,
                                                                    @Path("shortVin") String shortVin,
                                                                    @Query("appBrand") String appBrand);

    /**
     * Get MappingResponse object.
     *
     * @param usid         unique ID of motorist.
     * @param longVin      vin unique id of vehicle.
     * @param mappingReqDt mapping request data object.
     * @return an observable with the MappingResponse.
     */
    @POST("/api/gateway/vehicle/api/VehicleService/v2/motorists/{usid}/mappings/{vin}")
    rx.Observable<Response<MappingResponse>> mapVehicle(@Path("usid") String usid,
                                                                      @Path("vin") String longVin,
                                                                      @Body MapVehicleBody mappingReqDt);

    /**
     * Update users profile.
     *
     * @param usid         unique ID of motorist.
     * @param profile profile request data object.
     * @return an observable with the profile update result.
     */
    @ProxiedRequest
    @POST("/api/gateway/vehicle/api/VehicleService/v2/motorists/{usid}/profile")
    rx.Observable<Response<AddressValidationResponse>> updateProfile(@Path("usid") String usid,
                                                                         @Body CustomerVehicleBody profile);

    /**
     * Check if vehicle is mapped before if code is sent.
     *
     * @param vin the vehicle brand to be checked.
     */
    @GET("/api/gateway/vehicle/api/VehicleService/mappingStatus")
    rx.Observable<Object> mappingStatus(@Query("vehicleBrand") String vin);

    /**
     * Delete the given vehicle association.
     *
     * @param usid          unique ID of motorist.
     * @param mappingId        vehicle's mapping id.
     * @param mappingRequest the deletion request body.
     * @return an observable with the status of deletion operation.
     */
    @HTTP(method = "DELETE", path = "/api/gateway/vehicle/api/VehicleService/v2/motorists/{usid}/mappings/{id}", hasBody = true)
    Single<Response<Void>> deleteVehicle(@Path("usid") String usid,
                                                              @Path("id") String mappingId,
                                                              @Body DeleteVehicleRequestBody mappingRequest);

    /**
     * Confirm the vehicle association request.
     *
     * @param confirmTokenReqDt confirm token request data object.
     * @return an observable with the status of the confirmation.
     */
    @POST("/api/gateway/vehicle/api/VehicleService/confirmToken")
    rx.Observable<Response<MappingErrorResponse>> confirmVehicle(@Body TokenBody confirmTokenReqDt);

    /**
     * Create a vehicle association request.
     *
     * @param linkAccountsRequest account linking request data object.
     * @return an observable.
     */
    @ProxiedRequest
    @POST("/api/gateway/vehicle/api/VehicleService/linkAccounts")
    rx.Observable<Void> linkAccounts(@Body LinkAccountsBody linkAccountsRequest);

    /**
     * Resend the confirmation code to the vehicle.
     *
     * @param resendTokenReqDt resend token request data object.
     * @return an observable with the status of token resend.
     */
    @POST("/api/gateway/vehicle/api/VehicleService/resendToken")
    rx.Observable<MappingResponse> resendVehicleConfirmationCode(@Body VehicleBody resendTokenReqDt);

    /**
     * Registers an externally authenticated account.
     *
     * @return returns the result of the registration
     */
    @POST("/api/Account/RegisterExternal")
    io.reactivex.Observable<Response<UserSession>> postRegisterExternal();

    /**
     * Send new email request.
     *
     * @param emailMessage email request data object.
     * @return an observable with the status of send operation.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/gateway/Email")
    io.reactivex.Observable<Response<Void>> sendEmail(@Body EmailMessage emailMessage);

    /**
     * Delete all data for user from backend.
     *
     * @param usid                 unique ID of user.
     * @param shouldDeleteApiKey flag, if the account should be deleted as well.
     */
    @DELETE("/api/Account/Delete")
    Completable deleteAllDataForUser(@Query("usid") String usid,
                                             @Query("deleteAccount") Boolean shouldDeleteApiKey);

    /**
     * Send SMS Message.
     *
     * @param smsMessage the message to send.
     */
    @POST("/api/gateway/smsmessaging/safemessage/")
    Single<Response<Void>> sendSmsMessage(@Body Message2 smsMessage);



    /**
     * Check if gdpr text is in latest version and if user has accepted it.
     *
     * @param usid               usid of the logged in user
     * @param clientVersion      app version code
     * @param locale             users primary locale code
     * @param platform           the platform android or ios
     * @param appBrand           the brand of the app
     * @param region             the region
     * @return whether gdpr acceptance is required
     */
    @GET("/api/gateway/legaldocumentcheck/{usid}/isacceptancerequired")
    Single<GdprAcceptanceRequiredResponse> isGdprAcceptanceRequired(
            @Path("usid") String usid,
            @Query("clientVersion") String clientVersion,
            @Query("region") String region,
            @Query("locale") String locale,
            @Query("platform") String platform,
            @Query("appbrand") String appBrand);


    /**
     * Accept GDPR statement.
     *
     * @param usid  the user
     * @param param the param object
     * @return information if the acceptance succeeded
     */
    @ProxiedRequest
    @POST("/api/gateway/legaldocumentcheck/{usid}/acceptlatest")
    Call<Void> setGdprAcceptance(
            @Path("usid") String usid,
            @Body GdprAcceptanceRequest param
    );

    /**
     * Same endpoint, method and body as setGdprAcceptance; only the return type differs. Keep both
     * paths and bodies in step when changing either one.
     */
    @ProxiedRequest
    @POST("/api/gateway/legaldocumentcheck/{usid}/acceptlatest")
    Completable setGdprAcceptanceCompletable(
            @Path("usid") String usid,
            @Body GdprAcceptanceRequest param
    );
}
