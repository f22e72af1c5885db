/*
 * Polls weather for the trip's final destination on a fixed-rate single-thread schedule and turns
 * each report into widget data: temperature in the context's unit, a city name with a localized
 * fallback, an icon id, and a provider icon taken from a file cache or downloaded over HTTP. The
 * result goes to a lazily created renderer, and a failed request sends an error model instead. The
 * renderer's bitmaps are exposed as an RxJava 1 observable of WEATHER results that resubscribes on
 * error until the inherited call-stack check trips. startRendering stores the context data and
 * (re)starts polling; stopRendering cancels the schedule and unsubscribes the pending request.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWeatherIconHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetType;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetUpdateFrequency;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.BCOWeatherWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.IBCOWeatherWidgetDataFactory;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.internal.CallStackMonitor;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.weather.WeatherReport;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.localization.LookupTables;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.subscriptions.CompositeSubscription;

public class BCOWeatherWidgetCoordinator extends CallStackMonitor implements IBCOWeatherWidgetCoordinator {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Read once when the class loads and used as the period of the fixed-rate schedule.
     */
    private static final int UPDATE_FREQUENCY = BCOWidgetUpdateFrequency.NORMAL.getFrequencySeconds();
    /**
     * Covers only the gateway response. The icon download happens after the timeout operator and
     * has no limit from it.
     */
    private static final int TIMEOUT_SECONDS = 5;

    // Context
    private BCOContextWidgetData data;

    // Dependencies
    private Context context;
    private CompositeSubscription disposeBag;
    private IBCOWidgetRendererFactory rendererFactory;
    private IBCOWeatherWidgetDataFactory weatherWidgetDataFactory;
    private ICdsMetaService cdsMetaService;
    private SchedulerProvider schedulerProvider;
    private DateFormatter stringDateUtils;
    private IMapGatewayApi gatewayApi;
    private TemperatureFormatter temperatureConverter;

    // Cache
    private ScheduledFuture<?> weatherUpdatesFuture;
    /**
     * One thread per coordinator, reused across stop and start. Stopping cancels the task but does
     * not shut this executor down.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private IBCOWeatherWidgetRenderer weatherWidgetRenderer;

    public BCOWeatherWidgetCoordinator(
        Context context, CompositeSubscription disposeBag,
        IBCOWidgetRendererFactory rendererFactory,
        IBCOWeatherWidgetDataFactory weatherWidgetDataFactory,
        ICdsMetaService cdsMetaService,
        SchedulerProvider schedulerProvider,
        DateFormatter stringDateUtils,
        IMapGatewayApi gatewayApi,
        TemperatureFormatter temperatureConverter) {

        this.disposeBag = disposeBag;
        this.rendererFactory = rendererFactory;
        this.weatherWidgetDataFactory = weatherWidgetDataFactory;
        this.cdsMetaService = cdsMetaService;
        this.schedulerProvider = schedulerProvider;
        this.stringDateUtils = stringDateUtils;
        this.gatewayApi = gatewayApi;
        this.temperatureConverter = temperatureConverter;
        this.context = context;
    }

    @Override
    public void startRendering(BCOContextWidgetData data) {
        // Storing data before scheduling matters because the first poll runs at once and
        // requestWeather reads data.
        LOGGER.debug("Weather executor (re-)started at " + System.currentTimeMillis());
        this.data = data;
        startWeatherUpdates();
    }

    @Override
    public void stopRendering() {
        stopWeatherUpdates();
        // Unsubscribes a request still in flight. Because it runs after the cancel, no later tick
        // of the cancelled task re-adds one.
        disposeBag.clear();
    }

    @Override
    public rx.Observable<BCORendererResult> safeWeatherUpdateObservable() {
        // Same key as the reset on each bitmap and the overflow check on error, so only
        // consecutive error resubscriptions without a bitmap count.
        notifyCallStackFor("safeWeatherUpdateObservable");

        Observable<Bitmap> weatherWidgetUpdate = getWeatherWidgetRenderer().weatherWidgetUpdate();

        // LATEST keeps only the newest bitmap when the RxJava 1 consumer is slower than the
        // renderer, and drops older ones.
        return RxJavaInterop.toV1Observable(weatherWidgetUpdate, BackpressureStrategy.LATEST)
            .flatMap(new rx.functions.Func1<Bitmap, rx.Observable<BCORendererResult>>() {
                 @Override
                 public rx.Observable<BCORendererResult> call(Bitmap bitmap) {
                     resetCallStackFor("safeWeatherUpdateObservable");
                     return rx.Observable.just(new BCORendererResult(bitmap, BCOWidgetType.WEATHER));
                 }
             })
            .onErrorResumeNext(new rx.functions.Func1<Throwable, rx.Observable<BCORendererResult>>() {
            @Override
            public rx.Observable<BCORendererResult> call(Throwable throwable) {
                if (isCallStackOverflowing("safeWeatherUpdateObservable")) {
                    return rx.Observable.error(new RuntimeException("Weather widget - "
                                                                    + "Possible infinite loop detected. " +
                                                                    "Abandoning subscription for runtime " +
                                                                    "safety reasons."));
                }

                LOGGER.warn("WARNING! Weather widget - Will resubscribe.", throwable);

                // Builds a new bridged chain and records the key again. A long enough run of
                // errors ends in the error branch above.
                return safeWeatherUpdateObservable();
            }
        });
    }

    private void startWeatherUpdates() {
        // Cancelling first keeps at most one periodic task, so a restart does not double the
        // polling rate.
        stopWeatherUpdates();
        // Initial delay 0, so the first request starts right away and the next ones follow every
        // UPDATE_FREQUENCY seconds.
        weatherUpdatesFuture = executor.scheduleAtFixedRate(weatherUpdateRunnable(),
                                                            0L, UPDATE_FREQUENCY, TimeUnit.SECONDS);
    }

    private void stopWeatherUpdates() {
        if (weatherUpdatesFuture != null) {
            // cancel(true) also interrupts a run that is in progress on the executor thread.
            weatherUpdatesFuture.cancel(true);
        }
    }

    private Runnable weatherUpdateRunnable() { //NOSONAR
        return new Runnable() {
            @Override
            public void run() {
                // A ScheduledExecutorService suppresses all later runs of a periodic task once a
                // run throws, so everything is caught here to keep polling alive.
                try {
                    // Drops the previous request's subscription, so a response still pending from
                    // the last tick is ignored.
                    disposeBag.clear();

                    disposeBag.add(
                        requestWeather()

                            .subscribe(new rx.functions.Action1<BCOWeatherWidgetData>() {
                                @Override
                                public void call(BCOWeatherWidgetData data) {
                                    LOGGER.debug("Updating weather widget widgetData");
                                    getWeatherWidgetRenderer().update(data);
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    LOGGER.warn("Unable to update weather widget", throwable);
                                    // The error model replaces the renderer's content. Timeouts,
                                    // gateway errors and exceptions from the mapping steps all end
                                    // up here.
                                    getWeatherWidgetRenderer().update(
                                        weatherWidgetDataFactory.makeError(null));
                                }
                            })
                    );
                } catch (Throwable throwable) { //NOSONAR
                    LOGGER.warn("Scheduler has failed internally", throwable);
                }
            }
        };
    }

    private rx.Observable<BCOWeatherWidgetData> requestWeather() {
        // A remaining time of -1 is treated as 0, so the forecast starts now. For 45 the request
        // asks for 45 minutes from now.
        String fromDate = this.stringDateUtils.formatMinutesFromNow(
            data.getDestinationRemainingTimeMinutes() == -1 ?
            0 : data.getDestinationRemainingTimeMinutes());

        // Coordinates are sent as decimal strings. The network call runs on the background
        // scheduler, and so do the map and icon steps after it.
        return this.gatewayApi.getWeather(
                String.valueOf(data.getTrip().getFinalDestination().getLatitude()),
                String.valueOf(data.getTrip().getFinalDestination().getLongitude()), fromDate)

                .subscribeOn(RxJavaInterop.toV1Scheduler(schedulerProvider.backgroundScheduler()))
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .map(new rx.functions.Func1<WeatherReport, BCOWeatherWidgetData>() {
                    @Override
                    public BCOWeatherWidgetData call(WeatherReport weatherReport) {
                        return weatherForecastToWidgetData(weatherReport);
                    }
                })
                .flatMap(new rx.functions.Func1<BCOWeatherWidgetData, rx.Observable<BCOWeatherWidgetData>>() {
                    @Override
                    public rx.Observable<BCOWeatherWidgetData> call(BCOWeatherWidgetData widgetData) {
                        LOGGER.debug("Received widgetData for " + widgetData.getCityName());
                        return getWeatherProviderIcon(widgetData);
                    }
                });
    }

    private rx.Observable<BCOWeatherWidgetData> getWeatherProviderIcon(
        BCOWeatherWidgetData weatherData) {

        // An empty icon URL returns the data unchanged, and the widget data then has no provider
        // bitmap.
        if (StringUtils.isEmpty(weatherData.getWeatherProviderIconUrl())) {
            return rx.Observable.just(weatherData);
        }

        String imageUrl = weatherData.getWeatherProviderIconUrl();
        // The cache file name is the absolute hash code of the URL. For Integer.MIN_VALUE,
        // Math.abs stays negative and the name starts with a minus sign.
        String filename = String.valueOf(Math.abs(imageUrl.hashCode()));
        String cacheDirectory = context.getCacheDir() + "/weather/";

        // decodeFile returns null both for a missing file and for one it cannot decode. Either
        // case triggers a new download that overwrites the file.
        Bitmap bitmap = BitmapFactory.decodeFile(cacheDirectory + filename);

        if (bitmap != null) {
            weatherData.setWeatherProviderBitmap(bitmap);
        } else {
            try {
                String url = weatherData.getWeatherProviderIconUrl();

                OkHttpClient client = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder().url(url);
                com.appdynamics.eumagent.runtime.a.b_2.c_2.a_2.a_3.a(requestBuilder);
                // Blocking call. It runs on the background scheduler thread that the request chain
                // subscribed on.
                Response response = client.newCall(requestBuilder.build()).execute();

                // An unsuccessful response leaves the bitmap unset, but the data is still emitted
                // below.
                if (response.isSuccessful()) {

                    File dir = new File(cacheDirectory);

                    if (!dir.exists()) {
                        // mkdir creates only the last directory level, so this relies on the app
                        // cache directory already existing.
                        if (dir.mkdir()) {
                            LOGGER.trace("No provider images downloaded. Created directory first.");
                        }
                    }

                    File destinationFile = new File(cacheDirectory, filename);
                    BufferedSink sink = Okio.buffer(Okio.sink(destinationFile));
                    // Copies the whole body into the cache file, and the bitmap is then decoded
                    // from that file rather than from memory.
                    sink.writeAll(response.body().source());
                    sink.close();

                    weatherData.setWeatherProviderBitmap(
                        BitmapFactory.decodeFile(destinationFile.getAbsolutePath()));
                }

            } catch (Exception ex) {
                // Download or write failures only lose the icon, and the weather data is still
                // emitted.
                LOGGER.warn("Unable to get provider image", ex);
            }
        }

        return rx.Observable.just(weatherData);
    }

    private BCOWeatherWidgetData weatherForecastToWidgetData(WeatherReport report) {
        // Thrown inside map, so it reaches the error consumer of the poll and the renderer gets
        // the error model.
        if (data == null){
            throw new IllegalThreadStateException("Manager has been cleaned up before the process could execute. This will be catched.");
        }
        // Only the first forecast entry is used, and an empty list throws into the same error
        // path. intValue truncates, so 21.7 becomes 21 before any conversion.
        int temperature = report.getWeather().get(0).getTemperature().intValue();
        int convertedTemperature;
        // Any unit other than CELSIUS is converted. The converted value is rounded, so a result of
        // 69.8 shows as 70.
        if (data.getTemperatureUnit() != Unit.Temperature.CELSIUS) {

            convertedTemperature = (int)Math.round(temperatureConverter.celsiusToFahrenheit(temperature));
        } else {
            convertedTemperature = temperature;
        }

        BCOWeatherWidgetData weatherWidgetData;

        // Fallback name is lookup-table string 280 in the vehicle language from the meta service,
        // not in the context data language. A non-empty location name from the report replaces it.
        String cityName = LookupTables.getLocalizedString(280,
                LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));

        if (!StringUtils.isEmpty(report.getLocationName())) {
            cityName = report.getLocationName();
        }

        int weatherIcon = BCOWeatherIconHelper.INSTANCE
                .mapFromWeatherApiToDrawableId(
                        report.getWeather().get(0).getForecastCode());

        String providerIconUrl = report.getProvider().getIcon();

        // The fourth argument is passed as null here, and the provider bitmap is attached later by
        // getWeatherProviderIcon.
        weatherWidgetData = weatherWidgetDataFactory.make(cityName, weatherIcon,
                providerIconUrl, null, convertedTemperature, data.getTemperatureUnit());

        return weatherWidgetData;
    }

    private IBCOWeatherWidgetRenderer getWeatherWidgetRenderer() {
        // Created on first use and then reused. The check is not synchronized, and both the
        // executor thread and observable callers can reach it.
        if (weatherWidgetRenderer == null) {
            weatherWidgetRenderer = rendererFactory.getWeatherWidgetRenderer();
        }

        return weatherWidgetRenderer;
    }

}
