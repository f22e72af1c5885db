/*
 * Supplies the maximum PIN attempt count as an Integer: each get() fetches Resources from the
 * provider and passes them to PinModule2.provideMaxPinAttempts.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MaxPinAttemptsFactory
  implements Factory<Integer>
{
  private final Provider<Resources> resourcesProvider;
  
  public MaxPinAttemptsFactory(Provider<Resources> resourcesProvider)
  {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails in get().
    assert (resourcesProvider != null);
    this.resourcesProvider = resourcesProvider;
  }
  
  public static Factory<Integer> create(Provider<Resources> resourcesProvider)
  {
    return new MaxPinAttemptsFactory(resourcesProvider);
  }
  
  @Override
  public Integer get()
  {
    return Preconditions.checkNotNull(PinModule2.provideMaxPinAttempts(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
