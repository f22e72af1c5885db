/*
 * Builds a Retrofit-backed implementation of ISmartAccessGatewayApi from a base URL, an OkHttp
 * client, two RxJava call adapter factories and a Gson converter.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.gateway.smart_access.ISmartAccessGatewayApi;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GatewayApiBuilder {

  /**
   * Each call builds a new Retrofit instance. Retrofit checks call adapter factories in the order
   * they were added, so the RxJava factory is tried before the RxJava2 factory for each method's
   * return type. Gson handles body conversion.
   */
  public static ISmartAccessGatewayApi build2(String baseUrl, OkHttpClient client, RxJavaCallAdapterFactory rxJavaCallAdapterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory, GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(ISmartAccessGatewayApi.class);
  }

}
