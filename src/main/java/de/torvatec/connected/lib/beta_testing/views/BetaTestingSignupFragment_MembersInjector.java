/*
 * Dagger members injector for the signup fragment: it keeps one provider for the view model and
 * one for the CompositeDisposable. On injectMembers it writes one value from each into the
 * fragment's public fields, which onCreate triggers through the beta-testing injector.
 */
package de.torvatec.connected.lib.beta_testing.views;

import de.torvatec.connected.lib.beta_testing.viewmodel.BetaTestingSignupViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BetaTestingSignupFragment_MembersInjector implements dagger.MembersInjector<BetaTestingSignupFragment>
{
    private final Provider<BetaTestingSignupViewModel> viewModelProvider;
    private final Provider<CompositeDisposable> disposablesProvider;

    public BetaTestingSignupFragment_MembersInjector(Provider<BetaTestingSignupViewModel> viewModelProvider, Provider<CompositeDisposable> disposables)
    {
        // These asserts run only when the JVM has assertions enabled; otherwise null providers are
        // accepted here and fail later in injectFields.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert disposables != null;
        this.disposablesProvider = disposables;
    }

    @Override
    public void injectMembers(BetaTestingSignupFragment betaTestingSignupFragment)
    {
        this.injectFields(betaTestingSignupFragment);
    }

    public static dagger.MembersInjector<BetaTestingSignupFragment> create(Provider<BetaTestingSignupViewModel> viewModelProvider, Provider<CompositeDisposable> disposables)
    {
        return (new BetaTestingSignupFragment_MembersInjector(viewModelProvider, disposables));
    }

    public void injectFields(BetaTestingSignupFragment instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        else
        {
            // Each call asks both providers again; whether they hand out new or shared objects
            // depends on how they are bound.
            instance.viewModel = (BetaTestingSignupViewModel) this.viewModelProvider.get();
            instance.disposables = (CompositeDisposable) this.disposablesProvider.get();
        }
    }
}
