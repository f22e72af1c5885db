/*
 * Injects the viewModel field of an EditDestinationNameDialog from a DestinationNameEditContract
 * provider. create wraps a provider in a new injector, and injectMembers casts its argument and
 * hands it to injectFields.
 */
package de.torvatec.connected.lib.destinations.views.editname;

import de.torvatec.connected.lib.destinations.edit.DestinationNameEditContract;

public final class ViewModelMembersInjector implements dagger.MembersInjector
{
    private final javax.inject.Provider<DestinationNameEditContract> provider;

    public ViewModelMembersInjector(javax.inject.Provider<DestinationNameEditContract> provider)
    {
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object instance)
    {
        // The raw interface accepts any Object, so an argument of another type fails here with a
        // ClassCastException.
        injectFields((EditDestinationNameDialog) instance);
    }

    public static dagger.MembersInjector<EditDestinationNameDialog> create(javax.inject.Provider<DestinationNameEditContract> provider)
    {
        return new ViewModelMembersInjector(provider);
    }

    public void injectFields(EditDestinationNameDialog instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        else
        {
            // The provider is asked on every injection, so each dialog gets whatever the provider
            // yields at that moment.
            instance.viewModel = provider.get();
        }
    }

}
