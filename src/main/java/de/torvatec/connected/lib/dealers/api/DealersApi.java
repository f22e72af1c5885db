/*
 * Retrofit definitions for the gateway's dealer calls: reading and setting a vehicle's service
 * partner, searching nearby dealers, and requesting an XTime scheduling URL. Each method returns
 * an RxJava Single or Completable in place of a raw response. DefaultImpls sits beside the
 * interface so callers can run a dealer search and drop the vin through a bit mask.
 */
package de.torvatec.connected.lib.dealers.api;

import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse;
import de.torvatec.connected.lib.apis.gateway.xtime.models.XTimeUrlRequest;
import de.torvatec.connected.lib.apis.gateway.xtime.models.XTimeUrlResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DealersApi {

    /**
     * Reads with the v2 path but writes with the v1 path, so a change to one version does not
     * carry over to the other.
     */
    @GET("/api/gateway/mybmw/v2/vehicles/{vin}/servicepartner")
    Single<ServicePartnerResponse> getServicePartner(
            @Header("USID") String usid,
            @Path("vin") String selectedVin,
            @Query("brand") String brand,
            @Query("clientPlatform") String clientPlatform,
            @Query("clientVersion") String clientVersion
    );

    @POST("/api/gateway/mybmw/v1/vehicles/{vin}/servicepartner")
    Completable updateServicePartner(
            @Header("USID") String usid,
            @Path("vin") String selectedVin,
            @Body ServicePartnerRequest servicePartner
    );

    /**
     * The fixed query string caps results at 20 within a 50-mile radius; Retrofit appends brand,
     * lat, long and vin after it and skips any that are null.
     */
    @GET("/api/gateway/mybmw/v5/dealers?maxResults=20&radiusUnit=MILES&radius=50")
    Single<DealerSearchResponse> search(
            @Query("brand") String brand,
            @Query("lat") Double lat,
            @Query("long") Double lng,
            @Query("vin") String vin
    );

    /**
     * The Authorization value is sent exactly as given, so the caller must supply the full header
     * value, including any scheme prefix.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/gateway/mybmw/MyBMW/dealer/v1/xtime/scheduletoken/url")
    Single<XTimeUrlResponse> getXTimeUrl(
            @Header("Authorization") String token,
            @Header("x-mybmw-client-id") String clientId,
            @Header("x-mybmw-client-variant") String clientVariant,
            @Body XTimeUrlRequest serviceXtimePayloadRequest
    );

    /**
     * Holds the static helper for a dealer search with an optional vin.
     */
    final class DefaultImpls {
        // Calls search, using null for the vin when bit 8 of the mask is set
        public static Single<DealerSearchResponse> searchWithDefaults(DealersApi api, String brand, Double lat,
                Double lng, String vin, int mask, Object handler) {
            // Any non-null handler is rejected at once, so callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: search");
            }
            // Only bit 8 matters: a mask of 8 or 9 sends no vin, while 0 or 7 forwards the vin.
            return api.search(brand, lat, lng, (mask & 8) != 0 ? (String) null : vin);
        }
    }
}
