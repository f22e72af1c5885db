/*
 * The three providers are captured at construction and read only in injectFields, which writes
 * viewModel, disposables and alertDialogConfigFactory in that order. injectMembers is the untyped
 * entry point, and create is a static shortcut to the constructor.
 */
package de.torvatec.connected.lib.destinations.views.lists;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.destinations.filter.DestinationsSource;

/**
 * Fills the viewModel, disposables and alertDialogConfigFactory fields of a
 * BaseDestinationsFragment, one provider per field.
 */
public final class BaseDestinationsFragmentMembersInjector implements dagger.MembersInjector
{
    private final javax.inject.Provider<DestinationsSource> viewModelProvider;

    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    private final javax.inject.Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

    public BaseDestinationsFragmentMembersInjector(javax.inject.Provider<DestinationsSource> viewModelProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
            javax.inject.Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider)
    {
        // Java asserts run only with assertions enabled; without them a null provider is accepted
        // here and fails later, when injectFields calls it.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert alertDialogConfigFactoryProvider != null;
        this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
    }

    @Override
    public void injectMembers(Object instance)
    {
        // Any subclass of BaseDestinationsFragment passes this cast; any other type throws
        // ClassCastException.
        injectFields((BaseDestinationsFragment) instance);
    }

    public static dagger.MembersInjector<BaseDestinationsFragment> create(javax.inject.Provider<DestinationsSource> viewModelProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable>
            disposablesProvider, javax.inject.Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider)
    {
        return new BaseDestinationsFragmentMembersInjector(viewModelProvider, disposablesProvider, alertDialogConfigFactoryProvider);
    }

    public void injectFields(BaseDestinationsFragment instance)
    {
        // A null instance is rejected before any provider is asked.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        else
        {
            // Each provider is called once per injection; whether repeated injections share
            // objects is up to the provider.
            instance.viewModel = viewModelProvider.get();
            // The fragment clears this container in both onDestroyView and onDestroy.
            instance.disposables = disposablesProvider.get();
            instance.alertDialogConfigFactory = alertDialogConfigFactoryProvider.get();
        }
    }

}
