/*
 * Assigns the five injectable fields of A4ATripsCarActivity from Dagger providers. The injector is
 * built through create or the constructor with one provider per field. injectMembers reads each
 * provider once and writes the results straight into the activity's package-private fields. The
 * static inject methods do the same for a single field at a time, taking the provider as an
 * argument.
 */
package de.torvatec.connected.lib.a4a.legacy.trips.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.trips.view_models.IA4ATripsCarActivityViewModel;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * Injects the dependencies of {@link A4ATripsCarActivity}.
 */
public final class A4ATripsCarActivity_MembersInjector
        implements MembersInjector<A4ATripsCarActivity> {
    /**
     * There is one provider per target field, kept for the injector's lifetime and queried again
     * on every injectMembers call, so whether instances are shared depends on each provider's
     * binding.
     */
    private final Provider<IA4ATripsCarActivityViewModel> viewModelProvider;
    private final Provider<IA4AHelper> a4aHelperProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeSubscription> viewModelSubscriptionProvider;
    private final Provider<CompositeDisposable> commuteDataDisposablesProvider;

    public A4ATripsCarActivity_MembersInjector(final Provider<IA4ATripsCarActivityViewModel> viewModelProvider,
            final Provider<IA4AHelper> a4aHelperProvider,
            final Provider<SchedulerProvider> schedulerProvider,
            final Provider<CompositeSubscription> viewModelSubscriptionProvider,
            final Provider<CompositeDisposable> commuteDataDisposablesProvider) {
        this.viewModelProvider = viewModelProvider;
        this.a4aHelperProvider = a4aHelperProvider;
        this.schedulerProvider = schedulerProvider;
        this.viewModelSubscriptionProvider = viewModelSubscriptionProvider;
        this.commuteDataDisposablesProvider = commuteDataDisposablesProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same arguments in the same order.
     */
    public static MembersInjector<A4ATripsCarActivity> create(
            final Provider<IA4ATripsCarActivityViewModel> viewModelProvider,
            final Provider<IA4AHelper> a4aHelperProvider,
            final Provider<SchedulerProvider> schedulerProvider,
            final Provider<CompositeSubscription> viewModelSubscriptionProvider,
            final Provider<CompositeDisposable> commuteDataDisposablesProvider) {
        return new A4ATripsCarActivity_MembersInjector(
                viewModelProvider,
                a4aHelperProvider,
                schedulerProvider,
                viewModelSubscriptionProvider,
                commuteDataDisposablesProvider);
    }

    @Override
    public void injectMembers(final A4ATripsCarActivity instance) {
        // A null target fails fast with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in declaration order, so a provider that throws leaves the activity
        // partly injected, with the earlier fields already assigned.
        instance.viewModel = viewModelProvider.get();
        instance.a4aHelper = a4aHelperProvider.get();
        instance.schedulerProvider = schedulerProvider.get();
        instance.viewModelSubscription = viewModelSubscriptionProvider.get();
        instance.commuteDataDisposables = commuteDataDisposablesProvider.get();
    }

    /**
     * Single-field variant that queries the provider and overwrites only viewModel, without the
     * null check that injectMembers performs; a null instance throws when the field is written.
     */
    public static void injectViewModel(final A4ATripsCarActivity instance,
            final Provider<IA4ATripsCarActivityViewModel> viewModelProvider) {
        instance.viewModel = viewModelProvider.get();
    }

    public static void injectA4aHelper(final A4ATripsCarActivity instance,
            final Provider<IA4AHelper> a4aHelperProvider) {
        instance.a4aHelper = a4aHelperProvider.get();
    }

    public static void injectSchedulerProvider(final A4ATripsCarActivity instance,
            final Provider<SchedulerProvider> schedulerProvider) {
        instance.schedulerProvider = schedulerProvider.get();
    }

    public static void injectViewModelSubscription(final A4ATripsCarActivity instance,
            final Provider<CompositeSubscription> viewModelSubscriptionProvider) {
        instance.viewModelSubscription = viewModelSubscriptionProvider.get();
    }

    public static void injectCommuteDataDisposables(final A4ATripsCarActivity instance,
            final Provider<CompositeDisposable> commuteDataDisposablesProvider) {
        instance.commuteDataDisposables = commuteDataDisposablesProvider.get();
    }
}
