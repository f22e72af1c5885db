package de.torvatec.connected.lib.apis.gcdm;

import de.torvatec.connected.lib.apis.gcdm.dto.TokenResponse;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.AccountMarketUpdateRequest;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.RegistrationRequest;
import de.torvatec.connected.lib.apis.gcdm.businesspartner.Customer;
import de.torvatec.connected.lib.apis.gcdm.customer.ConnectedDriveProfile;
import de.torvatec.connected.lib.apis.gcdm.customer.ConnectedDriveProfileValidation;
import de.torvatec.connected.lib.apis.gcdm.errors.ErrorStatus;
import de.torvatec.connected.lib.apis.pii.ProxiedRequest;

import okhttp3.RequestBody;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * GCDM backend API for user associated data, including authentication.
 */
public interface IGcdmApi {

    /**
     * Logging in
     * @param basicAuth the Authorization header value
     * @param grantType the OAuth grant type
     * @param username user's E-Mail Address
     * @param password user's password
     */
    @FormUrlEncoded
    @POST("/gcdm/oauth/token")
    @Headers("Accept: application/json")
    Single<Response<TokenResponse>> postLogin(
            @Header("Authorization") String basicAuth,
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * Creates an account
     * @param registrationRequest request object containing credentials (email, password) and business data (name, market, language)
     */
    @ProxiedRequest
    @POST("/gcdm/public/{v4_gcdm_brand}/{device_locale}/customers")
    @Headers("Accept: application/json")
    Observable<retrofit2.Response<Void>> createAccount(
            @Path(value = "v4_gcdm_brand", encoded = true) String gcdmBrand,
            @Path("device_locale") String deviceLocale,
            @Body RegistrationRequest registrationRequest
    );


    /**
     * Creates an account
     * @param registrationRequest request object containing credentials (phone number, password) and name
     */
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/customers")
    @Headers("Accept: application/json")
    Observable<retrofit2.Response<Void>> createAccountByPhoneNumber(
            @Path("gcdm_brand") String gcdmBrand,
            @Path("device_locale") String deviceLocale,
            @Body de.torvatec.connected.lib.apis.gcdm.credentials.RegistrationRequest registrationRequest
    );


    /**
     * This request is unauthenticated.
     * @param gcdmBrand brand of the user
     * @param deviceLocale currently active device locale
     * @param email login id to check
     */
    @GET("/gcdm/public/{gcdm_brand}/{device_locale}/userAccounts")
    @Headers("Accept: application/json")
    Observable<List<String>> validateAccount(
            @Path("gcdm_brand") String gcdmBrand,
            @Path("device_locale") String deviceLocale,
            @Query("loginId") String email
    );


    /**
     * Request a password change by emailing a password reset token
     * @param loginId user's email address, to send the token to.
     */
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/customers/userAccount/password/reset")
    @Headers("Accept: application/json")
    Completable resetPassword(
            @Path("gcdm_brand") String gcdmBrand,
            @Path("device_locale") String deviceLocale,
            @Query("loginId") String loginId
    );

    /**
     * Confirm a password reset with the SMS mTAN
     * @param loginId user's login id
     */
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/workflows/passwordResets/customers/confirmation")
    @Headers("Content-Type: text/plain")
    Observable<retrofit2.Response<Void>> resetPasswordBySMS(
            @Header("X-c2b-mTAN") String mTan,
            @Path("gcdm_brand") String gcdmBrand,
            @Path("device_locale") String deviceLocale,
            @Query("loginId") String loginId,
            @Body RequestBody resetPassword
    );

    /**
     * Request send activation mail
     * @param locale the user's locale
     * @param loginId user's email address, to send the token to.
     */
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/workflows/mailAdministrations/customers/resend")
    @Headers("Accept: application/json")
    Completable resendConfirmationEmail(
            @Path("gcdm_brand") String gcdmBrand,
            @Path("device_locale") String locale,
            @Query("loginId") String loginId);

    /**
     * Request send SMS mTAN
     * @param locale the user's locale
     * @param loginId user's phone number to send the SMS token to.
     */
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/workflows/mobileAdministrations/customers/resend")
    @Headers("Accept: application/json")
    Completable resendSMS(
            @Path("gcdm_brand") String gcdmBrand,
            @Path("device_locale") String locale,
            @Query("loginId") String loginId);

    /**
     * Activate an account using an SMS mTAN
     * @param mTan the mTAN received by SMS
     * @param gcdmBrand brand of the user
     * @param locale user's locale
     * @param loginId user's phone number
     */
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/workflows/mobileAdministrations/customers/activation")
    @Headers("Content-Type: text/plain")
    Completable activateAccount(
            @Header("X-c2b-mTAN") String mTan,
            @Path("gcdm_brand") String gcdmBrand,
            @Path("device_locale") String locale,
            @Query("loginId") String loginId
    );


    /**
     * Change the account's home market
     * @param bearerAuth authentication header value
     */
    @ProxiedRequest
    @PUT("/gcdm/protected/v4/{gcdm_brand_no_prefix}/default/customers")
    @Headers("Accept: application/json")
    Observable<retrofit2.Response<Void>> updateAccountMarket(
            @Path(value = "gcdm_brand_no_prefix", encoded = true) String gcdmBrandNoPrefix,
            @Header("Authorization") String bearerAuth,
            @Body AccountMarketUpdateRequest accountUpdateRequest
    );


    /**
     * Fetches the signed-in user's account. The Authorization value is passed in full, so callers
     * must include the scheme prefix along with the token. Unlike getCustomer, this path has no
     * "v4" segment. Brand and locale are plain path values here, so Retrofit URL-encodes them. The
     * response body is read as an ErrorStatus rather than an account object.
     */
    @GET("/gcdm/protected/{gcdm_brand}/{device_locale}/customers/userAccount")
    @Headers("Accept: application/json")
    Single<ErrorStatus> getUserAccount(
            @Path("gcdm_brand") String gcdmBrand,
        @Path("device_locale") String deviceLocale,
        @Header("Authorization") String bearerAuth);

    /**
     * Request the customer datasets
     * @param bearerAuth access token to request the customers for
     * @return the customer datasets for the given token
     */
    @GET("/gcdm/protected/v4/{gcdm_brand}/{device_locale}/customers")
    Observable<List<Customer>> getCustomer(
            @Header("Authorization") String bearerAuth,
            @Path("gcdm_brand") String gcdmBrand,
            @Path("device_locale") String deviceLocale
    );



    /**
     * @param bearerAuth authentication header value
     * @return an observable for the ConnectedDriveProfile dataset.
     */
    @GET("/api/me/profile/v2")
    @Headers("Accept: application/json")
    Observable<ConnectedDriveProfile> getConnectedDriveProfile(
            @Header("Authorization") String bearerAuth
    );

    /**
     * @param bearerAuth authentication header value
     * @return an observable for the ConnectedDriveProfileValidation dataset.
     */
    @GET("/api/me/profile/v2/validation")
    @Headers("Accept: application/json")
    Observable<ConnectedDriveProfileValidation> getConnectedDriveProfileValidation(
            @Header("Authorization") String bearerAuth
    );
}
