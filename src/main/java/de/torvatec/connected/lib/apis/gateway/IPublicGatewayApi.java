package de.torvatec.connected.lib.apis.gateway;

import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResponse;
import de.torvatec.connected.lib.common.util.network.Timeout;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The public gateway API.
 */
public interface IPublicGatewayApi {

    /**
     * Refresh the api key.
     *
     * @param basicToken   token of type basic used for authentication.
     * @param userAgent    the user agent
     * @param correlation  the correlation id of the request
     * @param grant_type   the grant type for the request
     * @param refreshToken the refresh token
     * @return the new api key.
     */
    @Timeout(seconds = 90L)
    @FormUrlEncoded
    @POST("/token")
    Single<Response<TokenRefreshResponse>> refreshToken(
            @Header("Authorization") String basicToken,
            @Header("User-Agent") String userAgent,
            @Header("X-BTC-CorrelationID") String correlation,
            @Field("grant_type") String grant_type,
            @Field("refresh_token") String refreshToken);

    /**
     * Start Login via external provider.
     *
     * @param parameters the query parameters
     * @return information if the call succeeded
     */
    @GET("/api/Account/ExternalLogin")
    Observable<Response<Void>> getExternalLogin(@QueryMap Map<String, String> parameters);


    /**
     * Calls the OAuth callback page.
     *
     * @param parameters the query parameters
     * @return the response of the callback page
     */
    @GET("/oauth_callback.html")
    Observable<Response<Void>> getOAuthCallback(@QueryMap Map<String, String> parameters);



}
