/*
 * Fetches a vehicle's software-update status by VIN; the leading slash resolves the path from the
 * base URL's host root.
 */
package de.torvatec.connected.lib.apis.rsu;

import de.torvatec.connected.lib.apis.rsu.model.RsuStatusResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IRsuApi {

  @GET("/api/gateway/rsuclient/v1/vehicle/{vin}/rsustatus")
  Single<RsuStatusResponse> getRsuStatus(@Path("vin") String vin);
}
