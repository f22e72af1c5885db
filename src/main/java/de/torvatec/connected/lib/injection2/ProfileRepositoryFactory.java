/*
 * Builds a MainView by taking one value from each of ten providers and handing them to
 * AppModule2.createSessionComponent. The inputs mix RxJava 1 types (rx Subject,
 * CompositeSubscription, the rxrelay Relay) with RxJava 2 types (io.reactivex Observable,
 * CompositeDisposable, the rxrelay2 Relay). These are distinct types and cannot stand in for one
 * another. Nothing is resolved until get() or provideProfileRepository() runs, and each call
 * resolves all ten again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgrade;
import de.torvatec.connected.lib.auth.service.AuthService;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_software_update.services.RsuUpgradeService;

import javax.inject.Provider;

/**
 * Dagger factory for MainView with ten dependencies.
 */
public final class ProfileRepositoryFactory implements Factory<MainView> {
    /**
     * First argument to createSessionComponent. It is a two-type-parameter Relay from the RxJava 1
     * rxrelay package, unlike the one-parameter rxrelay2 Relay in relayProvider.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<Boolean, Boolean>> flagProvider;
    /**
     * RxJava 1 Subject of ForcedUpgrade in both type positions, so it accepts and emits the same
     * ForcedUpgrade values.
     */
    private final Provider<rx.subjects.Subject<ForcedUpgrade, ForcedUpgrade>> forcedUpgradeSubjectProvider;
    /**
     * Same Relay of Unit type that both ReplayRelayFactory and BehaviorRelayFactory produce, so the
     * graph must qualify which one is bound here.
     */
    private final Provider<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> relayProvider;
    /**
     * RxJava 2 Observable of LogoutReason; it is passed through as-is, and this factory never
     * subscribes to it.
     */
    private final Provider<io.reactivex.Observable<LogoutReason>> eventsProvider;
    /**
     * Takes an AuthService binding, the type CompositeApiFactory constructs.
     */
    private final Provider<AuthService> authServiceProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * RxJava 1 CompositeSubscription, paired with the RxJava 2 CompositeDisposable below. Both are
     * handed to createSessionComponent, and neither is disposed by this factory.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<RsuUpgradeService> rsuUpgradeServiceProvider;


    @Override
    public MainView get() {
        return provideProfileRepository();
    }

    public ProfileRepositoryFactory(Provider<com.jakewharton.rxrelay.Relay<Boolean, Boolean>> flagProvider, Provider<rx.subjects.Subject<ForcedUpgrade, ForcedUpgrade>> forcedUpgradeSubjectProvider, Provider<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> relayProvider, Provider<io.reactivex.Observable<LogoutReason>> eventsProvider, Provider<AuthService> authServiceProvider, Provider<Analytics> analyticsProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<RsuUpgradeService> rsuUpgradeServiceProvider) {
        // With assertions disabled, a null provider is stored and fails with NullPointerException
        // on the first get().
        assert flagProvider != null;
        this.flagProvider = flagProvider;
        assert forcedUpgradeSubjectProvider != null;
        this.forcedUpgradeSubjectProvider = forcedUpgradeSubjectProvider;
        assert relayProvider != null;
        this.relayProvider = relayProvider;
        assert eventsProvider != null;
        this.eventsProvider = eventsProvider;
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert disposableProvider != null;
        this.disposableProvider = disposableProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert rsuUpgradeServiceProvider != null;
        this.rsuUpgradeServiceProvider = rsuUpgradeServiceProvider;
    }

    public MainView provideProfileRepository() {
        // Arguments are evaluated left to right, so the providers run in field order and an
        // exception from one stops the rest. For example, if authServiceProvider (fifth) throws,
        // the analytics, subscription, disposable, scheduler and upgrade-service providers are
        // never queried. A null MainView throws NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createSessionComponent(this.flagProvider.get(), this.forcedUpgradeSubjectProvider.get(), this.relayProvider.get(), this.eventsProvider.get(), this.authServiceProvider.get(), this.analyticsProvider.get(), this.compositeSubscriptionProvider.get(), this.disposableProvider.get(), this.schedulerProviderProvider.get(), this.rsuUpgradeServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainView> create(Provider<com.jakewharton.rxrelay.Relay<Boolean, Boolean>> flagProvider, Provider<rx.subjects.Subject<ForcedUpgrade, ForcedUpgrade>> forcedUpgradeSubjectProvider, Provider<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> relayProvider, Provider<io.reactivex.Observable<LogoutReason>> eventsProvider, Provider<AuthService> authServiceProvider, Provider<Analytics> analyticsProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<RsuUpgradeService> rsuUpgradeServiceProvider) {
        return new ProfileRepositoryFactory(flagProvider, forcedUpgradeSubjectProvider, relayProvider, eventsProvider, authServiceProvider, analyticsProvider, compositeSubscriptionProvider, disposableProvider, schedulerProviderProvider, rsuUpgradeServiceProvider);
    }
}
