/*
 * Keeps one stateless factory object and returns it from create(). Each get() still calls
 * ResetPasswordPresenters.createResetPasswordStore, which builds a new TextBodyFactory. The single
 * instance is this factory, not the PasswordBodyFactory it hands out.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import de.torvatec.connected.lib.reset_password.api.PasswordBodyFactory;

import static dagger.internal.Preconditions.checkNotNull;

public final class ResetPasswordSingletonFactory implements Factory<PasswordBodyFactory>
{
    private static final ResetPasswordSingletonFactory INSTANCE = new ResetPasswordSingletonFactory();

    @Override
    public PasswordBodyFactory get()
    {
        return provideResetPassword();
    }

    public PasswordBodyFactory provideResetPassword()
    {
        return checkNotNull(ResetPasswordPresenters.createResetPasswordStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PasswordBodyFactory> create()
    {
        return INSTANCE;
    }
}
