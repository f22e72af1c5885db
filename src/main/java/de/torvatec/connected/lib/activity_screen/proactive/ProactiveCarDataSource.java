/*
 * Turns each typed request into a call on the injected IProactiveCarApi, then exposes the api's
 * single reply as an Observable of ProactiveCarDetails. All four load methods take the same steps
 * in the same order. They null-check the request and pass its fields to the matching fetch method.
 * They then map the Result through a FunctionAdapter that wraps the matching Map*Response bound to
 * ProactiveCarResponseParser.INSTANCE. Finally they convert with toObservable, assert the chain is
 * non-null and return it through RxUtilsKt.subscribeOnIO. The api reference is the only state; it
 * is set once in the constructor.
 */
package de.torvatec.connected.lib.activity_screen.proactive;

import de.torvatec.connected.lib.activity_screen.proactive.arguments.ServiceRequestData;
import de.torvatec.connected.lib.apis.proactivecar.IProactiveCarApi;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarResponseParser;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.adapter.rxjava2.Result;

/**
 * Implementation of ProactiveCarSource that delegates each request to the api and maps the raw
 * Result through ProactiveCarResponseParser.INSTANCE.
 */
public final class ProactiveCarDataSource implements ProactiveCarSource {

  /**
   * Holds no members. It is created once through the marker constructor, with null as the marker.
   */
  public static final Companion Companion = new Companion(null);

  private final IProactiveCarApi api;

  /**
   * Take given api as source.
   *
   * @param proactiveCarApi the source.
   */
  public ProactiveCarDataSource(IProactiveCarApi proactiveCarApi) {
    // A null api is rejected at construction, so the load methods call it without further checks.
    Intrinsics.checkParameterIsNotNull(proactiveCarApi, "proactiveCarApi");
    api = proactiveCarApi;
  }

  @Override
  public Observable<ProactiveCarDetails> loadActivityDetails(ServiceRequestData.ProactiveRequestData proactiveRequestData) {
    Intrinsics.checkParameterIsNotNull(proactiveRequestData, "proactiveRequestData");
    // The getters are passed by position, so their order must follow the parameter order of
    // fetchProactiveDetails: vin, status, brand, model, warningDate.
    Single<Result<ProactiveCarDetails.SimpleActivityDetailsResponse>> responseSingle = api.fetchProactiveDetails(proactiveRequestData.getVin(),proactiveRequestData.getStatus(),proactiveRequestData.getBrand(),proactiveRequestData.getModel(),proactiveRequestData.getWarningDate());
    // map runs the parser once, on the Single's success value. An error from the api Single, or an
    // exception thrown while parsing, reaches subscribers as onError. After toObservable the
    // stream emits at most one item before it terminates.
    Observable observable = responseSingle.map((Function)(new FunctionAdapter(new MapActivityDetailsResponse
        (ProactiveCarResponseParser.INSTANCE)))).toObservable();
    Intrinsics.checkExpressionValueIsNotNull(observable, "proactiveCarApi\n        \u2026)\n        .toObservable()");
    return RxUtilsKt.subscribeOnIO(observable);
  }

  @Override
  public Observable<ProactiveCarDetails> loadTheftProtectionDetails(ServiceRequestData.TheftProtectionRequestData theftProtectionRequestData) {
    Intrinsics.checkParameterIsNotNull(theftProtectionRequestData, "theftProtectionRequestData");
    // Same positional layout as the activity request, with alarmReason in the second slot where
    // the activity request has status.
    Single<Result<ProactiveCarDetails.SimpleActivityDetailsResponse>> responseSingle = api.fetchTheftProtectionDetails(theftProtectionRequestData.getVin(),theftProtectionRequestData.getAlarmReason(),theftProtectionRequestData.getBrand(),theftProtectionRequestData.getModel(),theftProtectionRequestData.getWarningDate());
    Observable observable = responseSingle.map((Function)(new FunctionAdapter(new MapTheftProtectionResponse
        (ProactiveCarResponseParser.INSTANCE)))).toObservable();
    Intrinsics.checkExpressionValueIsNotNull(observable, "proactiveCarApi\n        \u2026)\n        .toObservable()");
    return RxUtilsKt.subscribeOnIO(observable);
  }

  @Override
  public Observable<ProactiveCarDetails> loadWeatherGuardDetails(ServiceRequestData.WeatherGuardRequestData weatherGuardRequestData) {
    Intrinsics.checkParameterIsNotNull(weatherGuardRequestData, "weatherGuardRequestData");
    // Weather guard requests carry only wwid and event; no vin, brand or model is sent.
    Single<Result<ProactiveCarDetails.WeatherGuardDetailsResponse>> responseSingle = api.fetchWeatherGuardDetails(weatherGuardRequestData.getWwid(),weatherGuardRequestData.getEvent());
    Observable observable = responseSingle.map((Function)(new FunctionAdapter(new MapWeatherGuardResponse
        (ProactiveCarResponseParser.INSTANCE)))).toObservable();
    Intrinsics.checkExpressionValueIsNotNull(observable, "proactiveCarApi\n        \u2026)\n        .toObservable()");
    return RxUtilsKt.subscribeOnIO(observable);
  }

  @Override
  public Observable<ProactiveCarDetails> loadIpaOnboardingDetails(ServiceRequestData.IpaOnboardingRequestData ipaOnboardingRequestData) {
    Intrinsics.checkParameterIsNotNull(ipaOnboardingRequestData, "ipaOnboardingRequestData");
    // The first argument is the fixed literal 2, not a request field; only brand and event id come
    // from the request.
    Single<Result<ProactiveCarDetails.IpaOnboardingDetailsResponse>> responseSingle = api.fetchIpaOnboardingDetails(2, ipaOnboardingRequestData.getBrand(), ipaOnboardingRequestData.getEventId());
    Observable observable = responseSingle.map((Function)(new FunctionAdapter(new MapIpaOnboardingResponse
        (ProactiveCarResponseParser.INSTANCE)))).toObservable();
    Intrinsics.checkExpressionValueIsNotNull(observable, "proactiveCarApi\n        \u2026)\n        .toObservable()");
    return RxUtilsKt.subscribeOnIO(observable);
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * The marker is ignored and only selects this overload; the Companion field passes null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
