/*
 * Dagger members injector for RemoteStatusFragment: it holds two providers and, when injectMembers
 * is called, takes one instance from each and assigns them to the fragment's viewModel and
 * analyticsSender fields. The static create method just calls the same constructor.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import dagger.MembersInjector;
import de.torvatec.connected.lib.alerts.items.ItemSource;
import de.torvatec.connected.lib.analytics.Analytics;
import javax.inject.Provider;

public final class UpdateItemMembersInjector implements MembersInjector<RemoteStatusFragment> {
	
	private final Provider<ItemSource> viewModelProvider;
	
	private final Provider<Analytics> analyticsSenderProvider;
	
	public UpdateItemMembersInjector(Provider<ItemSource> viewModelProvider, Provider<Analytics> analyticsSenderProvider) {
		// Java asserts run only when assertions are enabled, so otherwise a null provider is
		// stored and fails only at injection.
		assert viewModelProvider != null;
		this.viewModelProvider = viewModelProvider;
		assert analyticsSenderProvider != null;
		this.analyticsSenderProvider = analyticsSenderProvider;
	}
	
	public static MembersInjector<RemoteStatusFragment> create(
		Provider<ItemSource> viewModelProvider, 
		Provider<Analytics> analyticsSenderProvider) {
		return new UpdateItemMembersInjector(
			viewModelProvider, analyticsSenderProvider);
	}

	@Override
	public void injectMembers(RemoteStatusFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each injection asks the provider again; whether that gives a new or shared object
		// depends on the provider's binding.
		instance.viewModel = this.viewModelProvider.get();
		instance.analyticsSender = this.analyticsSenderProvider.get();
	}
}
