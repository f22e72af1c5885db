/*
 * A Dagger members injector for CarOverviewFragment that keeps one Provider per injected field. On
 * each injectMembers call it asks every provider for a value and writes it into the existing
 * fragment, overwriting whatever the three fields held.
 */
package de.torvatec.connected.lib.cararea.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.cararea.presenter2.CarAreaPresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Injects the fragment's disposable container, analytics tracker and presenter; it sits in the
 * fragment's package because those fields are package-private.
 */
public final class CarOverviewFragmentMembersInjector implements MembersInjector<CarOverviewFragment> {
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<Analytics> trackerProvider;
    private final Provider<CarAreaPresenter> presenterProvider;

    public CarOverviewFragmentMembersInjector(Provider<CompositeDisposable> disposablesProvider, Provider<Analytics> trackerProvider, Provider<CarAreaPresenter> presenterProvider) {
        this.disposablesProvider = disposablesProvider;
        this.trackerProvider = trackerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CarOverviewFragment> create(Provider<CompositeDisposable> disposablesProvider, Provider<Analytics> trackerProvider, Provider<CarAreaPresenter> presenterProvider) {
        return new CarOverviewFragmentMembersInjector(disposablesProvider, trackerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CarOverviewFragment instance) {
        // A null fragment fails at once with a clear message, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are asked again on every call, so whether two injections share one
        // CompositeDisposable depends on the provider's scope.
        instance.disposables = disposablesProvider.get();
        instance.tracker = trackerProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
