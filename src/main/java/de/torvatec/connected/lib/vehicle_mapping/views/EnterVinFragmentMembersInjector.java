/*
 * Fills EnterVinFragment's viewModel and subscriptions fields by implementing Dagger's
 * MembersInjector. Each injectMembers call takes a fresh value from each of the two providers and
 * writes it straight into the fragment's package-visible fields.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VinEntryViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EnterVinFragmentMembersInjector implements MembersInjector<EnterVinFragment> {
	private final Provider<VinEntryViewModel> viewModelProvider;
	private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

	public EnterVinFragmentMembersInjector(Provider<VinEntryViewModel> viewModelProvider,
			Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
		// These asserts only run when the JVM has assertions enabled; otherwise null providers are
		// stored and fail later in injectMembers.
		assert viewModelProvider != null;
		this.viewModelProvider = viewModelProvider;
		assert subscriptionsProvider != null;
		this.subscriptionsProvider = subscriptionsProvider;
	}

	public static MembersInjector<EnterVinFragment> create(Provider<VinEntryViewModel> viewModelProvider,
			Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
		return new EnterVinFragmentMembersInjector(viewModelProvider, subscriptionsProvider);
	}

	@Override public void injectMembers(EnterVinFragment instance) {
		// A null target fails fast with a message instead of a bare dereference.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Whether each get returns a new or a shared object depends on how the provider is bound.
		instance.viewModel = viewModelProvider.get();
		instance.subscriptions = subscriptionsProvider.get();
	}
}
