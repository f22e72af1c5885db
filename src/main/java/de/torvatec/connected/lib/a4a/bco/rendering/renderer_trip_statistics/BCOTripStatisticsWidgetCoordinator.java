/*
 * Turns trip summaries into trip statistics widget data and hands them to a lazily created
 * renderer, then exposes the renderer's bitmaps as tagged results. startRendering stores the
 * context data and subscribes one render consumer and one error logger to two sources: the car
 * cloud's trip summary stream and the debug relay. stopRendering drops both subscriptions.
 * createWidgetData reads the language and distance unit from the stored context data and builds
 * each text from LookupTables keys. safeTripStatisticsUpdateObservable resubscribes to the
 * renderer after an error, guarded by the CallStackMonitor state under a single key.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics;

import android.graphics.Bitmap;

import com.jakewharton.rxrelay2.PublishRelay;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetType;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.trip_statistics.BCOTripStatisticsWidgetData;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary;
import de.torvatec.connected.lib.a4a.common.internal.CallStackMonitor;
import de.torvatec.connected.lib.localization.LookupTables;
import de.torvatec.connected.lib.settings.datetime.DurationSplitter;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Coordinates rendering of the trip statistics widget: each trip summary from the car cloud app
 * (or the debug trigger) becomes the widget's title, average speed, distance and driving time in
 * the vehicle's language and distance unit.
 */
public final class BCOTripStatisticsWidgetCoordinator extends CallStackMonitor
        implements IBCOTripStatisticsWidgetCoordinator {

    /**
     * Keys passed to LookupTables.getLocalizedString along with the ISO language code.
     * MINUTES_WITH_VALUE and HOURS_WITH_VALUE take one value as %0; HOURS_AND_MINUTES takes the
     * hours as %0 and the minutes as %1.
     */
    private static final int TITLE = 293;
    private static final int KILOMETERS = 278;
    private static final int MILES = 279;
    private static final int SPEED_KMH = 294;
    private static final int SPEED_MPH = 295;
    private static final int MINUTES_WITH_VALUE = 297;
    private static final int HOURS_WITH_VALUE = 298;
    private static final int HOURS_AND_MINUTES = 299;

    /**
     * Holds this coordinator's subscriptions; it is passed in, and stopRendering clears everything
     * in it, including anything others added to the same bag.
     */
    private final CompositeDisposable disposeBag;
    private final IBCOWidgetRendererFactory rendererFactory;
    private final IJsAppCommunicatorService communicatorService;
    private final DurationSplitter durationSplitter;
    /**
     * A second source of summaries that goes through the same render and log consumers as the car
     * cloud stream.
     */
    private final PublishRelay<JsTripSummary> debugTrigger;
    private final Logger LOGGER = LoggerFactory.getLogger("a4a");

    private IBCOTripStatisticsWidgetRenderer renderer;
    /**
     * Set by startRendering and read by createWidgetData; it is null until startRendering has run.
     */
    private BCOContextWidgetData data;

    public BCOTripStatisticsWidgetCoordinator(CompositeDisposable disposeBag,
                                              IBCOWidgetRendererFactory rendererFactory,
                                              IJsAppCommunicatorService communicatorService,
                                              DurationSplitter durationSplitter,
                                              PublishRelay<JsTripSummary> debugTrigger) {
        this.disposeBag = disposeBag;
        this.rendererFactory = rendererFactory;
        this.communicatorService = communicatorService;
        this.durationSplitter = durationSplitter;
        this.debugTrigger = debugTrigger;
    }

    @Override
    public void startRendering(BCOContextWidgetData data) {
        // Must be stored before subscribing, because a summary emitted right away calls
        // createWidgetData, which reads data.
        this.data = data;
        Consumer<JsTripSummary> render = new Consumer<JsTripSummary>() {
            @Override
            public void accept(JsTripSummary summary) {
                getRenderer().update(createWidgetData(summary));
            }
        };
        Consumer<Throwable> logError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                LOGGER.warn("WARNING! Trip statistics widget could not post update", error);
            }
        };
        // The car cloud stream is converted to an RxJava 2 observable. An error logged by logError
        // ends that subscription, and nothing here subscribes again. Calling startRendering twice
        // without stopRendering adds two more subscriptions, so each summary is then rendered
        // twice.
        disposeBag.add(RxJavaInterop.toV2Observable(communicatorService.observeTripSummaryUpdates()).subscribe(render, logError));
        disposeBag.add(debugTrigger.subscribe(render, logError));
    }

    @Override
    public void stopRendering() {
        // clear, unlike dispose, leaves the bag usable, so a later startRendering can add new
        // subscriptions.
        disposeBag.clear();
    }

    /**
     * The renderer's bitmaps as results of the trip statistics widget; after an error it
     * resubscribes, unless the call stack shows a loop.
     */
    @Override
    public Observable<BCORendererResult> safeTripStatisticsUpdateObservable() {
        // Each subscription attempt reports itself under this key. resetCallStackFor (called when
        // a bitmap arrives) and isCallStackOverflowing (called on error) use the same string, so
        // the three calls must keep matching keys.
        notifyCallStackFor("safeTripStatisticsUpdateObservable");
        return getRenderer().tripStatisticsWidgetUpdate()
                .map(new Function<Bitmap, BCORendererResult>() {
                    @Override
                    public BCORendererResult apply(Bitmap bitmap) {
                        // A bitmap that arrives means the stream is working, so the monitor's
                        // state for this key is reset.
                        resetCallStackFor("safeTripStatisticsUpdateObservable");
                        return new BCORendererResult(bitmap, BCOWidgetType.TRIP_STATISTICS);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BCORendererResult>>() {
                    @Override
                    public ObservableSource<? extends BCORendererResult> apply(Throwable throwable) {
                        // When the monitor reports too many attempts under this key, the error is
                        // passed downstream and no new subscription is made.
                        if (isCallStackOverflowing("safeTripStatisticsUpdateObservable")) {
                            return Observable.error(new RuntimeException("Trip statistics widget - "
                                    + "Possible infinite loop detected. Abandoning subscription for runtime safety reasons."));
                        }
                        LOGGER.warn("WARNING! Trip statistics widget - Will resubscribe.", throwable);
                        // Builds a new chain on the renderer's update stream. That call goes
                        // through notifyCallStackFor again, which is how repeated failures reach
                        // the overflow check.
                        return safeTripStatisticsUpdateObservable();
                    }
                });
    }

    final BCOTripStatisticsWidgetData createWidgetData(JsTripSummary summary) {
        // Needs startRendering to have set data first; otherwise this dereference throws.
        String language = LanguageCodeHelper.getIsoLanguageCode(data.getLanguage());
        // A summary with no carcloud part is treated the same as one with no trip summary.
        JsTripSummary.TripSummary tripSummary = summary.getCarcloud() == null ? null : summary.getCarcloud().getTripSummary();
        String title = LookupTables.getLocalizedString(TITLE, language);
        // The renderer draws the title on every bitmap, so a missing translation becomes an empty
        // title instead of null.
        if (title == null) {
            title = "";
        }
        // Without a trip summary only the title is filled; the renderer leaves out the null lines.
        if (tripSummary == null) {
            return new BCOTripStatisticsWidgetData(title, null, null, null);
        }
        // Any distance unit other than MILES uses the metric values and keys.
        boolean miles = data.getDistanceUnit() == Unit.Distance.MILES;
        String averageSpeed = null;
        if (tripSummary.getAverageSpeed() != null) {
            float speed = miles ? tripSummary.getAverageSpeed().getMph() : tripSummary.getAverageSpeed().getKmh();
            // Example: 87.6 km/h rounds to 88 and becomes "88 " followed by the localized text for
            // key 294.
            averageSpeed = Math.round(speed) + " " + LookupTables.getLocalizedString(miles ? SPEED_MPH : SPEED_KMH, language);
        }
        String distance = null;
        if (tripSummary.getDistance() != null) {
            float length = miles ? tripSummary.getDistance().getMi() : tripSummary.getDistance().getKm();
            // Locale.ROOT always gives a dot as the decimal separator; 12.345 km becomes "12.3 "
            // followed by the text for key 278.
            distance = String.format(Locale.ROOT, "%.1f", length) + " "
                    + LookupTables.getLocalizedString(miles ? MILES : KILOMETERS, language);
        }
        // The result is read as hours at index 0 and minutes at index 1.
        int[] hoursAndMinutes = durationSplitter.splitDuration(tripSummary.getTripTimeInSeconds());
        String duration;
        // Example: a split of {0, 45} fills the minutes text with 45, {2, 0} fills the hours text
        // with 2, and {1, 30} fills both places of the combined text.
        if (hoursAndMinutes[0] == 0) {
            duration = fill(LookupTables.getLocalizedString(MINUTES_WITH_VALUE, language), hoursAndMinutes[1]);
        } else if (hoursAndMinutes[1] == 0) {
            duration = fill(LookupTables.getLocalizedString(HOURS_WITH_VALUE, language), hoursAndMinutes[0]);
        } else {
            duration = fill(LookupTables.getLocalizedString(HOURS_AND_MINUTES, language), hoursAndMinutes[0], hoursAndMinutes[1]);
        }
        return new BCOTripStatisticsWidgetData(title, averageSpeed, distance, duration);
    }

    /**
     * Puts the values in the places %0, %1, ... of the localized text.
     */
    private static String fill(String text, int... values) {
        // A missing translation stays null, so the renderer drops the duration line.
        if (text == null) {
            return null;
        }
        for (int i = 0; i < values.length; i++) {
            // Example: "%0 h %1 min" with the values 1 and 30 becomes "1 h 30 min"; a placeholder
            // that is not in the text is left as is.
            text = text.replace("%" + i, String.valueOf(values[i]));
        }
        return text;
    }

    private IBCOTripStatisticsWidgetRenderer getRenderer() {
        // Created on first use, either by the render consumer or by the update observable, and
        // then shared, so both talk to the same renderer.
        if (renderer == null) {
            renderer = rendererFactory.getTripStatisticsWidgetRenderer();
        }
        return renderer;
    }
}
