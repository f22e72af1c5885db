/*
 * Builds Retrofit-backed proxies for two AVS interfaces from a base URL and an OkHttp client. Both
 * register RxJava 1 and RxJava 2 call adapter factories, so interface methods may return either
 * library's reactive types. Only createAvsApi adds converters, and it tries the raw-response
 * converter, then the AVS error converter, then Gson. AvsApiFactory and
 * AvsPrerecordedAudioApiFactory call these methods on each get().
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.avs.IAvsApi;
import de.torvatec.connected.lib.apis.avs.IAvsPrerecordedAudioApi;
import de.torvatec.connected.lib.apis.avs.converter.AvsErrorConverter;
import de.torvatec.connected.lib.apis.avs.converter.RawResponseConverterFactory;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module to create the AVS api instances.
 */
public final class AvsRetrofitModule {

  public final IAvsApi createAvsApi(
      String baseUrl,
      OkHttpClient client,
      RxJavaCallAdapterFactory callAdapterFactory,
      RxJava2CallAdapterFactory callAdapterFactoryRx2,
      GsonConverterFactory converterFactory) {
    // A null argument throws here, before Retrofit is touched.
    Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
    Intrinsics.checkParameterIsNotNull(client, "client");
    Intrinsics.checkParameterIsNotNull(callAdapterFactory, "callAdapterFactory");
    Intrinsics.checkParameterIsNotNull(callAdapterFactoryRx2, "callAdapterFactoryRx2");
    Intrinsics.checkParameterIsNotNull(converterFactory, "converterFactory");
    // Retrofit asks converter factories in the order they were added and uses the first that
    // handles a type. The raw and error converters therefore get the first chance, and Gson, which
    // accepts any type, acts as the fallback; adding Gson earlier would let it take those types.
    IAvsApi api = (IAvsApi)(new Retrofit.Builder())
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory((CallAdapter.Factory)callAdapterFactory)
        .addCallAdapterFactory((CallAdapter.Factory)callAdapterFactoryRx2)
        .addConverterFactory((Converter.Factory)(new RawResponseConverterFactory()))
        .addConverterFactory((Converter.Factory)(new AvsErrorConverter()))
        .addConverterFactory((Converter.Factory)converterFactory)
        .build()
        .create(IAvsApi.class);
    Intrinsics.checkExpressionValueIsNotNull(api, "Retrofit.Builder()\n     …eate(IAvsApi::class.java)");
    return api;
  }

  public final IAvsPrerecordedAudioApi createAvsPrerecordedAudioApi(
      String baseUrl,
      OkHttpClient httpClient,
      RxJavaCallAdapterFactory callAdapterFactory,
      RxJava2CallAdapterFactory callAdapterFactoryRx2) {
    Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
    Intrinsics.checkParameterIsNotNull(httpClient, "httpClient");
    Intrinsics.checkParameterIsNotNull(callAdapterFactory, "callAdapterFactory");
    Intrinsics.checkParameterIsNotNull(callAdapterFactoryRx2, "callAdapterFactoryRx2");
    // No converter factory is added here, so only Retrofit's built-in converters apply to this
    // API's request and response bodies.
    IAvsPrerecordedAudioApi api = (IAvsPrerecordedAudioApi)(new Retrofit.Builder())
        .baseUrl(baseUrl)
        .client(httpClient)
        .addCallAdapterFactory((CallAdapter.Factory)callAdapterFactory)
        .addCallAdapterFactory((CallAdapter.Factory)callAdapterFactoryRx2)
        .build()
        .create(IAvsPrerecordedAudioApi.class);
    Intrinsics.checkExpressionValueIsNotNull(api, "Retrofit.Builder()\n     …rdedAudioApi::class.java)");
    return api;
  }

}
