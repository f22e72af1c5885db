/*
 * Supplies a ServiceDisplay by passing the Context from the injected Provider to
 * AppModule4.createServiceDisplay. The Context is read anew on each get().
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import javax.inject.Provider;

public final class ContextDataFactory implements Factory<ServiceDisplay> {
  private final Provider<Context> contextProvider;

  @Override
  public ServiceDisplay get() {
    return provideContextData();
  }

  public ContextDataFactory(Provider<Context> contextProvider) {
    // This check runs only when JVM assertions are on. Otherwise a null Provider fails at the
    // first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public ServiceDisplay provideContextData() {
    // A null ServiceDisplay from the module method throws NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(
        AppModule4.createServiceDisplay(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceDisplay> create(Provider<Context> contextProvider) {
    return new ContextDataFactory(contextProvider);
  }
}
