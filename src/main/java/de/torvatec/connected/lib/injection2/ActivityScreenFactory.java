/*
 * Exposes an ArgumentsProvider to Dagger by delegating every request to an ActivityScreenModule,
 * whose action URL determines what the provider parses.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.activity_screen.presentation.details.ArgumentsProvider;

public final class ActivityScreenFactory
        implements Factory
{
    private final ActivityScreenModule module;
    
    @Override
    public Object get()
    {
        return provideActivityScreenModel();
    }
    
    public ActivityScreenFactory(ActivityScreenModule module)
    {
        assert module != null;
        this.module = module;
    }
    
    /**
     * Delegates to the module on each call and rejects a null result with a NullPointerException
     * carrying the message below.
     */
    public ArgumentsProvider provideActivityScreenModel()
    {
        return Preconditions.checkNotNull(this.module.provideActivityScreenModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<ArgumentsProvider> create(ActivityScreenModule module)
    {
        return new ActivityScreenFactory(module);
    }
    
}
