/*
 * Fills LavokoDetailsFragment's viewModel and disposables fields from two providers, calling get()
 * once per field on every injection.
 */
package de.torvatec.connected.lib.lavoko.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.lavoko.viewmodel.ActionPresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Injects the dependencies of {@link LavokoDetailsFragment}.
 */
public final class LavokoDetailsFragmentMembersInjector
        implements MembersInjector<LavokoDetailsFragment> {
    private final javax.inject.Provider<ActionPresenter> viewModelProvider;

    private final javax.inject.Provider<CompositeDisposable> disposablesProvider;

    /**
     * The asserts check for null only when assertions are enabled at runtime.
     */
    public LavokoDetailsFragmentMembersInjector(
            javax.inject.Provider<ActionPresenter> viewModelProvider,
            javax.inject.Provider<CompositeDisposable> disposablesProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    public static MembersInjector<LavokoDetailsFragment> create(
            javax.inject.Provider<ActionPresenter> viewModelProvider,
            javax.inject.Provider<CompositeDisposable> disposablesProvider) {
        // Static factory, equivalent to the constructor.
        return new LavokoDetailsFragmentMembersInjector(viewModelProvider, disposablesProvider);
    }

    @Override
    public void injectMembers(LavokoDetailsFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(LavokoDetailsFragment instance) {
        // A null fragment throws before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // viewModel is assigned first. If its provider throws, disposables stays null and the
        // fragment's checked reads of it will throw.
        instance.viewModel = viewModelProvider.get();
        instance.disposables = disposablesProvider.get();
    }
}
