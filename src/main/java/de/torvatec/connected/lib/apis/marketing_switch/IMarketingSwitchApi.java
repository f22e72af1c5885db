/*
 * Declares one Retrofit GET whose path is filled from the app identifier and the market; the
 * leading slash makes Retrofit resolve it from the host root and drop any path in the base URL.
 */
package de.torvatec.connected.lib.apis.marketing_switch;

import de.torvatec.connected.lib.apis.marketing_switch.model.MarketingSwitchResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Interface to communicate with the Marketing Switch endpoint.
 */
public interface IMarketingSwitchApi {

    @GET("/clients/android.{packageIdentifier}/configuration/{market}")
    Single<MarketingSwitchResponse> getMarketingSwitchStatus(@Path("packageIdentifier") String appIdentifier,
                                                        @Path("market") String market);
}
