/*
 * Declares Retrofit endpoints on the gateway that fetch details for vehicle alert events:
 * proactive status, theft protection, weather guard and onboarding. Each call returns an RxJava
 * Single wrapping a Retrofit Result, so HTTP and network failures arrive as Result values rather
 * than as Single errors. Every argument is placed into the URL path, except version, which is sent
 * as a header.
 */
package de.torvatec.connected.lib.apis.proactivecar;

import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;

import io.reactivex.Single;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IProactiveCarApi {

    @Headers("Content-Type: application/json")
    @GET("api/gateway/proactivecarstatus/vehicle/{vin}/status/{status}/brand/{brand}/model/{model}/warningDate/{warningDate}/")
    Single<Result<ProactiveCarDetails.SimpleActivityDetailsResponse>> fetchProactiveDetails(
            @Path("vin") String vin,
            @Path("status") String alertStatus,
            @Path("brand") String brand,
            @Path("model") String vehicle,
            @Path("warningDate") String time
    );

    @Headers("Content-Type: application/json")
    @GET("api/gateway/theftprotection/vehicle/{vin}/brand/{brand}/model/{model}/alarmreason/{alarmReason}/warningDate/{warningDate}/")
    Single<Result<ProactiveCarDetails.SimpleActivityDetailsResponse>> fetchTheftProtectionDetails(
            @Path("vin") String vin,
            @Path("alarmReason") String alertStatus,
            @Path("brand") String brand,
            @Path("model") String vehicle,
            @Path("warningDate") String time
    );

    @Headers("Content-Type: application/json")
    @GET("api/gateway/ipaweatherguard/warning/{wwid}/event/{event}/")
    Single<Result<ProactiveCarDetails.WeatherGuardDetailsResponse>> fetchWeatherGuardDetails(
            @Path("wwid") String wwid,
            @Path("event") String category
    );

    @Headers("Content-Type: application/json")
    @GET("api/gateway/ipaonboarding/details/{brand}/{eventId}")
    Single<Result<ProactiveCarDetails.IpaOnboardingDetailsResponse>> fetchIpaOnboardingDetails(
            @Header("version") int version,
            @Path("brand") String brand,
            @Path("eventId") String category
    );
}
