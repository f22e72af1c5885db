package de.torvatec.connected.lib.destinations.views.editname;

import de.torvatec.connected.lib.destinations.edit.DestinationNameEditContract;

/**
 * Injects the dialog's view model field from the provider; injectMembers casts its argument, so
 * passing anything other than an EditDestinationNameDialog throws ClassCastException.
 */
public final class ViewModelMembersInjector implements c.b_2
{
    private final javax.a.a_2<DestinationNameEditContract> provider;

    public ViewModelMembersInjector(javax.a.a_2<DestinationNameEditContract> provider)
    {
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object instance)
    {
        injectFields((EditDestinationNameDialog) instance);
    }

    public static c.b_2<EditDestinationNameDialog> create(javax.a.a_2<DestinationNameEditContract> provider)
    {
        return new ViewModelMembersInjector(provider);
    }

    public void injectFields(EditDestinationNameDialog instance)
    {
        // A null target is rejected with an explicit exception instead of failing later on the
        // field write.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        else
        {
            instance.viewModel = provider.b();
        }
    }

}
