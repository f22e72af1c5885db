/*
 * Turns screen callbacks into a single stream of ActivityScreenEvent values. Trip clicks, refresh
 * requests, and URL or URI clicks are each pushed into their own PublishRelay. getEvents merges
 * the three relays after mapping each value to its event type through stateless singleton mappers.
 * A PublishRelay keeps no history, so values pushed before the merged stream is subscribed are
 * lost. refresh() stands apart: it calls the journey manager and the card template repository
 * directly and emits no event.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

/**
 * Receives all events from UI and turns them into screen events.
 */
public final class ActivityScreenInteractor implements ActivityScreenActions {

    @NotNull
    private final JourneyManager journeyUpdateCoordinator;

    @NotNull
    private final CardTemplateRepository cardTemplatesContentRepository;

    @NotNull
    private final Analytics analyticsSender;

    /**
     * Relays emit no error or completion, so a subscriber to getEvents only stops by disposing.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<Trip> tripClicks;

    @NotNull
    private final com.jakewharton.rxrelay2.PublishRelay<Unit> refreshRelay;

    @NotNull
    private final com.jakewharton.rxrelay2.PublishRelay<String> urlClicks;

    @Override
    public void refresh() {
        // A journey sync is requested (stopJourneys queues one) before the card content refresh.
        journeyUpdateCoordinator.stopJourneys();
        cardTemplatesContentRepository
                .requestRefresh();
    }

    @Override
    public void onTripClicked(Trip trip) {
        // The click is tracked before it is forwarded, so analytics records it even when nothing
        // is subscribed to the events.
        analyticsSender.track(AnalyticsEvent.TRIP_CARD_CLICKED);
        tripClicks.accept(trip);
    }

    @Override
    public void onUrlClicked(String url) {
        urlClicks.accept(url);
    }

    /**
     * URL and URI clicks share one relay and both become InternalUri events, so nothing tells them
     * apart downstream.
     */
    @Override
    public void onUriClicked(String url) {
        urlClicks.accept(url);
    }

    public void requestRefresh() {
        // Unit is the payload because a refresh carries no data; RefreshMapper turns it into the
        // shared Refresh event.
        refreshRelay.accept(Unit.INSTANCE);
    }

    @NotNull
    public Observable<ActivityScreenEvent> getEvents() {
        // Each call builds a new merged observable over the same relays, so every subscriber sees
        // each later event. The raw casts are needed because the mappers implement the raw
        // Function type.
        Observable events = Observable.merge(
                (ObservableSource) this.tripClicks.map(ActivityScreenInteractor.TripDetailsMapper.INSTANCE),
                (ObservableSource) this.refreshRelay.map(ActivityScreenInteractor.RefreshMapper.INSTANCE),
                (ObservableSource) this.urlClicks.map(ActivityScreenInteractor.InternalUriMapper.INSTANCE));
        // Enforces the non-null return contract; Observable.merge does not return null, so this
        // check passes.
        Intrinsics
                .checkExpressionValueIsNotNull(events, "Observable.merge(\n      …ernalUri(uri) }\n        )");
        return events;
    }


    public ActivityScreenInteractor(@NotNull JourneyManager journeyUpdateCoordinator,
                                    @NotNull CardTemplateRepository cardTemplatesContentRepository,
                                    @NotNull Analytics analyticsSender) {
        // Rejects a null dependency at construction and names the parameter, instead of failing
        // later inside a callback.
        Intrinsics.checkParameterIsNotNull(journeyUpdateCoordinator, "journeyUpdateCoordinator");
        Intrinsics.checkParameterIsNotNull(cardTemplatesContentRepository, "cardTemplatesContentRepository");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.cardTemplatesContentRepository = cardTemplatesContentRepository;
        this.analyticsSender = analyticsSender;
        // Relays are created per instance, so events from one interactor never reach the
        // subscribers of another.
        this.tripClicks = com.jakewharton.rxrelay2.PublishRelay.create();
        this.refreshRelay = com.jakewharton.rxrelay2.PublishRelay.create();
        this.urlClicks = com.jakewharton.rxrelay2.PublishRelay.create();
    }


    /**
     * A stateless adapter from a clicked Trip to a TripDetails event. apply casts the raw value,
     * so only Trip values may reach it.
     */
    static final class TripDetailsMapper<T, R> implements Function {

        @NotNull
        public final ActivityScreenEvent.TripDetails toDetails(@NotNull Trip trip) {
            Intrinsics.checkParameterIsNotNull(trip, "trip");
            return new ActivityScreenEvent.TripDetails(trip);
        }

        public Object apply(Object value) {
            return this.toDetails((Trip) value);
        }

        public static final TripDetailsMapper INSTANCE = new TripDetailsMapper();
    }

    static final class RefreshMapper<T, R> implements Function {
        @NotNull
        public final ActivityScreenEvent.Refresh toRefresh(@NotNull Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Ignores the Unit and returns the shared Refresh instance every time.
            return ActivityScreenEvent.Refresh.INSTANCE;
        }

        public Object apply(Object value) {
            return this.toRefresh((Unit) value);
        }

        public static final ActivityScreenInteractor.RefreshMapper INSTANCE = new ActivityScreenInteractor.RefreshMapper();
    }

    static final class InternalUriMapper<T, R> implements Function {
        @NotNull
        public final ActivityScreenEvent.InternalUri toInternalUri(@NotNull String uri) {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            return new ActivityScreenEvent.InternalUri(uri);
        }

        public Object apply(Object value) {
            return this.toInternalUri((String) value);
        }

        public static final InternalUriMapper INSTANCE = new InternalUriMapper();
    }
}
