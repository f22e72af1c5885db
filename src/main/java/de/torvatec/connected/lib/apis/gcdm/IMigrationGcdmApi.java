package de.torvatec.connected.lib.apis.gcdm;

import de.torvatec.connected.lib.apis.gcdm.dto.TokenResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * GCDM login API used for migration.
 */
public interface IMigrationGcdmApi {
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
    Observable<Response<TokenResponse>> postLogin(
            @Header("Authorization") String basicAuth,
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password
    );
}
