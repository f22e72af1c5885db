/*
 * Sets MapVehicleFragment's viewModel and subscriptions fields through Dagger's MembersInjector
 * interface. The static create method and the constructor take the same two providers. Each
 * injectMembers call asks both providers for a value and assigns it to the fragment's
 * package-visible fields.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModel2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MapVehicleFragmentMembersInjector implements MembersInjector<MapVehicleFragment> {
	private final Provider<VehicleMappingViewModel2> viewModelProvider;
	private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

	public MapVehicleFragmentMembersInjector(Provider<VehicleMappingViewModel2> viewModelProvider,
			Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
		// Null checks here depend on assertions being enabled at runtime.
		assert viewModelProvider != null;
		this.viewModelProvider = viewModelProvider;
		assert subscriptionsProvider != null;
		this.subscriptionsProvider = subscriptionsProvider;
	}

	public static MembersInjector<MapVehicleFragment> create(Provider<VehicleMappingViewModel2> viewModelProvider,
			Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
		return new MapVehicleFragmentMembersInjector(viewModelProvider, subscriptionsProvider);
	}

	@Override public void injectMembers(MapVehicleFragment instance) {
		// Rejects a null target explicitly before any provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The field types must match the providers' types, or this assignment stops compiling.
		instance.viewModel = viewModelProvider.get();
		instance.subscriptions = subscriptionsProvider.get();
	}
}
