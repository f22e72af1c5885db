/*
 * Fills the one injected field of EdriveTabFragment, its statistics view model, from a provider.
 * The provider is stored at construction and resolved once per injectMembers call.
 */
package de.torvatec.connected.lib.edrive.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.edrive.viewmodel.EDriveStatisticsProvider;

import javax.inject.Provider;

public final class EdriveTabFragmentMembersInjector implements MembersInjector<EdriveTabFragment> {
    private final Provider<EDriveStatisticsProvider> viewModelProvider;

    public EdriveTabFragmentMembersInjector(Provider<EDriveStatisticsProvider> viewModelProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<EdriveTabFragment> create(Provider<EDriveStatisticsProvider> viewModelProvider) {
        return new EdriveTabFragmentMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(EdriveTabFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(EdriveTabFragment instance) {
        // A null fragment is rejected before the provider is queried; otherwise the result of
        // get() is assigned to viewModel without a null check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModel = viewModelProvider.get();
    }
}
