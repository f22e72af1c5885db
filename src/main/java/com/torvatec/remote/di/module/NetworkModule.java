/*
 * Holds the connection settings shared by every feature and builds the top-level objects. These
 * are the Retrofit instance that every service proxy is created from, the three adapters wrapping
 * the feature APIs, and the DealerInfoFactory. Each adapter is a concrete class returned under the
 * type the component exposes. MappingService here is the service-package type, not the
 * apis.mapping class of the same name.
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationApi;
import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;
import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;
import com.torvatec.remote.remoteCommunication.factory.DealerInfoFactory;
import com.torvatec.remote.remoteCommunication.factory.DealerInfoFactoryImpl;
import com.torvatec.remote.remoteCommunication.service.ChargingStationsDataSource;
import com.torvatec.remote.remoteCommunication.service.MappingDataSource;
import com.torvatec.remote.remoteCommunication.service.MappingService;
import com.torvatec.remote.remoteCommunication.service.RemoteService;
import com.torvatec.remote.remoteCommunication.service.VehicleRemoteService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * Retrofit requires a base URL whose path ends in a slash, for example one ending in /api/
     * rather than /api.
     */
    private String baseUrl;
    private OkHttpClient httpClient;
    // Not read anywhere in this module
    private int shortTimeout = 15;
    private int readTimeout = 30;
    private int writeTimeout = 30;

    /**
     * Neither argument is checked here; a null or malformed base URL, or a null client, fails only
     * when provideRetrofit first runs.
     */
    public NetworkModule(String baseUrl, OkHttpClient httpClient){
        this.baseUrl = baseUrl;
        this.httpClient = httpClient;
    }

    RemoteService provideVehicleAdapter(VehicleApi vehicleApi) {
        return new VehicleRemoteService(vehicleApi);
    }

    MappingService provideMappingAdapter(MappingApi mappingApi){
        return new MappingDataSource(mappingApi);
    }

    ChargingStationsDataSource provideChargingStationAdapter(ChargingStationApi chargingStationApi){
        // Unlike the other two adapters, the concrete class itself is the return type here.
        return new ChargingStationsDataSource(chargingStationApi);
    }

    Retrofit provideRetrofit() {
        // Gson converts request and response bodies to and from JSON, and the RxJava 2 call
        // adapter lets service interface methods return RxJava 2 types. Every request goes through
        // the supplied OkHttpClient, so its timeouts and interceptors apply.
        return new Retrofit.Builder().
                baseUrl(baseUrl).
                addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                client(httpClient).
                build();
    }

    DealerInfoFactory provideClient(){
        return new DealerInfoFactoryImpl();
    }
}
