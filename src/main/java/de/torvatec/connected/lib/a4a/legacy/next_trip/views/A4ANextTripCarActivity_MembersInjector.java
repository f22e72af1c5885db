/*
 * Fills the five dependency fields of the next-trip car activity from javax.inject Providers.
 * create builds an injector that holds one Provider per field. injectMembers calls get() on each
 * Provider and assigns the result, and it rejects a null activity with a NullPointerException.
 * Each static inject method sets a single field from the Provider it is given.
 */
package de.torvatec.connected.lib.a4a.legacy.next_trip.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.contacts_access_denied.IA4AStartCarActivityByContactsPermissions;
import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.IA4ANextTripViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds the Providers. Each injectMembers call asks every Provider again, so whether instances are
 * shared depends on how the Providers are bound.
 */
public final class A4ANextTripCarActivity_MembersInjector
        implements MembersInjector<A4ANextTripCarActivity> {
    private final Provider<ICdsMetaService> cdsMetaServiceProvider;

    private final Provider<IA4ANextTripViewModel> viewModelProvider;

    private final Provider<CompositeDisposable> disposablesProvider;

    private final Provider<IA4AHelper> a4aHelperProvider;

    private final Provider<IA4AStartCarActivityByContactsPermissions> startCarActivityByContactsPermissionsProvider;

    public A4ANextTripCarActivity_MembersInjector(
            Provider<ICdsMetaService> cdsMetaServiceProvider,
            Provider<IA4ANextTripViewModel> viewModelProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<IA4AHelper> a4aHelperProvider,
            Provider<IA4AStartCarActivityByContactsPermissions> startCarActivityByContactsPermissionsProvider) {
        this.cdsMetaServiceProvider = cdsMetaServiceProvider;
        this.viewModelProvider = viewModelProvider;
        this.disposablesProvider = disposablesProvider;
        this.a4aHelperProvider = a4aHelperProvider;
        this.startCarActivityByContactsPermissionsProvider =
                startCarActivityByContactsPermissionsProvider;
    }

    /**
     * Does the same as the constructor but returns the MembersInjector interface type.
     */
    public static MembersInjector<A4ANextTripCarActivity> create(
            Provider<ICdsMetaService> cdsMetaServiceProvider,
            Provider<IA4ANextTripViewModel> viewModelProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<IA4AHelper> a4aHelperProvider,
            Provider<IA4AStartCarActivityByContactsPermissions>
                    startCarActivityByContactsPermissionsProvider) {
        return new A4ANextTripCarActivity_MembersInjector(
                cdsMetaServiceProvider,
                viewModelProvider,
                disposablesProvider,
                a4aHelperProvider,
                startCarActivityByContactsPermissionsProvider);
    }

    @Override
    public void injectMembers(A4ANextTripCarActivity instance) {
        // Fails fast with a clear message instead of failing on the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The activity's fields are package-private, which lets this class in the same package
        // assign them directly. None of these assignments reads another field, so their order does
        // not matter.
        instance.cdsMetaService = cdsMetaServiceProvider.get();
        instance.viewModel = viewModelProvider.get();
        // The activity clears and reuses this CompositeDisposable across starts, so its view-model
        // subscriptions go into the instance obtained here.
        instance.disposables = disposablesProvider.get();
        instance.a4aHelper = a4aHelperProvider.get();
        instance.startCarActivityByContactsPermissions =
                startCarActivityByContactsPermissionsProvider.get();
    }

    /**
     * Each static setter calls get() once on the Provider it is given and assigns that one field,
     * leaving the others unchanged.
     */
    public static void injectCdsMetaService(
            A4ANextTripCarActivity instance,
            Provider<ICdsMetaService> cdsMetaServiceProvider) {
        instance.cdsMetaService = cdsMetaServiceProvider.get();
    }

    public static void injectViewModel(
            A4ANextTripCarActivity instance, Provider<IA4ANextTripViewModel> viewModelProvider) {
        instance.viewModel = viewModelProvider.get();
    }

    public static void injectDisposables(
            A4ANextTripCarActivity instance, Provider<CompositeDisposable> disposablesProvider) {
        instance.disposables = disposablesProvider.get();
    }

    public static void injectA4aHelper(
            A4ANextTripCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
        instance.a4aHelper = a4aHelperProvider.get();
    }

    public static void injectStartCarActivityByContactsPermissions(
            A4ANextTripCarActivity instance,
            Provider<IA4AStartCarActivityByContactsPermissions>
                    startCarActivityByContactsPermissionsProvider) {
        instance.startCarActivityByContactsPermissions =
                startCarActivityByContactsPermissionsProvider.get();
    }
}
