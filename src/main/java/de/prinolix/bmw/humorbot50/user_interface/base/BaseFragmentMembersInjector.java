/*
 * Implements a Dagger members injector for Humorbot50Fragment. It holds two providers, and on each
 * injectMembers call it fills the fragment's public configurationLoader and viewModel fields from
 * them. The fragment relies on this running during onCreate, before either field is read.
 */
package de.prinolix.bmw.humorbot50.user_interface.base;

import de.prinolix.bmw.humorbot50.configuration.WebViewConfigurator;
import de.prinolix.bmw.humorbot50.user_interface.presenter.ViewStateTransitions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<Humorbot50Fragment> {

    private final Provider<WebViewConfigurator> configurationLoaderProvider;
    private final Provider<ViewStateTransitions> viewModelProvider;

    public BaseFragmentMembersInjector(
        Provider<WebViewConfigurator> configurationLoaderProvider,
        Provider<ViewStateTransitions> viewModelProvider) {
        // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
        // accepted here and only fails later, in injectMembers.
        assert configurationLoaderProvider != null;
        this.configurationLoaderProvider = configurationLoaderProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<Humorbot50Fragment> create(
        Provider<WebViewConfigurator> configurationLoaderProvider,
        Provider<ViewStateTransitions> viewModelProvider) {
        return new BaseFragmentMembersInjector(configurationLoaderProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(Humorbot50Fragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, which is why they are public on the fragment rather
        // than private.
        instance.configurationLoader = configurationLoaderProvider.get();
        instance.viewModel = viewModelProvider.get();
    }
}
