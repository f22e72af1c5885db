/*
 * Holds the state of a climate departure timer picker in RxJava relays and exposes them only as
 * read-only observables. startDefaultTimer emits a picker route at now plus the offset, rounded by
 * the calendar extension, and stores nothing. selectDepartureTime checks a picked time: it moves a
 * past time one day ahead and rejects any time closer than the offset, and otherwise stores it and
 * enables confirm. scheduleTimer passes the stored time to the router, so it needs an accepted
 * selection first, because the departure relay starts empty. Select, schedule and deactivate each
 * send an analytics event.
 */
package de.torvatec.connected.lib.remote_services.control;

import de.torvatec.connected.lib.actions.DisclaimerAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.extensions.CalendarExtensionsKt;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class ClimateTimerPresenterImpl implements ClimateTimerPresenter {
    private final DateTimeFormatter dateFormatter;
    private final de.torvatec.connected.lib.remote_services.services.DisclaimerView remoteEngineStartRouter;
    private final Analytics analyticsSender;
    /**
     * Always 60000, set in the constructor; used only to floor timestamps to whole minutes.
     */
    private final long oneMinuteMillis;
    /**
     * Minimum lead time between now and an accepted departure, also added to now for the default
     * picker time.
     */
    private final long timerOffsetMillis;
    /**
     * Starts false and becomes true after the first accepted selection; nothing here sets it back
     * to false.
     */
    private final BehaviorRelay<Boolean> canConfirmTimerRelay;
    /**
     * Starts true and is never changed by this class.
     */
    private final BehaviorRelay<Boolean> canDeactivateTimerRelay;
    /**
     * A PublishRelay keeps no value, so a subscriber sees only intents emitted after it
     * subscribes.
     */
    private final PublishRelay<DisclaimerAction> nextIntentRelay;
    /**
     * Has no initial value: departureTimeText emits nothing and scheduleTimer fails until a
     * selection is accepted.
     */
    private final BehaviorRelay<Long> departureTimerRelay;

    private final String formatTime(long time) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        calendar.setTimeInMillis(time);
        return this.dateFormatter.formatTimeOfDay(calendar);
    }

    /**
     * Integer division drops the remainder. For example, 125000 ms becomes 125000 / 60000 = 2, and
     * 2 * 60000 = 120000. Negative inputs round toward zero.
     */
    private final long roundToMinute(long time) {
        return time / this.oneMinuteMillis * this.oneMinuteMillis;
    }

    /**
     * Static bridge that lets the anonymous Function below call the private formatTime.
     */
    public static final String access$formatTime(ClimateTimerPresenterImpl $this, long time) {
        return $this.formatTime(time);
    }

    public Observable<Boolean> canConfirmTimer() {
        // hide() stops subscribers from casting the result back to a relay and pushing values into
        // it.
        Observable<Boolean> canConfirm = this.canConfirmTimerRelay.hide();
        Intrinsics.checkExpressionValueIsNotNull(canConfirm, "canConfirmTimerRelay.hide()");
        return canConfirm;
    }

    public Observable<Boolean> canDeactivateTimer() {
        Observable<Boolean> canDeactivate = this.canDeactivateTimerRelay.hide();
        Intrinsics.checkExpressionValueIsNotNull(canDeactivate, "canDeactivateTimerRelay.hide()");
        return canDeactivate;
    }

    public Observable<String> departureTimeText() {
        // Because the source is a BehaviorRelay, each new subscriber gets the current departure
        // time at once, formatted as a time of day in the default time zone.
        Observable<String> departureText = this.departureTimerRelay.map((Function) (new Function() {
            public final String formatDeparture(Long it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return ClimateTimerPresenterImpl.access$formatTime(ClimateTimerPresenterImpl.this, it.longValue());
            }

            public Object apply(Object value) {
                return this.formatDeparture((Long) value);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(departureText, "departureTimerRelay.map { formatTime(it) }");
        return departureText;
    }

    public Observable<DisclaimerAction> intents() {
        Observable<DisclaimerAction> nextIntent = this.nextIntentRelay.hide();
        Intrinsics.checkExpressionValueIsNotNull(nextIntent, "nextIntent.hide()");
        return nextIntent;
    }

    public void startDefaultTimer() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        // The picker opens at now plus the offset, adjusted in place by roundUpToNextHalfHour; the
        // result is only proposed through the intent relay, not stored.
        calendar.setTimeInMillis(System.currentTimeMillis() + this.timerOffsetMillis);
        CalendarExtensionsKt.roundUpToNextHalfHour(calendar);
        this.nextIntentRelay.accept(new DisclaimerAction.DisplayPickerRoute(calendar.getTimeInMillis()));
    }

    public void selectDepartureTime(long timeInMillis) {
        this.analyticsSender.track(AnalyticsEvent.RES_CLIMATE_TIMER_POPUP);
        // Now is floored to the minute so a pick in the current minute does not count as past. For
        // example, at 10:15:40 the reference is 10:15:00, and a pick of 10:15:00 is not rolled
        // over.
        long currentTimestamp = this.roundToMinute(System.currentTimeMillis());
        if (timeInMillis < currentTimestamp) {
            // a time already past today is moved one day (6 = Calendar.DAY_OF_YEAR) ahead
            Calendar departureTimeCalendar = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(departureTimeCalendar, "departureTimeCalendar");
            departureTimeCalendar.setTimeInMillis(timeInMillis);
            departureTimeCalendar.add(6, 1);
            timeInMillis = departureTimeCalendar.getTimeInMillis();
        }

        // Rejects times closer than the offset. With a 15-minute offset at 10:00, a pick of 10:10
        // is below 10:15 and emits the cancel route, while 10:20 is stored. A pick of 09:00 was
        // already moved to 09:00 the next day, so it passes.
        if (timeInMillis < this.timerOffsetMillis + currentTimestamp) {
            this.nextIntentRelay.accept(DisclaimerAction.PickerCancelRoute.INSTANCE);
        } else {
            this.departureTimerRelay.accept(timeInMillis);
            this.canConfirmTimerRelay.accept(true);
        }

    }

    public void scheduleTimer() {
        this.analyticsSender.track(AnalyticsEvent.RES_CLIMATE_TIMER_SET);
        de.torvatec.connected.lib.remote_services.services.DisclaimerView router = this.remoteEngineStartRouter;
        BehaviorRelay<Long> timerRelay = this.departureTimerRelay;
        Intrinsics.checkExpressionValueIsNotNull(timerRelay, "departureTimerRelay");
        // getValue() is null when no selection was accepted, and the null check then throws before
        // the router is called.
        Object departureTime = timerRelay.getValue();
        Intrinsics.checkExpressionValueIsNotNull(departureTime, "departureTimerRelay.value");
        router.setDisclaimerTimeout(((Number) departureTime).longValue());
    }

    public void deactivateTimer() {
        this.analyticsSender.track(AnalyticsEvent.RES_CLIMATE_TIMER_DEACTIVATE);
        // Deactivation goes straight to the router; neither relay is updated here.
        this.remoteEngineStartRouter.acceptDisclaimer();
    }

    public ClimateTimerPresenterImpl(DateTimeFormatter dateFormatter, de.torvatec.connected.lib.remote_services.services.DisclaimerView remoteEngineStartRouter, Analytics analyticsSender, long timerOffsetMillis) {
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        Intrinsics.checkParameterIsNotNull(remoteEngineStartRouter, "remoteEngineStartRouter");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        this.dateFormatter = dateFormatter;
        this.remoteEngineStartRouter = remoteEngineStartRouter;
        this.analyticsSender = analyticsSender;
        this.timerOffsetMillis = timerOffsetMillis;
        // The relay defaults are set here: confirm disabled, deactivate enabled, and no departure
        // time.
        this.oneMinuteMillis = TimeUnit.MINUTES.toMillis(1L);
        this.canConfirmTimerRelay = BehaviorRelay.createDefault(false);
        this.canDeactivateTimerRelay = BehaviorRelay.createDefault(true);
        this.nextIntentRelay = PublishRelay.create();
        this.departureTimerRelay = BehaviorRelay.create();
    }
}
