/*
 * Builds the app's networking stack by hand-written provider methods: configuration strings read
 * from resources, the Gson converter and RxJava call adapters, OkHttp clients in several variants,
 * certificate pins, cookie storage, token-refresh pieces and one Retrofit service per backend
 * interface. Data flows upward through parameters: certificates and SSL host patterns become a
 * CertificatePinner, interceptors and the pinner become OkHttpClient instances, and a client plus
 * adapters and converter become each Retrofit service. Shared state exists only where callers pass
 * the same object to several providers, such as one Dispatcher, one CookieJar or one
 * ReentrantLock. The factory classes below call these methods, checking each result for null.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.auto_navi_places.IAutoNaviPlacesApi;
import de.torvatec.connected.lib.apis.driver.IDriverApi;
import de.torvatec.connected.lib.apis.favorites.IFavoritesApi;
import de.torvatec.connected.lib.apis.follow_me.IFollowMeApi;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgrade;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeParser;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.JsonForcedUpgradeParser;
import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;
import de.torvatec.connected.lib.apis.gateway.models.oauth.BasicAuthEncoder;
import de.torvatec.connected.lib.apis.gateway.models.oauth.CredentialEncoder;
import de.torvatec.connected.lib.apis.gateway.models.oauth.TokenRefreshInterceptor;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.PreferencesTokenRefreshStore;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshStore;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresherImpl;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi;
import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.apis.pii.GatewayUrlRewriter;
import de.torvatec.connected.lib.apis.pii.PiiInterceptor;
import de.torvatec.connected.lib.apis.pii.PiiProxyInterceptor;
import de.torvatec.connected.lib.apis.pii.PiiProxyService;
import de.torvatec.connected.lib.apis.proactivecar.IProactiveCarApi;
import de.torvatec.connected.lib.apis.reachability.IReachabilityApi;
import de.torvatec.connected.lib.apis.recalls.IRecallsApi;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.apis.settings.ISettingsApi;
import de.torvatec.connected.lib.apis.sub_services.ISubServicesApi;
import de.torvatec.connected.lib.certificates.CertificateProvider;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.service.ServiceLauncher;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.common.util.network.HeadersCallFactory;
import de.torvatec.connected.lib.common.util.network.NetworkInterceptor;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.common.util.network.RequestHeaders;
import de.torvatec.connected.lib.common.util.network.TimeoutInterceptor;
import de.torvatec.connected.lib.dealers.api.DealersApi;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.vehicle.api.IVehicleStateApi;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRoleSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import rx.subjects.Subject;

import java.io.File;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.LoggerFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Most providers are static, but provideHttpClient, provideSecureHttpClient,
 * provideAuthenticatedHttpClient and provideWebViewHttpClient are instance methods, so calling
 * them needs an ApiModule object.
 */
public class ApiModule {
  /**
   * Returns the provider's certificate list as is; provideCertificatePinner turns each entry into
   * a pin.
   */
  public static List<X509Certificate> provideCertificates(CertificateProvider certificateProvider) {
    return certificateProvider.getCertificates();
  }

  /**
   * Arrays.asList gives a fixed-size view over the array from getSslUrls, so add or remove on the
   * result throws UnsupportedOperationException; each entry is used as a host pattern in
   * provideCertificatePinner.
   */
  public static List<String> provideSslUrls(ConnectedApp connectedApp) {
    return Arrays.asList(connectedApp.getSslUrls());
  }

  /**
   * Reads the key from string resources; Resources.getString throws NotFoundException if the id
   * has no string in the current configuration.
   */
  public static String provideGatewayApiKey(Resources resources) {
    return resources.getString(ResourceIds.StringResources.GATEWAY_API_KEY);
  }

  /**
   * Reads the app id from string resources, with the same NotFoundException behaviour as the key
   * above.
   */
  public static String provideGatewayAppId(Resources resources) {
    return resources.getString(ResourceIds.StringResources.GATEWAY_APP_ID);
  }

  /**
   * Reads the app secret from string resources; provideTokenRefresher takes it as its appSecret
   * argument.
   */
  public static String provideGatewayAppSecret(Resources resources) {
    return resources.getString(ResourceIds.StringResources.GATEWAY_APP_SECRET);
  }

  /**
   * A BehaviorSubject replays its latest ForcedUpgrade to each new subscriber and then forwards
   * later ones; provideOauthRepository accepts this type as the forced-upgrade channel for
   * TokenRefreshInterceptor.
   */
  public static Subject<ForcedUpgrade, ForcedUpgrade> provideSubject() {
    return rx.subjects.BehaviorSubject.create();
  }

  /**
   * Both RxJava 1 and RxJava 2 adapters are registered; Retrofit asks adapter factories in the
   * order added and uses the first that accepts a method's return type, so rx.Observable goes to
   * the first and io.reactivex types to the second.
   */
  public static IFollowMeApi provideFollowMeApi(String baseUrl, OkHttpClient client,
                          RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
                          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                          GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJavaCallAdapterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IFollowMeApi.class);
  }

  /**
   * In Retrofit, client(c) only sets the call factory, so the later callFactory call replaces it;
   * every request goes through the header wrapper, which delegates to the same client.
   */
  public static IGatewayApi provideGatewayApi(String baseUrl, OkHttpClient client,
                                String apiKey,
                                RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
                                RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .callFactory(withSubscriptionKey(client, apiKey))
        .addCallAdapterFactory(rxJavaCallAdapterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IGatewayApi.class);
  }

  /**
   * Adds the same subscription-key header as withSubscriptionKey but builds the wrapper inline; no
   * client() call is needed because callFactory alone supplies the client.
   */
  public static IMapGatewayApi provideMapGatewayApi(String baseUrl, OkHttpClient client,
                          String apiKey,
                          RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
                          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                          GsonConverterFactory gsonConverterFactory) {
    HeadersCallFactory headersCallFactory = new HeadersCallFactory(client);
    headersCallFactory.addHeader("ocp-apim-subscription-key", apiKey);

    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .callFactory(headersCallFactory)
        .addCallAdapterFactory(rxJavaCallAdapterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IMapGatewayApi.class);
  }

  /**
   * Only the RxJava 2 adapter is registered, so service methods can return RxJava 2 types or
   * Retrofit's built-in Call, but not RxJava 1 types.
   */
  public static DealersApi provideDealersApi(String baseUrl, OkHttpClient client,
                               String apiKey,
                               RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                               GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .callFactory(withSubscriptionKey(client, apiKey))
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(DealersApi.class);
  }

  /**
   * Same setup as provideDealersApi with the RxJava 1 adapter added, so both Rx generations can be
   * returned.
   */
  public static IPublicGatewayApi providePublicGatewayApi(String baseUrl, OkHttpClient client,
                           String apiKey,
                           RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
                           RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                           GsonConverterFactory gsonConverterFactory) {

    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .callFactory(withSubscriptionKey(client, apiKey))
        .addCallAdapterFactory(rxJavaCallAdapterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IPublicGatewayApi.class);
  }

  /**
   * The plain shape shared by the following providers: the client is used directly with no extra
   * headers, and only RxJava 2 or Call return types can be adapted.
   */
  public static IDriverApi provideDriverApi(String baseUrl, OkHttpClient client,
                              RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                              GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IDriverApi.class);
  }

  public static IMotoristApi provideMotoristApi(String baseUrl, OkHttpClient client,
                              RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                              GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IMotoristApi.class);
  }

  public static IVehicleStateApi provideVehicleStateApi(String baseUrl, OkHttpClient client,
                              RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                              GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IVehicleStateApi.class);
  }

  public static ISettingsApi provideSettingsApi(String baseUrl, OkHttpClient client,
                                  RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                  GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(ISettingsApi.class);
  }

  public static ISubServicesApi provideSubServicesApi(String baseUrl, OkHttpClient client,
                                        RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                        GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(ISubServicesApi.class);
  }

  public static IFavoritesApi provideFavoritesApi(String baseUrl, OkHttpClient client,
                                    RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                    GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IFavoritesApi.class);
  }

  public static IReachabilityApi provideReachabilityApi(String baseUrl, OkHttpClient client,
                                          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                          GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IReachabilityApi.class);
  }

  /**
   * loginState.getUserId() is read once when this provider runs, so the x-usid header keeps that
   * value for as long as the returned service instance is used.
   */
  public static IRecallsApi provideRecallsApi(String baseUrl, OkHttpClient client,
                                LoginState loginState,
                                RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                GsonConverterFactory gsonConverterFactory) {
    HeadersCallFactory headersCallFactory = new HeadersCallFactory(client);
    headersCallFactory.addHeader("x-usid", loginState.getUserId());
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .callFactory(headersCallFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IRecallsApi.class);
  }

  public static IGcdmApi provideGcdmApi(String baseUrl, OkHttpClient client,
                          RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
                          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                          GsonConverterFactory gsonConverterFactory) {
    // Same builder shape as provideFollowMeApi: direct client, both Rx adapters and the Gson
    // converter.
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJavaCallAdapterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build().create(IGcdmApi.class);
  }

  public static IMigrationGcdmApi provideMigrationGcdmApi(String baseUrl, OkHttpClient client,
                           RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
                           RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                           GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJavaCallAdapterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IMigrationGcdmApi.class);
  }

  public static IGooglePlacesApi provideGooglePlacesApi(String baseUrl, OkHttpClient client,
                          RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
                          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                          GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJavaCallAdapterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build().create(IGooglePlacesApi.class);
  }

  public static IAutoNaviPlacesApi provideAutoNaviPlacesApi(String baseUrl, OkHttpClient client,
                                RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
                                RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJavaCallAdapterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build().create(IAutoNaviPlacesApi.class);
  }

  public static IProactiveCarApi provideProactiveCarApi(String baseUrl,
                                          OkHttpClient client,
                                          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                          GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IProactiveCarApi.class);
  }

  public static IRideHistoryApi provideRideHistoryApi(String baseUrl,
                                        OkHttpClient client,
                                        RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                        GsonConverterFactory gsonConverterFactory) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(IRideHistoryApi.class);
  }

  /**
   * Returns a new parser on each call; provideOauthRepository passes it to
   * TokenRefreshInterceptor.
   */
  public static ForcedUpgradeParser provideGatewayDataModel() {
    return new JsonForcedUpgradeParser();
  }

  /**
   * The encoder chosen here is the CredentialEncoder that provideRequestSigner hands to
   * RequestHeaders.
   */
  public static CredentialEncoder provideOauthModel() {
    return new BasicAuthEncoder();
  }

  /**
   * The resulting header source is the type that both provideTokenRefresher and
   * provideOauthRepository take, so both see headers built from the same app, device, locale and
   * login inputs when they receive the same instance.
   */
  public static RequestHeaderSource provideRequestSigner(ConnectedApp connectedApp, CredentialEncoder encoder, DeviceInfo deviceInfo,
                                           LocaleProvider localeProvider, LoginState loginState) {
    return new RequestHeaders(connectedApp, encoder, deviceInfo, localeProvider, loginState);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    // Each log line is sent to the slf4j logger named "network" at debug level, looked up again
    // per line.
    HttpLoggingInterceptor loggingInterceptor =
        new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
          @Override
          public void log(String s) {
            LoggerFactory.getLogger("network").debug(s);
          }
        });
    // At Level.NONE the interceptor passes requests and responses through without logging; BASIC,
    // HEADERS or BODY would make traffic appear in the "network" logger.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    return loggingInterceptor;
  }

  /**
   * Each call creates a new in-memory jar; cookies are kept only while that jar object lives and
   * are never written to disk.
   */
  public static CookieJar provideCookieJar() {
    return new CookieJar() {

      // Keyed only by host, so cookie domain, path and expiry play no part in which cookies a
      // request receives.
      private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

      @Override
      public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Each save replaces the host's whole list instead of merging: if host h first stores
        // cookie A and a later response from h sets only B, requests to h then carry only B.
        cookieStore.put(url.host(), cookies);
      }

      @Override
      public List<Cookie> loadForRequest(HttpUrl url) {
        // For a host with nothing stored a new empty list is returned and not kept; for a known
        // host the stored list object itself is returned.
        List<Cookie> cookies = cookieStore.get(url.host());
        return cookies == null ? new ArrayList<Cookie>() : cookies;
      }
    };
  }

  /**
   * Every host pattern is pinned to every certificate, so 2 URLs and 3 certificates give 6 pins;
   * if either list is empty no pins are added and the pinner checks nothing.
   */
  public static CertificatePinner provideCertificatePinner(List<String> sslUrls, List<X509Certificate> certificates) {
    CertificatePinner.Builder builder = new CertificatePinner.Builder();
    for (String url : sslUrls) {
      for (X509Certificate certificate : certificates) {
        // CertificatePinner.pin derives the pin string from a hash of the certificate's public
        // key, so a renewed certificate with the same key still matches.
        builder.add(url, CertificatePinner.pin(certificate));
      }
    }

    return builder.build();
  }

  /**
   * Redirects are not followed, so 3xx responses reach the caller as they are; a read timeout of 0
   * means no read timeout, while connecting may take up to 30 seconds.
   */
  public OkHttpClient provideHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                               PiiInterceptor piiInterceptor,
                               CookieJar cookieJar) {
    return new OkHttpClient.Builder()
            .followRedirects(false)
            .cookieJar(cookieJar)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .addNetworkInterceptor(httpLoggingInterceptor)
            .addInterceptor(piiInterceptor)
            .build();
  }

  /**
   * Application interceptors run in the order added, so piiInterceptor sees each request before
   * networkInterceptor and sees its response after.
   */
  public OkHttpClient provideSecureHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                     PiiInterceptor piiInterceptor,
                                     NetworkInterceptor networkInterceptor,
                                     CookieJar cookieJar,
                                     CertificatePinner certificatePinner,
                                     okhttp3.Dispatcher cookieManager) {
    return new OkHttpClient.Builder()
            .followRedirects(false)
            .cookieJar(cookieJar)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .addNetworkInterceptor(httpLoggingInterceptor)
            .addInterceptor(piiInterceptor)
            .addInterceptor(networkInterceptor)
            .certificatePinner(certificatePinner)
            .dispatcher(cookieManager)
            .build();
  }

  /**
   * Adds the auth interceptor ahead of the PII and network interceptors, so requests pass through
   * auth first and responses return through it last.
   */
  public OkHttpClient provideAuthenticatedHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                            AuthInterceptor oauthInterceptor,
                                            PiiInterceptor piiInterceptor,
                                            NetworkInterceptor networkInterceptor,
                                            CookieJar cookieJar,
                                            CertificatePinner certificatePinner,
                                            okhttp3.Dispatcher cookieManager) {
    return new OkHttpClient.Builder()
            .followRedirects(false)
            .cookieJar(cookieJar)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .addNetworkInterceptor(httpLoggingInterceptor)
            .addInterceptor(oauthInterceptor)
            .addInterceptor(piiInterceptor)
            .addInterceptor(networkInterceptor)
            .certificatePinner(certificatePinner)
            .dispatcher(cookieManager)
            .build();
  }

  /**
   * OkHttp consults its cache after the application interceptors, so oauthInterceptor still runs
   * on cache hits while the logging network interceptor does not see them; this client has no PII
   * or network interceptor.
   */
  public static OkHttpClient provideCachedHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                            AuthInterceptor oauthInterceptor,
                                            CookieJar cookieJar,
                                            CertificatePinner certificatePinner,
                                            okhttp3.Dispatcher cookieManager,
                                            File cacheFile) {
    // 1024 * 1024L is 1,048,576 bytes, a 1 MiB cache limit; the boxed Long is unboxed when passed
    // to Cache.
    final Long max_cache_size = 1024 * 1024L;

    Cache cache = new Cache(cacheFile, max_cache_size);
    return new OkHttpClient.Builder()
            .followRedirects(false)
            .cookieJar(cookieJar)
            .cache(cache)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .addNetworkInterceptor(httpLoggingInterceptor)
            .addInterceptor(oauthInterceptor)
            .certificatePinner(certificatePinner)
            .dispatcher(cookieManager)
            .build();
  }

  /**
   * Caches up to 50 MiB in a webViews folder under the app cache directory; with no
   * followRedirects, timeout or dispatcher setting, OkHttp's defaults apply, so redirects are
   * followed and a new Dispatcher is used.
   */
  public OkHttpClient provideWebViewHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                      CookieJar cookieJar,
                                      CertificatePinner certificatePinner,
                                      Context context) {
    File webViews = new File(context.getCacheDir(), "webViews");
    final long max_cache_size = 1024 * 1024;
    // 50 * 1,048,576 gives 52,428,800 bytes.
    final long maxSize = 50 * max_cache_size;
    return new OkHttpClient.Builder()
            .cache(new Cache(webViews, maxSize))
            .cookieJar(cookieJar)
            .addNetworkInterceptor(httpLoggingInterceptor)
            .certificatePinner(certificatePinner)
            .build();
  }

  /**
   * Package-private, unlike the other providers, so only code in this package can call it
   * directly.
   */
  static TokenRefreshStore provideTokenRefreshHelper(PreferenceStore preferenceStore,
                                              Analytics analyticsTracker,
                                              Session2 loginStore) {
    return new PreferencesTokenRefreshStore(preferenceStore, analyticsTracker, loginStore);
  }

  /**
   * A PublishRelay forwards each TokenRefreshResult only to current subscribers, replays nothing
   * to late ones and never completes or errors.
   */
  public static com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult> provideRefreshSubject() {
    return com.jakewharton.rxrelay2.PublishRelay.create();
  }

  public static TokenRefresher provideTokenRefresher(ServiceLauncher serviceLauncher,
                                       RequestHeaderSource requestSignatureHeader,
                                       com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult> gatewayRefresherSubject,
                                       String appId,
                                       String appSecret) {
    // Arguments are positional and appId and appSecret are both String, so swapping them at a call
    // site compiles without complaint.
    return new TokenRefresherImpl(serviceLauncher, requestSignatureHeader, gatewayRefresherSubject, appId, appSecret);
  }

  /**
   * Whether token refreshes are serialised depends on callers passing the same ReentrantLock to
   * every interceptor, since provideLock returns a new lock on each call.
   */
  public static AuthInterceptor provideOauthRepository(TokenRefresher tokenRefresher,
                                         RequestHeaderSource requestSignatureHeader,
                                         okhttp3.Dispatcher cookieManager,
                                         ForcedUpgradeParser forcedUpgradeParser,
                                         LoginState loginState,
                                         Subject<ForcedUpgrade, ForcedUpgrade> forcedUpgradeSubject,
                                         com.jakewharton.rxrelay2.Relay<LogoutReason> logoutReasonsObservable,
                                         ReentrantLock refreshLock,
                                         ToggleRepository toggleRepository,
                                         LocaleProvider localeProvider) {
    return new TokenRefreshInterceptor(tokenRefresher,
                                       requestSignatureHeader, cookieManager,
                                       forcedUpgradeParser, loginState, forcedUpgradeSubject, logoutReasonsObservable,
                                       refreshLock, toggleRepository, localeProvider);
  }

  /**
   * The PII interceptor placed in the HTTP clients delegates to the service from
   * provideApiConfiguration when the same instance is supplied.
   */
  public static PiiInterceptor provideApiAdapter(PiiProxyService piiProxyService) {
    return new PiiProxyInterceptor(piiProxyService);
  }

  /**
   * The four String parameters are passed positionally to GatewayUrlRewriter, so their order at
   * the call site must match its constructor.
   */
  public static PiiProxyService provideApiConfiguration(ToggleRepository toggleRepository,
                                          LoginState loginState,
                                          String gatewayBaseUrl,
                                          String gatewayAppId,
                                          String gcdmBaseUrl,
                                          String gcdmBaseUrlRussia) {
    return new GatewayUrlRewriter(toggleRepository, loginState, gatewayBaseUrl, gatewayAppId, gcdmBaseUrl, gcdmBaseUrlRussia);
  }

  /**
   * Returns a new lock on each call; sharing comes only from reusing one returned instance.
   */
  public static ReentrantLock provideLock() {
    return new ReentrantLock();
  }

  /**
   * A default Dispatcher allows 64 concurrent requests and 5 per host; clients given the same
   * instance share one queue and these limits.
   */
  public static okhttp3.Dispatcher provideCookieManager() {
    return new okhttp3.Dispatcher();
  }

  /**
   * create() without a scheduler makes calls run synchronously on the subscribing thread.
   */
  public static RxJavaCallAdapterFactory provideRxJavaCallAdapterFactory() {
    return RxJavaCallAdapterFactory.create();
  }

  /**
   * Likewise synchronous: the subscriber's thread performs the HTTP call unless the caller
   * schedules otherwise.
   */
  public static RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory() {
    return RxJava2CallAdapterFactory.create();
  }

  /**
   * The converter uses the given Gson, so its UserRole adapter and date format apply to both
   * request and response bodies.
   */
  public static GsonConverterFactory provideGsonConverterFactory(Gson gson) {
    return GsonConverterFactory.create(gson);
  }

  public static Gson provideGson(UserRoleSerializer vehicleMappingAdapter, String dateFormat) {
    // registerTypeAdapter binds the serializer to the exact UserRole class only, and setDateFormat
    // applies to java.util.Date fields.
    return new GsonBuilder()
        .registerTypeAdapter(UserRole.class, vehicleMappingAdapter)
        .setDateFormat(dateFormat)
        .create();
  }

  /**
   * Returns a new serializer on each call.
   */
  public static UserRoleSerializer provideVehicleMappingAdapter() {
    return new UserRoleSerializer();
  }

  // Wraps the call factory so that every request carries the subscription key header.
  private static Call.Factory withSubscriptionKey(Call.Factory client, String apiKey) {
    HeadersCallFactory headersCallFactory = new HeadersCallFactory(client);
    headersCallFactory.addHeader("ocp-apim-subscription-key", apiKey);
    return headersCallFactory;
  }

  /**
   * The quoted T is a literal separator between date and time, and the Z letters format the
   * numeric zone offset; this is the pattern shape provideGson expects.
   */
  public static String getDateFormat() {
    return "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
  }

  /**
   * Returns a TimeoutInterceptor under the NetworkInterceptor type; the secure and authenticated
   * clients register it as an application interceptor.
   */
  public static NetworkInterceptor provideRequestHeaders() {
    return new TimeoutInterceptor();
  }
}
