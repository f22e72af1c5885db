/*
 * Turns each departure confirmation into a navigation action that depends on network state.
 * confirmDeparture only pushes the timestamp into a PublishRelay. The constructor builds the
 * intents stream once, pairing each confirmation with the latest value from the network monitor's
 * connected stream. When connected, the result is a confirmed route carrying the timestamp and an
 * analytics event is sent; when disconnected, the result is a reset action. All subscribers to
 * intents get the same stream instance.
 */
package de.torvatec.connected.lib.remote_services.control;

import de.torvatec.connected.lib.actions.DisclaimerAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.wifi.NetworkMonitor;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;

public final class DisclaimerPresenter implements DepartureConfirmation {
    private final NetworkMonitor networkAvailabilityProvider;
    private final Analytics analyticsSender;
    /**
     * Has no buffer: a confirmation made while nothing subscribes to intents is lost.
     */
    private final PublishRelay<Long> disclaimerConfirmedRelay;
    private final Observable<DisclaimerAction> intents;

    public Observable<DisclaimerAction> intents() {
        return this.intents;
    }

    public void confirmDeparture(long departureTimestamp) {
        this.disclaimerConfirmedRelay.accept(departureTimestamp);
    }

    public DisclaimerPresenter(NetworkMonitor networkAvailabilityProvider, Analytics analyticsSender) {
        Intrinsics.checkParameterIsNotNull(networkAvailabilityProvider, "networkAvailabilityProvider");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        this.networkAvailabilityProvider = networkAvailabilityProvider;
        this.analyticsSender = analyticsSender;
        this.disclaimerConfirmedRelay = PublishRelay.create();
        // withLatestFrom drops every confirmation that arrives before observeConnected has emitted
        // at least once, and only confirmations trigger output; a change in connectivity alone
        // emits nothing.
        Observable<DisclaimerAction> confirmedIntents = this.disclaimerConfirmedRelay.withLatestFrom((ObservableSource) this.networkAvailabilityProvider.observeConnected(), (BiFunction) (new BiFunction() {
            public final DisclaimerAction onConfirmed(Long departureTimestamp, boolean isNetworkAvailable) {
                Intrinsics.checkParameterIsNotNull(departureTimestamp, "departureTimestamp");

                DisclaimerAction action;
                if (isNetworkAvailable) {
                    // The analytics event is sent only on the connected path, and once per
                    // subscriber, because the mapping runs for each subscription.
                    DisclaimerPresenter.access$getAnalyticsSender$p(DisclaimerPresenter.this).track(AnalyticsEvent.RES_DISCLAIMER_CONFIRM);
                    action = (DisclaimerAction) (new DisclaimerAction.DisclaimerConfirmedRoute(departureTimestamp));
                } else {
                    action = (DisclaimerAction) DisclaimerAction.DisclaimerRouteReset.INSTANCE;
                }

                return action;
            }

            public Object apply(Object timestamp, Object networkAvailable) {
                return this.onConfirmed((Long) timestamp, ((Boolean) networkAvailable).booleanValue());
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(confirmedIntents, "disclaimerConfirmedRelay…         }\n            })");
        this.intents = confirmedIntents;
    }

    /**
     * Static bridge that lets the anonymous BiFunction read the private analyticsSender.
     */
    public static final Analytics access$getAnalyticsSender$p(DisclaimerPresenter $this) {
        return $this.analyticsSender;
    }

}
