/*
 * Turns disclaimer callbacks into DisclaimerAction values that are pushed onto a PublishRelay,
 * which subscribers read through observeDisclaimer. The autoMode flag is true by default and is
 * set through setDisclaimerAccepted. It only decides which route setDisclaimerTimeout emits; every
 * other callback emits a fixed route.
 */
package de.torvatec.connected.lib.remote_services.services;

import de.torvatec.connected.lib.actions.DisclaimerAction;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class NextIntentProvider implements DisclaimerView {
    /**
     * A PublishRelay hands each action only to subscribers present at that moment. Nothing is
     * replayed to later subscribers, and the relay never terminates.
     */
    private final PublishRelay<DisclaimerAction> intentRelay = PublishRelay.create();

    private boolean autoMode = true;

    public boolean isAutoMode() {
        return this.autoMode;
    }

    @Override
    public void setDisclaimerAccepted(boolean autoMode) {
        this.autoMode = autoMode;
    }

    @Override
    public Observable<DisclaimerAction> observeDisclaimer() {
        // hide() exposes a plain Observable, so callers can read actions but cannot push their own
        // into the relay.
        Observable<DisclaimerAction> observable =this.intentRelay.hide();
        Intrinsics.checkExpressionValueIsNotNull(observable, "nextIntent.hide()");
        return observable;
    }

    @Override
    public void acceptDisclaimer() {
        intentRelay.accept(DisclaimerAction.DisclaimerDismissRoute.INSTANCE);
    }

    @Override
    public void declineDisclaimer() {
        intentRelay.accept(DisclaimerAction.DisclaimerDefaultRoute.INSTANCE);
    }

    @Override
    public void setDisclaimerTimeout(long duration) {
        // The duration is boxed into either route unchanged, e.g. 30 becomes
        // DisplayDisclaimerRoute(30) while auto mode is on.
        if (isAutoMode()) {
            intentRelay.accept(new DisclaimerAction.DisplayDisclaimerRoute(Long.valueOf(duration)));
        } else {
            intentRelay.accept(new DisclaimerAction.DisclaimerConfirmedRoute(Long.valueOf(duration)));
        }
    }

    @Override
    public void onDisplayDisclaimer(Long duration) {
        this.intentRelay.accept(new DisclaimerAction.DisplayDisclaimerRoute(duration));
    }
}
