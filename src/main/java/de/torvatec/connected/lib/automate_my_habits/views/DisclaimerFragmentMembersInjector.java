/*
 * Injects a DisclaimerStore into DisclaimerFragment.viewModel. create wraps the provider, and
 * injectMembers casts the object and passes it to injectFragment, which rejects null and assigns
 * one value fetched at that moment.
 */
package de.torvatec.connected.lib.automate_my_habits.views;

import javax.inject.Provider;

import de.torvatec.connected.lib.automate_my_habits.presenter.DisclaimerStore;
import dagger.MembersInjector;

public final class DisclaimerFragmentMembersInjector implements MembersInjector  {
    private final Provider<DisclaimerStore> viewModelProvider;

    public DisclaimerFragmentMembersInjector(Provider<DisclaimerStore> viewModelProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<DisclaimerFragment> create(Provider<DisclaimerStore> viewModelProvider) {
        return new DisclaimerFragmentMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // A non-DisclaimerFragment object throws ClassCastException here; a null passes the cast
        // and is rejected below.
        injectFragment((DisclaimerFragment) instance);
    }

    public void injectFragment(DisclaimerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each fragment gets its own get() call, so whether fragments share a store depends on
            // the provider's scoping.
            instance.viewModel = this.viewModelProvider.get();
        }
    }

}
