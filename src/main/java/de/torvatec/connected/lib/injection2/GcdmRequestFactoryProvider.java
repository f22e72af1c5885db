/*
 * Supplies RegistrationRequestFactory instances through one shared factory object that has no
 * state. Each get() goes through provideRequestFactory to
 * AccountCreationModule.createRequestFactory, which builds a new RegistrationRequestFactoryImpl on
 * every call.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gcdm.dto.registration.RegistrationRequestFactory;

public final class GcdmRequestFactoryProvider implements Factory<RegistrationRequestFactory> {
  private static final GcdmRequestFactoryProvider INSTANCE = new GcdmRequestFactoryProvider();

  @Override
  public RegistrationRequestFactory get() {
    return provideRequestFactory();
  }

  public RegistrationRequestFactory provideRequestFactory() {
    return Preconditions.checkNotNull(
        AccountCreationModule.createRequestFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the eagerly created INSTANCE; sharing it is harmless because the class has no other
   * fields.
   */
  public static Factory<RegistrationRequestFactory> singletonProvider() {
    return INSTANCE;
  }
}
