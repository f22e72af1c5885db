/*
 * Declares one Retrofit call that POSTs a reachability request body to a path made only of the VIN
 * and emits the parsed response once as a Single.
 */
package de.torvatec.connected.lib.apis.reachability;

import de.torvatec.connected.lib.ad.model.ReachabilityRequest;
import de.torvatec.connected.lib.ad.model.ReachabilityResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IReachabilityApi {

    @POST("{vin}")
    Single<ReachabilityResponse> locations(@Path("vin") String vin, @Body ReachabilityRequest reachabilityRequest);
}
