/*
 * Forwards engine start screen commands to a DisclaimerView router and reports back presses to
 * analytics. It keeps no state of its own: intents come straight from the router's disclaimer
 * stream, and each command makes exactly one call on the router or on analytics.
 */
package de.torvatec.connected.lib.remote_services.control;

import de.torvatec.connected.lib.actions.DisclaimerAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class RemoteEngineStartPresenterImpl implements RemoteEngineStartPresenter {
    private final de.torvatec.connected.lib.remote_services.services.DisclaimerView remoteEngineStartRouter;
    private final Analytics analyticsSender;

    public void setEngineState(boolean isEngineRunning) {
        // The engine running flag is passed to the router as its disclaimer-accepted flag.
        this.remoteEngineStartRouter.setDisclaimerAccepted(isEngineRunning);
    }

    public Observable<DisclaimerAction> intents() {
        // Returns the router's stream directly, so which actions it emits and when is decided by
        // the router.
        return this.remoteEngineStartRouter.observeDisclaimer();
    }

    public void confirmEngineStart() {
        // mask 1: the router's default value is used for the omitted argument
        de.torvatec.connected.lib.remote_services.services.DisclaimerView.DisclaimerViewDefaults.onDisplayDisclaimer(this.remoteEngineStartRouter, null, 1, null);
    }

    public void stopEngine() {
        // Stopping the engine is sent to the router as a declined disclaimer.
        this.remoteEngineStartRouter.declineDisclaimer();
    }

    public void onDisclaimerBack() {
        // Back presses only send analytics events; the router is not told about them.
        this.analyticsSender.track(AnalyticsEvent.RES_DISCLAIMER_BACK);
    }

    public void onTimerBack() {
        this.analyticsSender.track(AnalyticsEvent.RES_CLIMATE_TIMER_BACK);
    }

    public RemoteEngineStartPresenterImpl(de.torvatec.connected.lib.remote_services.services.DisclaimerView remoteEngineStartRouter, Analytics analyticsSender) {
        Intrinsics.checkParameterIsNotNull(remoteEngineStartRouter, "remoteEngineStartRouter");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        this.remoteEngineStartRouter = remoteEngineStartRouter;
        this.analyticsSender = analyticsSender;
    }
}
