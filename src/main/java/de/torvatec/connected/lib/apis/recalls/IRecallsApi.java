/*
 * Declares two Retrofit GET calls for recall campaigns: one looks up a campaign by its reference
 * id, and the other lists every campaign for a VIN.
 */
package de.torvatec.connected.lib.apis.recalls;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IRecallsApi {

  @GET("api/v1/campaign/campaignref/{campaignRefId}")
  Single<RecallCampaignResponse> getRecallCampaign(@Path("campaignRefId") String campaignRefId);

  @GET("api/v1/campaign/vin/{vin}")
  Single<List<RecallCampaignResponse>> getRecallCampaignsForVin(@Path("vin") String vin);
}
