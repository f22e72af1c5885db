/*
 * Supplies a PasswordChecker from AccountCreationModule.createCommonAccess. The factory has no
 * dependencies, so create always returns one shared static instance.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.password.PasswordChecker;

public final class CommonServiceFactory
        implements Factory
{
    private static final CommonServiceFactory INSTANCE = new CommonServiceFactory();
    
    @Override
    public Object get()
    {
        return provideService();
    }
    
    public PasswordChecker provideService()
    {
        // Nothing is cached here: each call asks the module again, and a null result becomes a
        // NullPointerException.
        return Preconditions.checkNotNull(AccountCreationModule.createCommonAccess(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<PasswordChecker> create()
    {
        return INSTANCE;
    }
    
}
